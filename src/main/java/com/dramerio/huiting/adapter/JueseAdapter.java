/*
 * RecyclerView adapter that shows each JueSeData name as a toggleable text item. Tapping an item
 * flips the selected flag in the caller's list itself, updates the view's selected state, and
 * reports the position and new state to the optional callback. The list is stored by reference,
 * not copied, so the caller sees every toggle.
 */
package com.dramerio.huiting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.huiting.R;
import com.dramerio.huiting.beans.JueSeData;

import java.util.List;

public class JueseAdapter extends RecyclerView.Adapter<JueseAdapter.JueSeHolder> {

    private Context mContext;
    private List<JueSeData> mDatas;

    public JueseAdapter(Context context, List<JueSeData> datas) {
        mContext = context;
        mDatas = datas;
    }

    @NonNull
    @Override
    public JueSeHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_juese_layout, null, false);
        JueSeHolder holder = new JueSeHolder(view);
        return holder;
    }

    /**
     * The listener is replaced on every bind and uses the position i from that bind, so a recycled
     * holder toggles only the item it last showed.
     */
    @Override
    public void onBindViewHolder(@NonNull JueSeHolder jueSeHolder, int i) {
        jueSeHolder.itemName.setText(mDatas.get(i).name);
        jueSeHolder.itemName.setSelected(mDatas.get(i).selected);
        jueSeHolder.itemName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDatas.get(i).selected = !mDatas.get(i).selected;
                jueSeHolder.itemName.setSelected(mDatas.get(i).selected);
                if(mCallback != null) {
                    mCallback.onSelect(i, mDatas.get(i).selected);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Optional listener; with none set, taps still toggle both the data and the view.
     */
    private selectCallback mCallback;

    public void setCallback(selectCallback callback) {
        mCallback = callback;
    }

    public interface selectCallback{
        void onSelect(int position, boolean selected);
    }

    public class JueSeHolder extends RecyclerView.ViewHolder{
        TextView itemName;
        JueSeHolder(@NonNull View itemView) {
            super(itemView);

            itemName = itemView.findViewById(R.id.item_name);
        }
    }
}
