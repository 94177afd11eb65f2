/*
 * Shows the event status choices, highlights the one passed in and returns the tapped choice at
 * once with RESULT_OK; the back arrow finishes without setting a result. showCurrent gives a label
 * the event colour when its value matches the incoming handle or expiry status, and black
 * otherwise. choose packs the pair of status codes and the label text into the result.
 */
package com.dramerio.model.event.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dramerio.model.event.R;
import com.dramerio.model.event.databinding.EventStatusV31Binding;
import com.dramerio.model.thridpart.activity.BaseViewStubActivity;

/**
 * Picks the status filter of the event list: all, waiting for handling ("0"), waiting for
 * acceptance ("2"), handled ("1"), or by expiry: normal ("0") or overdue ("1"). A tap returns the
 * choice as event_handle_status, event_expiration_status and its name event_handle_NAME; the
 * choice passed in is shown in the event colour.
 */
public class EventStatusActivity extends BaseViewStubActivity implements View.OnClickListener {

    private EventStatusV31Binding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = EventStatusV31Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The labels come from string resources here, and choose later returns their text as the
        // filter name.
        binding.tvAll.setText(R.string.event_status_all);
        binding.tvdcl.setText(R.string.event_status_wait_deal);
        binding.tvdys.setText(R.string.event_status_wait_accept);
        binding.tvycl.setText(R.string.event_status_dealed);
        binding.tvNormal.setText(R.string.event_status_normal);
        binding.tvTimeOut.setText(R.string.event_status_timeout);
        binding.imgBackEvent.setOnClickListener(this);
        binding.relAll.setOnClickListener(this);
        binding.relDcl.setOnClickListener(this);
        binding.relDys.setOnClickListener(this);
        binding.relYcl.setOnClickListener(this);
        binding.relNormal.setOnClickListener(this);
        binding.relTimeOut.setOnClickListener(this);
        showCurrent(getIntent().getStringExtra("event_handle_status"), getIntent().getStringExtra("event_expiration_status"));
    }

    private void showCurrent(String handleStatus, String expirationStatus) {
        // All is highlighted only when neither status is set; null and empty count the same.
        boolean none = TextUtils.isEmpty(handleStatus) && TextUtils.isEmpty(expirationStatus);
        mark(binding.tvAll, none);
        // If a handle status and an expiry status are passed together, one row of each group is
        // highlighted.
        mark(binding.tvdcl, "0".equals(handleStatus));
        mark(binding.tvdys, "2".equals(handleStatus));
        mark(binding.tvycl, "1".equals(handleStatus));
        mark(binding.tvNormal, "0".equals(expirationStatus));
        mark(binding.tvTimeOut, "1".equals(expirationStatus));
    }

    private void mark(TextView tv, boolean isCurrent) {
        tv.setTextColor(ContextCompat.getColor(this, isCurrent ? R.color.v3_main_color_event : R.color.v3_event_color_black));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imgBackEvent) {
            finish();
        } else if (id == R.id.relAll) {
            // Each choice sets one of the two statuses and sends the other as "", so a result
            // never filters by handle and expiry at once; All sends both empty.
            choose("", "", binding.tvAll);
        } else if (id == R.id.relDcl) {
            choose("0", "", binding.tvdcl);
        } else if (id == R.id.relDys) {
            choose("2", "", binding.tvdys);
        } else if (id == R.id.relYcl) {
            choose("1", "", binding.tvycl);
        } else if (id == R.id.relNormal) {
            choose("", "0", binding.tvNormal);
        } else if (id == R.id.relTimeOut) {
            choose("", "1", binding.tvTimeOut);
        }
    }

    private void choose(String handleStatus, String expirationStatus, TextView name) {
        Intent intent = new Intent();
        intent.putExtra("event_handle_status", handleStatus);
        intent.putExtra("event_expiration_status", expirationStatus);
        // The name is the label text as shown on screen.
        intent.putExtra("event_handle_NAME", name.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }
}
