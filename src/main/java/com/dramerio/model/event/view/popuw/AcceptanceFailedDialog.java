/*
 * Shows a dialog that lists audit entries in a two-column picture grid and reports which ones the
 * user picked. The list given to the constructor goes to a PicAdapter only when onCreate runs, so
 * it must be set before the dialog is first shown. The right button reads the adapter's chosen
 * entries and joins their pic_sort and audit_id values into two comma-separated strings for the
 * right-click listener. The left button only forwards the tap, and neither button dismisses the
 * dialog, so callers close it from their listeners.
 */
package com.dramerio.model.event.view.popuw;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.model.event.R;
import com.dramerio.model.event.adapter.PicAdapter;
import com.dramerio.model.event.http.entity.EventDetailEntity;

import java.util.ArrayList;

public class AcceptanceFailedDialog extends Dialog{

    private Button mBtnLeft;
    private Button mBtnRight;

    private ArrayList<EventDetailEntity.AuditInfo> mList;

    private RecyclerView rvPic;
    private PicAdapter mPicAdapter;
    private OnRightClickListener mOnRightClickListener;
    private OnLeftClickListener mOnLeftClickListener;

    public interface OnRightClickListener {
        public void onClick(String picSorts, String auditIds);
    }

    public void setOnRightClickListener(OnRightClickListener listener) {
        this.mOnRightClickListener = listener;
    }

    public interface OnLeftClickListener {
        public void onClick();
    }

    public void setOnLeftClickListener(OnLeftClickListener listener) {
        this.mOnLeftClickListener = listener;
    }

    public AcceptanceFailedDialog(Context context, ArrayList<EventDetailEntity.AuditInfo> list) {
        super(context,R.style.CustomAlertDialog);
        mList = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.event_dialog_failed);
        setCanceledOnTouchOutside(false);
        // Views and the adapter are set up before initEvent attaches handlers, because those
        // handlers read mBtnLeft, mBtnRight and mPicAdapter.
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        mBtnLeft = (Button) findViewById(R.id.custom_dialog_button_no);
        mBtnRight = (Button) findViewById(R.id.custom_dialog_button_yes);
        rvPic = (RecyclerView)findViewById(R.id.rv_pic);
        rvPic.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mPicAdapter = new PicAdapter(getContext(), mList);
        rvPic.setAdapter(mPicAdapter);
    }

    private void initEvent() {
        mBtnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnLeftClickListener != null) {
                    mOnLeftClickListener.onClick();
                }
            }
        });
        mBtnRight.setOnClickListener((oclBtnOK) -> {
            // Returning on an empty choice also keeps the substring(1) calls below from running on
            // empty builders, where they would throw.
            if(mPicAdapter.getChoose().isEmpty()){
                return;
            }
            // Each value gets a leading comma that substring(1) strips later. For example, two
            // chosen entries with pic_sort 1 and 3 and audit_id 10 and 12 give "1,3" and "10,12",
            // in the adapter's order.
            StringBuilder picSorts = new StringBuilder();
            StringBuilder auditIds = new StringBuilder();
            for (EventDetailEntity.AuditInfo auditInfo:mPicAdapter.getChoose()) {
                picSorts.append(",").append(auditInfo.pic_sort);
                auditIds.append(",").append(auditInfo.audit_id);
            }
            if(mOnRightClickListener != null) {
                mOnRightClickListener.onClick(picSorts.substring(1),auditIds.substring(1));
            }
        });
    }

    private void initData() {
    }

}
