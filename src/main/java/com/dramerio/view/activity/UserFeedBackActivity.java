/*
 * Shows the user's feedback with the service's replies and sends new feedback through
 * CUserManager. onCreate sets up the list adapter and requests the list; a successful send clears
 * the box and requests the list again, so the new entry appears from the server's answer rather
 * than from local state. Each entry is a map that FeedbackAdapter reads by key, and a missing
 * value shows as empty text.
 */
package com.dramerio.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dramerio.library.view.R;
import com.dramerio.library.view.databinding.ActivityUserFeedbackNewBinding;
import com.dramerio.library.view.databinding.LayoutItemviewUserFeedbackBinding;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.volley.BaseEntity;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.user.model.CUserManager;
import com.dramerio.model.user.model.interf.IFeedbackCallback;
import com.dramerio.model.user.model.interf.IFeedbackListCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Feedback to the service: the user's earlier feedback with the service's replies, oldest first,
 * and a text box to send a new one. An empty text is not sent.
 */
public class UserFeedBackActivity extends BaseTitleBarActivity implements View.OnClickListener {

    private ActivityUserFeedbackNewBinding mBinding;
    /**
     * Replaced as a whole by each successful list answer; a null answer leaves it empty.
     */
    private final List<Map<String, Object>> mList = new ArrayList<>();
    private FeedbackAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityUserFeedbackNewBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mAdapter = new FeedbackAdapter();
        ((ListView) findViewById(R.id.lv_user_feedback)).setAdapter(mAdapter);
        mBinding.tvUserFeedbackSend.setOnClickListener(this);
        requestFeedbackList();
    }

    @Override
    protected void onChangedTitleBarStyle(TextView txtTitle, TextView txtLeft, TextView txtRight) {
        super.onChangedTitleBarStyle(txtTitle, txtLeft, txtRight);
        txtTitle.setText(R.string.user_feedback_title);
    }

    @Override
    public void onClick(View v) {
        // Trimmed, so text of only spaces counts as empty and shows a message instead of being
        // sent.
        String message = mBinding.letUesrFeedbackText.getText().toString().trim();
        if (TextUtils.isEmpty(message)) {
            Toast.makeText(this, R.string.user_feedback_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        showViewStubLoading();
        CUserManager.getInstance(this).requestFeedback(message, new IFeedbackCallback<BaseEntity>() {
            @Override
            public void onFeedbackSuccess(BaseEntity data) {
                hideViewStubLoading();
                // The box is cleared only after a successful send, so a failed send keeps the text
                // for another try.
                mBinding.letUesrFeedbackText.setText("");
                Toast.makeText(UserFeedBackActivity.this, R.string.user_feedback_success, Toast.LENGTH_SHORT).show();
                // The list is reloaded from the server to show the new entry.
                requestFeedbackList();
            }

            @Override
            public void onFeedbackFailed(VolleyEntity error) {
                hideViewStubLoading();
                Toast.makeText(UserFeedBackActivity.this, R.string.user_feedback_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void requestFeedbackList() {
        CUserManager.getInstance(this).requestFeedbackList(new IFeedbackListCallback<List<Map<String, Object>>>() {
            @Override
            public void onFeedbackListSuccess(List<Map<String, Object>> data) {
                mList.clear();
                if (data != null) {
                    mList.addAll(data);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFeedbackListFailed(VolleyEntity error) {
            }
        });
    }

    /** One feedback a row: the user's text and time, and the service's reply below it once there is one. */
    private class FeedbackAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is rebound rather than inflated again; bind() finds the same views in
            // the existing row.
            LayoutItemviewUserFeedbackBinding row = convertView == null
                    ? LayoutItemviewUserFeedbackBinding.inflate(getLayoutInflater(), parent, false)
                    : LayoutItemviewUserFeedbackBinding.bind(convertView);
            Map<String, Object> item = mList.get(position);
            row.tvItemviewUserText.setText(text(item.get("content")));
            row.tvItemviewUserTime.setText(text(item.get("create_time")));
            String reply = text(item.get("reply"));
            // Visibility is set both ways on every bind, since a recycled row may have shown a
            // reply before.
            row.rlItemviewSystemLayout.setVisibility(TextUtils.isEmpty(reply) ? View.GONE : View.VISIBLE);
            row.tvItemviewSystemText.setText(reply);
            row.tvItemviewSystemTime.setText(text(item.get("reply_time")));
            return row.getRoot();
        }

        private String text(Object value) {
            // Null becomes empty text; any other value goes through String.valueOf, so a number 12
            // shows as "12".
            return value == null ? "" : String.valueOf(value);
        }
    }
}
