/*
 * Wraps the AMap location client as a lazily created singleton and adds helpers to move a map
 * camera and search nearby points of interest. startLocation creates and starts one client only
 * when none exists, and stopLocation tears it down and clears it so that a later start builds a
 * fresh client.
 */
package com.dramerio.model.thridpart.utils;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.poisearch.PoiSearch;
import com.dramerio.library.model.thridpart.R;
import com.dramerio.model.NewBaseApplication;

public class AmapUtil {



    private AmapUtil() {
    }

    /**
     * The single instance is created on the first call and reused afterwards.
     */
    public static AmapUtil getInstance() {
        if (mInstance == null) {
            mInstance = new AmapUtil();
        }
        return mInstance;
    }

    private static AmapUtil mInstance = null;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    public void startLocation(AMapLocationListener aMapLocationListener) {
        // While a client exists, later calls return at once, so a different listener passed then
        // is never registered.
        if (mLocationClient == null) {
            try {
                mLocationClient = new AMapLocationClient(NewBaseApplication.getAppContext());
            } catch (Exception e) {
                // If construction throws, mLocationClient stays null, so the next call tries
                // again.
                return;
            }
            //设置定位监听
            mLocationClient.setLocationListener(aMapLocationListener);
            //声明mLocationOption对象
            mLocationOption = new AMapLocationClientOption();
            //设置定位模式为高精度模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位间隔,单位毫秒
            mLocationOption.setInterval(1000);
            //给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            //启动定位
            mLocationClient.startLocation();
        }
    }

    public void stopLocation() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();         //停止定位后，本地定位服务并不会被销毁
            mLocationClient.onDestroy();
        }
        // The client is cleared even when it was already null, so startLocation always creates a
        // new one after this.
        mLocationClient = null;
    }

    public void showMap(Context context, AMap aMap, LatLng latLng) {
        // Zoom level 16 is applied together with the target in a single animated move.
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
    }

    public void searchNeayBy(Context context, double latitude, double longitude, PoiSearch.OnPoiSearchListener onPoiSearchListener) {
        LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
        // The keyword comes from the comm_shangpu string resource, and the type and city filters
        // are left empty.
        PoiSearch.Query query = new PoiSearch.Query(context.getString(R.string.comm_shangpu), "", "");
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);//设置查询页码
        PoiSearch poiSearch;
        try {
            poiSearch = new PoiSearch(context, query);
        } catch (AMapException e) {
            // If the search cannot be constructed, the listener is never called.
            return;
        }
        poiSearch.setOnPoiSearchListener(onPoiSearchListener);
        // 设置搜索区域为以latLonPoint点为圆心，其周围1000米范围
        poiSearch.setBound(new PoiSearch.SearchBound(latLonPoint, 1000, true));
        poiSearch.searchPOIAsyn();
    }

}
