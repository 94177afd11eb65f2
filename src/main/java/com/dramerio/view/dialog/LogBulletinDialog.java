/*
 * Holds the bulletin list from the constructor and hands it to LogBulletinDialogAdapter in
 * onCreate. The adapter's item callback opens CommonWebActivity on that bulletin's page. onClick
 * handles the close button and "view all". Each of these paths ends in dismiss.
 */
package com.dramerio.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.activity.common.CommonWebActivity;
import com.dramerio.model.thridpart.http.manager.log.entity.LogBulletinPopupEntity;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.view.activity.UpdateLogActivity;
import com.dramerio.view.adapter.LogBulletinDialogAdapter;

import java.util.List;

/**
 * Pops up the new update-log bulletins on the home screen. A row opens that bulletin's page, "view
 * all" opens the update log list; both close the dialog.
 */
public class LogBulletinDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Stored as given and read once, when onCreate builds the adapter, so the list's contents at
     * the first show are what the rows get.
     */
    private List<LogBulletinPopupEntity.LogBulletinPopupItem> mItems;

    public LogBulletinDialog(Context context, List<LogBulletinPopupEntity.LogBulletinPopupItem> items) {
        super(context, R.style.DialogDefaultStyle);
        mItems = items;
        // Outside touches no longer close it, but the back key still does, since BaseDialog's
        // back-key flag stays true.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_log_bulletin);
        RecyclerView recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        LogBulletinDialogAdapter adapter = new LogBulletinDialogAdapter(mContext, mItems);
        adapter.setListener(new LogBulletinDialogAdapter.IOnClickCallback() {
            @Override
            public void onClickItem(LogBulletinPopupEntity.LogBulletinPopupItem item) {
                // Same page the update log list opens for a bulletin.
                String h5Url = String.format("https://microservice.vendor.example/support/functionality/updates/%1s?platform=%2s&token=%3s",
                        item.bulletin_id, "android", AppMgrUtils.getInstance().getToken());
                // The address is built from the bulletin id, "android" and the token read at tap
                // time; %1s, %2s and %3s are plain strings with a minimum width, filled in order,
                // so each value goes in whole.
                Intent intent = new Intent(mContext, CommonWebActivity.class);
                intent.putExtra("h5_url", h5Url);
                intent.putExtra("h5_title", mContext.getString(R.string.tab_me_tv101));
                mContext.startActivity(intent);
                // The page is started before the dialog closes, so the dialog's context is still
                // usable for startActivity.
                dismiss();
            }
        });
        recyclerview.setAdapter(adapter);
        findViewById(R.id.dialog_close).setOnClickListener(this);
        findViewById(R.id.dialot_view_all).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The close button skips this and only dismisses.
        if (v.getId() == R.id.dialot_view_all) {
            mContext.startActivity(new Intent(mContext, UpdateLogActivity.class));
        }
        dismiss();
    }
}
