// Stand-in for com.amap.api (maps/location SDK, not served): the answer of an address-to-coordinate query.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
