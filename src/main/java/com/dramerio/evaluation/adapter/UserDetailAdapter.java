/*
 * Binds a list of per-date user detail items into RecyclerView rows that show a date, a count and
 * the names of the stores involved. onCreateViewHolder inflates the row layout, and MyHolder looks
 * up its views once. onBindViewHolder fills in the plain text fields, then passes each item's
 * comma-separated store ids to CStoreManager and writes the returned names into the row from the
 * callback. The list given to the constructor replaces the initial empty list, so getItemCount and
 * onBindViewHolder read the caller's list directly.
 */
package com.dramerio.evaluation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.library.model.evaluation.R;
import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.ExamineUserStoreDetailEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class UserDetailAdapter extends RecyclerView.Adapter<UserDetailAdapter.MyHolder> {

    public UserDetailAdapter(Context context, List<ExamineUserStoreDetailEntity.ExamineUserStoreDetailItem> data) {
        mContext = context;
        mData = data;
    }

    Context mContext;
    List<ExamineUserStoreDetailEntity.ExamineUserStoreDetailItem> mData = new ArrayList<>();

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_user_detail_layout, null));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // The gap view is hidden only for the first row, so the list starts without a leading
        // divider.
        holder.gap_v.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        ExamineUserStoreDetailEntity.ExamineUserStoreDetailItem item = mData.get(position);
        holder.date.setText(item.date);
        holder.kp_count.setText(item.sc);
        // Cleared before the lookup because a recycled holder can still show an earlier item's
        // stores until the callback sets new text.
        holder.kp_store.setText("");
        // Skips the lookup when the id string is empty or only whitespace; store_id_str itself
        // must be non-null because trim is called on it.
        if (!TextUtils.isEmpty(item.store_id_str.trim())) {
            // For example "12,34" becomes the keys "12" and "34".
            List<String> keys = Arrays.asList(item.store_id_str.trim().split(","));
            CStoreManager.getInstance().queryStoreNamesByStoreIds(keys, new BaseIF<Map<String, String>>() {
                @Override
                public void onSuccess(Map<String, String> data) {
                    StringBuffer sb = new StringBuffer();
                    // Each name is appended after a comma, and substring(1) drops the first one,
                    // so names A and B give ",A,B" and then "A,B"; the order follows the map's
                    // iteration order.
                    if (data != null && !data.isEmpty()) {
                        Iterator<String> iterator = data.values().iterator();
                        while (iterator.hasNext()) {
                            sb.append(",").append(iterator.next());
                        }
                        holder.kp_store.setText(sb.substring(1));
                    }
                }

                // On failure, or on a null or empty result, the row keeps the blank store text set
                // before the lookup.
                @Override
                public void onFailed(VolleyEntity entity) {

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        TextView date, kp_count, kp_store;
        View gap_v;

        public MyHolder(View inflate) {
            super(inflate);
            date = inflate.findViewById(R.id.date_id);
            kp_count = inflate.findViewById(R.id.kp_count_id);
            kp_store = inflate.findViewById(R.id.kp_store_id);
            gap_v = inflate.findViewById(R.id.gap_v);
        }
    }


}
