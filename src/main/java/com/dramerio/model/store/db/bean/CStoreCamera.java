/*
 * Groups the channels of one camera device for CStoreManager.requestStoreCamera. The device id and
 * offline time are fixed at construction, and channels are added afterwards to the list the getter
 * returns.
 */
package com.dramerio.model.store.db.bean;

import com.dramerio.model.store.http.bean.StoreCameraEntity;

import java.util.ArrayList;
import java.util.List;

public class CStoreCamera implements IStoreCamera {

    private final String deviceAutoId;
    private final String offLineTime;
    /**
     * getChannel returns this list itself, not a copy, which is how channels are appended after
     * construction.
     */
    private final List<StoreCameraEntity.StoreCameraChannel> channel = new ArrayList<>();

    public CStoreCamera(String deviceAutoId, String offLineTime) {
        this.deviceAutoId = deviceAutoId;
        this.offLineTime = offLineTime;
    }

    @Override
    public String getDeviceAutoId() {
        return deviceAutoId;
    }

    @Override
    public String getOffLineTime() {
        return offLineTime;
    }

    @Override
    public List<StoreCameraEntity.StoreCameraChannel> getChannel() {
        return channel;
    }
}
