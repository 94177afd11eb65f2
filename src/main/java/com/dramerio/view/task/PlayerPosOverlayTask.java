package com.dramerio.view.task;

import com.google.gson.reflect.TypeToken;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.customer.CustomerComm;
import com.dramerio.model.thridpart.http.manager.pos.api.dramerio.com.entity.PosTrade;
import com.dramerio.model.thridpart.http.manager.pos.api.dramerio.com.entity.PosTradeByNumEntity;
import com.dramerio.model.thridpart.volley.HttpManager;
import com.dramerio.model.thridpart.volley.HttpRequest;
import com.dramerio.model.thridpart.volley.VolleyEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Loads the POS trades of one store and day for the player's POS overlay, page by page, and turns
 * them into the marks of the player's time bar. finish drops a load still running when the
 * player closes.
 */
public class PlayerPosOverlayTask {

    private static final int PAGE_SIZE = 100;

    /**
     * Raised by finish and by every new load; answers of an older load are dropped.
     */
    private static int sLoad;

    public interface OnRequestTimeListListener {

        void onTradeList(List<PosTrade> list);

        void onTotal(int total);
    }

    /**
     * Loads every trade of the store on day ymd ("yyyy-MM-dd"), starting with page page, and
     * hands the whole list over once the last page has arrived.
     */
    public static void requestPosQueryTradeByTimeList(String ymd, String storeId, int page, OnRequestTimeListListener listener) {
        requestPage(++sLoad, ymd, storeId, page, new ArrayList<PosTrade>(), listener);
    }

    private static void requestPage(final int load, final String ymd, final String storeId, final int page,
                                    final List<PosTrade> trades, final OnRequestTimeListListener listener) {
        NameValueUtils params = new NameValueUtils();
        params.put("store_id", storeId);
        params.put("start_time", ymd + " 00:00:00");
        params.put("end_time", ymd + " 23:59:59");
        params.put("page", page);
        params.put("count", PAGE_SIZE);
        HttpRequest<PosTradeByNumEntity> request = new HttpRequest<>(new HttpRequest.RequestListener<PosTradeByNumEntity>() {
            @Override
            public void onRequestSuccess(PosTradeByNumEntity entity) {
                if (load != sLoad) {
                    return;
                }
                if (entity == null || !"0".equals(entity.getCode()) || entity.data == null || entity.data.items == null) {
                    listener.onTradeList(trades);
                    return;
                }
                trades.addAll(entity.data.items);
                int total = parseTotal(entity.data.total_count, trades.size());
                if (page == 1) {
                    listener.onTotal(total);
                }
                if (entity.data.items.isEmpty() || trades.size() >= total) {
                    listener.onTradeList(trades);
                } else {
                    requestPage(load, ymd, storeId, page + 1, trades, listener);
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity volleyEntity) {
                if (load == sLoad) {
                    listener.onTradeList(trades);
                }
            }
        });
        HttpManager.getInstance().getRequestQueue().add(request.createGsonRequestByGet(
                CustomerComm.builderUrl_trade_lists() + params.toString(true), new TypeToken<PosTradeByNumEntity>() {
                }));
    }

    private static int parseTotal(String total, int fallback) {
        try {
            return Integer.parseInt(total);
        } catch (Exception e) {
            return fallback;
        }
    }

    /**
     * The day of the moment millis, "yyyy-MM-dd".
     */
    public static String createDateToYMD(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(millis));
    }

    /**
     * The time of day of each trade in ms since midnight, the unit of the time bar's marks.
     * Trades without a readable trade_time are left out.
     */
    public static ArrayList<Long> parsePosOverlayTimes(List<PosTrade> trades) {
        ArrayList<Long> times = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        for (PosTrade trade : trades) {
            try {
                calendar.setTime(format.parse(trade.trade_time));
            } catch (ParseException | NullPointerException e) {
                continue;
            }
            times.add(((calendar.get(Calendar.HOUR_OF_DAY) * 60L + calendar.get(Calendar.MINUTE)) * 60L
                    + calendar.get(Calendar.SECOND)) * 1000L);
        }
        return times;
    }

    /**
     * Drops the load still running, if any.
     */
    public static void finish() {
        sLoad++;
    }
}
