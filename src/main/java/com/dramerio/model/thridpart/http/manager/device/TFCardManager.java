/*
 * Sends TF card, device update, storage and recording plan requests, then hands each result back
 * asynchronously. Every method wraps a listener in an HttpRequest and builds a GsonRequest, either
 * by GET with nameValue.toString(false) appended to the URL or by POST with nameValue.params. It
 * adds that request to the shared HttpManager queue and returns at once. Most results are posted
 * on the default EventBus as an entity, a VolleyEntity or a marker string. The devicePlan methods
 * and the format-record query instead call the BaseIF listener they are given.
 */
package com.dramerio.model.thridpart.http.manager.device;

import com.google.gson.reflect.TypeToken;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.http.Common;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.entity.CloseTFCardEntity;
import com.dramerio.model.thridpart.http.entity.DevicePlanGetEntity;
import com.dramerio.model.thridpart.http.entity.DeviceSupportTFCardEntity;
import com.dramerio.model.thridpart.http.entity.FormatTFCardEntity;
import com.dramerio.model.thridpart.http.entity.GetDeviceTFCardInfoEntity;
import com.dramerio.model.thridpart.http.entity.OpenTFCardEntity;
import com.dramerio.model.thridpart.http.entity.TFCardFormatRecordEntity;
import com.dramerio.model.thridpart.http.entity.UploadTFCardFormatEntity;
import com.dramerio.model.thridpart.http.manager.device.entity.CheckUpEntity;
import com.dramerio.model.thridpart.http.manager.device.entity.CheckUpStatusEntity;
import com.dramerio.model.thridpart.volley.BaseEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.GsonRequest;
import com.dramerio.model.thridpart.volley.HttpManager;
import com.dramerio.model.thridpart.volley.HttpRequest;
import com.dramerio.model.thridpart.volley.VolleyEntity;

public class TFCardManager {
    /**
     * Created lazily and then shared. The manager keeps no other state, so its requests are
     * independent and need no particular call order.
     */
    private static TFCardManager instance;

    /**
     * The method is synchronized, so two first calls cannot each build an instance; later calls
     * return the stored one.
     */
    public synchronized static TFCardManager getInstance() {
        if (instance == null) {
            instance = new TFCardManager();
        }
        return instance;
    }

    /**
     * Asks the server to close the TF card. Subscribers receive a CloseTFCardEntity whose
     * isSuccess reports the outcome.
     */
    public void closeTFCard(NameValueUtils nameValue) {
        HttpRequest<CloseTFCardEntity> httpRequest = new HttpRequest<CloseTFCardEntity>(new HttpRequest.RequestListener<CloseTFCardEntity>() {
            @Override
            public void onRequestSuccess(CloseTFCardEntity entity) {
                // A server code of "0" is the only success. For any other code the parsed entity
                // is still posted, with isSuccess false, so its fields stay readable.
                if (null != entity && "0".equals(entity.getCode())) {
                    entity.isSuccess = true;
                } else {
                    entity.isSuccess = false;
                }
                EventBus.getDefault().post(entity);
            }

            @Override
            public void onRequestFailed(VolleyEntity volleyEntity) {
                // When the request fails, a fresh empty entity of the same type is posted with
                // isSuccess false and no server fields. Subscribers handle both paths with a
                // single event type.
                CloseTFCardEntity entity = new CloseTFCardEntity();
                entity.isSuccess = false;
                EventBus.getDefault().post(entity);
            }
        });
        // The parameter string from toString(false) is appended to the endpoint URL. The TypeToken
        // tells the request which entity type to parse the reply into.
        GsonRequest<CloseTFCardEntity> request = httpRequest.createGsonRequestByGet(Common.urlGetCloseTF() + nameValue.toString(false),
                new TypeToken<CloseTFCardEntity>() {
                });
        // Adding the request to the queue only schedules it; the listener above runs once the
        // response arrives.
        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * Follows the same flow as closeTFCard against the open endpoint and posts an
     * OpenTFCardEntity.
     */
    public void openTFCard(NameValueUtils nameValue) {
        HttpRequest<OpenTFCardEntity> httpRequest = new HttpRequest<OpenTFCardEntity>(new HttpRequest.RequestListener<OpenTFCardEntity>() {
            @Override
            public void onRequestSuccess(OpenTFCardEntity entity) {
                // isSuccess is true only for code "0"; the entity is posted either way.
                if (null != entity && "0".equals(entity.getCode())) {
                    entity.isSuccess = true;
                } else {
                    entity.isSuccess = false;
                }
                EventBus.getDefault().post(entity);
            }

            @Override
            public void onRequestFailed(VolleyEntity volleyEntity) {
                // A failed request posts an empty OpenTFCardEntity with isSuccess false.
                OpenTFCardEntity entity = new OpenTFCardEntity();
                entity.isSuccess = false;
                EventBus.getDefault().post(entity);
            }
        });
        GsonRequest<OpenTFCardEntity> request = httpRequest.createGsonRequestByGet(Common.urlGetOpenTF() + nameValue.toString(false),
                new TypeToken<OpenTFCardEntity>() {
                });
        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * Starts a TF card format and posts a FormatTFCardEntity. As in the other card calls,
     * isSuccess follows the code "0" check.
     */
    public void formatTFCard(NameValueUtils nameValue) {
        HttpRequest<FormatTFCardEntity> httpRequest = new HttpRequest<FormatTFCardEntity>(new HttpRequest.RequestListener<FormatTFCardEntity>() {
            @Override
            public void onRequestSuccess(FormatTFCardEntity entity) {
                if (null != entity && "0".equals(entity.getCode())) {
                    entity.isSuccess = true;
                } else {
                    entity.isSuccess = false;
                }
                EventBus.getDefault().post(entity);
            }

            @Override
            public void onRequestFailed(VolleyEntity volleyEntity) {
                FormatTFCardEntity entity = new FormatTFCardEntity();
                entity.isSuccess = false;
                // Obj is an inner class, so it is created through entity.new. Giving data an
                // object lets subscribers read estimated_cost_secs after a failure without a null
                // check.
                entity.data = entity.new Obj();
                if (null != entity && null != entity.data)
                    entity.data.estimated_cost_secs = 20L;
                EventBus.getDefault().post(entity);
            }
        });
        GsonRequest<FormatTFCardEntity> request = httpRequest.createGsonRequestByGet(Common.urlGetFormatTF() + nameValue.toString(false),
                new TypeToken<FormatTFCardEntity>() {
                });
        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * Fetches the device's TF card details by GET and posts a GetDeviceTFCardInfoEntity on the
     * EventBus.
     */
    public void getDeviceTFInfo(NameValueUtils nameValue) {
        HttpRequest<GetDeviceTFCardInfoEntity> httpRequest = new HttpRequest<GetDeviceTFCardInfoEntity>(new HttpRequest.RequestListener<GetDeviceTFCardInfoEntity>() {
            @Override
            public void onRequestSuccess(GetDeviceTFCardInfoEntity entity) {
                if (null != entity && "0".equals(entity.getCode())) {
                    entity.isSuccess = true;
                } else {
                    entity.isSuccess = false;
                }
                EventBus.getDefault().post(entity);
            }

            @Override
            public void onRequestFailed(VolleyEntity volleyEntity) {
                // A failed request posts an empty entity with isSuccess false, so subscribers
                // still receive the expected type.
                GetDeviceTFCardInfoEntity entity = new GetDeviceTFCardInfoEntity();
                entity.isSuccess = false;
                EventBus.getDefault().post(entity);
            }
        });
        GsonRequest<GetDeviceTFCardInfoEntity> request = httpRequest.createGsonRequestByGet(Common.getDeviceTFInfo() + nameValue.toString(false),
                new TypeToken<GetDeviceTFCardInfoEntity>() {
                });
        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * Asks whether the device supports a TF card. The answer is posted as a
     * DeviceSupportTFCardEntity, with isSuccess true only for code "0".
     */
    public void isSupportTFCard(NameValueUtils nameValue) {
        HttpRequest<DeviceSupportTFCardEntity> httpRequest = new HttpRequest<DeviceSupportTFCardEntity>(new HttpRequest.RequestListener<DeviceSupportTFCardEntity>() {
            @Override
            public void onRequestSuccess(DeviceSupportTFCardEntity entity) {
                if (null != entity && "0".equals(entity.getCode())) {
                    entity.isSuccess = true;
                } else {
                    entity.isSuccess = false;
                }
                EventBus.getDefault().post(entity);
            }

            @Override
            public void onRequestFailed(VolleyEntity volleyEntity) {
                // Failure posts an empty entity with isSuccess false, the same shape as the other
                // card calls.
                DeviceSupportTFCardEntity entity = new DeviceSupportTFCardEntity();
                entity.isSuccess = false;
                EventBus.getDefault().post(entity);
            }
        });
        GsonRequest<DeviceSupportTFCardEntity> request = httpRequest.createGsonRequestByGet(Common.urlIsSupportTFCard() + nameValue.toString(false),
                new TypeToken<DeviceSupportTFCardEntity>() {
                });
        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * Checks by GET whether a device update is available. The parsed CheckUpEntity is posted as
     * is, with no code check, so subscribers must read its code themselves.
     */
    public void check_xd_update(NameValueUtils nameValue) {
        HttpRequest<CheckUpEntity> httpRequest = new HttpRequest<CheckUpEntity>(new HttpRequest.RequestListener<CheckUpEntity>() {
            @Override
            public void onRequestSuccess(CheckUpEntity entity) {
                EventBus.getDefault().post(entity);
            }

            @Override
            public void onRequestFailed(VolleyEntity volleyEntity) {
                // Failure posts the marker string "check_xd_update" rather than an entity. A
                // String subscriber tells which call failed by comparing the value.
                EventBus.getDefault().post("check_xd_update");
            }
        });
        GsonRequest<CheckUpEntity> request = httpRequest.createGsonRequestByGet(Common.check_xd_update() + nameValue.toString(false),
                new TypeToken<CheckUpEntity>() {
                });
        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * Starts the device update by POST, with nameValue.params sent as the request parameters
     * instead of being added to the URL.
     */
    public void xd_update(NameValueUtils nameValue) {
        HttpRequest<BaseEntity> httpRequest = new HttpRequest<BaseEntity>(new HttpRequest.RequestListener<BaseEntity>() {
            @Override
            public void onRequestSuccess(BaseEntity entity) {
                // Code "0" posts the string "0", which modify_storage also posts on success. Any
                // other code posts a VolleyEntity built from an empty string. A failed request
                // posts "xd_update". Subscribers must separate these three cases by type and
                // value.
                if (null != entity && "0".equals(entity.getCode())) {
                    EventBus.getDefault().post("0");
                } else {
                    EventBus.getDefault().post(new VolleyEntity(""));
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity volleyEntity) {
                EventBus.getDefault().post("xd_update");
            }
        });
        GsonRequest<BaseEntity> request = httpRequest.createGsonRequestByPost(Common.xd_update(), nameValue.params, null,
                new TypeToken<BaseEntity>() {
                });
        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * Queries update progress by GET. A CheckUpStatusEntity is posted only when the code is "0".
     */
    public void check_xd_update_status(NameValueUtils nameValue) {
        HttpRequest<CheckUpStatusEntity> httpRequest = new HttpRequest<CheckUpStatusEntity>(new HttpRequest.RequestListener<CheckUpStatusEntity>() {
            @Override
            public void onRequestSuccess(CheckUpStatusEntity entity) {
                if (null != entity && "0".equals(entity.getCode())) {
                    EventBus.getDefault().post(entity);
                } else {
                    // A non-"0" code posts a VolleyEntity built from an empty string, the same
                    // signal xd_update posts for a rejected request.
                    EventBus.getDefault().post(new VolleyEntity(""));
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity volleyEntity) {
                // Failure posts the marker string "check_xd_update_status" so a String subscriber
                // can tell it from the other markers.
                EventBus.getDefault().post("check_xd_update_status");
            }
        });
        GsonRequest<CheckUpStatusEntity> request = httpRequest.createGsonRequestByGet(Common.check_xd_update_status() + nameValue.toString(false),
                new TypeToken<CheckUpStatusEntity>() {
                });
        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * Changes the device storage setting by POST. Success posts "0". A non-"0" code and a failed
     * request both post "modify_storage", so the two look identical to subscribers.
     */
    public void modify_storage(NameValueUtils nameValue) {
        HttpRequest<BaseEntity> httpRequest = new HttpRequest<BaseEntity>(new HttpRequest.RequestListener<BaseEntity>() {
            @Override
            public void onRequestSuccess(BaseEntity entity) {
                if (null != entity && "0".equals(entity.getCode())) {
                    EventBus.getDefault().post("0");
                } else {
                    EventBus.getDefault().post("modify_storage");
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity volleyEntity) {
                EventBus.getDefault().post("modify_storage");
            }
        });
        GsonRequest<BaseEntity> request = httpRequest.createGsonRequestByPost(Common.modify_storage(), nameValue.params, null,
                new TypeToken<BaseEntity>() {
                });
        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * Reads the device recording plan by POST. The result goes straight to the caller's BaseIF,
     * not the EventBus. The entity is passed on without checking its code, so the listener must
     * judge success itself.
     */
    public void devicePlanGet(NameValueUtils nameValue, final BaseIF<DevicePlanGetEntity> listener) {
        HttpRequest<DevicePlanGetEntity> httpRequest = new HttpRequest<DevicePlanGetEntity>(new HttpRequest.RequestListener<DevicePlanGetEntity>() {
            @Override
            public void onRequestSuccess(DevicePlanGetEntity entity) {
                // A null listener is allowed: the request is still sent, and its result is simply
                // dropped.
                if (null != listener)
                    listener.onSuccess(entity);
            }

            @Override
            public void onRequestFailed(VolleyEntity volleyEntity) {
                if (null != listener)
                    listener.onFailed(volleyEntity);
            }
        });
        GsonRequest<DevicePlanGetEntity> request = httpRequest.createGsonRequestByPost(Common.urlDevicePlanGet(), nameValue.params, null,
                new TypeToken<DevicePlanGetEntity>() {
                });
        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * Same callback flow as devicePlanGet, aimed at the record-set endpoint and handing back a
     * plain BaseEntity. The listener must check the code.
     */
    public void devicePlanRecodSet(NameValueUtils nameValue, final BaseIF<BaseEntity> listener) {
        HttpRequest<BaseEntity> httpRequest = new HttpRequest<BaseEntity>(new HttpRequest.RequestListener<BaseEntity>() {
            @Override
            public void onRequestSuccess(BaseEntity entity) {
                // With a null listener the request still goes out and the reply is discarded.
                if (null != listener)
                    listener.onSuccess(entity);
            }

            @Override
            public void onRequestFailed(VolleyEntity volleyEntity) {
                if (null != listener)
                    listener.onFailed(volleyEntity);
            }
        });
        GsonRequest<BaseEntity> request = httpRequest.createGsonRequestByPost(Common.urlDevicePlanRecordSet(), nameValue.params, null,
                new TypeToken<BaseEntity>() {
                });
        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * Same callback flow as devicePlanGet, aimed at the mode-set endpoint. A null listener just
     * drops the result.
     */
    public void devicePlanModeSet(NameValueUtils nameValue, final BaseIF<BaseEntity> listener) {
        HttpRequest<BaseEntity> httpRequest = new HttpRequest<BaseEntity>(new HttpRequest.RequestListener<BaseEntity>() {
            @Override
            public void onRequestSuccess(BaseEntity entity) {
                if (null != listener)
                    listener.onSuccess(entity);
            }

            @Override
            public void onRequestFailed(VolleyEntity volleyEntity) {
                if (null != listener)
                    listener.onFailed(volleyEntity);
            }
        });
        GsonRequest<BaseEntity> request = httpRequest.createGsonRequestByPost(Common.urlDevicePlanModeSet(), nameValue.params, null,
                new TypeToken<BaseEntity>() {
                });
        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * Same callback flow as devicePlanGet, aimed at the period-set endpoint. The listener gets the
     * raw BaseEntity or the failure's VolleyEntity.
     */
    public void devicePlanPeriodSet(NameValueUtils nameValue, final BaseIF<BaseEntity> listener) {
        HttpRequest<BaseEntity> httpRequest = new HttpRequest<BaseEntity>(new HttpRequest.RequestListener<BaseEntity>() {
            @Override
            public void onRequestSuccess(BaseEntity entity) {
                if (null != listener)
                    listener.onSuccess(entity);
            }

            @Override
            public void onRequestFailed(VolleyEntity volleyEntity) {
                if (null != listener)
                    listener.onFailed(volleyEntity);
            }
        });
        GsonRequest<BaseEntity> request = httpRequest.createGsonRequestByPost(Common.urlDevicePlanPeriodSet(), nameValue.params, null,
                new TypeToken<BaseEntity>() {
                });
        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * Reports a format operation to the server by GET. Both branches post the parsed entity
     * unchanged, so subscribers get it whatever the code and must check the code themselves.
     */
    public void uploadTFCardFormatOperation(NameValueUtils nameValue) {
        HttpRequest<UploadTFCardFormatEntity> httpRequest = new HttpRequest<UploadTFCardFormatEntity>(new HttpRequest.RequestListener<UploadTFCardFormatEntity>() {
            @Override
            public void onRequestSuccess(UploadTFCardFormatEntity entity) {
                if (null != entity && "0".equals(entity.getCode())) {
                    EventBus.getDefault().post(entity);
                } else {
                    EventBus.getDefault().post(entity);
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity volleyEntity) {
                // Failure posts an empty UploadTFCardFormatEntity with no flag set. Subscribers
                // can recognize it by its empty fields, such as null data.
                UploadTFCardFormatEntity entity = new UploadTFCardFormatEntity();
                EventBus.getDefault().post(entity);
            }
        });
        GsonRequest<UploadTFCardFormatEntity> request = httpRequest.createGsonRequestByGet(Common.urlUploadTFCardFormatOperation() + nameValue.toString(false),
                new TypeToken<UploadTFCardFormatEntity>() {
                });
        HttpManager.getInstance().getRequestQueue().add(request);
    }

    /**
     * Fetches the TF card format history by GET and passes the TFCardFormatRecordEntity or the
     * failure straight to the BaseIF listener. The listener should expect a null data list when
     * the reply has none.
     */
    public void getTFCardFormatOperationRecord(NameValueUtils nameValue, final BaseIF<TFCardFormatRecordEntity> listener) {
        HttpRequest<TFCardFormatRecordEntity> httpRequest = new HttpRequest<TFCardFormatRecordEntity>(new HttpRequest.RequestListener<TFCardFormatRecordEntity>() {
            @Override
            public void onRequestSuccess(TFCardFormatRecordEntity entity) {
                // A null listener leaves the parsed records unused, though the request still runs.
                if (null != listener) {
                    listener.onSuccess(entity);
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity volleyEntity) {
                if (null != listener) {
                    listener.onFailed(volleyEntity);
                }
            }
        });
        // Query parameters from toString(false) are appended to the record endpoint URL, the same
        // as in the other GET calls.
        GsonRequest<TFCardFormatRecordEntity> request = httpRequest.createGsonRequestByGet(Common.urlTFCardFormatOperationRecord() + nameValue.toString(false),
                new TypeToken<TFCardFormatRecordEntity>() {
                });
        HttpManager.getInstance().getRequestQueue().add(request);
    }
}
