// Stand-in for com.amap.api (maps/location SDK, not served): told each location answer.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
