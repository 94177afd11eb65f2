/*
 * Binds one comparison row. The constructor fixes the title, the labels and the two counts, and
 * getViewHolder inflates item_portrait_compare. Each bind rebuilds the bar from two weighted child
 * views, so their widths follow the counts.
 */
package com.dramerio.model.membermanage.adapter.row;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.model.membermanage.R;

/**
 * Title with two labelled shares side by side and a bar split between them (blue, red) in
 * proportion to the two values; an even split when both are 0.
 */
public class CompareRow extends BasePortraitRow {

    private final String mTitle;
    private final String mLabelOne;
    private final String mLabelOther;
    private final int mValueOne;
    private final int mValueOther;

    public CompareRow(Context context, String title, String labelOne, String labelOther, int valueOne, int valueOther) {
        super(context);
        this.mTitle = title;
        this.mLabelOne = labelOne;
        this.mLabelOther = labelOther;
        this.mValueOne = valueOne;
        this.mValueOther = valueOther;
    }

    @Override
    public int getViewType() {
        // 2 marks this row's layout; PercentageRow uses 3.
        return 2;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_portrait_compare, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        vh.title.setText(mTitle);
        vh.labelOne.setText(mLabelOne);
        vh.labelOther.setText(mLabelOther);
        // Two zero counts would give two zero weights, so each part then gets weight 1, half the
        // width each.
        boolean empty = mValueOne + mValueOther == 0;
        vh.bar.setOrientation(LinearLayout.HORIZONTAL);
        // Holders are reused, so the old parts are dropped first; without this, each bind would
        // append two more.
        vh.bar.removeAllViews();
        // Width 0 with a weight splits the bar by ratio, e.g. counts 30 and 10 give blue three
        // quarters and red one quarter.
        addPart(vh.bar, empty ? 1 : mValueOne, COLOR_ONE);
        addPart(vh.bar, empty ? 1 : mValueOther, COLOR_OTHER);
    }

    private static final int COLOR_ONE = 0xFF3AA0FF;
    private static final int COLOR_OTHER = 0xFFFF5B76;
    private static final int BAR_HEIGHT_DP = 8;

    private void addPart(LinearLayout bar, int weight, int color) {
        View part = new View(mContext);
        part.setBackgroundColor(color);
        // Converts 8 dp to pixels and truncates; at density 2.75 it is 22 px.
        int height = (int) (BAR_HEIGHT_DP * mContext.getResources().getDisplayMetrics().density);
        bar.addView(part, new LinearLayout.LayoutParams(0, height, weight));
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final TextView labelOne;
        private final TextView labelOther;
        private final LinearLayout bar;

        ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            labelOne = (TextView) itemView.findViewById(R.id.label_one);
            labelOther = (TextView) itemView.findViewById(R.id.label_other);
            bar = (LinearLayout) itemView.findViewById(R.id.bar);
        }
    }
}
