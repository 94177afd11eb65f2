/*
 * Sends the service's six GET queries and hands the parsed results to callers through BaseIF
 * callbacks. Each request method turns the caller's NameValueUtils into a query string and appends
 * it to the matching URL from AIIntelliGentAlarmComm. HttpRequest then builds a GsonRequest that
 * parses the body into the given entity type, and the request is added to the shared HttpManager
 * queue, so the method returns before any response arrives. Every handler applies the same rule: a
 * response counts as success only when its code is "0", and anything else reaches the caller's
 * onFailed.
 */
package com.dramerio.model.thridpart.http.manager.aiintelligentalarm;

import com.google.gson.reflect.TypeToken;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.aiintelligentalarm.entity.VsAttrListEntity;
import com.dramerio.model.thridpart.http.manager.aiintelligentalarm.entity.VsDeviceListEntity;
import com.dramerio.model.thridpart.http.manager.aiintelligentalarm.entity.VsOptlistEntity;
import com.dramerio.model.thridpart.http.manager.aiintelligentalarm.entity.VsRecordListEntity;
import com.dramerio.model.thridpart.http.manager.aiintelligentalarm.entity.VsStoreListEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.GsonRequest;
import com.dramerio.model.thridpart.volley.HttpManager;
import com.dramerio.model.thridpart.volley.HttpRequest;
import com.dramerio.model.thridpart.volley.VolleyEntity;

public class AIIntelliGentAlarmManager {
    /**
     * Created lazily and handed out only through getInstance.
     */
    private static AIIntelliGentAlarmManager mInstance;

    private AIIntelliGentAlarmManager() {
    }

    /**
     * Synchronized so that two threads calling at once cannot both see null and build separate
     * instances.
     */
    public static synchronized AIIntelliGentAlarmManager getInstance() {
        if (null == mInstance) {
            mInstance = new AIIntelliGentAlarmManager();
        }
        return mInstance;
    }

    /**
     * 人员属性搜索
     *
     * @param bean
     * @param listener
     */
    public void requestVsAttrList(NameValueUtils bean, final BaseIF<VsAttrListEntity> listener) {

        // This listener turns the parsed VsAttrListEntity into one call on the caller's listener,
        // either onSuccess or onFailed. bean.toString(false) is evaluated while this statement
        // builds the request, so a null bean throws in the calling thread before anything is
        // queued.
        GsonRequest request = new HttpRequest<VsAttrListEntity>(new HttpRequest.RequestListener<VsAttrListEntity>() {
            @Override
            public void onRequestSuccess(VsAttrListEntity deviceModel) {
                // A null parsed model goes down the failure path instead of reaching onSuccess.
                if (deviceModel != null) {
                    // Only the exact string "0" counts as success, so codes such as "200", "" or
                    // null all take the failure branch. Because the comparison starts from the
                    // literal, a null code does not throw.
                    if ("0".equals(deviceModel.getCode())) {
                        listener.onSuccess(deviceModel);
                    } else {
                        // Server-side rejections reuse onRequestFailed, so the caller sees them
                        // through the same onFailed path as transport failures, with the server's
                        // code and msg wrapped in a VolleyEntity.
                        onRequestFailed(new VolleyEntity(deviceModel.getCode(), deviceModel.getMsg()));
                    }
                } else {
                    // The caller's onFailed receives null as the error here, so its implementation
                    // must accept a null VolleyEntity.
                    onRequestFailed(null);
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity error) {
                // Every failure ends here. listener is dereferenced without a check, so callers
                // must pass a non-null BaseIF.
                listener.onFailed(error);
            }
        }).createGsonRequestByGet(AIIntelliGentAlarmComm.builder_URL_vs_attr_list() + bean.toString(false), null, null,
                new TypeToken<VsAttrListEntity>() {
                });
        // Adding the request to the shared queue starts it asynchronously; results come back only
        // through listener.
        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * 模型列表
     *
     * @param bean
     * @param listener
     */
    public void requestVsOptList(NameValueUtils bean, final BaseIF<VsOptlistEntity> listener) {

        // Same flow and success rule as requestVsAttrList, but aimed at the model-list URL and
        // parsed as VsOptlistEntity, whose data is a bare list.
        GsonRequest request = new HttpRequest<VsOptlistEntity>(new HttpRequest.RequestListener<VsOptlistEntity>() {
            @Override
            public void onRequestSuccess(VsOptlistEntity deviceModel) {
                if (deviceModel != null) {
                    if ("0".equals(deviceModel.getCode())) {
                        listener.onSuccess(deviceModel);
                    } else {
                        onRequestFailed(new VolleyEntity(deviceModel.getCode(), deviceModel.getMsg()));
                    }
                } else {
                    onRequestFailed(null);
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity error) {
                listener.onFailed(error);
            }
        }).createGsonRequestByGet(AIIntelliGentAlarmComm.builder_URL_vs_opt_list() + bean.toString(false), null, null,
                new TypeToken<VsOptlistEntity>() {
                });
        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * 门店设备列表
     *
     * @param bean
     * @param listener
     */
    public void requestVsDeviceList(NameValueUtils bean, final BaseIF<VsDeviceListEntity> listener) {

        // Same flow as requestVsAttrList, aimed at the device-list URL and parsed as
        // VsDeviceListEntity.
        GsonRequest request = new HttpRequest<VsDeviceListEntity>(new HttpRequest.RequestListener<VsDeviceListEntity>() {
            @Override
            public void onRequestSuccess(VsDeviceListEntity deviceModel) {
                if (deviceModel != null) {
                    if ("0".equals(deviceModel.getCode())) {
                        listener.onSuccess(deviceModel);
                    } else {
                        onRequestFailed(new VolleyEntity(deviceModel.getCode(), deviceModel.getMsg()));
                    }
                } else {
                    onRequestFailed(null);
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity error) {
                listener.onFailed(error);
            }
        }).createGsonRequestByGet(AIIntelliGentAlarmComm.builder_URL_vs_device_list() + bean.toString(false), null, null,
                new TypeToken<VsDeviceListEntity>() {
                });
        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * 人员搜索明细列表
     *
     * @param bean
     * @param listener
     */
    public void requestVsRecordList(NameValueUtils bean, final BaseIF<VsRecordListEntity> listener) {

        // Same flow as requestVsAttrList, aimed at the record URL and parsed as
        // VsRecordListEntity.
        GsonRequest request = new HttpRequest<VsRecordListEntity>(new HttpRequest.RequestListener<VsRecordListEntity>() {
            @Override
            public void onRequestSuccess(VsRecordListEntity deviceModel) {
                if (deviceModel != null) {
                    if ("0".equals(deviceModel.getCode())) {
                        listener.onSuccess(deviceModel);
                    } else {
                        onRequestFailed(new VolleyEntity(deviceModel.getCode(), deviceModel.getMsg()));
                    }
                } else {
                    onRequestFailed(null);
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity error) {
                listener.onFailed(error);
            }
        }).createGsonRequestByGet(AIIntelliGentAlarmComm.builder_URL_vs_record_list() + bean.toString(false), null, null,
                new TypeToken<VsRecordListEntity>() {
                });
        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * 轨迹的推拉流地址
     *
     * @param bean
     * @param listener
     */
    public void requestVsVideoList(NameValueUtils bean, final BaseIF<VsAttrListEntity> listener) {

        // This method calls the video-address URL but parses the body as VsAttrListEntity, so the
        // caller's listener receives that type.
        GsonRequest request = new HttpRequest<VsAttrListEntity>(new HttpRequest.RequestListener<VsAttrListEntity>() {
            @Override
            public void onRequestSuccess(VsAttrListEntity deviceModel) {
                if (deviceModel != null) {
                    if ("0".equals(deviceModel.getCode())) {
                        listener.onSuccess(deviceModel);
                    } else {
                        onRequestFailed(new VolleyEntity(deviceModel.getCode(), deviceModel.getMsg()));
                    }
                } else {
                    onRequestFailed(null);
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity error) {
                listener.onFailed(error);
            }
        }).createGsonRequestByGet(AIIntelliGentAlarmComm.builder_URL_vs_video_list() + bean.toString(false), null, null,
                new TypeToken<VsAttrListEntity>() {
                });
        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * 门店设备列表
     *
     * @param bean
     * @param listener
     */
    public void requestVsStoreList(NameValueUtils bean, final BaseIF<VsStoreListEntity> listener) {

        // Aimed at the store URL and parsed as VsStoreListEntity, where each store carries its own
        // device items.
        GsonRequest request = new HttpRequest<VsStoreListEntity>(new HttpRequest.RequestListener<VsStoreListEntity>() {
            @Override
            public void onRequestSuccess(VsStoreListEntity deviceModel) {
                if (deviceModel != null) {
                    if ("0".equals(deviceModel.getCode())) {
                        listener.onSuccess(deviceModel);
                    } else {
                        onRequestFailed(new VolleyEntity(deviceModel.getCode(), deviceModel.getMsg()));
                    }
                } else {
                    onRequestFailed(null);
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity error) {
                listener.onFailed(error);
            }
        }).createGsonRequestByGet(AIIntelliGentAlarmComm.builder_URL_vs_store_list() + bean.toString(false), null, null,
                new TypeToken<VsStoreListEntity>() {
                });
        HttpManager.getInstance().getRequestQueue().add(request);
    }
}
