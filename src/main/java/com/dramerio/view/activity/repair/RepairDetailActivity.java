/*
 * Shows one repair record fetched by its id. start() puts the id in the intent, and onCreate binds
 * the views and sends one GET request for it. On success, show() fills the header fields and
 * refills the log list that LogAdapter draws. The loading stub is hidden on both success and
 * failure, so a failed request or an empty response leaves the fields as the layout has them. The
 * copy button puts whatever tv_no shows at that moment on the clipboard.
 */
package com.dramerio.view.activity.repair;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.repair.RepairCommon;
import com.dramerio.model.thridpart.http.manager.repair.entity.RepairDetailResponse;
import com.dramerio.model.thridpart.volley.GsonRequest;
import com.dramerio.model.thridpart.volley.HttpManager;
import com.dramerio.model.thridpart.volley.HttpRequest;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.view.view.ExpandableTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * One repair record: its number (which can be copied), store, type, description and the steps it
 * went through.
 */
public class RepairDetailActivity extends BaseTitleBarActivity {

    /**
     * Key shared by start() and onCreate; the id only arrives when both use it.
     */
    private static final String EXTRA_ID = "repair_id";

    private TextView tv_no, tv_name, tv_repair_type;
    private ExpandableTextView tv_desc;
    /**
     * Owned by the activity and read by LogAdapter. show() refills it in place and never replaces
     * it, so the adapter always sees the current entries.
     */
    private final List<RepairDetailResponse.Data.Log> mLogs = new ArrayList<>();
    private LogAdapter mLogAdapter;

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, RepairDetailActivity.class);
        intent.putExtra(EXTRA_ID, id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_detail);
        tv_no = (TextView) findViewById(R.id.tv_no);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_repair_type = (TextView) findViewById(R.id.tv_repair_type);
        tv_desc = (ExpandableTextView) findViewById(R.id.tv_desc);
        // Created before the request is sent, because show() calls notifyDataSetChanged on it when
        // the response arrives.
        mLogAdapter = new LogAdapter();
        ((ListView) findViewById(R.id.lv_log)).setAdapter(mLogAdapter);
        findViewById(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the displayed text, not a field of the response; "order_no" is only the
                // clip's label.
                clipboard.setPrimaryClip(ClipData.newPlainText("order_no", tv_no.getText()));
                showContent(RepairDetailActivity.this, R.string.view_repair_copy_success);
            }
        });
        // getStringExtra gives null when the activity was started without start(), and that null
        // is then put into the query.
        requestDetail(getIntent().getStringExtra(EXTRA_ID));
    }

    @Override
    protected void onChangedTitleBarStyle(TextView txtTitle, TextView txtLeft, TextView txtRight) {
        super.onChangedTitleBarStyle(txtTitle, txtLeft, txtRight);
        txtTitle.setText(R.string.view_repair_detail_title);
    }

    private void requestDetail(String id) {
        NameValueUtils params = new NameValueUtils();
        params.put("id", id);
        // Both request callbacks hide this stub, so it never stays up after a response or an
        // error.
        showViewStubLoading();
        HttpRequest<RepairDetailResponse> request = new HttpRequest<>(new HttpRequest.RequestListener<RepairDetailResponse>() {
            @Override
            public void onRequestSuccess(RepairDetailResponse response) {
                hideViewStubLoading();
                // A null response or null data changes nothing on screen and shows no message.
                if (response != null && response.data != null) {
                    show(response.data);
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity e) {
                hideViewStubLoading();
            }
        });
        // The query string built from params is appended to the detail URL. The anonymous
        // TypeToken subclass keeps the generic response type so the response can be parsed into
        // RepairDetailResponse.
        GsonRequest<RepairDetailResponse> gsonRequest = request.createGsonRequestByGet(RepairCommon.getDetail_url() + params.toString(false),
                new TypeToken<RepairDetailResponse>() {
                });
        HttpManager.getInstance().getRequestQueue().add(gsonRequest);
    }

    private void show(RepairDetailResponse.Data data) {
        tv_no.setText(data.order_no);
        tv_name.setText(data.store_name);
        tv_repair_type.setText(data.repair_type);
        tv_desc.setText(data.describe);
        // Clearing before adding means a second call replaces the logs instead of appending to
        // them; null logs leave the list empty.
        mLogs.clear();
        if (data.logs != null) {
            mLogs.addAll(data.logs);
        }
        mLogAdapter.notifyDataSetChanged();
    }

    private class LogAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mLogs.size();
        }

        @Override
        public RepairDetailResponse.Data.Log getItem(int position) {
            return mLogs.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Position serves as the id, so ids are not stable across reloads.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused as they are, which is why every field below is set on each
            // call.
            if (convertView == null) {
                convertView = View.inflate(RepairDetailActivity.this, R.layout.repair_detail_item, null);
            }
            RepairDetailResponse.Data.Log log = getItem(position);
            ((TextView) convertView.findViewById(R.id.tv_name)).setText(log.log_status);
            ((TextView) convertView.findViewById(R.id.tv_desc)).setText(log.log_describe);
            ((TextView) convertView.findViewById(R.id.tv_time)).setText(log.create_time);
            TextView remark = (TextView) convertView.findViewById(R.id.tv_remark);
            remark.setText(log.log_remark);
            // Visibility is set in both directions because a recycled row may still carry the
            // previous row's state. A null or empty remark hides the view, and any other text
            // shows it.
            remark.setVisibility(log.log_remark == null || log.log_remark.isEmpty() ? View.GONE : View.VISIBLE);
            // The reminder view of the shared row layout is never shown on this screen.
            convertView.findViewById(R.id.tv_remind).setVisibility(View.GONE);
            return convertView;
        }
    }
}
