/*
 * Shows the pictures and videos attached to one evaluation entry, identified by groupPosition and
 * childPosition, in a RecyclerView. An item whose url is ADD_TAG is a placeholder with its image,
 * video mark and delete icon hidden. Other items show the image, a video mark when video_url is a
 * video, and a delete icon only while canEdit is true. Delete taps and image taps report to the
 * IAddDelEditCallback with group, child and item positions, except image taps on videos, which
 * open the viewer directly.
 */
package com.dramerio.evaluation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.frame.lib.utils.Util;
import com.dramerio.library.model.evaluation.R;
import com.dramerio.model.thridpart.activity.common.picvideo.CommPicsVideosActivity;
import com.dramerio.model.thridpart.activity.common.picvideo.PictureBean;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationManagerDetailEntity;
import com.dramerio.model.thridpart.view.CacheImageView;
import com.dramerio.model.thridpart.view.OnMultiClickListener;

import java.util.ArrayList;
import java.util.List;

public class KpStartImgAdapter extends RecyclerView.Adapter<KpStartImgAdapter.myViewHolder> {


    Context mContext;
    /**
     * A private copy filled in the constructor, so later changes to the caller's list do not show
     * here.
     */
    List<EvaluationManagerDetailEntity.Pic_list> mList = new ArrayList<EvaluationManagerDetailEntity.Pic_list>();
    private IAddDelEditCallback myCallback;
    private int groupPosition;
    private int childPosition;
    boolean canEdit = true;
    public static final String ADD_TAG = "add_tag";

    public static final int MAX_ITEM_COUNT = 6;

    public KpStartImgAdapter(Context mContext, List<EvaluationManagerDetailEntity.Pic_list> mList, int groupPosition, int childPos, IAddDelEditCallback myCallback) {
        this.mContext = mContext;
        this.groupPosition = groupPosition;
        this.childPosition = childPos;
        this.myCallback = myCallback;
        this.mList.clear();
        this.mList.addAll(mList);
    }


    @Override
    public myViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_start_img, parent, false);
        myViewHolder holder = new myViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final myViewHolder holder, final int position) {
        final EvaluationManagerDetailEntity.Pic_list pic_list = mList.get(position);

        // ADD_TAG.equals is used so that a null url is treated as a normal item instead of
        // failing.
        if (ADD_TAG.equals(pic_list.url)) {
            holder.check_rv_del_iv.setVisibility(View.GONE);
            holder.check_rv_iv.setVisibility(View.GONE);
            holder.tv_video.setVisibility(View.GONE);
        } else {
            holder.check_rv_del_iv.setVisibility(View.VISIBLE);
            holder.check_rv_iv.setVisibility(View.VISIBLE);
            holder.check_rv_iv.setImageUrl(pic_list.url);
            if (Util.isVideo(pic_list.video_url)) {
                holder.tv_video.setVisibility(View.VISIBLE);
            } else {
                holder.tv_video.setVisibility(View.GONE);
            }
            // Overrides the VISIBLE set a few lines above, so in read-only mode real items lose
            // their delete icon.
            holder.check_rv_del_iv.setVisibility(canEdit ? View.VISIBLE : View.GONE);
        }


        // The listener keeps this bind's position and passes it as the item index, with canEdit,
        // so the receiver can decide what to do.
        holder.check_rv_del_iv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (myCallback != null) {
                    myCallback.onDel(groupPosition, childPosition, position, canEdit);
                }
            }
        });
        // With no callback set, taps do nothing, including on videos.
        holder.check_rv_iv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (myCallback != null) {
                    // A video opens the viewer with a one-item list at index 0 and the video
                    // title; any other item goes to onEdit.
                    if (Util.isVideo(pic_list.video_url)) {
                        ArrayList<PictureBean> picBeans = new ArrayList<>();
                        picBeans.add(new PictureBean(pic_list.url, pic_list.video_url));
                        CommPicsVideosActivity.openActivity(mContext, picBeans, 0, mContext.getString(R.string.comm_view_video));
                    } else {
                        myCallback.onEdit(groupPosition, childPosition, position, canEdit);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * In read-only mode rv is hidden when there are no items and shown otherwise; turning editing
     * on leaves rv's visibility unchanged. Every call redraws all items so the delete icons follow
     * the new flag.
     */
    public void setEditable(boolean canEdit, RecyclerView rv) {
        this.canEdit = canEdit;
        if (!canEdit) {
            if (mList != null) {
                if (mList.isEmpty()) {
                    rv.setVisibility(View.GONE);
                }else {
                    rv.setVisibility(View.VISIBLE);
                }
            }
        }
        notifyDataSetChanged();
    }


    public class myViewHolder extends RecyclerView.ViewHolder {

        CacheImageView check_rv_iv;

        ImageView tv_video;
        ImageView check_rv_del_iv;

        public myViewHolder(View view) {
            super(view);

            check_rv_iv = (CacheImageView) view.findViewById(R.id.check_rv_iv);
            check_rv_del_iv = (ImageView) view.findViewById(R.id.check_rv_del_iv);
            tv_video = view.findViewById(R.id.tv_video);
        }

    }

    public interface IAddDelEditCallback {
        void onDel(int groupPos, int childPos, int itemPosition, boolean canEdit);

        void onEdit(int groupPos, int childPos, int position, boolean canEdit);

        void onAdd(int i, int i1, boolean canEdit);
    }
}
