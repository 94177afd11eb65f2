/*
 * Binds staff certificate items into swipeable rows showing store_name, realname, a coloured
 * status text, the date part of end_date and a rounded picture. Taps on the row body, gengxin_rl
 * and shanchu_rl are reported through IDealCallback with the row position. The item's isSelect
 * flag marks the open row. Tapping more_iv clears the flag on every item, sets it on that item and
 * refreshes the whole list, so at most one row is open. A tap on an open row's body only closes
 * it, while the other taps close every row before calling back.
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

import com.dramerio.model.thridpart.http.manager.staff.entity.FaceClerkCertificateEntity;
import com.dramerio.model.thridpart.view.OnMultiClickListener;
import com.dramerio.model.util.ImageLoaderUtils;
import com.dramerio.staff.R;
import com.dramerio.staff.view.MoveLeftView;

import java.util.List;

public class StaffCertificateManagementRVAdapter extends RecyclerView.Adapter<StaffCertificateManagementRVAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference, and the open-row flag is written into these item objects, so the caller's
     * list carries it too.
     */
    private List<FaceClerkCertificateEntity.FaceClerkCertificateItem> mListdata;

    public StaffCertificateManagementRVAdapter(Context context, List<FaceClerkCertificateEntity.FaceClerkCertificateItem> listdata) {
        mContext = context;
        mListdata = listdata;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.staff_certificate_management_rv_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // A null entry returns early and leaves the recycled views and their earlier listeners
        // untouched.
        final FaceClerkCertificateEntity.FaceClerkCertificateItem item = mListdata.get(position);
        if(null == item) {
            return;
        }

        holder.item_mendian.setText(item.store_name);
        holder.item_xingming.setText(item.realname);

        // The colour goes back to the default on every bind, because a recycled holder may still
        // carry the red from a status 1 or 2 item.
        holder.item_zhengshuzhuangtai.setTextColor(mContext.getColor(R.color.textcolor333333));
        // "0" uses the default colour, while "1" and "2" are red. A non-empty unknown value keeps
        // the default colour and clears the text.
        if(!TextUtils.isEmpty(item.status)) {
            if("0".equals(item.status)) {
                holder.item_zhengshuzhuangtai.setText(R.string.staff_str_19);
            } else if("1".equals(item.status)) {
                holder.item_zhengshuzhuangtai.setTextColor(mContext.getColor(R.color.textcolor_FF594A));
                holder.item_zhengshuzhuangtai.setText(R.string.staff_str_20);
            } else if("2".equals(item.status)) {
                holder.item_zhengshuzhuangtai.setTextColor(mContext.getColor(R.color.textcolor_FF594A));
                holder.item_zhengshuzhuangtai.setText(R.string.staff_str_21);
            } else {
                holder.item_zhengshuzhuangtai.setText("");
            }
        } else {
            holder.item_zhengshuzhuangtai.setText("");
        }

        // Splitting on a single space keeps the text before the first space. A value with no space
        // is shown whole, and one that starts with a space shows empty.
        if(!TextUtils.isEmpty(item.end_date)) {
            // Show only the date part of the end time
            holder.item_zhengshujieshushijian.setText(item.end_date.split(" ")[0]);
        } else {
            holder.item_zhengshujieshushijian.setText("");
        }

        // Only null is filtered here, so an empty url still reaches the loader. A null url clears
        // any picture a recycled holder still shows.
        if( item.imgurl != null) {
            ImageLoaderUtils.loadImageViewRound(mContext, item.imgurl, holder.item_pic, 8);
        } else {
            holder.item_pic.setImageDrawable(null);
        }

        // An open row hides more_iv, and the body tap below reads that visibility to tell an open
        // row from a closed one.
        holder.content_ml.setSwipe(item.isSelect);
        holder.more_iv.setVisibility(item.isSelect ? View.GONE : View.VISIBLE);
        // Take rows 0 to 2 and a tap on row 2: every isSelect becomes false, row 2's becomes true,
        // and notifyDataSetChanged rebinds all rows. Row 2 then hides more_iv, and any row that
        // was open before closes.
        holder.more_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetStatus();
                mListdata.get(position).isSelect = true;
                notifyDataSetChanged();
            }
        });

        holder.left_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A hidden more_iv means this row is open, so the tap clears its flag, rebinds
                // just this row and returns without onClickItem. On a closed row, every row is
                // closed first and then the click is reported.
                if(holder.more_iv.getVisibility() != View.VISIBLE) {
                    mListdata.get(position).isSelect = false;
                    notifyItemChanged(position);
                    return;
                } else {
                    clearStatus();
                }

                if(null != callback) {
                    callback.onClickItem(position);
                }
            }
        });
        // Both action buttons reset all rows and refresh before calling back, so the handler sees
        // no open row. With no callback set, the reset still happens.
        holder.gengxin_rl.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                clearStatus();
                if(null != callback) {
                    callback.onClickUpdate(position);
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
     * Same body as resetAdaper, kept private for the tap handlers.
     */
    private void clearStatus() {
        resetStatus();
        notifyDataSetChanged();
    }

    /**
     * Clears isSelect on every item without notifying, so callers follow it with a refresh.
     */
    private void resetStatus() {
        for(int i = 0; i < mListdata.size(); i++) {
            mListdata.get(i).isSelect = false;
        }
    }

    /**
     * The public way to close every open row and redraw the whole list.
     */
    public void resetAdaper() {
        resetStatus();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mListdata.size();
    }

    /**
     * Optional. Each handler checks for null first, so taps still reset rows when it is unset.
     */
    private IDealCallback callback;
    public void setCallback(IDealCallback callback) {
        this.callback = callback;
    }

    public interface IDealCallback {
        void onClickItem(int position);
        void onClickUpdate(int position);
        void onClickDel(int position);
    }

    /**
     * Static, so holders keep no adapter reference. The adapter reads the private view fields
     * because it is the enclosing class.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private MoveLeftView content_ml;
        private LinearLayout left_ll;
        private RelativeLayout gengxin_rl;
        private RelativeLayout shanchu_rl;

        private TextView item_mendian;
        private TextView item_xingming;
        private TextView item_zhengshuzhuangtai;
        private TextView item_zhengshujieshushijian;
        private ImageView item_pic;
        private ImageView more_iv;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            content_ml = itemView.findViewById(R.id.content_ml);
            left_ll = itemView.findViewById(R.id.left_ll);
            gengxin_rl = itemView.findViewById(R.id.gengxin_rl);
            shanchu_rl = itemView.findViewById(R.id.shanchu_rl);
            item_mendian = itemView.findViewById(R.id.item_mendian);
            item_xingming = itemView.findViewById(R.id.item_xingming);
            item_zhengshuzhuangtai = itemView.findViewById(R.id.item_zhengshuzhuangtai);
            item_zhengshujieshushijian = itemView.findViewById(R.id.item_zhengshujieshushijian);
            item_pic = itemView.findViewById(R.id.item_pic);
            more_iv = itemView.findViewById(R.id.more_iv);
        }
    }
}
