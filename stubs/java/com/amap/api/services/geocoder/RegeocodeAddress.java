// Stand-in for com.amap.api (maps/location SDK, not served): the address found for a coordinate.
package com.amap.api.services.geocoder;

public class RegeocodeAddress {

    private String formatAddress;

    public String getFormatAddress() {
        return formatAddress;
    }
}
