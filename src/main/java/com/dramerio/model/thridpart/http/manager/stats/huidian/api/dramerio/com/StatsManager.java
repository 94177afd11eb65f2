/*
 * Sends GET requests to the stats and account endpoints and turns each reply into a callback.
 * Every method builds an HttpRequest with an anonymous listener and converts it into a Gson
 * request for a URL from StatsCommon, plus a query string where one is given. It then adds the
 * request to the shared queue from HttpManager, so the call returns at once and results arrive
 * later on the listener. A reply counts as success only when it is non-null with code "0". The
 * payment deadline call also updates a saved copy in SharedPreferencesUtils.
 */
package com.dramerio.model.thridpart.http.manager.stats.huidian.api.dramerio.com;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.stats.huidian.api.dramerio.com.entity.AccountBankNoEntity;
import com.dramerio.model.thridpart.http.manager.stats.huidian.api.dramerio.com.entity.AccountInfoEntity;
import com.dramerio.model.thridpart.http.manager.stats.huidian.api.dramerio.com.entity.AccountInfoListEntity;
import com.dramerio.model.thridpart.http.manager.stats.huidian.api.dramerio.com.entity.PaymentDeadlineEntity;
import com.dramerio.model.thridpart.http.manager.stats.huidian.api.dramerio.com.entity.StatsSystemTimeEntity;
import com.dramerio.model.thridpart.http.manager.stats.huidian.api.dramerio.com.entity.WidgetControlUserStatusEntity;
import com.dramerio.model.thridpart.utils.SharedPreferencesUtils;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.GsonRequest;
import com.dramerio.model.thridpart.volley.HttpManager;
import com.dramerio.model.thridpart.volley.HttpRequest;
import com.dramerio.model.thridpart.volley.VolleyEntity;

public class StatsManager {

    /**
     * Lazily created shared instance; the class has no other fields, so each request's state lives
     * only in its own listener.
     */
    private static StatsManager instance = null;

    /**
     * synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized StatsManager getInstance() {
        if (instance == null) {
            instance = new StatsManager();
        }
        return instance;
    }

    /**
     * nvu must not be null because its toString(false) is appended to the URL. Unlike the account
     * methods below, listener is called here without a null check.
     */
    public void requestWidget_controluserstatus_get(NameValueUtils nvu, final BaseIF<WidgetControlUserStatusEntity> listener) {
        GsonRequest<WidgetControlUserStatusEntity> req = new HttpRequest<WidgetControlUserStatusEntity>(new HttpRequest.RequestListener<WidgetControlUserStatusEntity>() {
            @Override
            public void onRequestSuccess(WidgetControlUserStatusEntity response) {
                // Any reply other than a non-null one with code "0" is reported as onFailed(null),
                // so the caller gets no server code or message.
                if (response != null && "0".equals(response.getCode()))
                    listener.onSuccess(response);
                else
                    listener.onFailed(null);
            }

            @Override
            public void onRequestFailed(VolleyEntity volleyError) {
                listener.onFailed(volleyError);
            }
        }).createGsonRequestByGet(StatsCommon.urlwidget_controluserstatus_get() + nvu.toString(false), new TypeToken<WidgetControlUserStatusEntity>() {
        });
        // Adding the request to the queue is what starts it; nothing is sent before this line.
        HttpManager.getInstance().getRequestQueue().add(req);
    }

    /**
     * Used only by the server-time request: success hands over the time string, while failure
     * carries no detail.
     */
    public interface Callback {
        void onSuccess(String time);

        void onFaild();
    }

    /**
     * Takes a Callback instead of BaseIF, so failures are reported without a VolleyEntity.
     */
    public void requestStatsGetSystemTime(final Callback listener) {
        GsonRequest<StatsSystemTimeEntity> req = new HttpRequest<StatsSystemTimeEntity>(new HttpRequest.RequestListener<StatsSystemTimeEntity>() {
            @Override
            public void onRequestSuccess(StatsSystemTimeEntity response) {
                // Success also needs data.time to be non-empty. For example, code "0" with an
                // empty time goes to onFaild, and so do transport errors.
                if (response != null && "0".equals(response.getCode()) && !TextUtils.isEmpty(response.data.time))
                    listener.onSuccess(response.data.time);
                else
                    listener.onFaild();
            }

            @Override
            public void onRequestFailed(VolleyEntity volleyError) {
                listener.onFaild();
            }
        }).createGsonRequestByGet(StatsCommon.urlStatsGetSystemTime(), new TypeToken<StatsSystemTimeEntity>() {
        });
        HttpManager.getInstance().getRequestQueue().add(req);
    }

    /**
     * Same request pattern as the widget call, but with a null-checked listener and error details
     * taken from the reply.
     */
    public void requestGetBankNo(NameValueUtils nvu, final BaseIF<AccountBankNoEntity> listener) {
        GsonRequest<AccountBankNoEntity> req = new HttpRequest<AccountBankNoEntity>(new HttpRequest.RequestListener<AccountBankNoEntity>() {
            @Override
            public void onRequestSuccess(AccountBankNoEntity response) {
                if (listener != null) {
                    if(response != null){
                        // Code "0" delivers the entity. A non-zero code becomes a VolleyEntity
                        // built from the code and message only when both are non-empty; for
                        // example, code "5" with msg "busy" becomes VolleyEntity("5", "busy").
                        if("0".equals(response.getCode()))
                            listener.onSuccess(response);
                        else if(!TextUtils.isEmpty(response.getCode()) && !TextUtils.isEmpty(response.getMsg())){
                            listener.onFailed(new VolleyEntity(response.getCode(), response.getMsg()));
                        }
                    } else {
                        // A null parsed reply goes through this listener's own failure method, so
                        // the caller receives onFailed(null).
                        onRequestFailed(null);
                    }
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity volleyError) {
                if (listener != null) {
                    listener.onFailed(volleyError);
                }
            }
        }).createGsonRequestByGet(StatsCommon.urlGetBankNo() + nvu.toString(false), new TypeToken<AccountBankNoEntity>() {
        });
        HttpManager.getInstance().getRequestQueue().add(req);
    }

    /**
     * Same reply handling as requestGetBankNo, applied to the account info list URL plus nvu's
     * query string.
     */
    public void requestAccount_info_list(NameValueUtils nvu, final BaseIF<AccountInfoListEntity> listener) {
        GsonRequest<AccountInfoListEntity> req = new HttpRequest<AccountInfoListEntity>(new HttpRequest.RequestListener<AccountInfoListEntity>() {
            @Override
            public void onRequestSuccess(AccountInfoListEntity response) {
                if (listener != null) {
                    if(response != null){
                        if("0".equals(response.getCode()))
                            listener.onSuccess(response);
                        else if(!TextUtils.isEmpty(response.getCode()) && !TextUtils.isEmpty(response.getMsg())){
                            listener.onFailed(new VolleyEntity(response.getCode(), response.getMsg()));
                        }
                    } else {
                        onRequestFailed(null);
                    }
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity volleyError) {
                if (listener != null) {
                    listener.onFailed(volleyError);
                }
            }
        }).createGsonRequestByGet(StatsCommon.urlaccount_info_list() + nvu.toString(false), new TypeToken<AccountInfoListEntity>() {
        });
        HttpManager.getInstance().getRequestQueue().add(req);
    }

    public void requestPaymentDeadline(final BaseIF<PaymentDeadlineEntity> listener) {
        GsonRequest<PaymentDeadlineEntity> req = new HttpRequest<PaymentDeadlineEntity>(new HttpRequest.RequestListener<PaymentDeadlineEntity>() {
            @Override
            public void onRequestSuccess(PaymentDeadlineEntity response) {
                // The saved deadline is cleared before the reply is checked. A value from an
                // earlier call therefore never survives a reply that lacks code "0".
                SharedPreferencesUtils.savePaymentDeadline(null);
                if (listener != null) {
                    if(response != null){
                        if("0".equals(response.getCode())) {
                            // The deadline is stored just before onSuccess runs, and only for code
                            // "0" when a listener is present.
                            SharedPreferencesUtils.savePaymentDeadline(response);
                            listener.onSuccess(response);
                        }
                        else if(!TextUtils.isEmpty(response.getCode()) && !TextUtils.isEmpty(response.getMsg())){
                            // Unlike the other account calls, non-zero codes route through
                            // onRequestFailed. That method clears the saved deadline again and
                            // then notifies the listener; when the code or message is empty, the
                            // error passed is null.
                            onRequestFailed(new VolleyEntity(response.getCode(), response.getMsg()));
                        } else {
                            onRequestFailed(null);
                        }
                    } else {
                        onRequestFailed(null);
                    }
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity volleyError) {
                // Clearing here also covers transport errors, which never reach onRequestSuccess.
                SharedPreferencesUtils.savePaymentDeadline(null);
                if (listener != null) {
                    listener.onFailed(volleyError);
                }
            }
        }).createGsonRequestByGet(StatsCommon.urlPaymentDeadline(), new TypeToken<PaymentDeadlineEntity>() {
        });
        HttpManager.getInstance().getRequestQueue().add(req);
    }

    /**
     * Takes no query parameters, so the URL from StatsCommon is used as is. It follows the same
     * code "0" and code-plus-message rules as requestGetBankNo.
     */
    public void requestaccount_base_info(final BaseIF<AccountInfoEntity> listener) {
        GsonRequest<AccountInfoEntity> req = new HttpRequest<AccountInfoEntity>(new HttpRequest.RequestListener<AccountInfoEntity>() {
            @Override
            public void onRequestSuccess(AccountInfoEntity response) {
                if (listener != null) {
                    if(response != null){
                        if("0".equals(response.getCode()))
                            listener.onSuccess(response);
                        else if(!TextUtils.isEmpty(response.getCode()) && !TextUtils.isEmpty(response.getMsg())){
                            listener.onFailed(new VolleyEntity(response.getCode(), response.getMsg()));
                        }
                    } else {
                        onRequestFailed(null);
                    }
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity volleyError) {
                if (listener != null) {
                    listener.onFailed(volleyError);
                }
            }
        }).createGsonRequestByGet(StatsCommon.urlaccount_base_info(), new TypeToken<AccountInfoEntity>() {
        });
        HttpManager.getInstance().getRequestQueue().add(req);
    }
}
