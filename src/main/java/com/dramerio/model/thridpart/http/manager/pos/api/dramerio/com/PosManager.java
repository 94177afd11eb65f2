/*
 * Sends the POS requests through HttpRequest.send, each with a Gson TypeToken naming the entity to
 * parse. The binding query and the three trade queries take no listener: toEventBus wraps the
 * result so subscribers receive it by type. The three trade queries call the same trade list URL
 * and differ only in the entity the answer is read as. requestPosConfigPlay takes an optional
 * listener and first stores the settings through savePosConfig, which writes one shown flag and
 * one title per receipt field via saveField.
 */
package com.dramerio.model.thridpart.http.manager.pos.api.dramerio.com;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dramerio.model.NewBaseApplication;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.http.Common;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.customer.CustomerComm;
import com.dramerio.model.thridpart.http.manager.pos.api.dramerio.com.entity.PosConfigPlayEntity;
import com.dramerio.model.thridpart.http.manager.pos.api.dramerio.com.entity.PosOverlayBindEntity;
import com.dramerio.model.thridpart.http.manager.pos.api.dramerio.com.entity.PosTradeByCursorEntity;
import com.dramerio.model.thridpart.http.manager.pos.api.dramerio.com.entity.PosTradeByNumEntity;
import com.dramerio.model.thridpart.http.manager.pos.api.dramerio.com.entity.PosTradeByTimeEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.HttpRequest;
import com.dramerio.model.thridpart.volley.VolleyEntity;

/**
 * POS requests: the camera / POS bindings of a store, the trades shown over the video and the
 * playback settings of the receipt overlay. The trade and binding queries answer on the
 * EventBus (the entity on success, a VolleyEntity on failure).
 */
public class PosManager {

    /**
     * Created on the first call to getInstance; the manager has no other fields.
     */
    private static PosManager instance = null;

    /**
     * The method is synchronized, so two threads calling at once cannot each see null and build
     * separate instances.
     */
    public static synchronized PosManager getInstance() {
        if (instance == null) {
            instance = new PosManager();
        }
        return instance;
    }

    /**
     * These paths are joined to Common.URL.HOST_POS and given with Common.AV.V1 to
     * Common.builderUrl; the trade queries use CustomerComm's URL instead.
     */
    public interface API {
        String overlay_bind_list = "/pos/overlay/bind/list?";
        String config_play = "/pos/config/play?";
    }

    /*门店摄像头与pos机绑定列表 (store_id, pos_device_id)*/
    public void requestPosQueryOverlayBindList(NameValueUtils params) {
        // The answer is parsed as PosOverlayBindEntity, whose data lists stores with their camera
        // and POS bindings, and is posted on the EventBus rather than returned.
        HttpRequest.send(false, Common.builderUrl(Common.URL.HOST_POS + API.overlay_bind_list, Common.AV.V1), params,
                new TypeToken<PosOverlayBindEntity>() {
                }, PosManager.<PosOverlayBindEntity>toEventBus());
    }

    /*交易列表, 游标查询 (next_cursor)*/
    public void requestPosQueryTradeByCursor(NameValueUtils params) {
        // All three trade queries send to the same CustomerComm trade list URL, and only the
        // params and the TypeToken differ. The params must therefore match the entity chosen, and
        // subscribers tell the answers apart by their class.
        HttpRequest.send(false, CustomerComm.builderUrl_trade_lists(), params, new TypeToken<PosTradeByCursorEntity>() {
        }, PosManager.<PosTradeByCursorEntity>toEventBus());
    }

    /*交易列表, 时间区间查询*/
    public void requestPosQueryTradeByTime(NameValueUtils params) {
        // The answer is parsed as PosTradeByTimeEntity; the time bounds must come in the params,
        // since nothing here adds them.
        HttpRequest.send(false, CustomerComm.builderUrl_trade_lists(), params, new TypeToken<PosTradeByTimeEntity>() {
        }, PosManager.<PosTradeByTimeEntity>toEventBus());
    }

    /*交易列表, 页码分页 (total_count)*/
    public void requestPosQueryTradeByNum(NameValueUtils params) {
        // The answer is parsed as PosTradeByNumEntity, whose data carries total_count beside the
        // items for page-number paging.
        HttpRequest.send(false, CustomerComm.builderUrl_trade_lists(), params, new TypeToken<PosTradeByNumEntity>() {
        }, PosManager.<PosTradeByNumEntity>toEventBus());
    }

    /**
     * Reads the overlay playback settings and keeps them in PosShareUtils: the advance and display
     * times, and for every receipt field whether it is shown (a field the answer lists with "1"
     * among the ignores is hidden) and its title. The listener, if any, gets the answer too.
     */
    public void requestPosConfigPlay(final BaseIF<PosConfigPlayEntity> listener) {
        // The params are null because the settings query sends no arguments. The callback is
        // wrapped so the settings are stored before the caller hears of them.
        HttpRequest.send(false, Common.builderUrl(Common.URL.HOST_POS + API.config_play, Common.AV.V1), null,
                new TypeToken<PosConfigPlayEntity>() {
                }, new BaseIF<PosConfigPlayEntity>() {
                    @Override
                    public void onSuccess(PosConfigPlayEntity entity) {
                        // A success without data stores nothing and leaves the earlier saved
                        // settings in place, but the listener is still told.
                        if (entity.data != null) {
                            savePosConfig(NewBaseApplication.getAppContext(), entity.data);
                        }
                        // The settings are saved whether or not a listener is given, so calling
                        // with null only refreshes PosShareUtils.
                        if (listener != null) {
                            listener.onSuccess(entity);
                        }
                    }

                    @Override
                    public void onFailed(VolleyEntity error) {
                        // On failure nothing is saved or cleared, so readers of PosShareUtils keep
                        // the last stored values.
                        if (listener != null) {
                            listener.onFailed(error);
                        }
                    }
                });
    }

    /**
     * The two times are stored as received and before any check on ignores; every value goes
     * through PosShareUtils with the given context.
     */
    private static void savePosConfig(Context context, PosConfigPlayEntity.PosConfigPlayBean config) {
        PosShareUtils.savePosData(context, PosShareUtils.POS_KEY_advance_time, config.advance_time);
        PosShareUtils.savePosData(context, PosShareUtils.POS_KEY_display_time, config.display_time);
        PosConfigPlayEntity.PosConfigPlayBean.IgnoresBean i = config.ignores;
        // Without ignores the two times are still saved, but every field flag and title keeps its
        // previous value.
        if (i == null) {
            return;
        }
        // Each call handles one receipt field, pairing its ignore value with its show key and its
        // title with its title key. Adding a field means adding a key pair in PosShareUtils and a
        // call here.
        saveField(context, PosShareUtils.POS_KEY_device_sn, i.device_sn, PosShareUtils.POS_KEY_device_sn_title, i.device_sn_title);
        saveField(context, PosShareUtils.POS_KEY_trade_no, i.trade_no, PosShareUtils.POS_KEY_trade_no_title, i.trade_no_title);
        saveField(context, PosShareUtils.POS_KEY_trade_time, i.trade_time, PosShareUtils.POS_KEY_trade_time_title, i.trade_time_title);
        saveField(context, PosShareUtils.POS_KEY_cashier_name, i.cashier_name, PosShareUtils.POS_KEY_cashier_name_title, i.cashier_name_title);
        saveField(context, PosShareUtils.POS_KEY_commodities_type, i.commodities_sale_type,
                PosShareUtils.POS_KEY_commodities_type_title, i.commodities_sale_type_title);
        saveField(context, PosShareUtils.POS_KEY_commodities_model, i.commodities_sale_model,
                PosShareUtils.POS_KEY_commodities_model_title, i.commodities_sale_model_title);
        saveField(context, PosShareUtils.POS_KEY_commodities_count, i.commodities_count,
                PosShareUtils.POS_KEY_commodities_count_title, i.commodities_count_title);
        saveField(context, PosShareUtils.POS_KEY_commodities_standard_price, i.commodities_standard_price,
                PosShareUtils.POS_KEY_commodities_standard_price_title, i.commodities_standard_price_title);
        saveField(context, PosShareUtils.POS_KEY_commodities_discount_payment, i.commodities_discount_payment,
                PosShareUtils.POS_KEY_commodities_discount_payment_title, i.commodities_discount_payment_title);
        saveField(context, PosShareUtils.POS_KEY_commodities_commodity_title, i.commodities_commodity_title,
                PosShareUtils.POS_KEY_commodities_commodity_title_title, i.commodities_commodity_title_title);
        saveField(context, PosShareUtils.POS_KEY_commodities_commodity_discount, i.commodities_commodity_discount,
                PosShareUtils.POS_KEY_commodities_commodity_discount_title, i.commodities_commodity_discount_title);
        saveField(context, PosShareUtils.POS_KEY_settlements, i.settlements, PosShareUtils.POS_KEY_settlements_title, i.settlements_title);
        saveField(context, PosShareUtils.POS_KEY_total_count, i.total_count, PosShareUtils.POS_KEY_total_count_title, i.total_count_title);
        saveField(context, PosShareUtils.POS_KEY_promotions, i.promotions, PosShareUtils.POS_KEY_promotions_title, i.promotions_title);
        saveField(context, PosShareUtils.POS_KEY_vip_code, i.vip_code, PosShareUtils.POS_KEY_vip_code_title, i.vip_code_title);
        saveField(context, PosShareUtils.POS_KEY_vip_balance, i.vip_balance, PosShareUtils.POS_KEY_vip_balance_title, i.vip_balance_title);
        saveField(context, PosShareUtils.POS_KEY_vip_score, i.vip_score, PosShareUtils.POS_KEY_vip_score_title, i.vip_score_title);
        saveField(context, PosShareUtils.POS_KEY_salesman_name, i.salesman_name, PosShareUtils.POS_KEY_salesman_name_title, i.salesman_name_title);
        saveField(context, PosShareUtils.POS_KEY_ship_tel, i.ship_tel, PosShareUtils.POS_KEY_ship_tel_title, i.ship_tel_title);
        saveField(context, PosShareUtils.POS_KEY_ship_address, i.ship_address, PosShareUtils.POS_KEY_ship_address_title, i.ship_address_title);
        saveField(context, PosShareUtils.POS_KEY_original_trade_no1, i.original_trade_no,
                PosShareUtils.POS_KEY_original_trade_title, i.original_trade_no_title);
        saveField(context, PosShareUtils.POS_KEY_trade_places, i.trade_places, PosShareUtils.POS_KEY_trade_places_title, i.trade_places_title);
        saveField(context, PosShareUtils.POS_KEY_trade_type, i.trade_type, PosShareUtils.POS_KEY_trade_type_title, i.trade_type_title);
        saveField(context, PosShareUtils.POS_KEY_pay_type, i.pay_type, PosShareUtils.POS_KEY_pay_type_title, i.pay_type_title);
        saveField(context, PosShareUtils.POS_KEY_pay_card, i.pay_card, PosShareUtils.POS_KEY_pay_card_title, i.pay_card_title);
        saveField(context, PosShareUtils.POS_KEY_coupon, i.coupon, PosShareUtils.POS_KEY_coupon_title, i.coupon_title);
    }

    /**
     * The shown flag is saved as a Boolean (PosShareUtils.isShow casts it back); a null title is
     * saved as "".
     */
    private static void saveField(Context context, String key, String ignored, String titleKey, String title) {
        // For example, an ignored value of "1" stores false, which hides the field; "0", "", null
        // or any other text stores true, so a field the answer omits is shown.
        PosShareUtils.savePosData(context, key, !"1".equals(ignored));
        PosShareUtils.savePosData(context, titleKey, title == null ? "" : title);
    }

    /**
     * For the requests made without a listener: the answer is posted on the default EventBus,
     * the entity on success and a VolleyEntity on failure.
     */
    private static <T> BaseIF<T> toEventBus() {
        // Each call returns a new stateless listener; the type parameter only lets it match the
        // TypeToken's entity at the call site.
        return new BaseIF<T>() {
            @Override
            public void onSuccess(T entity) {
                EventBus.getDefault().post(entity);
            }

            @Override
            public void onFailed(VolleyEntity error) {
                // A null error is replaced by an empty VolleyEntity, so subscribers to
                // VolleyEntity still hear of the failure.
                EventBus.getDefault().post(error != null ? error : new VolleyEntity(null, null));
            }
        };
    }
}
