/*
 * Binds one picture cell of the AI detail list from a TpAiDetailContentBean. setData loads the
 * image URL, sets the atlas marker's visibility from the image's atlas, marks the status view
 * selected for qualified images and forwards image taps to the adapter's listener. Every read of
 * the bean is null-guarded, so a null content or imagebean yields an empty URL, a hidden marker
 * and an unselected state.
 */
package com.dramerio.patrolshop.adapter.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.util.ImageLoaderUtils;
import com.dramerio.patrolshop.R;
import com.dramerio.patrolshop.adapter.AiTuPianJianCeDetailAdapter;
import com.dramerio.patrolshop.adapter.bean.TpAiDetailContentBean;

public class AiTuPianJianCeDetailContentViewHolder extends RecyclerView.ViewHolder {
    TextView content_tv, content_state, tv_img_group;
    ImageView content_logo_iv,image_tuji;

    public AiTuPianJianCeDetailContentViewHolder(View itemView) {
        super(itemView);
        this.content_state = itemView.findViewById(R.id.content_state);
        this.content_logo_iv = itemView.findViewById(R.id.content_logo_iv);
        this.tv_img_group = itemView.findViewById(R.id.tv_img_group);
        this.image_tuji = itemView.findViewById(R.id.image_tuji);
    }

    public void setData(Context context, TpAiDetailContentBean content,
                        final AiTuPianJianCeDetailAdapter.OnItemClickListener mOnItemClickListener) {

        // Falls back to an empty string when the bean, its image or its URL is missing, so the
        // loader is never handed null.
        String url = content != null && content.imagebean != null && !TextUtils.isEmpty(content.imagebean.url) ? content.imagebean.url : "";
        // 图集标识：多张图显示，单张图占位，无图集隐藏
        if (content != null && content.imagebean != null && content.imagebean.hasAtlas() && content.imagebean.atlas.size() > 1) {
            image_tuji.setVisibility(View.VISIBLE);
        }else if (content != null && content.imagebean != null && content.imagebean.hasAtlas()) {
            image_tuji.setVisibility(View.INVISIBLE);
        } else {
            image_tuji.setVisibility(View.GONE);
        }

        // Both fallback arguments are the same cached picture from AppMgrUtils.
        ImageLoaderUtils.loadImageViewLoading(context, url, content_logo_iv, AppMgrUtils.getInstance().getCachePicture(), AppMgrUtils.getInstance().getCachePicture());


        // Only qualified_status "1" selects the status view; any other value or a missing image
        // leaves it unselected.
        if (content != null && content.imagebean != null && "1".equals(content.imagebean.qualified_status)) {
            content_state.setSelected(true);
        } else {
            content_state.setSelected(false);
        }
        // The click is bound only with a listener; since holders are recycled, a later bind with a
        // null listener leaves the earlier click handler in place. The tap passes the bean, which
        // may be null.
        if (mOnItemClickListener != null) {
            content_logo_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onItemPictureClick(content);
                }
            });
        }
    }
}
