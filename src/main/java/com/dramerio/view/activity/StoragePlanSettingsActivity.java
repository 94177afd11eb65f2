/*
 * Edits a camera channel's TF card recording plan, which is a list of start and end periods plus a
 * choice of main or other stream. StartAction passes a copy of the periods with the device serial
 * and channel id; onCreate copies the periods into mPeriods, which the RecyclerView adapter shows
 * and edits in place. save() sends device, channel, stream and the periods as JSON through
 * TFCardManager. Only a response code "0" returns RESULT_OK with the periods to the caller; any
 * other answer or a failure shows an error message and keeps the screen open.
 */
package com.dramerio.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.entity.DevicePlanGetEntity;
import com.dramerio.model.thridpart.http.manager.device.TFCardManager;
import com.dramerio.model.thridpart.volley.BaseEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The periods of a camera's planned TF card recording and the stream it records. "+" adds a
 * whole-day period, a tap on a period removes it; save sends the plan to the camera and hands the
 * periods back under "extra_plan_time".
 */
public class StoragePlanSettingsActivity extends BaseTitleBarActivity implements View.OnClickListener {

    /**
     * The same key carries the periods in when the screen starts and back out in the result.
     */
    private static final String EXTRA_PLAN_TIME = "extra_plan_time";
    private static final String EXTRA_DEVICE_SN = "extra_device_sn";
    private static final String EXTRA_CHANNEL_ID = "extra_channel_id";

    /**
     * The working list: adding and removing periods change only this list until a save succeeds.
     */
    private final ArrayList<DevicePlanGetEntity.PeriodNode> mPeriods = new ArrayList<>();
    private PeriodAdapter mAdapter;
    private RadioButton main_rate;
    private String mDeviceSn;
    private String mChannelId;

    /**
     * periods must not be null; it is copied into an ArrayList so that it can go into the intent
     * as a Serializable.
     */
    public static void StartAction(Activity activity, List<DevicePlanGetEntity.PeriodNode> periods, String deviceSn, String channelId, int requestCode) {
        Intent intent = new Intent(activity, StoragePlanSettingsActivity.class);
        intent.putExtra(EXTRA_PLAN_TIME, new ArrayList<>(periods));
        intent.putExtra(EXTRA_DEVICE_SN, deviceSn);
        intent.putExtra(EXTRA_CHANNEL_ID, channelId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_storage_plan_settings);
        mDeviceSn = getIntent().getStringExtra(EXTRA_DEVICE_SN);
        mChannelId = getIntent().getStringExtra(EXTRA_CHANNEL_ID);
        // Anything other than a List, including no extra at all, leaves the plan empty; each
        // element is cast, so an element of another type throws ClassCastException.
        Serializable periods = getIntent().getSerializableExtra(EXTRA_PLAN_TIME);
        if (periods instanceof List) {
            for (Object period : (List<?>) periods) {
                mPeriods.add((DevicePlanGetEntity.PeriodNode) period);
            }
        }
        main_rate = (RadioButton) findViewById(R.id.main_rate);
        // The main stream is checked on every start; the stream is not read from the intent.
        main_rate.setChecked(true);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.choosed_time_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PeriodAdapter();
        recyclerView.setAdapter(mAdapter);
        findViewById(R.id.add_time).setOnClickListener(this);
        findViewById(R.id.save_btn).setOnClickListener(this);
    }

    @Override
    protected void onChangedTitleBarStyle(TextView txtTitle, TextView txtLeft, TextView txtRight) {
        super.onChangedTitleBarStyle(txtTitle, txtLeft, txtRight);
        txtTitle.setText(R.string.view_storage_plan_title);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.add_time) {
            // A new period always covers the whole day, 00:00 to 23:59, and pressing "+" twice
            // adds two identical periods.
            DevicePlanGetEntity.PeriodNode period = new DevicePlanGetEntity.PeriodNode();
            period.start_time = "00:00";
            period.end_time = "23:59";
            mPeriods.add(period);
            mAdapter.notifyDataSetChanged();
        } else if (v.getId() == R.id.save_btn) {
            save();
        }
    }

    private void save() {
        NameValueUtils params = new NameValueUtils();
        params.put("device_id", mDeviceSn);
        params.put("channel_id", mChannelId);
        // The main stream sends "0", the other choice "1".
        params.put("stream", main_rate.isChecked() ? "0" : "1");
        // The whole list goes as one JSON array string, so an empty plan sends "[]".
        params.put("period_list", new Gson().toJson(mPeriods));
        showViewStubLoading();
        TFCardManager.getInstance().devicePlanPeriodSet(params, new BaseIF<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity entity) {
                hideViewStubLoading();
                // Only code "0" counts as saved; a null entity or any other code shows the failure
                // message and sets no result.
                if (entity != null && "0".equals(entity.getCode())) {
                    Intent data = new Intent();
                    // The ArrayList itself is Serializable and goes back under the key the caller
                    // used to pass the periods in.
                    data.putExtra(EXTRA_PLAN_TIME, mPeriods);
                    setResult(RESULT_OK, data);
                    finish();
                } else {
                    showContent(StoragePlanSettingsActivity.this, R.string.view_str_144);
                }
            }

            @Override
            public void onFailed(VolleyEntity error) {
                hideViewStubLoading();
                showContent(StoragePlanSettingsActivity.this, R.string.view_str_144);
            }
        });
    }

    private class PeriodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tf_storage_time, parent, false);
            // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract; rows
            // are reached through itemView.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            DevicePlanGetEntity.PeriodNode period = mPeriods.get(position);
            ((TextView) holder.itemView.findViewById(R.id.time_start_tv)).setText(period.start_time);
            ((TextView) holder.itemView.findViewById(R.id.time_end_tv)).setText(period.end_time);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the row is clicked, not the one it was bound at,
                    // since notifyItemRemoved shifts later rows without rebinding them;
                    // NO_POSITION (-1) during a pending layout is ignored.
                    int index = holder.getAdapterPosition();
                    if (index >= 0) {
                        mPeriods.remove(index);
                        // Only this row is removed and animated; the rows below still work because
                        // each looks up its own position on click.
                        notifyItemRemoved(index);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mPeriods.size();
        }
    }
}
