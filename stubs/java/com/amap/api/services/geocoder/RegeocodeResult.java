// Stand-in for com.amap.api (maps/location SDK, not served): the answer of a coordinate-to-address query.
package com.amap.api.services.geocoder;

public class RegeocodeResult {

    private RegeocodeAddress regeocodeAddress;

    public RegeocodeAddress getRegeocodeAddress() {
        return regeocodeAddress;
    }
}
