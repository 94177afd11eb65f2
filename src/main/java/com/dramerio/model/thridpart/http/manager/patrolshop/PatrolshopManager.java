/*
 * Wraps each patrol endpoint in one method that asks PatrolshopComm for the URL and hands the
 * params, a Gson TypeToken for the response entity and the caller's listener to HttpRequest.send.
 * No method keeps state or calls another. The boolean flag is true for the three write calls
 * (event, collection, picture) and false for the queries. The manager is reached through a lazily
 * built singleton.
 */
package com.dramerio.model.thridpart.http.manager.patrolshop;

import com.google.gson.reflect.TypeToken;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.patrolshop.entity.EventAddEntity;
import com.dramerio.model.thridpart.http.manager.patrolshop.entity.ModelDetailEntity;
import com.dramerio.model.thridpart.http.manager.patrolshop.entity.ModelListEntity;
import com.dramerio.model.thridpart.http.manager.patrolshop.entity.PatrolShopReportDetailsEntity;
import com.dramerio.model.thridpart.http.manager.patrolshop.entity.PicAddEntity;
import com.dramerio.model.thridpart.http.manager.patrolshop.entity.PicCollectEntity;
import com.dramerio.model.thridpart.http.manager.patrolshop.entity.PlatrolPlanPicPageEntity;
import com.dramerio.model.thridpart.http.manager.patrolshop.entity.ShareEntity;
import com.dramerio.model.thridpart.http.manager.patrolshop.entity.SmartModelEntity;
import com.dramerio.model.thridpart.http.manager.patrolshop.entity.YouxunModulesEntity;
import com.dramerio.model.thridpart.http.manager.patrolshop.entity.YouxunModulesPageEntity;
import com.dramerio.model.thridpart.http.manager.patrolshop.entity.YouxunPicAtlasEntity;
import com.dramerio.model.thridpart.http.manager.patrolshop.entity.YouxunTpAiPicProportionEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.HttpRequest;

/**
 * Patrol (有讯/巡店) picture and AI statistics requests. Queries are GETs; adding a picture, an
 * event or a collection is a POST. Every method answers through its listener.
 */
public class PatrolshopManager {

    /**
     * Set by the first getInstance call and never cleared.
     */
    private static PatrolshopManager instance = null;

    /**
     * The method is synchronized, so concurrent first calls cannot create two managers.
     */
    public static synchronized PatrolshopManager getInstance() {
        if (instance == null) {
            instance = new PatrolshopManager();
        }
        return instance;
    }

    /*创建事件*/
    public void eventAdd(NameValueUtils params, BaseIF<EventAddEntity> listener) {
        // The empty anonymous subclass lets Gson's TypeToken keep EventAddEntity as its runtime
        // type argument; the answer's data carries the new event_id.
        HttpRequest.send(true, PatrolshopComm.builderURL_event_add(), params, new TypeToken<EventAddEntity>() {
        }, listener);
    }

    /*收藏/取消收藏图片*/
    public void youxunTukuCollect(NameValueUtils params, BaseIF<PicCollectEntity> listener) {
        // One endpoint both collects and uncollects, so the params decide which; the answer lists
        // collection_id values under data.add.
        HttpRequest.send(true, PatrolshopComm.builderURL_youxun_tukucollect(), params, new TypeToken<PicCollectEntity>() {
        }, listener);
    }

    /*上传巡店图片*/
    public void youxunPicAdd(NameValueUtils params, BaseIF<PicAddEntity> listener) {
        // The answer's data carries the stored pic_id.
        HttpRequest.send(true, PatrolshopComm.builderURL_youxun_pic_add(), params, new TypeToken<PicAddEntity>() {
        }, listener);
    }

    /*图库分页*/
    public void youxunTukuPageV2(NameValueUtils params, BaseIF<PlatrolPlanPicPageEntity> listener) {
        // The answer holds total_count and a page of PicPageItem items.
        HttpRequest.send(false, PatrolshopComm.builderURL_youxun_tukupageV2(), params, new TypeToken<PlatrolPlanPicPageEntity>() {
        }, listener);
    }

    /*图集*/
    public void youxun_pic_atlas(NameValueUtils params, BaseIF<YouxunPicAtlasEntity> listener) {
        HttpRequest.send(false, PatrolshopComm.builderURL_youxun_pic_atlas(), params, new TypeToken<YouxunPicAtlasEntity>() {
        }, listener);
    }

    /*AI图片门店详情*/
    public void youxunAistatisticPicStoreDetail(NameValueUtils params, BaseIF<YouxunModulesEntity> listener) {
        HttpRequest.send(false, PatrolshopComm.builderURL_youxunAistatisticPicStoreDetail(), params, new TypeToken<YouxunModulesEntity>() {
        }, listener);
    }

    /*AI图片分页*/
    public void youxunAistatisticPicPage(NameValueUtils params, BaseIF<YouxunModulesPageEntity> listener) {
        // Unlike the store detail call above, which answers with YouxunModulesEntity, the page
        // call answers with YouxunModulesPageEntity.
        HttpRequest.send(false, PatrolshopComm.builderURL_youxunAistatisticPicPage(), params, new TypeToken<YouxunModulesPageEntity>() {
        }, listener);
    }

    /*AI图片占比*/
    public void youxun_aistatistic_pic_proportionV2(NameValueUtils params, BaseIF<YouxunTpAiPicProportionEntity> listener) {
        // This is the V2 proportion endpoint; the params go through unchanged, as in every method
        // here.
        HttpRequest.send(false, PatrolshopComm.builderURL_youxun_aistatistic_pic_proportionV2(), params,
                new TypeToken<YouxunTpAiPicProportionEntity>() {
                }, listener);
    }

    /*模型列表*/
    public void youxunModelList(NameValueUtils params, BaseIF<ModelListEntity> listener) {
        HttpRequest.send(false, PatrolshopComm.builderURL_youxunmodelList(), params, new TypeToken<ModelListEntity>() {
        }, listener);
    }

    /*模型详情*/
    public void youxunModelDetail(NameValueUtils params, BaseIF<ModelDetailEntity> listener) {
        // youxunModelDetail and youxunModelDetailV3 parse into the same ModelDetailEntity and
        // differ only in the URL that PatrolshopComm builds.
        HttpRequest.send(false, PatrolshopComm.builderURL_youxunmodelDetail(), params, new TypeToken<ModelDetailEntity>() {
        }, listener);
    }

    /*模型详情 (av 3)*/
    public void youxunModelDetailV3(NameValueUtils params, BaseIF<ModelDetailEntity> listener) {
        HttpRequest.send(false, PatrolshopComm.builderURL_youxunmodelDetailV3(), params, new TypeToken<ModelDetailEntity>() {
        }, listener);
    }

    /*智能模型*/
    public void youxunSmartModel(NameValueUtils params, BaseIF<SmartModelEntity> listener) {
        HttpRequest.send(false, PatrolshopComm.builderURL_URL_youxunsmartmodel(), params, new TypeToken<SmartModelEntity>() {
        }, listener);
    }

    /*巡店报告详情*/
    public void youxunReportDetails(NameValueUtils params, BaseIF<PatrolShopReportDetailsEntity> listener) {
        // The report detail is read from the URL built by builderURL_youxun_CommitDetail.
        HttpRequest.send(false, PatrolshopComm.builderURL_youxun_CommitDetail(), params, new TypeToken<PatrolShopReportDetailsEntity>() {
        }, listener);
    }

    /*分享链接*/
    public void share(NameValueUtils params, BaseIF<ShareEntity> listener) {
        // The answer's data.url holds the share link.
        HttpRequest.send(false, PatrolshopComm.builderURL_share(), params, new TypeToken<ShareEntity>() {
        }, listener);
    }
}
