package com.dramerio.mobile.live.api;

/**
 * Thrown when the device lacks a codec or colour format live streaming needs.
 */
public class LiveException extends RuntimeException {
    public LiveException(String message) {
        super(message);
    }
}
