// Stand-in for com.amap.api (maps/location SDK, not served): the map controller; no map is drawn, so camera moves change nothing.
package com.amap.api.maps;

public class AMap {

    public void animateCamera(CameraUpdate update) {
    }
}
