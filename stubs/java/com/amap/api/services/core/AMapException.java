// Stand-in for com.amap.api (maps/location SDK, not served): a search failure; also the error code searches report here.
package com.amap.api.services.core;

public class AMapException extends Exception {

    /** The code searches report: no search service is available. */
    public static final int CODE_SERVICE_UNAVAILABLE = -1;
}
