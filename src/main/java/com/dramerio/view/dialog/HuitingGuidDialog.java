package com.dramerio.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.dramerio.library.view.R;
import com.dramerio.model.NewBaseApplication;
import com.dramerio.model.thridpart.module.bean.IUserInfo;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.utils.SharedUtils;

/**
 * Introduces the audio (huiting) module on the home screen. "Look now" hands over to the callback;
 * with "don't show again" ticked, closing by either button marks the guide as shown for this user.
 */
public class HuitingGuidDialog extends BaseDialog implements View.OnClickListener {

    private CheckBox next_not_tips_cb;
    private iCallback mCallback;

    public HuitingGuidDialog(Context context) {
        super(context, R.style.DialogDefaultStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_huiting_guid_view);
        next_not_tips_cb = (CheckBox) findViewById(R.id.next_not_tips_cb);
        findViewById(R.id.close_iv).setOnClickListener(this);
        findViewById(R.id.ljck_tv).setOnClickListener(this);
    }

    public void setCallback(iCallback callback) {
        mCallback = callback;
    }

    @Override
    public void onClick(View v) {
        if (next_not_tips_cb.isChecked()) {
            // Same key the home screen reads before it shows this guide.
            IUserInfo info = AppMgrUtils.getInstance().getUserInfo();
            String userId = info != null && info.getUserId() != null ? info.getUserId() : "";
            SharedUtils.getInstance(NewBaseApplication.getAppContext()).putBoolean("Key_Home_Huiting_First" + userId, true);
        }
        dismiss();
        if (v.getId() == R.id.ljck_tv && mCallback != null) {
            mCallback.onJump();
        }
    }

    public interface iCallback {
        void onJump();
    }
}
