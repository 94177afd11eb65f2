/*
 * A popup that opens below a view and shows a task's standard remark and a horizontal strip of
 * standard images. initPop inflates pop_biaozhun as the content, and initView binds the remark,
 * close area and image list from it. showPop fills these from a TaskDetailEntity and then shows
 * the window. Tapping the close area dismisses it through onClick.
 */
package com.dramerio.view.module.renwu.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.model.inspect.R;
import com.dramerio.model.thridpart.http.manager.businessassistant.entity.TaskDetailEntity;
import com.dramerio.model.thridpart.utils.DPUtils;
import com.dramerio.model.view.CustSpaceItemDecoration;
import com.dramerio.model.view.adapter.CommImageHorizontalListAdapter;
import com.dramerio.model.view.pop.BaseBelowPopwindow;

import java.util.ArrayList;

//任务标准的pop窗口
public class BiaoZhunPopWindow extends BaseBelowPopwindow implements View.OnClickListener {

    LinearLayout lay_diss;
    TextView tv_remark;
    RecyclerView recycleview;

    public BiaoZhunPopWindow(Context context, View view) {
        super(context, view);
    }

    @Override
    protected void initPop() {
        // The layout comes from the inspect module's R, while the view ids in initView come from
        // the library's R.
        mViewContent = LayoutInflater.from(mContext).inflate(R.layout.pop_biaozhun, null);
        setMyContentView(mViewContent);
    }

    @Override
    protected void initView() {
        lay_diss = (LinearLayout) mViewContent.findViewById(com.dramerio.library.view.R.id.lay_diss);
        tv_remark = (TextView)mViewContent.findViewById(com.dramerio.library.view.R.id.tv_remark);
        recycleview = (RecyclerView)mViewContent.findViewById(com.dramerio.library.view.R.id.recycleview);
        recycleview.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.HORIZONTAL,false));
    }

    @Override
    protected void registListener() {
        lay_diss.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Only the close area is registered, so this is the only click that dismisses the popup.
        if (lay_diss == v) {
            dismiss();
        }
    }

    public void showPop(TaskDetailEntity taskDetailEntity) {
        // The remark is set only when present; an empty remark leaves the text from any earlier
        // call.
        if (taskDetailEntity != null && taskDetailEntity.data != null && !TextUtils.isEmpty(taskDetailEntity.data.remark)) {
            tv_remark.setText(taskDetailEntity.data.remark);

        }
        if (taskDetailEntity != null && taskDetailEntity.data != null && !TextUtils.isEmpty(taskDetailEntity.data.standard_pic_url)) {
            recycleview.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.HORIZONTAL,false));
            String picUrls = taskDetailEntity.data.standard_pic_url;
            if (!TextUtils.isEmpty(picUrls)) {
                recycleview.setVisibility(View.VISIBLE);
                // Every existing decoration is removed by taking index 0 count times, so repeated
                // showPop calls do not stack spacing.
                int itemDecorationCount = recycleview.getItemDecorationCount();
                for (int i = itemDecorationCount; i >0 ; i--) {
                    recycleview.removeItemDecorationAt(0);
                }
                // Comma-separated URLs become one image each, e.g. "a,b" gives two. String.split
                // drops trailing empty parts, so "a,b," still gives two.
                String[] split = picUrls.split(",");
                recycleview.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                // Adds 10dp spacing between the images.
                recycleview.addItemDecoration(new CustSpaceItemDecoration(DPUtils.dp2px(mContext, 10.0F), 0, false));
                ArrayList<CommImageHorizontalListAdapter.ImageBean> pics = new ArrayList<>();
                for (String pic : split) {
                    CommImageHorizontalListAdapter.ImageBean imageBean = new CommImageHorizontalListAdapter.ImageBean(pic);
                    pics.add(imageBean);
                }
                // The adapter needs an Activity, so this popup must be built with an Activity
                // context or the cast fails.
                CommImageHorizontalListAdapter commImageHorizontalListAdapter = new CommImageHorizontalListAdapter((Activity) mContext, true);
                recycleview.setAdapter(commImageHorizontalListAdapter);
                commImageHorizontalListAdapter.updaterAdapter(pics);
            } else {
                recycleview.setVisibility(View.GONE);

            }
        }
        // The popup is shown even when the entity or its data is null, with the views left as they
        // were.
        showPopupWindow();

    }
}
