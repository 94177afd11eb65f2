/*
 * Shows a blocking prompt asking the user to sign in again, with an optional error text taken from
 * the launching Intent under ERROR_MSG. Back presses are swallowed and answered with a shake, so
 * the commit button is the only way out. That button starts the login screen by action, passing
 * login_state 3, and then clears the activity stack through ActivityStackUtils.
 */
package com.dramerio.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.activity.BaseActivity;
import com.dramerio.model.thridpart.utils.ActivityStackUtils;
import com.dramerio.model.thridpart.utils.AppMgrUtils;

public class ReloginActivity extends BaseActivity implements View.OnClickListener{
	public static final String ERROR_MSG = "error_msg";
	private TextView tvError;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_relogin);
		tvError = (TextView)findViewById(R.id.tv_error);
		String tips = getIntent().getStringExtra(ERROR_MSG);
		// Without a non-empty extra, the layout's own text is kept.
		if(!TextUtils.isEmpty(tips)){
			tvError.setText(tips);
		}
		registListener();
	}

	private void registListener() {
		findViewById(R.id.btn_dialog_activity_commit).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if(id == R.id.btn_dialog_activity_commit){
			// Resets the shared dialog flag before leaving, so the app manager no longer marks
			// this prompt as shown.
			AppMgrUtils.getInstance().setShowDialog(false);
			Intent intent = new Intent("com.dramerio.view.activity.action.LoginActivity");
			intent = ActivityStackUtils.setPackageName(intent,getApplicationContext());
			// NEW_TASK is set because the stack is cleared right after this start.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("login_state",3);
			startActivity(ActivityStackUtils.setPackageName(intent,this));
			ActivityStackUtils.getInstance().finishAllActivity(this,false);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			executeAnimToShake();
			// Consuming the back key keeps the prompt open.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}


	private void executeAnimToShake() {
		Animation shake = AnimationUtils.loadAnimation(this,
				R.anim.anim_view_shake);
		findViewById(R.id.ll_dialog_activity_layout).startAnimation(shake);
	}
}
