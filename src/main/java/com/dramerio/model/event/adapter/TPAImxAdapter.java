/*
 * Shows a list of smart-model items as rows with a title and a checkbox, and keeps each item's
 * checked flag in the item objects themselves. The adapter holds the caller's list by reference,
 * so toggles made here show up for whoever owns that list, and the row count follows that list's
 * current size. onBindViewHolder fills a row from its item and installs click handlers that flip
 * the flag and ask RecyclerView to rebind that row.
 */
package com.dramerio.model.event.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.model.event.R;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationSmartModelEntity;

import java.util.ArrayList;

public class TPAImxAdapter extends RecyclerView.Adapter<TPAImxAdapter.MyHodler> {
    private Context mContext;
    private ArrayList<EvaluationSmartModelEntity.SmartModelItem> datas;

    public TPAImxAdapter(Context context, ArrayList<EvaluationSmartModelEntity.SmartModelItem> data) {
        super();
        this.mContext = context;
        this.datas = data;
    }

    @Override
    public MyHodler onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params and leaves attaching the row to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.smart_model_item, viewGroup, false);
        MyHodler hodler = new MyHodler(view);
        return hodler;
    }

    @Override
    public void onBindViewHolder(MyHodler hodler, int position) {
        final EvaluationSmartModelEntity.SmartModelItem item = datas.get(position);
        // An empty or null title clears the row's text.
        if (!TextUtils.isEmpty(item.title)) {
            hodler.tv_name.setText(item.title);
        } else {
            hodler.tv_name.setText("");
        }
        // Rows are recycled, so the checkbox must be set from the item on every bind, or it would
        // keep the state of the item it showed before.
        hodler.cb_item.setChecked(item.checked);
        // A row tap does not touch the checkbox view: the flag flips, and notifyItemChanged
        // triggers a rebind whose setChecked shows the new value.
        hodler.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.checked = !item.checked;
                notifyItemChanged(position);
            }
        });
        // The checkbox toggles itself on click; this handler makes the item flag follow, and the
        // rebind re-applies the checked state from the item.
        hodler.cb_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.checked = !item.checked;
                notifyItemChanged(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public static class MyHodler extends RecyclerView.ViewHolder {
        RelativeLayout rl_item;
        TextView tv_name;
        CheckBox cb_item;

        MyHodler(View itemView) {
            super(itemView);
            rl_item = (RelativeLayout) itemView.findViewById(R.id.rl_item);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            cb_item = (CheckBox) itemView.findViewById(R.id.cb_item);
        }
    }
}
