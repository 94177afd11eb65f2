/*
 * Customer service menu with three rows, each doing one thing on tap. They open
 * RepairCreateActivity, open RepairHistoryActivity without a store id so records of all stores are
 * listed, or show a popup for calling the hot line. The popup is built on the first hot-line tap
 * and reused afterwards.
 */
package com.dramerio.view.activity.repair;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.view.view.popup.CallHotLinePopupWindow;

import java.util.ArrayList;

/**
 * Customer service: report a repair online, see the repair records, or call the repair hot line.
 */
public class RepairMainActivity extends BaseTitleBarActivity implements View.OnClickListener {

    /**
     * Null until the first hot-line tap; the same instance is shown on every later tap.
     */
    private CallHotLinePopupWindow mHotLinePopupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_main);
        findViewById(R.id.ll_zxbx).setOnClickListener(this);
        findViewById(R.id.ll_bxjl).setOnClickListener(this);
        findViewById(R.id.ll_wxrx).setOnClickListener(this);
    }

    @Override
    protected void onChangedTitleBarStyle(TextView txtTitle, TextView txtLeft, TextView txtRight) {
        super.onChangedTitleBarStyle(txtTitle, txtLeft, txtRight);
        txtTitle.setText(R.string.view_repair_main_title);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view's id; any other id does nothing.
        int id = v.getId();
        if (id == R.id.ll_zxbx) {
            startActivity(new Intent(this, RepairCreateActivity.class));
        } else if (id == R.id.ll_bxjl) {
            // No store id extra is added, so the history screen sends no store filter.
            startActivity(new Intent(this, RepairHistoryActivity.class));
        } else if (id == R.id.ll_wxrx) {
            if (mHotLinePopupWindow == null) {
                // Same hot line the "me" tab and the store detail offer.
                ArrayList<String> phoneList = new ArrayList<>();
                phoneList.add("400-555-0100");
                mHotLinePopupWindow = new CallHotLinePopupWindow(this, phoneList, null);
            }
            // Shown again on each tap, whether just built or reused.
            mHotLinePopupWindow.showPopupWindow();
        }
    }
}
