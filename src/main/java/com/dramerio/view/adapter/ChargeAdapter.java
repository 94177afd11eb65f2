/*
 * Shows charge accounts in a RecyclerView with an optional last row that toggles between collapsed
 * and expanded. The toggle row exists only when there are more than COLLAPSED_COUNT accounts, and
 * while collapsed only the first COLLAPSED_COUNT accounts are bound. Tapping the toggle does not
 * change the adapter. It reports the opposite state to the listener, and the rows only change when
 * the listener calls setData with the new flag.
 */
package com.dramerio.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.http.manager.stats.huidian.api.dramerio.com.entity.AccountInfoListEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The business's charge accounts, each with its recharge button. Collapsed, only the first three
 * rows show; a last row then offers to expand (or, expanded, to collapse) and reports the new
 * state through onOpenClick.
 */
public class ChargeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_OPEN = 1;
    /**
     * With 5 accounts, collapsed shows 3 account rows plus the toggle row.
     */
    private static final int COLLAPSED_COUNT = 3;

    private Context mContext;
    private OnClickListener mListener;
    private List<AccountInfoListEntity.AccountInfoBean> mList = new ArrayList<>();
    /**
     * Starts collapsed until setData says otherwise.
     */
    private boolean mShowFirstThree = true;

    public ChargeAdapter(Context context, OnClickListener listener) {
        mContext = context;
        mListener = listener;
    }

    public void setData(List<AccountInfoListEntity.AccountInfoBean> list, boolean showFirstThree) {
        // A null list becomes an empty one; a non-null list is stored as given, so the caller's
        // later changes show after a notify.
        mList = list != null ? list : new ArrayList<AccountInfoListEntity.AccountInfoBean>();
        mShowFirstThree = showFirstThree;
        notifyDataSetChanged();
    }

    private boolean hasOpenRow() {
        // With exactly three accounts there is no toggle row, and all three show whatever the flag
        // says.
        return mList.size() > COLLAPSED_COUNT;
    }

    private int itemRows() {
        // With 5 accounts: 3 rows collapsed, 5 expanded. With 2 accounts: 2 rows either way, since
        // no toggle row exists.
        return mShowFirstThree && hasOpenRow() ? COLLAPSED_COUNT : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Account rows come first, so the only position past them is the single toggle row at the
        // end.
        return position < itemRows() ? TYPE_ITEM : TYPE_OPEN;
    }

    @Override
    public int getItemCount() {
        // With 5 accounts: 4 rows collapsed, 6 expanded. With 3 accounts: 3 rows.
        return itemRows() + (hasOpenRow() ? 1 : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_OPEN) {
            TextView open = new TextView(mContext);
            // setPadding takes pixels, so the toggle row's height varies with screen density.
            open.setPadding(0, 30, 0, 30);
            open.setGravity(android.view.Gravity.CENTER);
            open.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(open) {
            };
        }
        return new ItemHolder(LayoutInflater.from(mContext).inflate(R.layout.list_item_charge_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemHolder) {
            // Account rows come first, so position equals the index in mList.
            final AccountInfoListEntity.AccountInfoBean bean = mList.get(position);
            ItemHolder item = (ItemHolder) holder;
            item.tv_account_title.setText(bean.account_name);
            item.tv_number.setText(bean.account_number);
            // The listener is replaced on every bind, so a recycled holder always reports its
            // current bean.
            item.tv_recharge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onRechargeClick(bean);
                    }
                }
            });
        } else {
            TextView open = (TextView) holder.itemView;
            // Shows the open string while collapsed and the close string while expanded.
            open.setText(mShowFirstThree ? R.string.jifei_libstr_open : R.string.jifei_libstr_close);
            open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // Requests the opposite of the current state. For example, while collapsed
                        // this sends false, asking for all rows.
                        mListener.onOpenClick(!mShowFirstThree);
                    }
                }
            });
        }
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        TextView tv_account_title, tv_number, tv_recharge;

        ItemHolder(View itemView) {
            super(itemView);
            tv_account_title = (TextView) itemView.findViewById(R.id.tv_account_title);
            tv_number = (TextView) itemView.findViewById(R.id.tv_number);
            tv_recharge = (TextView) itemView.findViewById(R.id.tv_recharge);
        }
    }

    public interface OnClickListener {
        void onRechargeClick(AccountInfoListEntity.AccountInfoBean bean);

        /**
         * true asks for the collapsed list (first three rows), false for all rows.
         */
        void onOpenClick(boolean showFirstThree);
    }
}
