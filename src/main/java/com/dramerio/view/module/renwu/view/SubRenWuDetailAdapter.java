/*
 * Binds a list of sub-task content entries into RecyclerView rows, each showing a title, optional
 * text and an optional horizontal strip of images. The list passed to the constructor is read
 * directly by getItemCount and onBindViewHolder. When an entry has an img_url, the comma-separated
 * value is split into ImageBean entries and given to a new CommImageHorizontalListAdapter in the
 * row's nested RecyclerView.
 */
package com.dramerio.view.module.renwu.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.http.manager.businessassistant.entity.SubTaskDetailEntity;
import com.dramerio.model.thridpart.utils.DPUtils;
import com.dramerio.model.view.CustSpaceItemDecoration;
import com.dramerio.model.view.adapter.CommImageHorizontalListAdapter;

import java.util.ArrayList;

public class SubRenWuDetailAdapter extends RecyclerView.Adapter<SubRenWuDetailAdapter.MyHolder> {
    Activity activity;
    /**
     * Stays null unless the constructor receives a list, and getItemCount calls size() on it, so
     * callers must pass a non-null list.
     */
    ArrayList<SubTaskDetailEntity.ContentDTO> list = null;

    public SubRenWuDetailAdapter(Activity activity, ArrayList<SubTaskDetailEntity.ContentDTO> list) {
        this.list = list;
        this.activity = activity;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(View.inflate(parent.getContext(), R.layout.item_subrenwudetail, null));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        holder.tv_itemtitle.setText(list.get(position).item_name);
        holder.tv_itemtext.setText(list.get(position).text);
        // The horizontal layout manager is set on every bind. Rows with images set it a second
        // time below.
        holder.recycleview.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        String img_url = list.get(position).img_url;
        // Empty text hides the view, so rows without text take no space.
        if (!TextUtils.isEmpty(list.get(position).text)) {
            holder.tv_itemtext.setVisibility(View.VISIBLE);
        } else {
            holder.tv_itemtext.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(img_url)) {
            holder.recycleview.setVisibility(View.VISIBLE);
            // 清除复用时残留的间距装饰
            int itemDecorationCount = holder.recycleview.getItemDecorationCount();

            // Removing index 0 once per existing decoration empties the list. The single 10dp
            // spacing added below then does not pile up on recycled rows.
            for (int i = itemDecorationCount; i > 0; i--) {
                holder.recycleview.removeItemDecorationAt(0);
            }
            // "a.jpg,b.jpg" gives two entries. A trailing comma adds no empty entry, because
            // String.split drops trailing empty strings.
            String[] imgurls = img_url.split(",");
            holder.recycleview.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            holder.recycleview.addItemDecoration(new CustSpaceItemDecoration(DPUtils.dp2px(holder.itemView.getContext(), 10), 0, false));
            // This local list shadows the field of the same name, so the row data is not touched
            // here.
            ArrayList<CommImageHorizontalListAdapter.ImageBean> list = new ArrayList<>();
            for (String url : imgurls) {
                list.add(new CommImageHorizontalListAdapter.ImageBean(url));
            }
            // A new image adapter is created on every bind, so a recycled row never shows the
            // previous entry's images.
            CommImageHorizontalListAdapter horizontalListAdapter = new CommImageHorizontalListAdapter(activity);
            holder.recycleview.setAdapter(horizontalListAdapter);
            horizontalListAdapter.updaterAdapter(list);
        } else {
            holder.recycleview.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the title, the text and the nested image RecyclerView, which are looked up once when
     * the row is created.
     */
    static class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_itemtitle;
        TextView tv_itemtext;
        RecyclerView recycleview;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tv_itemtitle = itemView.findViewById(R.id.tv_itemtitle);
            tv_itemtext = itemView.findViewById(R.id.tv_itemtext);
            recycleview = itemView.findViewById(R.id.recycleview);
        }
    }
}
