package com.dramerio.model.thridpart.volley;

/**
 * Base of the request DAOs: requests are tagged with their request code and can be cancelled by it.
 */
public interface BaseRequestDao {

    void cancelRequestCode(int resultCode);
}
