// Stand-in for Baidu Navigation SDK: common settings (plate, truck info, API authorisation), kept for
// route planning.
package com.baidu.navisdk.adapter;

import com.baidu.navisdk.adapter.struct.BNTruckInfo;

public class BNCommonSettingManager {
    private String carNum = "";
    private boolean newEnergy;
    private BNTruckInfo truckInfo;
    private boolean apiAuthorized;

    public void setCarNum(String carNum) {
        setCarNum(carNum, 0);
    }

    public void setCarNum(String carNum, int newEnergy) {
        this.carNum = carNum;
        this.newEnergy = newEnergy == 1;
    }

    public void setTruckInfo(BNTruckInfo truckInfo) {
        this.truckInfo = truckInfo;
    }

    BNTruckInfo getTruckInfo() {
        return truckInfo;
    }

    public void agreeApiAuthorization() {
        apiAuthorized = true;
    }
}
