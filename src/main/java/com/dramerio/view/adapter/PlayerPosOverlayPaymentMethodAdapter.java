/*
 * Shows the settlements of a cash register trade in a ListView, one row each with settlement_title
 * and settlement_account. The adapter keeps its own list, refilled by updateAdapter. Once
 * updateTextColor has been called, its color is applied to both texts of every row.
 */
package com.dramerio.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.http.manager.pos.api.dramerio.com.entity.PosTrade;

import java.util.ArrayList;
import java.util.List;

/**
 * The payment methods of a cash register trade shown over the video: each method and the amount
 * paid with it.
 */
public class PlayerPosOverlayPaymentMethodAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Only the entries are copied in, so later changes to the caller's list show only after
     * updateAdapter.
     */
    private List<PosTrade.Settlements> mList = new ArrayList<>();
    /**
     * Null means the layout's own colors are kept; once set, no method clears it again.
     */
    private Integer mTextColor;

    public PlayerPosOverlayPaymentMethodAdapter(Context context, List<PosTrade.Settlements> list) {
        mContext = context;
        // Goes through updateAdapter, so a null list gives an empty adapter here too.
        updateAdapter(list);
    }

    public void updateAdapter(List<PosTrade.Settlements> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void updateTextColor(int color) {
        mTextColor = color;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public PosTrade.Settlements getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.layout_itemview_player_posoverlay_playment_method, null);
        }
        PosTrade.Settlements settlement = getItem(position);
        TextView title = (TextView) convertView.findViewById(R.id.pos_trade_payment_method_tv);
        TextView value = (TextView) convertView.findViewById(R.id.pos_trade_payment_method_value_tv);
        title.setText(settlement.settlement_title);
        value.setText(settlement.settlement_account);
        // Before any color is set, recycled rows keep the text colors they already have.
        if (mTextColor != null) {
            title.setTextColor(mTextColor);
            value.setTextColor(mTextColor);
        }
        return convertView;
    }
}
