/*
 * Read-only display of the POS record passed as "posEntity": five text views are filled from its
 * fields, and the screen has a fixed title.
 */
package com.dramerio.model.passengeranalyzer.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.dramerio.library.model.passengeranalyzer.R;
import com.dramerio.model.passengeranalyzer.http.entity.PosListInfo;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;

/**
 * One entered POS record ("posEntity"): its day, store, amount, invoices and goods.
 */
public class PassengerAnalyzerPosModifyActivity extends BaseTitleBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passenger_analyzer_pos_modify);
        // The extra must be a serialized PosListInfo; if it is absent the cast yields null.
        PosListInfo info = (PosListInfo) getIntent().getSerializableExtra("posEntity");
        // Without a record the views keep their layout text.
        if (info != null) {
            ((TextView) findViewById(R.id.tv_date)).setText(info.getDate());
            ((TextView) findViewById(R.id.tv_storename)).setText(info.getStore_name());
            ((TextView) findViewById(R.id.tv_price)).setText(info.getTotal_account());
            ((TextView) findViewById(R.id.tv_bishu)).setText(info.getTotal_invoice_count());
            ((TextView) findViewById(R.id.tv_jianshu)).setText(info.getTotal_commodity_count());
        }
    }

    @Override
    protected void onChangedTitleBarStyle(TextView txtTitle, TextView txtLeft, TextView txtRight) {
        super.onChangedTitleBarStyle(txtTitle, txtLeft, txtRight);
        txtTitle.setText(R.string.analyzer_pos_record);
    }
}
