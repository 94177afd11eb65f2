/*
 * Reads and writes the device being added through the shared DeviceEnterActivity.mIStoreChannel.
 * It shows the SN, fills in the current alias, and keeps the field at MAX_LENGTH with a live
 * counter and a save button that is enabled only for non-blank text. Saving posts the trimmed
 * alias with the device ids. A response code of "0" stores the alias back into the shared channel,
 * posts a RefreshMyDeviceBean on the EventBus and finishes the activity with RESULT_OK. Any other
 * result keeps the screen open and shows an error.
 */
package com.dramerio.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.eventbus.EventBus;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.http.Common;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.module.bean.RefreshMyDeviceBean;
import com.dramerio.model.thridpart.volley.BaseEntity;
import com.dramerio.model.thridpart.volley.GsonRequest;
import com.dramerio.model.thridpart.volley.HttpManager;
import com.dramerio.model.thridpart.volley.HttpRequest;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.view.activity.DeviceEnterActivity;

/**
 * Last step of adding a device: its name (at most 20 characters). Saving renames the device and
 * ends the flow.
 */
public class DeviceEnterAliasFragment extends BaseFragment implements View.OnClickListener, TextWatcher {

    /**
     * The limit counts the Editable's chars and is applied in afterTextChanged.
     */
    private static final int MAX_LENGTH = 20;
    private static final String URL_DEVICE_ALIAS = "/device/alias/set?";

    private EditText et_device_input_alias;
    private TextView tv_num;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_device_alias;
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        et_device_input_alias = (EditText) v.findViewById(R.id.et_device_input_alias);
        tv_num = (TextView) v.findViewById(R.id.tv_num);
        ((TextView) v.findViewById(R.id.device_name_tv)).setText(DeviceEnterActivity.mIStoreChannel.getDeviceSN());
        et_device_input_alias.setText(DeviceEnterActivity.mIStoreChannel.getAlias());
        // The watcher is registered only in initListener, so this direct call sets the first
        // counter text and button state. It also cuts a preset alias that is longer than
        // MAX_LENGTH.
        afterTextChanged(et_device_input_alias.getText());
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        super.initListener(savedInstanceState);
        et_device_input_alias.addTextChangedListener(this);
        v.findViewById(R.id.btn_device_input_alias).setOnClickListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Deleting inside afterTextChanged makes the watcher run again with the shorter text,
        // which then passes this check. For example, pasting 23 chars leaves 20 and the counter
        // shows "20/20".
        if (s.length() > MAX_LENGTH) {
            s.delete(MAX_LENGTH, s.length());
        }
        tv_num.setText(s.length() + "/" + MAX_LENGTH);
        // The button is enabled only when the trimmed text is not empty, so an alias of only
        // spaces keeps it disabled.
        v.findViewById(R.id.btn_device_input_alias).setEnabled(!TextUtils.isEmpty(s.toString().trim()));
    }

    @Override
    public void onClick(View view) {
        // The alias is final so that the success callback stores exactly the value that was sent.
        final String alias = et_device_input_alias.getText().toString().trim();
        NameValueUtils params = new NameValueUtils();
        params.put("device_auto_id", DeviceEnterActivity.mIStoreChannel.getDeviceAutoId());
        params.put("device_sn", DeviceEnterActivity.mIStoreChannel.getDeviceSN());
        params.put("alias", alias);
        showViewStubLoading();
        HttpRequest<BaseEntity> request = new HttpRequest<>(new HttpRequest.RequestListener<BaseEntity>() {
            @Override
            public void onRequestSuccess(BaseEntity entity) {
                hideViewStubLoading();
                // Only a non-null entity with code "0" counts as saved. A null entity or any other
                // code shows the same error as a network failure.
                if (entity != null && "0".equals(entity.getCode())) {
                    // Storing the alias in the shared channel keeps later getAlias reads in line
                    // with what the server accepted.
                    DeviceEnterActivity.mIStoreChannel.setAlias(alias);
                    RefreshMyDeviceBean refresh = new RefreshMyDeviceBean();
                    refresh.isSuccess = true;
                    EventBus.getDefault().post(refresh);
                    // RESULT_OK tells the calling screen that the flow finished; the activity
                    // closes right after.
                    act.setResult(Activity.RESULT_OK);
                    act.finish();
                } else {
                    showContent(getActivity(), R.string.view_str_144);
                }
            }

            @Override
            public void onRequestFailed(VolleyEntity e) {
                hideViewStubLoading();
                showContent(getActivity(), R.string.view_str_144);
            }
        });
        // The request is a POST, so the ids and the alias go in the request body and not in the
        // URL.
        GsonRequest<BaseEntity> gsonRequest = request.createGsonRequestByPost(
                Common.builderUrl(Common.URL.HOST_BASE + URL_DEVICE_ALIAS, Common.AV.V1), params.params, null,
                new TypeToken<BaseEntity>() {
                });
        HttpManager.getInstance().getRequestQueue().add(gsonRequest);
    }
}
