// Stand-in for com.amap.api (maps/location SDK, not served): a camera move.
package com.amap.api.maps;

public final class CameraUpdate {

    CameraUpdate() {
    }
}
