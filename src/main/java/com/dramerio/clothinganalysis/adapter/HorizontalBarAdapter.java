/*
 * Feeds a RecyclerView with one row per statistics bean, each row showing the bean's name and a
 * progress bar filled from its percent. A total, set after construction through updateAdapter, is
 * used only in the popup that opens when a row is tapped, which shows the bean's value over that
 * total.
 */
package com.dramerio.clothinganalysis.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.clothinganalysis.R;
import com.dramerio.clothinganalysis.pop.SummaryPop;
import com.dramerio.model.thridpart.http.manager.clothinganalysis.entity.ClothingAnaylsisStatisticsEntity;

import java.util.List;

public class HorizontalBarAdapter extends RecyclerView.Adapter<HorizontalBarAdapter.MyHolder> {

    private List<ClothingAnaylsisStatisticsEntity.ClothingAnaylsisStatisticsBean> mListData;
    private Context mContext;
    /**
     * Denominator shown after the slash in the popup text; it stays "0" until updateAdapter
     * supplies another value.
     */
    private String mTotal;

    public HorizontalBarAdapter(Context context, List<ClothingAnaylsisStatisticsEntity.ClothingAnaylsisStatisticsBean> listData) {
        this.mContext = context;
        this.mListData = listData;
        this.mTotal = "0";
    }

    /**
     * Replaces only the total; the list given to the constructor stays the same object, and every
     * bound row is refreshed.
     */
    public void  updateAdapter(String total){
        mTotal = total;
        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(mContext).inflate(R.layout.horizontal_bar_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {
        // With an empty or null list nothing is bound, though getItemCount below still
        // dereferences the list.
        if(mListData == null || mListData.isEmpty()) {
            return;
        }
        ClothingAnaylsisStatisticsEntity.ClothingAnaylsisStatisticsBean currentItem = mListData.get(position);
        holder.item_name_tv.setText(currentItem.name);
        // percent must parse as a whole number: a value such as "12.5", an empty string or null
        // makes Integer.parseInt throw.
        holder.progressbar.setProgress(Integer.parseInt(currentItem.percent));

        holder.item_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SummaryPop pop = new SummaryPop(mContext);
                // With value "35" and total "200" the popup text is "35/200"; the first argument
                // is 0 here, where the legend adapters pass the row's tag color.
                pop.updateData(0, currentItem.name, currentItem.value + "/" + mTotal);
                // Horizontal offset is the row width minus half the bar width and half the popup
                // width, e.g. 400 - 200/2 - 120/2 = 240; the vertical offset is the row height
                // negated.
                pop.showPopup(view, view.getMeasuredWidth() - holder.progressbar.getMeasuredWidth()/2 - pop.getWidth() / 2, -view.getMeasuredHeight());

            }
        });

    }

    @Override
    public int getItemCount() {
        // No null check here, so the list passed to the constructor must not be null.
        return mListData.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        TextView item_name_tv;
        ProgressBar progressbar;
        LinearLayout item_ll;

        MyHolder(View view){
            super(view);
            item_ll = (LinearLayout) itemView.findViewById(R.id.item_ll);
            item_name_tv = (TextView) itemView.findViewById(R.id.item_name_tv);
            progressbar = (ProgressBar) itemView.findViewById(R.id.progressbar);
        }

    }
}
