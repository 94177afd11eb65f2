/*
 * Shows a ranked list of user summaries in a RecyclerView, one row per item with a rank, a
 * "name（role）" title, a count and a detail button. The rank comes only from the item's position in
 * the given list: the first three rows get icons, and later rows show position + 1. A click on the
 * detail view is passed to the IDetailListener set through setDetailListener, together with the
 * user id and the same title text. With no listener set, clicks do nothing.
 */
package com.dramerio.evaluation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.library.model.evaluation.R;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.ExamineUserSummaryEntity;

import java.util.ArrayList;
import java.util.List;

public class UserSummaryAdapter extends RecyclerView.Adapter<UserSummaryAdapter.MyHolder> {

    private Context mContext;
    private List<ExamineUserSummaryEntity.ExamineUserSummaryItem> mUserSummaryItems = new ArrayList<>();

    public UserSummaryAdapter(Context context, List<ExamineUserSummaryEntity.ExamineUserSummaryItem> list) {
        mContext = context;
        mUserSummaryItems = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_yuangong_summary_layout, null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        ExamineUserSummaryEntity.ExamineUserSummaryItem item = mUserSummaryItems.get(position);
        holder.gap_v.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        // Positions 0, 1 and 2 show an icon with empty text; position 2 gets the third icon
        // through the else branch.
        if (position < 3) {
            holder.rank_id.setText("");
            int pic = R.drawable.icon_kp_one;
            if (position == 0) {
                pic = R.drawable.icon_kp_one;
            } else if (1 == position) {
                pic = R.drawable.icon_kp_two;
            } else {
                pic = R.drawable.icon_kp_threee;
            }
            // The icon goes on the left of the rank text and keeps its own size.
            holder.rank_id.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(pic), null, null, null);
        } else {
            // From the fourth row on, the rank counts from one, so position 3 shows "4"; the left
            // icon is removed because a recycled holder may still carry one.
            holder.rank_id.setText(String.valueOf(position + 1));
            holder.rank_id.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        // Uses full-width parentheses, giving for example "name（role）"; the click handler builds
        // the same string as the title.
        holder.name_id.setText(String.format("%s（%s）", item.user_name, item.role_name));
        holder.kp_count_id.setText(item.sc);
        // The listener field is read when the click happens, so a listener set after binding still
        // reaches rows that are already on screen.
        holder.detail_id.setOnClickListener(v -> {
            if (mIDetailListener != null) {
                mIDetailListener.onClick(item.user_id, String.format("%s（%s）", item.user_name, item.role_name));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mUserSummaryItems.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        public TextView rank_id;
        public TextView name_id;
        public TextView kp_count_id;
        public TextView detail_id;
        View gap_v;

        public MyHolder(View itemView) {
            super(itemView);
            rank_id = itemView.findViewById(R.id.rank_id);
            detail_id = itemView.findViewById(R.id.detail_id);
            kp_count_id = itemView.findViewById(R.id.kp_count_id);
            name_id = itemView.findViewById(R.id.name_id);
            gap_v = itemView.findViewById(R.id.gap_v);
        }
    }


    /**
     * Receives detail clicks; stays null until setDetailListener is called.
     */
    private IDetailListener mIDetailListener;

    public void setDetailListener(IDetailListener listener) {
        mIDetailListener = listener;
    }

    /**
     * Called with the clicked item's user id and its "name（role）" title.
     */
    public interface IDetailListener {
        void onClick(String user_id, String title);
    }
}
