/*
 * Sends the store manager's POS trade requests to the pos host: the receipt of a trade, the
 * download address of its video and the correction of an abnormal trade. Each builds its URL from
 * the host, a path in API and version V1, sends the caller's params and passes the parsed reply to
 * the caller's listener. The receipt reply wraps a PosTrade, the same type trade lists use.
 */
package com.dramerio.model.thridpart.http.manager.storemanager;

import com.google.gson.reflect.TypeToken;
import com.dramerio.model.thridpart.http.Common;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.storemanager.entity.CorrectEntity;
import com.dramerio.model.thridpart.http.manager.storemanager.entity.PosTradeDownloadGet;
import com.dramerio.model.thridpart.http.manager.storemanager.entity.ReceiptDetailEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.HttpRequest;

/**
 * Store manager (店长) requests about POS trades: the trade receipt, the video of a trade and
 * the correction of an abnormal trade. They are served by the pos service.
 */
public class StoreMgrManager {

    private static StoreMgrManager instance = null;

    /**
     * Created on the first call; synchronized so two threads cannot each build one.
     */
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
        HttpRequest.send(false, Common.builderUrl(Common.URL.HOST_POS + API.trade_receipt_detail, Common.AV.V1), params,
                new TypeToken<ReceiptDetailEntity>() {
                }, listener);
    }

    /*交易录像下载地址 (trade_id, device_auto_id)*/
    public void requestPosDownloadGet(NameValueUtils params, BaseIF<PosTradeDownloadGet> listener) {
        HttpRequest.send(false, Common.builderUrl(Common.URL.HOST_POS + API.trade_download_get, Common.AV.V1), params,
                new TypeToken<PosTradeDownloadGet>() {
                }, listener);
    }

    /*异常纠错 (id of the abnormal trade)*/
    public void requestCorrect(NameValueUtils params, BaseIF<CorrectEntity> listener) {
        // The correction is the only request here sent with true as the first argument of
        // HttpRequest.send; the two reads pass false.
        HttpRequest.send(true, Common.builderUrl(Common.URL.HOST_POS + API.abnormal_correct, Common.AV.V1), params,
                new TypeToken<CorrectEntity>() {
                }, listener);
    }
}
