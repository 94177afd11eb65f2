package com.dramerio.evaluation.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dramerio.evaluation.fragment.KpStartFreeNewFrament;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;

/**
 * Screen of one evaluation on site (and of drafts, audits and self-checks): KpStartFreeNewFrament
 * over the bar of its buttons. The extras are the fragment's (storeId, storeName, kpType,
 * dataType, positionType, id, missionId, ...). The title shows the store; the right title
 * buttons are the fragment's item search and store report icons. Leaving goes through the
 * fragment, which offers to save a draft first.
 */
public class KpStartActivity extends BaseTitleBarActivity {
    private KpStartFreeNewFrament fragment;
    private FrameLayout btnLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelativeLayout root = new RelativeLayout(this);
        btnLayout = new FrameLayout(this);
        btnLayout.setId(View.generateViewId());
        RelativeLayout.LayoutParams btnParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        btnParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        root.addView(btnLayout, btnParams);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        containerParams.addRule(RelativeLayout.ABOVE, btnLayout.getId());
        root.addView(container, containerParams);
        setContentView(root);

        fragment = new KpStartFreeNewFrament();
        fragment.setSeachModelView(mTvRight, mTvRight2);
        getSupportFragmentManager().beginTransaction().replace(container.getId(), fragment).commit();
    }

    @Override
    protected void onChangedTitleBarStyle(TextView title, TextView left, TextView right) {
        super.onChangedTitleBarStyle(title, left, right);
        title.setText(getIntent().getStringExtra("storeName"));
    }

    /**
     * The fragment's view exists once started; the button bar is added only once.
     */
    @Override
    protected void onStart() {
        super.onStart();
        fragment.setBtnLayout(btnLayout, 0);
    }

    @Override
    public void onBackPressed() {
        fragment.showCancelPopFunc();
    }
}
