/*
 * Binds a RecyclerView of plan nodes grouped by kind, drawing each node as a timeline card. A card
 * can carry a group header, a connector line, a date range, assignee and approver text, and an
 * audit status label and icon. Top and bottom margins mark the start of the list and the end of
 * each group. The status icon and the click callback both compare the node's start date with the
 * current time. Clicks go to an IClickItem registered through setListener; the lambda reads the
 * field when clicked, so it may be set after binding.
 */
package com.dramerio.view.module.kaidianchoujian.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.library.view.R;
import com.dramerio.library.view.databinding.ItemXiangMuDetailLayoutBinding;
import com.dramerio.model.thridpart.http.manager.choujian.entity.PlanNodesListEntity;
import com.dramerio.model.thridpart.utils.DPUtils;
import com.dramerio.model.thridpart.utils.DateUtils;

import java.util.Calendar;
import java.util.List;

public class XiangMuDetailAdatper extends RecyclerView.Adapter<XiangMuDetailAdatper.MyHolder> {

    private Context mContext;
    private List<PlanNodesListEntity.PlanNodesItem> mListDatas;
    /**
     * Null until setListener is called; clicks are ignored while it is null.
     */
    private IClickItem listener;

    public XiangMuDetailAdatper(Context context, List<PlanNodesListEntity.PlanNodesItem> list) {
        this.mContext = context;
        this.mListDatas = list;
    }

    @Override
    public int getItemCount() {
        return mListDatas.size();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemXiangMuDetailLayoutBinding binding = ItemXiangMuDetailLayoutBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new MyHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        PlanNodesListEntity.PlanNodesItem item = mListDatas.get(position);

        // A header shows only on the node with index 0 in a kind whose curr_nodes is above 0, so
        // each group gets one title.
        if (item.curr_nodes > 0 && item.index == 0) {
            holder.mView.fenzu.setText(item.kind_title);
            holder.mView.fenzuLl.setVisibility(View.VISIBLE);
        } else {
            holder.mView.fenzuLl.setVisibility(View.GONE);
        }

        //第一个节点，头部加间隔
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.mView.fenzuLl.getLayoutParams();
        // Only the very first row gets the 20dp top margin; the others are set back to 0
        // explicitly because holders are recycled.
        params.topMargin = position == 0 ? DPUtils.dp2px(mContext, 20.0F) : 0;

        // For the last kind the connector is made INVISIBLE rather than GONE, so it still keeps
        // its space in the layout.
        if (!item.lastKind) {
            holder.mView.shuxian.setVisibility(View.VISIBLE);
        } else {
            holder.mView.shuxian.setVisibility(View.INVISIBLE);
        }
        holder.mView.jiedianName.setText(item.nodes_title);
        holder.mView.timeTv.setText(item.start_date + "~" + item.end_date);

        // A user_id that is neither empty nor "0" marks the node as submitted and shows that
        // person and the commit time; otherwise candidate users are listed.
        if (!TextUtils.isEmpty(item.user_id) && !"0".equals(item.user_id)) { //已提交
            holder.mView.fzrTv.setText(item.real_name + " " + item.commit_time);
        } else if (item.users != null && !item.users.isEmpty()) {
            // At most three names are joined: with five users the loop appends three and breaks on
            // the fourth, giving "A,B,C" plus the choujian_str20 format filled with the total, 5.
            StringBuilder sb = new StringBuilder();
            int i = 0;
            for (PlanNodesListEntity.UserBean entity : item.users) {
                ++i;
                if (i > 3) break;
                sb.append(",").append(entity.name);
            }
            if (sb.length() > 0) {
                sb.deleteCharAt(0);
                if (item.users.size() > 3) {
                    holder.mView.fzrTv.setText(sb.toString() + String.format(mContext.getString(R.string.choujian_str20), item.users.size()));
                } else {
                    holder.mView.fzrTv.setText(sb.toString());
                }
            }
        } else {
            holder.mView.fzrTv.setText("--");
        }
        //需要审批
        holder.mView.sprLl.setVisibility("1".equals(item.audit_type) ? View.VISIBLE : View.GONE);
        // Approver text follows the same rules as the assignee text above, using the audit_*
        // fields instead.
        if (!TextUtils.isEmpty(item.audit_user_id) && !"0".equals(item.audit_user_id)) {
            holder.mView.sprTv.setText(item.audit_real_name + " " + item.audit_time);
        } else if (item.audit_users != null && !item.audit_users.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            int i = 0;
            for (PlanNodesListEntity.UserBean entity : item.audit_users) {
                ++i;
                if (i > 3) break;
                sb.append(",").append(entity.name);
            }
            if (sb.length() > 0) {
                sb.deleteCharAt(0);
                if (item.audit_users.size() > 3) {
                    holder.mView.sprTv.setText(sb.toString() + String.format(mContext.getString(R.string.choujian_str20), item.audit_users.size()));
                } else {
                    holder.mView.sprTv.setText(sb.toString());
                }
            }
        } else {
            holder.mView.sprTv.setText("--");
        }
        //0=待提交，1=通过，2=驳回，3=已提交待审批
        if ("0".equals(item.audit_status)) {
            holder.mView.ztTv.setText(R.string.choujian_str24);
        } else if ("1".equals(item.audit_status)) {
            holder.mView.ztTv.setText(R.string.choujian_str21);
            holder.mView.statusIv.setImageResource(R.drawable.icon_status_done);
        } else if ("2".equals(item.audit_status)) {
            holder.mView.ztTv.setText(R.string.choujian_str22);
        } else if ("3".equals(item.audit_status)) {
            holder.mView.ztTv.setText(R.string.choujian_str23);
        }

        // Approved nodes show the done icon; other nodes show the upcoming icon before their start
        // date and the in-progress icon from then on.
        if ("1".equals(item.audit_status)) {
            holder.mView.statusIv.setImageResource(R.drawable.icon_status_done);
        } else {
            long starttime = DateUtils.getInstance().convertoDateCustFormat(item.start_date, "yyyy-MM-dd");
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(starttime);
            if (Calendar.getInstance().before(calendar)) {  //今天时间在节点开始时间前
                holder.mView.statusIv.setImageResource(R.drawable.icon_status_willdo);
            } else {
                holder.mView.statusIv.setImageResource(R.drawable.icon_status_doing);
            }
        }

        //底部，最后一个节点，底部加间隔
        LinearLayout.LayoutParams cardParams = (LinearLayout.LayoutParams) holder.mView.cardRl.getLayoutParams();
        // Index curr_nodes - 1 is the last node of its group, e.g. index 3 when curr_nodes is 4,
        // and gets a 25dp bottom margin; every other row resets to 0.
        cardParams.bottomMargin = item.index == item.curr_nodes - 1 ? DPUtils.dp2px(mContext, 25.0F) : 0;

        // The overdue icon is set or cleared on every bind so recycled cards don't keep it.
        if ("1".equals(item.is_overdue)) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_yuqi);
            holder.mView.jiedianName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else {
            holder.mView.jiedianName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        // The start date is evaluated again at click time, so the flag reflects the moment of the
        // click rather than the moment of binding.
        holder.mView.cardContent.setOnClickListener(view -> {
            if (listener != null) {
                long starttime = DateUtils.getInstance().convertoDateCustFormat(item.start_date, "yyyy-MM-dd");
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(starttime);
                listener.onClickItem(item, Calendar.getInstance().before(calendar));
            }
        });

    }

    public void setListener(IClickItem listener) {
        this.listener = listener;
    }

    public interface IClickItem {
        /**
         * isTiming is true when the current time is still before the node's start date.
         */
        void onClickItem(PlanNodesListEntity.PlanNodesItem item, boolean isTiming);
    }

    public static class MyHolder extends RecyclerView.ViewHolder {

        ItemXiangMuDetailLayoutBinding mView;

        public MyHolder(ItemXiangMuDetailLayoutBinding itemView) {
            super(itemView.getRoot());
            mView = itemView;
        }
    }
}
