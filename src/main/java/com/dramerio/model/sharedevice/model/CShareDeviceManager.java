/*
 * Checks whether a device shared by another account can be added. It sends a GET to the share
 * check path with the device id appended as parameters, then reports the shared device's data or a
 * failure through the callback.
 */
package com.dramerio.model.sharedevice.model;

import com.google.gson.reflect.TypeToken;
import com.dramerio.model.sharedevice.http.entity.ShareCheckDeviceEntity;
import com.dramerio.model.sharedevice.model.interf.IShareCheckDeviceCallback;
import com.dramerio.model.thridpart.http.Common;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.volley.GsonRequest;
import com.dramerio.model.thridpart.volley.HttpManager;
import com.dramerio.model.thridpart.volley.HttpRequest;
import com.dramerio.model.thridpart.volley.VolleyEntity;

/**
 * Requests of the shared devices: whether a device another account shares can be added here.
 */
public class CShareDeviceManager {

    /**
     * The path ends with "?" because the parameter string is concatenated after the URL built from
     * it.
     */
    private static final String URL_SHARE_CHECK_DEVICE = "/share/check_device?";

    private static CShareDeviceManager instance;

    public static synchronized CShareDeviceManager getInstance() {
        if (instance == null) {
            instance = new CShareDeviceManager();
        }
        return instance;
    }

    /**
     * Success only with code "0" and the device's data; anything else, transport errors included,
     * goes to onShareCheckDeviceFailed.
     */
    public void requestShareCheckDevice(String deviceId, final IShareCheckDeviceCallback<ShareCheckDeviceEntity.ShareCheckDevice> callback) {
        NameValueUtils params = new NameValueUtils();
        // The device id is the only parameter sent.
        params.put("device_id", deviceId);
        HttpRequest<ShareCheckDeviceEntity> request = new HttpRequest<>(new HttpRequest.RequestListener<ShareCheckDeviceEntity>() {
            @Override
            public void onRequestSuccess(ShareCheckDeviceEntity entity) {
                if (entity != null && "0".equals(entity.getCode()) && entity.data != null) {
                    callback.onShareCheckDeviceSuccess(entity.data);
                } else {
                    // A null entity is reported with a null VolleyEntity, so callers must handle a
                    // null argument. A present entity with a non-zero code or missing data keeps
                    // its code and message.
                    callback.onShareCheckDeviceFailed(entity != null ? new VolleyEntity(entity.getCode(), entity.getMsg()) : null);
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity e) {
                callback.onShareCheckDeviceFailed(e);
            }
        });
        // The full URL is the host base plus this path, passed through builderUrl with version V1
        // and then getNewUrl, followed by the device_id parameter string.
        GsonRequest<ShareCheckDeviceEntity> gsonRequest = request.createGsonRequestByGet(
                Common.getNewUrl(Common.builderUrl(Common.URL.HOST_BASE + URL_SHARE_CHECK_DEVICE, Common.AV.V1)) + params.toString(false),
                new TypeToken<ShareCheckDeviceEntity>() {
                });
        // Nothing is sent until the request is added to the shared queue.
        HttpManager.getInstance().getRequestQueue().add(gsonRequest);
    }
}
