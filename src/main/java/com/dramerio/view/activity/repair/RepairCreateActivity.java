/*
 * Collects a repair report and posts it to the repair service. The store comes either from the
 * intent's choose_store_id, confirmed by a name lookup, or from CommChooseStoreActivity through
 * onActivityResult. mStoreId holds the chosen id and tv_store its name, and both are sent. The
 * title bar's right button checks the required fields in order and posts a GsonRequest through
 * HttpManager's queue. A reply code of "0" opens RepairHistoryActivity and closes this screen.
 */
package com.dramerio.view.activity.repair;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.dramerio.library.view.R;
import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.activity.common.CommChooseStoreActivity;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.repair.RepairCommon;
import com.dramerio.model.thridpart.volley.BaseEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.GsonRequest;
import com.dramerio.model.thridpart.volley.HttpManager;
import com.dramerio.model.thridpart.volley.HttpRequest;
import com.dramerio.model.thridpart.volley.VolleyEntity;

/**
 * Reports a repair for a store: the store, the contact, the phones and what is wrong. The store,
 * the contact and the description are required; a created request opens the repair records.
 */
public class RepairCreateActivity extends BaseTitleBarActivity implements View.OnClickListener {

    /**
     * Marks the store chooser's result in onActivityResult.
     */
    private static final int REQUEST_CODE_STORE = 11113;

    private TextView tv_store;
    private EditText et_name, et_phone, et_tel, et_desc;
    /**
     * Empty until a store is confirmed or chosen, and the commit is refused while it is empty.
     */
    private String mStoreId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_create);
        tv_store = (TextView) findViewById(R.id.tv_store);
        et_name = (EditText) findViewById(R.id.et_name);
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_tel = (EditText) findViewById(R.id.et_tel);
        et_desc = (EditText) findViewById(R.id.et_desc);
        tv_store.setOnClickListener(this);
        // Pictures are not taken on this screen.
        findViewById(R.id.tv_image).setVisibility(View.GONE);
        findViewById(R.id.iv_add).setVisibility(View.GONE);
        findViewById(R.id.rl_big).setVisibility(View.GONE);
        // Opened from a store's screen, the report starts with that store chosen.
        final String storeId = getIntent().getStringExtra("choose_store_id");
        // mStoreId is set only when the name lookup succeeds. An id the lookup cannot resolve
        // leaves the screen with no store chosen, and the failure is ignored.
        CStoreManager.getInstance().queryStoreNameByStoreId(storeId, new BaseIF<String>() {
            @Override
            public void onSuccess(String name) {
                mStoreId = storeId;
                tv_store.setText(name);
            }

            @Override
            public void onFailed(VolleyEntity error) {
            }
        });
    }

    @Override
    protected void onChangedTitleBarStyle(TextView txtTitle, TextView txtLeft, TextView txtRight) {
        super.onChangedTitleBarStyle(txtTitle, txtLeft, txtRight);
        txtTitle.setText(R.string.view_repair_create_title);
        txtRight.setVisibility(View.VISIBLE);
        txtRight.setText(R.string.commit);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_store) {
            Intent intent = new Intent(this, CommChooseStoreActivity.class);
            // The current id goes under choose_store_id, the same key the chooser's result is read
            // from.
            intent.putExtra("choose_store_id", mStoreId);
            intent.putExtra("issupportmorestore", false);
            startActivityForResult(intent, REQUEST_CODE_STORE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A canceled chooser or a missing result keeps the previous store.
        if (requestCode == REQUEST_CODE_STORE && resultCode == Activity.RESULT_OK && data != null) {
            mStoreId = data.getStringExtra("choose_store_id");
            tv_store.setText(data.getStringExtra("choose_store_name"));
        }
    }

    @Override
    public void onTitleBarClickRight(View v) {
        super.onTitleBarClickRight(v);
        // The checks run store, name, description, in that order, and stop at the first gap, so
        // only one message shows at a time. The two phone fields are optional.
        if (TextUtils.isEmpty(mStoreId)) {
            showContent(this, R.string.view_repair_choose_store);
            return;
        }
        if (TextUtils.isEmpty(et_name.getText().toString().trim())) {
            showContent(this, R.string.view_repair_input_name);
            return;
        }
        if (TextUtils.isEmpty(et_desc.getText().toString().trim())) {
            showContent(this, R.string.view_repair_input_desc);
            return;
        }
        NameValueUtils params = new NameValueUtils();
        params.put("store_id", mStoreId);
        // The store name is sent as tv_store shows it, that is, the looked-up or chosen name.
        params.put("store_name", tv_store.getText().toString());
        params.put("contact_user", et_name.getText().toString().trim());
        params.put("contact_phone", et_phone.getText().toString().trim());
        params.put("store_phone", et_tel.getText().toString().trim());
        params.put("describe", et_desc.getText().toString().trim());
        showViewStubLoading();
        HttpRequest<BaseEntity> request = new HttpRequest<>(new HttpRequest.RequestListener<BaseEntity>() {
            @Override
            public void onRequestSuccess(BaseEntity entity) {
                hideViewStubLoading();
                // Only code "0" counts as success. A null entity or any other code keeps the
                // screen open with its input, so the report can be corrected and sent again.
                if (entity != null && "0".equals(entity.getCode())) {
                    showContent(RepairCreateActivity.this, R.string.view_repair_create_success);
                    startActivity(new Intent(RepairCreateActivity.this, RepairHistoryActivity.class));
                    finish();
                } else {
                    // Shows the service's message; the generic failure text is used only when the
                    // entity is null.
                    showContent(RepairCreateActivity.this, entity != null ? entity.getMsg() : getString(R.string.view_repair_create_failed));
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity e) {
                hideViewStubLoading();
                showContent(RepairCreateActivity.this, R.string.view_repair_create_failed);
            }
        });
        // The anonymous TypeToken subclass gives Gson the reply type BaseEntity.
        GsonRequest<BaseEntity> gsonRequest = request.createGsonRequestByPost(RepairCommon.getCreate_url(), params.params, null,
                new TypeToken<BaseEntity>() {
                });
        // Nothing is sent until the request joins the shared queue, and one of the two callbacks
        // then hides the loading view.
        HttpManager.getInstance().getRequestQueue().add(gsonRequest);
    }
}
