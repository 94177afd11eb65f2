// Stand-in for com.amap.api (maps/location SDK, not served): a location answer; (0.0, 0.0) is a failed one, with no coordinates.
package com.amap.api.location;

public class AMapLocation {

    private final double latitude;
    private final double longitude;

    AMapLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
