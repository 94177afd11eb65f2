/*
 * onCreate builds the attribute list in code inside video_range_ll, ties its visibility to the
 * radio group and sends the attribute request. showDialog comes first, then updateData or
 * updateData2, because both use the views and the adapter from onCreate. Each of them replaces
 * mSelects and picks which parts are visible. On sure, onClick reports a copy of the picks, or an
 * empty list for all videos.
 */
package com.dramerio.view.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.aiintelligentalarm.AIIntelliGentAlarmManager;
import com.dramerio.model.thridpart.http.manager.aiintelligentalarm.entity.VsOptlistEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.view.adapter.RenTiShuXingParentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet for the human-attribute filter of AI video. The attribute groups come from the
 * server and are shown under the "people" choice. updateData is the player's form (all videos or
 * people videos with attributes); updateData2 shows the attributes only. Sure reports the choice,
 * close and cancel drop it.
 */
public class RenTiShuxingDialog extends BaseDialog implements View.OnClickListener {

    private RadioGroup type_rg;
    private RadioButton type_all;
    private RadioButton type_people;
    private View header_rl;
    private LinearLayout video_range_ll;
    /**
     * Built in onCreate; setSelects and the request callback both refresh it.
     */
    private RenTiShuXingParentAdapter mAdapter;
    /**
     * Edited by the attribute rows; the caller's list is only changed through onChoose.
     */
    private List<String> mSelects = new ArrayList<>();
    /**
     * Only called from onClick, and only when sure is tapped.
     */
    private IChooseListener mListener;

    public RenTiShuxingDialog(Context context) {
        super(context, R.style.DialogDefaultStyle);
        setBackKeyToDismiss(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_renxing_shuxing);
        type_rg = (RadioGroup) findViewById(R.id.type_rg);
        type_all = (RadioButton) findViewById(R.id.type_all);
        type_people = (RadioButton) findViewById(R.id.type_people);
        header_rl = findViewById(R.id.header_rl);
        video_range_ll = (LinearLayout) findViewById(R.id.video_range_ll);
        // Built in code and added with full width and wrap-content height, so the list grows with
        // its rows inside video_range_ll.
        RecyclerView recyclerView = new RecyclerView(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // mSelects is handed over once and is never reassigned, only cleared and refilled, so the
        // list the adapter got stays the list in use.
        mAdapter = new RenTiShuXingParentAdapter(mContext, mSelects);
        recyclerView.setAdapter(mAdapter);
        video_range_ll.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        type_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Tapping people shows the attribute list and tapping all hides it; this fires
                // only on a real change of the checked button.
                video_range_ll.setVisibility(checkedId == R.id.type_people ? View.VISIBLE : View.GONE);
            }
        });
        findViewById(R.id.close_iv).setOnClickListener(this);
        findViewById(R.id.cancel_tv).setOnClickListener(this);
        findViewById(R.id.sure_tv).setOnClickListener(this);
        // Sent once per creation; the list stays empty until onSuccess fills the adapter.
        requestAttributes();
    }

    public void showDialog() {
        // show first so onCreate has run and the window exists before its attributes are changed;
        // then bottom, full width, no decor padding, transparent background.
        super.show();
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setAttributes(wl);
    }

    public void updateData(boolean isAllVideo, List<String> selectTypes) {
        // Picks are loaded first so the rows show them as soon as the list becomes visible.
        setSelects(selectTypes);
        header_rl.setVisibility(View.VISIBLE);
        if (isAllVideo) {
            type_all.setChecked(true);
        } else {
            type_people.setChecked(true);
        }
        // Set directly because setChecked on a button that is already checked does not fire the
        // group listener, which would leave the list visibility stale.
        video_range_ll.setVisibility(isAllVideo ? View.GONE : View.VISIBLE);
    }

    public void updateData2(List<String> selectFilters) {
        setSelects(selectFilters);
        // With type_rg GONE, onClick never treats the choice as all videos, so sure always reports
        // the attributes.
        header_rl.setVisibility(View.GONE);
        type_rg.setVisibility(View.GONE);
        video_range_ll.setVisibility(View.VISIBLE);
    }

    public void setListener(IChooseListener listener) {
        mListener = listener;
    }

    private void setSelects(List<String> selects) {
        // A null argument clears all picks.
        mSelects.clear();
        if (selects != null) {
            mSelects.addAll(selects);
        }
        // Rebinds the rows so they show the new picks.
        mAdapter.notifyDataSetChanged();
    }

    private void requestAttributes() {
        AIIntelliGentAlarmManager.getInstance().requestVsOptList(new NameValueUtils(), new BaseIF<VsOptlistEntity>() {
            @Override
            public void onSuccess(VsOptlistEntity entity) {
                // The server's groups replace what the adapter shows; the picks in mSelects stay
                // as they are.
                mAdapter.updateAdapter(entity.data);
            }

            @Override
            public void onFailed(VolleyEntity error) {
                // On failure the server's message is shown and the list keeps whatever it showed
                // before.
                Toast.makeText(mContext, error.getMsg(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.sure_tv && mListener != null) {
            // Example: after updateData(true, x), sure gives true and an empty list; after
            // updateData2(x), the group is GONE, so it gives false and the picks.
            boolean isAllVideo = type_rg.getVisibility() == View.VISIBLE && type_all.isChecked();
            // A fresh copy, so later edits to mSelects do not change what the listener received.
            mListener.onChoose(isAllVideo, isAllVideo ? new ArrayList<String>() : new ArrayList<>(mSelects));
        }
        // Close and cancel drop the edits for the caller, though mSelects keeps them until the
        // next updateData or updateData2.
        dismiss();
    }

    public interface IChooseListener {
        void onChoose(boolean isAllVideo, List<String> videoTypes);
    }
}
