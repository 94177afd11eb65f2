/*
 * Fetches scanned commodities for the overlay from the pos host, either a page of items or the
 * detail of one. Each call builds its URL from the host, a path in API and version V1, sends the
 * caller's params and passes the parsed reply straight to the caller's listener.
 */
package com.dramerio.model.thridpart.http.manager.scanoverlay;

import com.google.gson.reflect.TypeToken;
import com.dramerio.model.thridpart.http.Common;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.scanoverlay.entity.ScanOverlayCommodityListEntity;
import com.dramerio.model.thridpart.http.manager.scanoverlay.entity.ScanOverlayGoodDetailResponse;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.HttpRequest;

/**
 * Scanned commodities shown over the video (扫码叠加), served by the pos service.
 */
public class ScanManager {

    private static ScanManager instance = null;

    /**
     * Lazily creates the one shared instance; synchronized so concurrent first calls get the same
     * object.
     */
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
        // The anonymous TypeToken subclass keeps the generic type at run time, so Gson can parse
        // the reply into ScanOverlayCommodityListEntity.
        HttpRequest.send(false, Common.builderUrl(Common.URL.HOST_POS + API.commodity_page, Common.AV.V1), params,
                new TypeToken<ScanOverlayCommodityListEntity>() {
                }, listener);
    }

    /*扫码商品详情*/
    public void requestDetail(NameValueUtils params, BaseIF<ScanOverlayGoodDetailResponse> listener) {
        HttpRequest.send(false, Common.builderUrl(Common.URL.HOST_POS + API.commodity_detail, Common.AV.V1), params,
                new TypeToken<ScanOverlayGoodDetailResponse>() {
                }, listener);
    }
}
