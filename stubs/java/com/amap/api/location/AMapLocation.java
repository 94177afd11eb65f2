// Stand-in for com.amap.api (maps/location SDK, not served): a location answer; here always a failed one, with no coordinates (0.0, 0.0).
package com.amap.api.location;

public class AMapLocation {

    AMapLocation() {
    }

    public double getLatitude() {
        return 0.0;
    }

    public double getLongitude() {
        return 0.0;
    }
}
