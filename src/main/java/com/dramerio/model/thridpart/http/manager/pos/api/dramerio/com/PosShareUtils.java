/*
 * Keeps the POS receipt display settings in one preferences file named POS_FILE_NAME, passing that
 * name to the inherited saveData and getData so callers supply only a key and a value. Most
 * receipt fields have two keys, one for the field and one ending in _title, and these constants
 * are the only link between the code that writes a setting and the code that reads it. The typed
 * getters cast the Object that getData returns, so a value must be saved with the same boxed type
 * the reader casts to. clearData opens a SharedPreferences file under the same name directly and
 * empties it.
 */
package com.dramerio.model.thridpart.http.manager.pos.api.dramerio.com;

import android.content.Context;
import android.content.SharedPreferences;

import com.dramerio.model.thridpart.utils.SharedPreferencesUtils;

public class PosShareUtils extends SharedPreferencesUtils {

    /**
     * Every method here uses this one name, so changing it leaves settings saved under the old
     * name unreachable.
     */
    public static final String POS_FILE_NAME = "dramerio_sharedpreference_posconfig";

    /**
     * The two time keys are read back as int through the typed getters below; the keys that follow
     * are read through isShow or getPosData.
     */
    public static final String POS_KEY_advance_time = "posconfig_advance_time";
    public static final String POS_KEY_display_time = "posconfig_display_time";
    public static final String POS_KEY_device_sn = "posconfig_device_sn";
    public static final String POS_KEY_device_sn_title = "posconfig_device_sn_title";
    public static final String POS_KEY_trade_no = "posconfig_trade_no";
    public static final String POS_KEY_trade_no_title = "posconfig_trade_no_title";
    public static final String POS_KEY_trade_time = "posconfig_trade_time";
    public static final String POS_KEY_trade_time_title = "posconfig_trade_time_title";
    public static final String POS_KEY_cashier_name = "posconfig_cashier_name";
    public static final String POS_KEY_cashier_name_title = "posconfig_cashier_name_title";
    public static final String POS_KEY_commodities_type = "posconfig_commodities_type";
    public static final String POS_KEY_commodities_type_title = "posconfig_commodities_type_title";
    public static final String POS_KEY_commodities_model = "posconfig_commodities_model";
    public static final String POS_KEY_commodities_model_title = "posconfig_commodities_model_title";
    public static final String POS_KEY_commodities_count = "posconfig_commodities_count";
    public static final String POS_KEY_commodities_count_title = "posconfig_commodities_count_title";
    public static final String POS_KEY_commodities_standard_price = "posconfig_commodities_standard_price";
    public static final String POS_KEY_commodities_standard_price_title = "posconfig_commodities_standard_price_title";
    public static final String POS_KEY_commodities_discount_payment = "posconfig_commodities_discount_payment";
    public static final String POS_KEY_commodities_discount_payment_title = "posconfig_commodities_discount_payment_title";
    public static final String POS_KEY_commodities_commodity_title = "posconfig_commodities_commodity_title";
    public static final String POS_KEY_commodities_commodity_title_title = "posconfig_commodities_commodity_title_title";
    public static final String POS_KEY_commodities_commodity_discount = "posconfig_commodities_commodity_discount";
    public static final String POS_KEY_commodities_commodity_discount_title = "posconfig_commodities_commodity_discount_title";
    public static final String POS_KEY_settlements = "posconfig_settlements";
    public static final String POS_KEY_settlements_title = "posconfig_settlements_title";
    public static final String POS_KEY_total_count = "posconfig_total_count";
    public static final String POS_KEY_total_count_title = "posconfig_total_count_title";
    public static final String POS_KEY_promotions = "posconfig_promotions";
    public static final String POS_KEY_promotions_title = "posconfig_promotions_title";
    public static final String POS_KEY_vip_code = "posconfig_vip_code";
    public static final String POS_KEY_vip_code_title = "posconfig_vip_code_title";
    public static final String POS_KEY_vip_balance = "posconfig_vip_balance";
    public static final String POS_KEY_vip_balance_title = "posconfig_vip_balance_title";
    public static final String POS_KEY_vip_score = "posconfig_ip_score";
    public static final String POS_KEY_vip_score_title = "posconfig_ip_score_title";
    public static final String POS_KEY_salesman_name = "posconfig_salesman_name";
    public static final String POS_KEY_salesman_name_title = "posconfig_salesman_name_title";
    public static final String POS_KEY_ship_tel = "posconfig_ship_tel";
    public static final String POS_KEY_ship_tel_title = "posconfig_ship_tel_title";
    public static final String POS_KEY_ship_address = "posconfig_ship_address";
    public static final String POS_KEY_ship_address_title = "posconfig_ship_address_title";
    public static final String POS_KEY_original_trade_no1 = "posconfig_original_trade_no1";
    public static final String POS_KEY_original_trade_title = "posconfig_original_trade_title";
    public static final String POS_KEY_trade_places = "posconfig_trade_places";
    public static final String POS_KEY_trade_places_title = "posconfig_trade_places_title";
    public static final String POS_KEY_trade_type = "posconfig_trade_type";
    public static final String POS_KEY_trade_type_title = "posconfig_trade_type_title";
    public static final String POS_KEY_pay_type = "posconfig_pay_type";
    public static final String POS_KEY_pay_type_title = "posconfig_pay_type_title";
    public static final String POS_KEY_pay_card = "posconfig_pay_card";
    public static final String POS_KEY_pay_card_title = "posconfig_pay_card_title";
    public static final String POS_KEY_coupon = "posconfig_coupon";
    public static final String POS_KEY_coupon_title = "posconfig_coupon_title";

    /**
     * The value is stored as an Object, and its runtime type decides which cast later succeeds:
     * saving Boolean.FALSE under a field key is what makes isShow return false.
     */
    public static void savePosData(Context context, String key, Object value) {
        saveData(context, POS_FILE_NAME, key, value);
    }

    /**
     * Returns a raw Object, so every caller casts; the cast has to match the type saved under that
     * key or the type of defaultValue.
     */
    public static Object getPosData(Context context, String key, Object defaultValue) {
        return getData(context, POS_FILE_NAME, key, defaultValue);
    }

    /**
     * The (int) cast on an Object unboxes through Integer, so both the saved value and
     * defaultValue must be Integer: passing 5 works, while 5L throws ClassCastException and a null
     * result throws NullPointerException.
     */
    public static int getPosDataAboutBackTime(Context context, Object defaultValue) {
        return (int) getPosData(context, POS_KEY_advance_time, defaultValue);
    }

    /**
     * Same cast rule as the advance time getter, applied to the display time key.
     */
    public static int getPosDataDisplayTime(Context context, Object defaultValue) {
        return (int) getPosData(context, POS_KEY_display_time, defaultValue);
    }

    /**
     * A null context hides the field, while a key that was never saved falls back to true and
     * shows it, so fields are visible unless something saved false. The value under the key must
     * be a Boolean for the cast to succeed.
     */
    public static boolean isShow(Context context, String key) {
        if (context == null) return false;
        return (boolean) getPosData(context, key, true);
    }

    /**
     * Unlike isShow, this does not check context for null. commit writes to disk on the calling
     * thread before returning, and clear removes only the keys in this one file.
     */
    public static void clearData(Context context) {
        SharedPreferences sp = context.getSharedPreferences(POS_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
    }
}
