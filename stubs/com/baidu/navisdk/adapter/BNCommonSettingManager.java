// Stand-in for Baidu Navigation SDK: common settings. Route planning uses the truck info; plate and API
// authorisation change nothing in the stand-in engine.
package com.baidu.navisdk.adapter;

import com.baidu.navisdk.adapter.struct.BNTruckInfo;

public class BNCommonSettingManager {
    private BNTruckInfo truckInfo;

    public void setCarNum(String carNum) {
    }

    public void setCarNum(String carNum, int newEnergy) {
    }

    public void setTruckInfo(BNTruckInfo truckInfo) {
        this.truckInfo = truckInfo;
    }

    BNTruckInfo getTruckInfo() {
        return truckInfo;
    }

    public void agreeApiAuthorization() {
    }
}
