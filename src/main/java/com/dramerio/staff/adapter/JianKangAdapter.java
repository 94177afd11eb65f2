/*
 * Binds certificate items into rows that show a rounded picture from imgurl, a status text chosen
 * from the status code, and the end_date text. It handles no clicks. Each bind sets every view, so
 * a recycled row keeps nothing from the item it showed before.
 */
package com.dramerio.staff.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.model.thridpart.http.manager.staff.entity.FaceClerkCertificateEntity;
import com.dramerio.model.util.ImageLoaderUtils;
import com.dramerio.staff.R;

import java.util.List;

public class JianKangAdapter extends RecyclerView.Adapter<JianKangAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Kept by reference, so changes to the caller's list show only after this adapter is notified.
     */
    private List<FaceClerkCertificateEntity.FaceClerkCertificateItem> mListData;

    public JianKangAdapter(Context mContext, List<FaceClerkCertificateEntity.FaceClerkCertificateItem> mListData) {
        this.mContext = mContext;
        this.mListData = mListData;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.jiankang_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null entry returns early and leaves the holder's views as the previous bind left them.
        final FaceClerkCertificateEntity.FaceClerkCertificateItem item = mListData.get(position);
        if (item == null) {
            return;
        }

        // An empty or null imgurl clears the picture rather than leaving the previous item's image
        // on a recycled holder.
        if (!TextUtils.isEmpty(item.imgurl)) {
            ImageLoaderUtils.loadImageViewRound(mContext, item.imgurl, holder.jiankang_iv, 8);
        } else {
            holder.jiankang_iv.setImageDrawable(null);
        }

        // Status "0", "1" and "2" each map to their own string. Any other value, or an empty one,
        // clears the text.
        if(!TextUtils.isEmpty(item.status)) {
            if("1".equals(item.status)) {
                holder.zhuangtai_tv.setText(R.string.staff_str_20);
            } else if("2".equals(item.status)) {
                holder.zhuangtai_tv.setText(R.string.staff_str_21);
            } else if("0".equals(item.status)) {
                holder.zhuangtai_tv.setText(R.string.staff_str_19);
            } else {
                holder.zhuangtai_tv.setText("");
            }
        } else {
            holder.zhuangtai_tv.setText("");
        }

        // end_date is shown whole, and an empty value clears the text.
        if(!TextUtils.isEmpty(item.end_date)) {
            holder.jieshushijian_tv.setText(item.end_date);
        } else {
            holder.jieshushijian_tv.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }

    /**
     * Non-static, so each holder keeps a reference to its adapter. Views are looked up once here
     * and reused on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView jiankang_iv;
        TextView zhuangtai_tv;
        TextView jieshushijian_tv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            jiankang_iv = itemView.findViewById(R.id.jiankang_iv);
            zhuangtai_tv = itemView.findViewById(R.id.zhuangtai_tv);
            jieshushijian_tv = itemView.findViewById(R.id.jieshushijian_tv);
        }
    }
}
