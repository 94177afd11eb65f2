/*
 * Checks the new password locally, then sends the old and the new one through CUserManager. The
 * two new entries must be equal and must pass MainHomeFragment.isSafePassword. Its second argument
 * is true when the business does not ask for senior passwords, and the rule text on screen comes
 * from the same isSafeSenior flag. On success the stored password and the saved user are updated
 * before the screen closes. On failure the service's message is shown when it has one.
 */
package com.dramerio.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dramerio.library.view.R;
import com.dramerio.library.view.databinding.ActivityUserPasswordBinding;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.user.db.bean.IUser;
import com.dramerio.model.user.model.CUserManager;
import com.dramerio.model.user.model.interf.IUserEditCallback;
import com.dramerio.view.fragment.v3.MainHomeFragment;

/**
 * Changes the signed-in user's password: the old one, then the new one twice. The new one must
 * follow the business's password rule (the strict one when it asks for senior passwords); the
 * service checks the old one.
 */
public class UserModifyPassWordActivity extends BaseTitleBarActivity implements View.OnClickListener {

    private ActivityUserPasswordBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityUserPasswordBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // The hint and the check in onClick both read isSafeSenior, so the rule shown is the rule
        // enforced.
        mBinding.changeTv.setText(AppMgrUtils.getInstance().isSafeSenior() ? R.string.user_password_rule_senior
                : R.string.user_password_rule_simple);
        mBinding.btnPasswordCommit.setOnClickListener(this);
    }

    @Override
    protected void onChangedTitleBarStyle(TextView txtTitle, TextView txtLeft, TextView txtRight) {
        super.onChangedTitleBarStyle(txtTitle, txtLeft, txtRight);
        txtTitle.setText(R.string.user_password_title);
    }

    @Override
    public void onClick(View v) {
        String psdOld = mBinding.etPasswordOld.getText().toString();
        final String psdNew = mBinding.etPasswordNew1.getText().toString();
        // Equality is checked before strength, so two different entries get the mismatch message
        // even when both are weak.
        if (!psdNew.equals(mBinding.etPasswordNew2.getText().toString())) {
            Toast.makeText(this, R.string.user_password_not_same, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!new MainHomeFragment().isSafePassword(psdNew, !AppMgrUtils.getInstance().isSafeSenior())) {
            Toast.makeText(this, R.string.user_password_weak, Toast.LENGTH_SHORT).show();
            return;
        }
        showViewStubLoading();
        // The old password is not checked here; an empty or wrong one goes to the service, which
        // decides.
        CUserManager.getInstance(this).requestEditPassword(psdOld, psdNew, new IUserEditCallback<Void>() {
            @Override
            public void onUserEditSuccess(Void data) {
                hideViewStubLoading();
                // The next sign-in (and the recent accounts' list) takes the new password.
                AppMgrUtils.getInstance().setPassword(psdNew);
                // Must follow setPassword above, so the saved user is written with the new
                // password.
                CUserManager.getInstance(UserModifyPassWordActivity.this).addUser((IUser) AppMgrUtils.getInstance().getUser());
                Toast.makeText(UserModifyPassWordActivity.this, R.string.user_password_success, Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onUserEditFailed(VolleyEntity error) {
                hideViewStubLoading();
                // Falls back to the generic failure text when the error, or its message, is null
                // or empty.
                String msg = error == null ? null : error.getMsg();
                Toast.makeText(UserModifyPassWordActivity.this, msg == null || msg.isEmpty()
                        ? getString(R.string.user_password_failed) : msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
