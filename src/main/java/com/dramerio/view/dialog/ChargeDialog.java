/*
 * Uses the default dialog style. onCreate inflates dialog_charge and keeps the three text views,
 * and setInfo writes the entity's data into them. The views exist only after onCreate, which runs
 * on the first show, so setInfo is called after show.
 */
package com.dramerio.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.http.manager.stats.huidian.api.dramerio.com.entity.AccountBankNoEntity;

/**
 * Shows where to transfer a recharge: the receiving account, its number and the price. Without
 * data the fields show "--". "I know" closes it.
 */
public class ChargeDialog extends BaseDialog {

    private TextView tv_account_title;
    private TextView tv_account_no;
    private TextView tv_price;

    public ChargeDialog(Context context) {
        super(context, R.style.DialogDefaultStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_charge);
        tv_account_title = (TextView) findViewById(R.id.tv_account_title);
        tv_account_no = (TextView) findViewById(R.id.tv_account_no);
        tv_price = (TextView) findViewById(R.id.tv_price);
        findViewById(R.id.tv_i_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setInfo(AccountBankNoEntity entity) {
        // A null entity and an entity with null data end up the same way: every field shows the
        // dash.
        AccountBankNoEntity.Data data = entity != null ? entity.data : null;
        tv_account_title.setText(data != null ? orDash(data.account_name) : "--");
        tv_account_no.setText(data != null ? orDash(data.bank_no) : "--");
        tv_price.setText(data != null ? orDash(data.price) : "--");
    }

    /**
     * Maps null and "" to "--" and returns any other text unchanged, for example "100" stays
     * "100".
     */
    private static String orDash(String value) {
        return value == null || value.isEmpty() ? "--" : value;
    }
}
