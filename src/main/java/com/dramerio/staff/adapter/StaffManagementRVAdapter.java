/*
 * Binds a list of staff entries into swipeable rows, each showing a group name, real name, sex,
 * age and a rounded picture. Each entry's isSelect flag drives its row: a selected row has its
 * MoveLeftView swipe state turned on and its more icon hidden. Tapping the more icon clears every
 * flag, selects that entry and redraws the whole list, so at most one row is open at a time. Row,
 * edit and delete taps collapse open rows and pass the bound position to an optional IDealCallback
 * registered with setCallback.
 */
package com.dramerio.staff.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.model.thridpart.http.manager.staff.entity.FaceGetUserEntity;
import com.dramerio.model.thridpart.view.OnMultiClickListener;
import com.dramerio.model.util.ImageLoaderUtils;
import com.dramerio.staff.R;
import com.dramerio.staff.view.MoveLeftView;

import java.util.List;

public class StaffManagementRVAdapter extends RecyclerView.Adapter<StaffManagementRVAdapter.ViewHolder> {

    /**
     * This is the same list object the caller passed in, not a copy, so the caller's later changes
     * appear after a notify call.
     */
    private List<FaceGetUserEntity.FaceGetUserItem> mListdata;
    private Context mContext;
    private IDealCallback callback;

    public StaffManagementRVAdapter(Context context, List<FaceGetUserEntity.FaceGetUserItem> list) {
        this.mContext = context;
        this.mListdata = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.staff_management_rv_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        FaceGetUserEntity.FaceGetUserItem item = mListdata.get(position);
        // A null entry binds nothing, so the holder keeps whatever it showed before.
        if (item == null) return;
        holder.item_mendian.setText(item.add_group_name);
        holder.item_xingming.setText(item.realname);
        // Sex code "1" picks comm_select_sex1, any other non-empty code such as "2" picks
        // comm_select_sex2, and null or empty clears the text so a recycled row shows nothing.
        if (!TextUtils.isEmpty(item.sex)) {
            if (("1").equals(item.sex)) {
                holder.item_xingbie.setText(R.string.comm_select_sex1);
            } else {
                holder.item_xingbie.setText(R.string.comm_select_sex2);
            }
        } else {
            holder.item_xingbie.setText("");
        }
        holder.item_nianling.setText(item.age);

        // A null imgurl skips loading and clears any picture a recycled holder still shows.
        if (item.imgurl != null)
            ImageLoaderUtils.loadImageViewRound(mContext, item.imgurl, holder.item_pic, 8);
        else
            holder.item_pic.setImageDrawable(null);

        holder.content_ml.setSwipe(item.isSelect);

        // Hiding more_iv also marks the row as open for the left_ll handler, which checks this
        // visibility rather than the flag.
        holder.more_iv.setVisibility(item.isSelect ? View.GONE : View.VISIBLE);
        holder.more_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All flags are cleared before this one is set so only one row stays open, and the
                // full redraw is needed because the previously open row can be anywhere in the
                // list.
                resetStatus();
                mListdata.get(position).isSelect = true;
                StaffManagementRVAdapter.this.notifyDataSetChanged();
            }
        });
        holder.left_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An open row closes on tap and only that row is redrawn; a closed row first
                // collapses any open row, then reports the click.
                if (holder.more_iv.getVisibility() != View.VISIBLE) {
                    mListdata.get(position).isSelect = false;
                    notifyItemChanged(position);
                } else {
                    clearStatus();
                    if (callback != null) callback.onClickItem(position);
                }

            }
        });

        // Edit and delete both collapse any open row before reporting, and with no callback set
        // they only collapse.
        holder.bianji_rl.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                clearStatus();
                if (callback != null) callback.onClickEdit(position);
            }
        });
        holder.shanchu_rl.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                clearStatus();
                if (callback != null) callback.onClickDel(position);
            }
        });

    }

    private void clearStatus() {
        resetStatus();
        notifyDataSetChanged();
    }

    /**
     * Only changes the flags; a notify call must follow for rows to redraw.
     */
    private void resetStatus() {
        for (int i = 0; i < mListdata.size(); i++) {
            mListdata.get(i).isSelect = false;
        }
    }

    /**
     * Gives callers outside the adapter the same reset-and-redraw as clearStatus, collapsing every
     * open row.
     */
    public void resetAdaper() {
        resetStatus();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mListdata.size();
    }

    public void setCallback(IDealCallback callback) {
        this.callback = callback;
    }

    /**
     * Looks up every child view once per inflated row so that binding does not repeat findViewById
     * calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private MoveLeftView content_ml;
        private LinearLayout left_ll;

        private RelativeLayout bianji_rl, shanchu_rl;

        private TextView item_mendian, item_xingming, item_xingbie, item_nianling;
        private ImageView item_pic, more_iv;

        public ViewHolder(View itemView) {
            super(itemView);
            content_ml = (MoveLeftView) itemView.findViewById(R.id.content_ml);
            left_ll = (LinearLayout) itemView.findViewById(R.id.left_ll);

            bianji_rl = (RelativeLayout) itemView.findViewById(R.id.bianji_rl);
            shanchu_rl = (RelativeLayout) itemView.findViewById(R.id.shanchu_rl);

            item_mendian = (TextView) itemView.findViewById(R.id.item_mendian);
            item_xingming = (TextView) itemView.findViewById(R.id.item_xingming);
            item_xingbie = (TextView) itemView.findViewById(R.id.item_xingbie);
            item_nianling = (TextView) itemView.findViewById(R.id.item_nianling);

            item_pic = (ImageView) itemView.findViewById(R.id.item_pic);
            more_iv = (ImageView) itemView.findViewById(R.id.more_iv);
        }
    }

    /**
     * Each method receives the position captured when the tapped row was last bound.
     */
    public interface IDealCallback {
        public void onClickItem(int pos);

        public void onClickEdit(int pos);

        public void onClickDel(int pos);
    }

}
