/*
 * Device online status read from the status answer's data.
 */
package com.dramerio.model.store.db.bean;

public class CStoreCameraState implements IStoreCameraState {

    private int status;

    @Override
    public int getStatus() {
        return status;
    }
}
