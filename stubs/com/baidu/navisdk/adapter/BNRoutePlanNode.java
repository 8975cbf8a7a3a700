// Stand-in for Baidu Navigation SDK: a route-plan node (Parcelable, so it travels in Intents). Route planning
// reads its name, description and position; id and isMyLocation are taken and not used.
package com.baidu.navisdk.adapter;

import android.os.Parcel;
import android.os.Parcelable;

public class BNRoutePlanNode implements Parcelable {
    private final String description;
    private final String name;
    private final double latitude;
    private final double longitude;

    private BNRoutePlanNode(String description, String name, double latitude, double longitude) {
        this.description = description;
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(description);
        dest.writeString(name);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    public static final Creator<BNRoutePlanNode> CREATOR = new Creator<BNRoutePlanNode>() {
        @Override
        public BNRoutePlanNode createFromParcel(Parcel in) {
            return new BNRoutePlanNode(in.readString(), in.readString(), in.readDouble(), in.readDouble());
        }

        @Override
        public BNRoutePlanNode[] newArray(int size) {
            return new BNRoutePlanNode[size];
        }
    };

    public static class Builder {
        private String description;
        private String name;
        private double latitude;
        private double longitude;

        public Builder id(String id) {
            return this;
        }

        public Builder description(String description) {
            this.description = description;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder latitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder longitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public Builder isMyLocation(boolean isMyLocation) {
            return this;
        }

        public BNRoutePlanNode build() {
            return new BNRoutePlanNode(description, name, latitude, longitude);
        }
    }
}
