/*
 * Binds one percentage row. The constructor fixes the title, the labels, the two counts and a
 * progress drawable resource. Each bind applies the drawable and turns the first count into a
 * whole percent of the sum.
 */
package com.dramerio.model.membermanage.adapter.row;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.model.membermanage.R;

/**
 * Title with two labelled shares and one progress bar (drawn with the given progress drawable)
 * whose progress is the first value's share of both; half and half when both are 0.
 */
public class PercentageRow extends BasePortraitRow {

    private final String mTitle;
    private final String mLabelOne;
    private final String mLabelOther;
    private final int mValueOne;
    private final int mValueOther;
    private final int mProgressDrawableResId;

    public PercentageRow(Context context, String title, String labelOne, String labelOther, int valueOne, int valueOther,
                         int progressDrawableResId) {
        super(context);
        this.mTitle = title;
        this.mLabelOne = labelOne;
        this.mLabelOther = labelOther;
        this.mValueOne = valueOne;
        this.mValueOther = valueOther;
        this.mProgressDrawableResId = progressDrawableResId;
    }

    @Override
    public int getViewType() {
        // 3 marks this row's layout; CompareRow uses 2.
        return 3;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_portrait_percentage, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        vh.title.setText(mTitle);
        vh.labelOne.setText(mLabelOne);
        vh.labelOther.setText(mLabelOther);
        // Set on every bind because a reused holder may still carry another row's drawable.
        vh.progress.setProgressDrawable(ContextCompat.getDrawable(mContext, mProgressDrawableResId));
        int total = mValueOne + mValueOther;
        // Keeps the scale at 0 to 100, so the value set below reads as a percent.
        vh.progress.setMax(100);
        // The float math keeps the fraction until rounding: counts 2 and 1 give 66.67, shown as
        // 67, where integer division would give 66. A total of 0 shows 50 and avoids dividing by
        // zero.
        vh.progress.setProgress(total == 0 ? 50 : Math.round(mValueOne * 100f / total));
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final TextView labelOne;
        private final TextView labelOther;
        private final ProgressBar progress;

        ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            labelOne = (TextView) itemView.findViewById(R.id.label_one);
            labelOther = (TextView) itemView.findViewById(R.id.label_other);
            progress = (ProgressBar) itemView.findViewById(R.id.progress);
        }
    }
}
