// Stand-in for Baidu Navigation SDK: the cruiser (free-drive) manager; the stand-in never cruises.
package com.baidu.navisdk.adapter;

public class BNCruiserManager {
    public boolean isCruiserStarted() {
        return false;
    }

    public void stopCruise() {
    }
}
