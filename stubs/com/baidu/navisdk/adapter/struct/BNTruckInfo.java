// Stand-in for Baidu Navigation SDK: truck info (weights in kg, sizes in mm) used by route planning.
package com.baidu.navisdk.adapter.struct;

public class BNTruckInfo {
    private final Builder b;

    private BNTruckInfo(Builder builder) {
        b = builder;
    }

    public int getAxlesNumber() {
        return b.axlesNumber;
    }

    @Override
    public String toString() {
        return "BNTruckInfo{plate=" + b.plate + ", axlesNumber=" + b.axlesNumber + ", axlesWeight=" + b.axlesWeight
                + ", emissionLimit=" + b.emissionLimit + ", length=" + b.length + ", width=" + b.width
                + ", height=" + b.height + ", weight=" + b.weight + ", loadWeight=" + b.loadWeight
                + ", oilCost=" + b.oilCost + ", plateType=" + b.plateType + ", powerType=" + b.powerType
                + ", truckType=" + b.truckType + "}";
    }

    public static class Builder {
        private String plate, oilCost;
        private int axlesNumber, emissionLimit, plateType, powerType, truckType;
        private float axlesWeight, length, weight, loadWeight, height, width;

        public Builder plate(String plate) {
            this.plate = plate;
            return this;
        }

        public Builder axlesNumber(int axlesNumber) {
            this.axlesNumber = axlesNumber;
            return this;
        }

        public Builder axlesWeight(float axlesWeight) {
            this.axlesWeight = axlesWeight;
            return this;
        }

        public Builder emissionLimit(int emissionLimit) {
            this.emissionLimit = emissionLimit;
            return this;
        }

        public Builder length(float length) {
            this.length = length;
            return this;
        }

        public Builder weight(float weight) {
            this.weight = weight;
            return this;
        }

        public Builder loadWeight(float loadWeight) {
            this.loadWeight = loadWeight;
            return this;
        }

        public Builder oilCost(String oilCost) {
            this.oilCost = oilCost;
            return this;
        }

        public Builder plateType(int plateType) {
            this.plateType = plateType;
            return this;
        }

        public Builder powerType(int powerType) {
            this.powerType = powerType;
            return this;
        }

        public Builder truckType(int truckType) {
            this.truckType = truckType;
            return this;
        }

        public Builder height(float height) {
            this.height = height;
            return this;
        }

        public Builder width(float width) {
            this.width = width;
            return this;
        }

        public BNTruckInfo build() {
            return new BNTruckInfo(this);
        }
    }
}
