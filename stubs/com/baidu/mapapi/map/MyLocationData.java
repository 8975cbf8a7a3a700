// Stand-in for Baidu Map SDK: the "my location" dot's data (the stand-in map draws no dot).
package com.baidu.mapapi.map;

public final class MyLocationData {
    public static final class Builder {
        public Builder accuracy(float accuracy) {
            return this;
        }

        public Builder direction(float direction) {
            return this;
        }

        public Builder latitude(double latitude) {
            return this;
        }

        public Builder longitude(double longitude) {
            return this;
        }

        public MyLocationData build() {
            return new MyLocationData();
        }
    }
}
