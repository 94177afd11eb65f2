package com.dramerio.model.thridpart.http.manager.scanoverlay;

import com.google.gson.reflect.TypeToken;
import com.dramerio.model.thridpart.http.Common;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.scanoverlay.entity.ScanOverlayCommodityListEntity;
import com.dramerio.model.thridpart.http.manager.scanoverlay.entity.ScanOverlayGoodDetailResponse;
import com.dramerio.model.thridpart.volley.BaseEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.GsonRequest;
import com.dramerio.model.thridpart.volley.HttpManager;
import com.dramerio.model.thridpart.volley.HttpRequest;
import com.dramerio.model.thridpart.volley.VolleyEntity;

/**
 * Scanned commodities shown over the video (扫码叠加), served by the pos service.
 */
public class ScanManager {

    private static ScanManager instance = null;

    public static synchronized ScanManager getInstance() {
        if (instance == null) {
            instance = new ScanManager();
        }
        return instance;
    }

    public interface API {
        String commodity_page = "/scan/commodity/page?";
        String commodity_detail = "/scan/commodity/detail?";
    }

    /*扫码商品分页*/
    public void getCommodityListByPage(NameValueUtils params, BaseIF<ScanOverlayCommodityListEntity> listener) {
        send(false, Common.builderUrl(Common.URL.HOST_POS + API.commodity_page, Common.AV.V1), params,
                new TypeToken<ScanOverlayCommodityListEntity>() {
                }, listener);
    }

    /*扫码商品详情*/
    public void requestDetail(NameValueUtils params, BaseIF<ScanOverlayGoodDetailResponse> listener) {
        send(false, Common.builderUrl(Common.URL.HOST_POS + API.commodity_detail, Common.AV.V1), params,
                new TypeToken<ScanOverlayGoodDetailResponse>() {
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
