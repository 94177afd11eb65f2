/*
 * Shows a full-screen bottom popup with a text standard and a list of reference images. The
 * constructor inflates the layout, wires the views, and then starts two chained requests. The
 * first request finds the matching item's criterion images in an event template. The second
 * request turns those image paths into signed URLs. When they arrive, the signed URLs replace the
 * contents of imagesList, which the RecyclerView adapter reads directly. The caller then shows the
 * popup with showPopupWindow, and every close or confirm click dismisses it.
 */
package com.dramerio.model.thridpart.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.library.model.thridpart.R;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.evaluation.EvaluationManager;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.BatchSignedEntity;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationManagerDetailEntity;
import com.dramerio.model.thridpart.http.manager.event.CEventManager;
import com.dramerio.model.thridpart.http.manager.event.entity.EventTempInfoEntity;
import com.dramerio.model.thridpart.view.CacheImageView;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.view.recyclerView.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ViewStandardBottomDialog extends PopupWindow implements View.OnClickListener {

    protected View mViewContent;

    LinearLayout lay_pop;
    RelativeLayout rel_out;

    private TextView tvStandard;
    private RecyclerView rvStandardPicture;
    TextView tv_cancel,tv_sure;

    protected Context mContext;
    /**
     * Backing list shared by the adapter and the signed-URL callback; it stays empty until that
     * callback succeeds, so the grid can be shown before any images are available.
     */
    private ArrayList<String> imagesList = new ArrayList<>();
    private RecyclerView.Adapter<MyViewHolder> adapter = new RecyclerView.Adapter<MyViewHolder>() {
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_standard, parent, false);
            return new MyViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            // Each cell loads the signed URL at its position, so item order follows the order of
            // files_url in the response.
            holder.cacheImageView.setImageUrl(imagesList.get(position));
        }

        @Override
        public int getItemCount() {
            return imagesList.size();
        }
    };

    /**
     * The order matters: initPop inflates mViewContent, which initView searches for views and uses
     * to attach the adapter, and only then does the request start. A response can therefore update
     * an adapter that is already attached.
     */
    public ViewStandardBottomDialog(Context context,String tmpid,String facid,String itemId){
        mContext = context;
        initPop();
        initView();
        requestTemplateInfo(tmpid,facid,itemId);
    }

    private void requestTemplateInfo(String tmpid,String facid,String itemId) {
        CEventManager.getInstance().getEventTemplateInfo(tmpid,new BaseIF<EventTempInfoEntity.ItemArrayInfo>(){

            @Override
            public void onSuccess(EventTempInfoEntity.ItemArrayInfo entity) {
                // Categories sharing the id are searched in turn until the item is found
                outer:
                for (EventTempInfoEntity.CategoriesContentInfo facgory : entity.content) {
                    // Objects.equals lets a null id match only a null facid rather than throwing.
                    if (Objects.equals(facgory.categories_id, facid)){
                        for (EventTempInfoEntity.ItemInfo itemInfo : facgory.items) {
                            if (Objects.equals(itemInfo.items_id, itemId)){
                                batchSignedUrls(itemInfo.criterion_image);
                                // Leaving both loops at the first match means only that item's
                                // images are signed; if nothing matches, no second request is made
                                // and the list stays empty.
                                break outer;
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailed(VolleyEntity entity) {

            }
        });
    }


    /**
     * Builds a comma-joined path string, for example paths "a" and "b" give "a,b," and trimming
     * leaves "a,b"; an empty list gives "", which is left untouched.
     */
    private void batchSignedUrls(List<EvaluationManagerDetailEntity.CriterionImg> criterionImagArr) {
       NameValueUtils nameValueUtils = new NameValueUtils();
        StringBuilder stringBuilder = new StringBuilder();
        for (EvaluationManagerDetailEntity.CriterionImg criterionImg : criterionImagArr) {
            stringBuilder.append(criterionImg.image_path)
                    .append(",");
        }
        if (stringBuilder.length() > 1) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        nameValueUtils.put("files_url",stringBuilder.toString());
        // The numeric type 8 is sent as-is alongside the joined paths.
        nameValueUtils.put("type", 8);
        EvaluationManager.getInstance().getbatchsigned_url(nameValueUtils,new BaseIF<BatchSignedEntity>(){
            @Override
            public void onSuccess(BatchSignedEntity entity) {
                // The list is replaced only when the response carries a non-null URL list;
                // otherwise the current images stay as they were.
                if (null!=entity&&null!=entity.data&&null!=entity.data.files_url){
                    imagesList.clear();
                    imagesList.addAll(entity.data.files_url);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(VolleyEntity entity) {

            }
        });
    }

    private static class MyViewHolder extends RecyclerView.ViewHolder {
        private CacheImageView cacheImageView;

        public MyViewHolder(View itemView) {
            super(itemView);
            cacheImageView=itemView.findViewById(R.id.civ_view_standard);
        }
    }

    private void initView() {
        lay_pop = (LinearLayout) mViewContent.findViewById(R.id.lay_pop);
        rel_out = (RelativeLayout) mViewContent.findViewById(R.id.rel_out);
        lay_pop.setOnClickListener(this);
        tv_cancel = (TextView) mViewContent.findViewById(R.id.tv_cancel);
        tv_sure =  (TextView) mViewContent.findViewById(R.id.tv_sure);
        tvStandard =  mViewContent.findViewById(R.id.tv_standard);
        rvStandardPicture =  mViewContent.findViewById(R.id.rv_standard_picture);
            // Two dividers are attached with the same spacing value of 15, differing only in the
            // second argument (1 versus 0).
            rvStandardPicture.addItemDecoration(new RecyclerViewDivider(rvStandardPicture.getContext(),
                    1, 15, 0, true));

            rvStandardPicture.addItemDecoration(new RecyclerViewDivider(rvStandardPicture.getContext(),
                    0, 15, 0, true));

        rvStandardPicture.setAdapter(adapter);
        tv_cancel.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        rel_out.setOnClickListener(this);
        mViewContent.findViewById(R.id.iv_close).setOnClickListener(this);

    }

    private void initPop() {
        mViewContent = LayoutInflater.from(mContext).inflate(R.layout.bottom_dialog_view_standard, null);
        setContentView(mViewContent);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        this.setOutsideTouchable(true);

        // color_tran is a constant initializer, so it is already set when the constructor calls
        // initPop; the transparent background lets the dimmed layout show through.
        ColorDrawable dw = new ColorDrawable(color_tran);
        this.setBackgroundDrawable(dw);
        // Together with ADJUST_RESIZE, this lets the popup resize for an input method instead of
        // being covered by it.
        this.setInputMethodMode(INPUT_METHOD_NEEDED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    // Fully transparent white
    public final  int color_tran = 0x00ffffff;


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Cancel, the outer area and the close icon all dismiss. lay_pop also uses this listener,
        // but its id matches no branch, so taps on the panel itself do nothing.
        if (id == R.id.tv_cancel
                || id == R.id.rel_out
                ||id ==R.id.iv_close) {
            dissssmiss();
        } else if (id == R.id.tv_sure) {
            // Confirm currently only dismisses, with the same effect as cancel.
            dissssmiss();
        }
    }

    private void dissssmiss() {
        dismiss();
    }

    public interface CallBackListener {
        public void success(String sub_shop_id);
        public void fail();
    }


    public void showPopupWindow(String standard) {
        // Calls made while the popup is already showing are ignored, including the new text.
        if (!this.isShowing()) {
            tvStandard.setText(standard);
            this.showAtLocation(mViewContent, Gravity.NO_GRAVITY, 0, 0);
        }
    }
}
