/*
 * Binds a list of message-receiver items into swipeable rows, each showing store_name and a
 * labelled real_name, and reports taps on the row body, bianji_rl or shanchu_rl through
 * IDealCallback with the row position. Row state is kept on the items themselves: isSwipe marks
 * the row opened by more_iv, and isSelect marks rows chosen while the edit flag is on. Outside
 * edit mode, tapping more_iv clears isSwipe on every item and sets it on that one, so at most one
 * row is open after the full refresh. Tapping an open row's body only closes it. The edit flag
 * changes how more_iv and the row body react to taps.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.model.thridpart.http.manager.staff.entity.FaceGetCertMsgReceiverEntity;
import com.dramerio.model.thridpart.view.OnMultiClickListener;
import com.dramerio.staff.R;
import com.dramerio.staff.view.MoveLeftView;

import java.util.ArrayList;
import java.util.List;

public class CertMsgReceiverSettingAdapter extends RecyclerView.Adapter<CertMsgReceiverSettingAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Replaced by the caller's list in the constructor and held by reference, so the flags written
     * here land in the caller's item objects.
     */
    private List<FaceGetCertMsgReceiverEntity.FaceGetCertMsgReceiverItem> mListdata = new ArrayList<>();
    /**
     * Read on each bind and each tap. setEditStatus changes only this flag, so rows already on
     * screen keep their old look until they are bound again.
     */
    private boolean mIsEditStatus;

    public CertMsgReceiverSettingAdapter(Context context, List<FaceGetCertMsgReceiverEntity.FaceGetCertMsgReceiverItem> listdata) {
        mContext = context;
        mListdata = listdata;
        mIsEditStatus = false;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.cert_msg_receiver_rv_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // A null entry returns early and leaves the recycled views and their earlier listeners as
        // they were.
        final FaceGetCertMsgReceiverEntity.FaceGetCertMsgReceiverItem currentItem = mListdata.get(position);
        if(null == currentItem) {
            return;
        }

        if(!TextUtils.isEmpty(currentItem.store_name)) {
            holder.mendian_tv.setText(currentItem.store_name);
        } else {
            holder.mendian_tv.setText("");
        }

        if(!TextUtils.isEmpty(currentItem.real_name)) {
            // The label comes from staff_str_55 followed by a colon; an empty real_name shows --
            // after the colon.
            holder.zsjsr_tv.setText(mContext.getString(R.string.staff_str_55) + ":" + currentItem.real_name );
        } else {
            holder.zsjsr_tv.setText(mContext.getString(R.string.staff_str_55) + ":--");
        }

        // The non-edit look is set first from isSwipe, and an open row hides more_iv. The edit
        // branch below then overrides both settings.
        holder.content_ml.setSwipe(currentItem.isSwipe);
        holder.more_iv.setVisibility(currentItem.isSwipe ? View.GONE : View.VISIBLE);
        if(mIsEditStatus) {
            // In edit mode the item cannot be swiped and the icon shows the selection checkbox
            holder.content_ml.setSwipe(false);
            holder.more_iv.setVisibility(View.VISIBLE);
            holder.more_iv.setImageResource(currentItem.isSelect ? R.mipmap.img_checked_squre : R.mipmap.img_normal_squre);
        } else {
            holder.more_iv.setImageResource(R.drawable.icon_more_3dot);
        }

        // Listeners capture the item and position of this bind. In edit mode a tap flips isSelect
        // and redraws only this icon, without notifying the adapter. Otherwise take three rows and
        // a tap on row 1: every isSwipe becomes false, row 1's becomes true, and the full refresh
        // rebinds all rows. Row 1 then hides more_iv, and any other open row closes.
        holder.more_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mIsEditStatus) {
                    currentItem.isSelect = !currentItem.isSelect;
                    holder.more_iv.setImageResource(currentItem.isSelect ? R.mipmap.img_checked_squre : R.mipmap.img_normal_squre);
                } else {
                    resetStatus();
                    mListdata.get(position).isSwipe = true;
                    notifyDataSetChanged();
                }
            }
        });

        holder.left_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mIsEditStatus) {
                    currentItem.isSelect = !currentItem.isSelect;
                    holder.more_iv.setImageResource(currentItem.isSelect ? R.mipmap.img_checked_squre : R.mipmap.img_normal_squre);
                } else {
                    // A hidden more_iv means this row is open, so the first tap only closes it.
                    // isSwipe is cleared, just this row is rebound, and the return skips
                    // onClickItem. A tap on a closed row closes every row before the click is
                    // reported.
                    if(holder.more_iv.getVisibility() != View.VISIBLE) {
                        mListdata.get(position).isSwipe = false;
                        notifyItemChanged(position);
                        return;
                    } else {
                        clearStatus();
                    }

                    if(null != callback) {
                        callback.onClickItem(position);
                    }
                }
            }
        });
        // Every row is closed and redrawn before the edit or delete handler runs. With no callback
        // set, the reset still happens.
        holder.bianji_rl.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                clearStatus();
                if(null != callback) {
                    callback.onClickEdit(position);
                }
            }
        });

        holder.shanchu_rl.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                clearStatus();
                if(null != callback) {
                    callback.onClickDel(position);
                }
            }
        });
    }

    /**
     * Does not redraw. Follow it with a refresh such as resetAdaper so visible rows switch between
     * the more icon and the selection box.
     */
    public void setEditStatus(boolean isEdit) {
        this.mIsEditStatus = isEdit;
    }

    /**
     * Same body as resetAdaper, kept private for the tap handlers.
     */
    private void clearStatus() {
        resetStatus();
        notifyDataSetChanged();
    }

    /**
     * Clears isSwipe on every item but leaves isSelect untouched, and notifies nothing, so callers
     * refresh afterwards.
     */
    private void resetStatus() {
        for(int i = 0; i < mListdata.size(); i++) {
            mListdata.get(i).isSwipe = false;
        }
    }

    public void resetAdaper() {
        resetStatus();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mListdata.size();
    }

    /**
     * Optional. Every handler checks for null, so without a callback, taps still update row state
     * but report nothing.
     */
    private IDealCallback callback;
    public void setCallback(IDealCallback callback) {
        this.callback = callback;
    }

    public interface IDealCallback {
        void onClickItem(int position);
        void onClickEdit(int position);
        void onClickDel(int position);
    }

    /**
     * Static, so holders keep no adapter reference. The adapter reads the private view fields
     * because it is the enclosing class.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private MoveLeftView content_ml;
        private LinearLayout left_ll;
        private RelativeLayout bianji_rl;
        private RelativeLayout shanchu_rl;

        private TextView mendian_tv;
        private TextView zsjsr_tv;
        private ImageView item_pic;
        private ImageView more_iv;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            content_ml = itemView.findViewById(R.id.content_ml);
            left_ll = itemView.findViewById(R.id.left_ll);
            bianji_rl = itemView.findViewById(R.id.bianji_rl);
            shanchu_rl = itemView.findViewById(R.id.shanchu_rl);
            mendian_tv = itemView.findViewById(R.id.mendian_tv);
            zsjsr_tv = itemView.findViewById(R.id.zsjsr_tv);
            item_pic = itemView.findViewById(R.id.item_pic);
            more_iv = itemView.findViewById(R.id.more_iv);
        }
    }

}
