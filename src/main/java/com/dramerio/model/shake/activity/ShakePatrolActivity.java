/*
 * Hosts the shake patrol fragment under a title bar and connects the bar to it. The one fragment
 * instance is attached in onCreate and is also given the right-hand title view, so the bar's text,
 * visibility toggling and next clicks all reach the same object.
 */
package com.dramerio.model.shake.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dramerio.model.shake.R;
import com.dramerio.model.shake.utils.ShakeMgrUtils;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.utils.OtherConfigUtils;

public class ShakePatrolActivity extends BaseTitleBarActivity {

    ShakePatrolFragment fragment = new ShakePatrolFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_shakepatrol);
        // Using replace rather than add keeps a single fragment in the container, even when
        // onCreate runs again after recreation.
        getSupportFragmentManager().beginTransaction().replace(R.id.framelayout, fragment).commit();
    }

    @Override
    protected void onChangedTitleBarStyle(TextView tv_titlebar_title, TextView tv_titlebar_explain, TextView tv_titlebar_right) {
        super.onChangedTitleBarStyle(tv_titlebar_title, tv_titlebar_explain, tv_titlebar_right);
        fragment.setRightTextView(tv_titlebar_right);
        tv_titlebar_right.setText(R.string.shake_patrol_next);
        // A configured module title takes priority; a string resource, picked by isAnyan, applies
        // only when that title is null or empty.
        String title = ShakeMgrUtils.getInstance().getModuleOtherConfigs().moduleTitle;
        if (OtherConfigUtils.getInstance().isAnyan(this)) {
            title = TextUtils.isEmpty(title) ? getString(R.string.index_item_yaoyiyao_anyan) : title;
        } else {
            title = TextUtils.isEmpty(title) ? getString(R.string.index_item_yaoyiyao) : title;
        }
        tv_titlebar_title.setText(title);
    }

    @Override
    public void onTitleBarClickRight(View view) {
        super.onTitleBarClickRight(view);
        // Passing false marks this as a next request, so the fragment answers with RESULT_*
        // messages and leaves the current layout in place.
        fragment.requestShakeResult(false);
    }
}
