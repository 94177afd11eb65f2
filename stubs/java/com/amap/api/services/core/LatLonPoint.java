// Stand-in for com.amap.api (maps/location SDK, not served): a search coordinate.
package com.amap.api.services.core;

public class LatLonPoint {

    public LatLonPoint(double latitude, double longitude) {
    }
}
