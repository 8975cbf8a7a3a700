// Stand-in for Baidu Navigation SDK: one planned route (a route tab).
package com.baidu.navisdk.adapter.struct;

public class BNRoutePlanItem {
    private final double length;
    private final double passTime;
    private final int lights;
    private final int toll;
    private final String pusLabelName;

    public BNRoutePlanItem(double length, double passTime, int lights, int toll, String pusLabelName) {
        this.length = length;
        this.passTime = passTime;
        this.lights = lights;
        this.toll = toll;
        this.pusLabelName = pusLabelName;
    }

    /** Metres. */
    public double getLength() {
        return length;
    }

    /** Seconds. */
    public double getPassTime() {
        return passTime;
    }

    public int getLights() {
        return lights;
    }

    /** Yuan. */
    public int getToll() {
        return toll;
    }

    public String getPusLabelName() {
        return pusLabelName;
    }
}
