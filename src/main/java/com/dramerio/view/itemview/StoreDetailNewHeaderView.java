/*
 * Fills a store detail header with a passenger count, an event rate and an address, and opens a
 * matching screen when the count or rate is tapped. prepareViews inflates the layout, finds the
 * views and writes the defaults "0" and "0%". showHeaderView hands the count and rate TextViews to
 * store diagram providers registered under two module keys so they can fill in values, then
 * installs the click handlers. It needs the views that prepareViews found. Each click asks
 * CPermissionManager about a widget code. It does nothing while the value still shows its default.
 * A null answer opens the business-not-open screen, and any other answer opens the passenger
 * analyzer or the event center for the store.
 */
package com.dramerio.view.itemview;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dramerio.library.view.R;
import com.dramerio.model.permission.db.bean.IWidgetList;
import com.dramerio.model.permission.model.CPermissionManager;
import com.dramerio.model.permission.model.interf.IUserFunctionCallback;
import com.dramerio.model.thridpart.listener.NoDoubleClickListener;
import com.dramerio.model.thridpart.module.digram.IStoreDigramProvider;
import com.dramerio.model.thridpart.utils.ActivityRoute;
import com.dramerio.model.thridpart.utils.ActivityStackUtils;
import com.dramerio.model.thridpart.view.BaseItemView;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.view.utils.ModuleMgrUtils;

import java.util.Map;

public class StoreDetailNewHeaderView extends BaseItemView {
    private TextView mTvPassenger;
    private TextView mTvEventRate;
    private TextView mTvStoreAddress;
    private LinearLayout lay_Passenge,lay_EventRate;

    public StoreDetailNewHeaderView(Context context) {
        super(context);
    }

    public StoreDetailNewHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void prepareViews(Context context) {
        createViewFormXml(context, R.layout.itemview_store_detail_header_new,this);
        mTvPassenger = (TextView) findViewById(R.id.tv_itemview_header_passenger);
        mTvEventRate = (TextView) findViewById(R.id.tv_itemview_header_eventrate);
        mTvStoreAddress = (TextView) findViewById(R.id.tv_itemview_header_address);
        lay_Passenge = (LinearLayout)findViewById(R.id.lay_passenge);
        lay_EventRate = (LinearLayout)findViewById(R.id.lay_eventrate);

        // The click handlers compare against exactly "0" and "0%" to tell whether a real value has
        // arrived, so these defaults and those checks must change together.
        mTvPassenger.setText("0");
        mTvEventRate.setText("0%");
    }

    /**
     * Left empty: the header is filled only through showHeaderView and updateAddress.
     */
    @Override
    public void showItemView(Object t, boolean isEditable) {

    }

    /**
     * The null check makes a call before prepareViews a no-op. Otherwise the address is written
     * and its view made visible.
     */
    public void updateAddress(String address) {
        if (mTvStoreAddress != null) {
            mTvStoreAddress.setText(address);
            mTvStoreAddress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Captures the store id and name for both click handlers. Each call replaces the listeners set
     * by an earlier call.
     */
    private void initClick(Context context, String storeID, String storeName){

        lay_Passenge.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The query answers asynchronously; a failed query is ignored, so the tap then has
                // no effect.
                CPermissionManager.getInstance().queryUserWidgetBean("1000046",new IUserFunctionCallback<IWidgetList>() {
                    @Override
                    public void onUserFunctionHTTPSuccess(IWidgetList data) {
                        try {
                            // Taps are ignored until a provider has replaced the "0" set in
                            // prepareViews.
                            if(!"0".equals(mTvPassenger.getText().toString())) {
                                // A null result sends the user to the not-open screen, passing the
                                // same widget code that was queried as the module code.
                                if (data == null) {
                                    Intent intent = new Intent("com.dramerio.view.activity.action.BusinessNotOpenActivityNew");
                                    intent.putExtra("key_is_has_module", true);
                                    intent.putExtra("key_is_has_molule_code", "1000046");
                                    Intent intent2 = ActivityStackUtils.setPackageName(intent, context);
                                    context.startActivity(intent2);
                                } else {
                                    ActivityRoute.getInstance().jumpToAnalyzerMainActivity(context, storeID, storeName);
                                }
                            }
                        }catch (Exception e){}
                    }

                    @Override
                    public void onUserFunctionHTTPFailed(VolleyEntity volley) {
                    }
                });

            }
        });

        lay_EventRate.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Same flow as the passenger tap, but with its own widget code and the "0%"
                // default.
                CPermissionManager.getInstance().queryUserWidgetBean("1000067",new IUserFunctionCallback<IWidgetList>() {
                    @Override
                    public void onUserFunctionHTTPSuccess(IWidgetList data) {
                        try {
                            if(!"0%".equals(mTvEventRate.getText().toString())) {
                                if (data == null) {
                                    Intent intent = new Intent("com.dramerio.view.activity.action.BusinessNotOpenActivityNew");
                                    intent.putExtra("key_is_has_module", true);
                                    intent.putExtra("key_is_has_molule_code", "1000067");
                                    Intent intent2 = ActivityStackUtils.setPackageName(intent, context);
                                    context.startActivity(intent2);
                                } else {
                                    // The event center gets the store id and name as extras.
                                    Intent intent = new Intent("com.dramerio.view.activity.action.EventCenterActivity_V3");
                                    intent.putExtra("store_id", storeID);
                                    intent.putExtra("store_name", storeName);
                                    Intent intent2 = ActivityStackUtils.setPackageName(intent, context);
                                    context.startActivity(intent2);
                                }
                            }
                        }catch (Exception e){}
                    }

                    @Override
                    public void onUserFunctionHTTPFailed(VolleyEntity volley) {
                    }
                });
            }
        });
    }

    public void showHeaderView(Context context, String storeID, String storeName) {
        // Walks every registered provider. Only the two known module keys are used, and each is
        // given the TextView it should fill; other keys are skipped.
        for(Map.Entry<String ,IStoreDigramProvider> react :ModuleMgrUtils.getInstance().getStoreDigramProvider().entrySet()){
            if(react.getKey().equals("com.dramerio.model.event.CModuleEvent")){
                react.getValue().getStoreDigramView(context,storeID,mTvEventRate);
            }else if(react.getKey().equals("com.dramerio.model.passengeranalyzer.CModulePassengerAnalyze")){
                react.getValue().getStoreDigramView(context,storeID,mTvPassenger);
            }
        }

        // Listeners are installed after the providers are started, so a second showHeaderView call
        // re-registers them with the new store id and name.
        initClick(context, storeID, storeName);
    }
}
