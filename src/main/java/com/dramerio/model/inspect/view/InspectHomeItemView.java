/*
 * A home-tab card that shows today's inspection total, a completed-versus-unfinished progress bar
 * and an overdue count, and opens the inspection main screen when tapped. Construction inflates
 * the layout and shows zeros. Data is fetched only when UpdateHomeTabItemView receives true, which
 * starts two independent requests. The first result is reduced to the entry keyed by today's date
 * and passed to setPageData, which derives the percentages. The second request sets only the
 * overdue count.
 */
package com.dramerio.model.inspect.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dramerio.model.inspect.R;
import com.dramerio.model.thridpart.http.manager.event.Inspect.InspectManager;
import com.dramerio.model.thridpart.http.manager.event.Inspect.entity.InspectHomeDataEntity;
import com.dramerio.model.thridpart.http.manager.event.Inspect.entity.InspectHomeExceedDataEntity;
import com.dramerio.model.thridpart.module.bean.CModuleOtherConfigs;
import com.dramerio.model.thridpart.module.homeItemView.IHomeTabItemView;
import com.dramerio.model.thridpart.utils.ActivityRoute;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;

import java.util.Iterator;
import java.util.Map;

public class InspectHomeItemView extends LinearLayout implements IHomeTabItemView, View.OnClickListener {

    private Context mContext;
    private TextView tv_inspect_today,tv_inspect_cq;
    private LinearLayout lay_out;
    private InspectHomeProgressView inspect_progress_view;
    CModuleOtherConfigs mModuleConfigs;

    @Override
    public CModuleOtherConfigs getModuleConfig() {
        return mModuleConfigs;
    }

    /**
     * initViews must run before registerListener, because lay_out is only found during inflation,
     * and a null lay_out would throw when the listener is set.
     */
    public InspectHomeItemView(Context context, CModuleOtherConfigs configs) {
        super(context);
        mContext = context;
        this.mModuleConfigs = configs;
        initViews();
        registerListener();
        setDefalutData();
    }

    private void initViews() {
        LayoutInflater.from(mContext).inflate(R.layout.layout_indexview_home_inspect, this);
        lay_out = (LinearLayout) findViewById(R.id.lay_out);
        tv_inspect_today = (TextView) findViewById(R.id.tv_inspect_today);
        tv_inspect_cq = (TextView) findViewById(R.id.tv_inspect_cq);
        inspect_progress_view = (InspectHomeProgressView) findViewById(R.id.inspect_progress_view);
        // Shows a zero state before any request completes.
        setPageData(0,0,0);
        tv_inspect_cq.setText(String.valueOf(0));
    }
    private void registerListener() {
        lay_out.setOnClickListener(this);
    }

    @Override
    public void setDefalutData() {

    }

    @Override
    public void UpdateHomeTabItemView(boolean isChecked) {
        // A false value does nothing, so the views keep whatever values they last displayed.
        if (isChecked) {
            requestHttpData();
        }
    }
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lay_out) {
            ActivityRoute.getInstance().jumpToInspectMainActivity();
        }
    }

    public void requestHttpData()
    {
        // The same date string is used as both range ends and, in the callback, as the map key to
        // match.
        String mDataStr = DateUtils.getInstance().createDateToYMD();
        String endDate = DateUtils.getInstance().createDateToYMD();
        InspectManager.getInstance().requestInspectHomeData(mDataStr, endDate, new BaseIF<InspectHomeDataEntity>()
        {
            @Override
            public void onSuccess(InspectHomeDataEntity entity)
            {
                long totle = 0;
                long complete = 0;
                long unComplete = 0;
                // If data is null, empty, or has no key equal to today's date, all three counts
                // stay 0.
                if (entity != null && entity.data != null) {
                    Iterator iter = entity.data.entrySet().iterator();
                    while (iter.hasNext()) {
                        Map.Entry entry = (Map.Entry) iter.next();
                        if (!TextUtils.isEmpty((CharSequence) entry.getKey()) && entry.getKey().equals(mDataStr)) {
                            if (entry.getValue() != null) {
                                // complete is totle minus nohandle. For example, totle "10" and
                                // nohandle "3" give 10, 7 and 3. Any other non-numeric text makes
                                // parseLong throw NumberFormatException.
                                totle = Long.parseLong(getIntStr(((InspectHomeDataEntity.InspectHomeDataItem) entry.getValue()).totle));
                                complete = Long.parseLong(getIntStr(((InspectHomeDataEntity.InspectHomeDataItem) entry.getValue()).totle))
                                        - Long.parseLong(getIntStr(((InspectHomeDataEntity.InspectHomeDataItem) entry.getValue()).nohandle));
                                unComplete = Long.parseLong(getIntStr(((InspectHomeDataEntity.InspectHomeDataItem) entry.getValue()).nohandle));
                            }
                            // Stops at the first matching key; a matching entry with a null value
                            // leaves the counts at 0.
                            break;
                        }
                    }
                }
                setPageData(totle, complete, unComplete);
            }
            @Override
            public void onFailed(VolleyEntity entity)
            {
                setPageData(0,0,0);
            }
        });
        // Each callback writes only its own views, so the two requests can finish in either order.
        InspectManager.getInstance().requestInspectHomeExceedData("", "", new BaseIF<InspectHomeExceedDataEntity>() {
            @Override
            public void onSuccess(InspectHomeExceedDataEntity entity) {
                long exceedData = 0;
                // A null or empty exceed leaves the count at 0.
                if (entity != null && entity.data != null && !TextUtils.isEmpty(entity.data.exceed)) {
                    exceedData = Long.parseLong(getIntStr(entity.data.exceed));
                }
                tv_inspect_cq.setText(String.valueOf(exceedData));
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                tv_inspect_cq.setText(String.valueOf(0));
            }
        });
    }

    /**
     * Maps null, empty and the literal text "null" to "0" so that parseLong gets a number, and
     * returns any other text unchanged.
     */
    public String getIntStr(String str) {
        if (TextUtils.isEmpty(str) || str.equals("null")) {
            return "0";
        } else {
            return str;
        }
    }

    private void setPageData(long totle, long complete, long unComplete) {
        tv_inspect_today.setText(String.valueOf(totle));
        InspectHomeProgressBean bean = new InspectHomeProgressBean();
        // A total of zero or less shows a 0 to 100 split and avoids dividing by zero.
        if(totle <= 0){
            bean.leftPercent = "0";
            bean.rigtPercent = "100";
        }else{
            // For example, complete 7 and totle 10 give 0.7, which is formatted as 70 on the left
            // and 30 on the right.
            float percent = complete * 1.0f / totle;
            bean.leftPercent = String.format(mContext.getString(R.string.floattransformer2),percent*100);
            bean.rigtPercent = String.format(mContext.getString(R.string.floattransformer2),(1-percent)*100);
        }
        bean.topleftInfo = mContext.getString(R.string.inspect_hometab_tv4);
        bean.downleftInfo = String.format(mContext.getString(R.string.inspect_hometab_tv5),""+complete);
        bean.downrightInfo = String.format(mContext.getString(R.string.inspect_hometab_tv6),""+unComplete);
        inspect_progress_view.setProgressBean(bean);
    }
}
