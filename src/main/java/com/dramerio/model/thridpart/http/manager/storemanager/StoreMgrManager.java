package com.dramerio.model.thridpart.http.manager.storemanager;

import com.google.gson.reflect.TypeToken;
import com.dramerio.model.thridpart.http.Common;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.storemanager.entity.CorrectEntity;
import com.dramerio.model.thridpart.http.manager.storemanager.entity.PosTradeDownloadGet;
import com.dramerio.model.thridpart.http.manager.storemanager.entity.ReceiptDetailEntity;
import com.dramerio.model.thridpart.volley.BaseEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.GsonRequest;
import com.dramerio.model.thridpart.volley.HttpManager;
import com.dramerio.model.thridpart.volley.HttpRequest;
import com.dramerio.model.thridpart.volley.VolleyEntity;

/**
 * Store manager (店长) requests about POS trades: the trade receipt, the video of a trade and
 * the correction of an abnormal trade. They are served by the pos service.
 */
public class StoreMgrManager {

    private static StoreMgrManager instance = null;

    public static synchronized StoreMgrManager getInstance() {
        if (instance == null) {
            instance = new StoreMgrManager();
        }
        return instance;
    }

    public interface API {
        String trade_receipt_detail = "/trade/receipt/detail?";
        String trade_download_get = "/trade/download/get?";
        String abnormal_correct = "/abnormal/correct?";
    }

    /*小票详情 (trade_id)*/
    public void requestReceiptDetail(NameValueUtils params, BaseIF<ReceiptDetailEntity> listener) {
        send(false, Common.builderUrl(Common.URL.HOST_POS + API.trade_receipt_detail, Common.AV.V1), params,
                new TypeToken<ReceiptDetailEntity>() {
                }, listener);
    }

    /*交易录像下载地址 (trade_id, device_auto_id)*/
    public void requestPosDownloadGet(NameValueUtils params, BaseIF<PosTradeDownloadGet> listener) {
        send(false, Common.builderUrl(Common.URL.HOST_POS + API.trade_download_get, Common.AV.V1), params,
                new TypeToken<PosTradeDownloadGet>() {
                }, listener);
    }

    /*异常纠错 (id of the abnormal trade)*/
    public void requestCorrect(NameValueUtils params, BaseIF<CorrectEntity> listener) {
        send(true, Common.builderUrl(Common.URL.HOST_POS + API.abnormal_correct, Common.AV.V1), params,
                new TypeToken<CorrectEntity>() {
                }, listener);
    }

    /**
     * Sends one request and reports the answer to the listener: only code "0" is a success, any
     * other code reaches onFailed with that code and message, and an empty answer reaches
     * onFailed(null). A GET carries the parameters in the query string, a POST in the form body.
     */
    private static <T extends BaseEntity> void send(boolean post, String url, NameValueUtils params,
                                                     TypeToken<T> type, final BaseIF<T> listener) {
        NameValueUtils values = params != null ? params : new NameValueUtils();
        HttpRequest<T> request = new HttpRequest<>(new HttpRequest.RequestListener<T>() {
            @Override
            public void onRequestSuccess(T entity) {
                if (entity != null && "0".equals(entity.getCode())) {
                    if (listener != null) {
                        listener.onSuccess(entity);
                    }
                } else {
                    onRequestFailed(entity == null ? null : new VolleyEntity(entity.getCode(), entity.getMsg()));
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity error) {
                if (listener != null) {
                    listener.onFailed(error);
                }
            }
        });
        GsonRequest<T> gsonRequest = post
                ? request.createGsonRequestByPost(url, values.params, null, type)
                : request.createGsonRequestByGet(url + values.toString(false), type);
        HttpManager.getInstance().getRequestQueue().add(gsonRequest);
    }
}
