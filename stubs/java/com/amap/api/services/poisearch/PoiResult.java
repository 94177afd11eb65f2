// Stand-in for com.amap.api (maps/location SDK, not served): the answer of a nearby search.
package com.amap.api.services.poisearch;

public class PoiResult {
}
