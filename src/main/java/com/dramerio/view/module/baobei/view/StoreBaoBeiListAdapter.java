/*
 * Binds a store's records to item_storebaobei rows. Each row shows a one-based index label, the
 * remark, the validity period, role and person, the creation time, and a horizontal strip of
 * images. updateAdapter swaps in the caller's list, and getView fills recycled rows through a
 * ViewHolder kept in the row tag. The image strip is rebuilt on every bind from the
 * comma-separated standard_pic_url, with a new layout manager, spacing decoration and
 * CommImageHorizontalListAdapter.
 */
package com.dramerio.view.module.baobei.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.http.manager.businessassistant.entity.RecordationPageEntity;
import com.dramerio.model.thridpart.utils.DPUtils;
import com.dramerio.model.view.CustSpaceItemDecoration;
import com.dramerio.model.view.adapter.CommImageHorizontalListAdapter;

import java.util.ArrayList;
import java.util.List;

public class StoreBaoBeiListAdapter extends BaseAdapter {
    /**
     * Held as an Activity, not a plain Context, and used for inflation, strings and the image
     * adapter.
     */
    private Activity mContext;
    private List<RecordationPageEntity.ItemsDTO> mList = new ArrayList<>();


    public StoreBaoBeiListAdapter(Activity mContext) {
        this.mContext = mContext;
    }

    /**
     * Keeps the caller's reference. StoreBaoBeiDetailActivity passes its own list, so rows it
     * appends appear after this notify.
     */
    public void updateAdapter(List<RecordationPageEntity.ItemsDTO> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public RecordationPageEntity.ItemsDTO getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        StoreBaoBeiListAdapter.ViewHolder viewHolder;
        View view;
        if (convertView == null) {
            viewHolder = new StoreBaoBeiListAdapter.ViewHolder();
            view = View.inflate(mContext, R.layout.item_storebaobei, null);
            viewHolder.tv_baobeiindex = (TextView)view.findViewById(R.id.tv_baobeiindex);
            viewHolder.tv_shengxiaoqi = (TextView)view.findViewById(R.id.tv_shengxiaoqi);
            viewHolder.tv_reason = (TextView)view.findViewById(R.id.tv_reason);

            viewHolder.tv_baobeiren = (TextView)view.findViewById(R.id.tv_baobeiren);
            viewHolder.tv_baobeitime = (TextView)view.findViewById(R.id.tv_baobeitime);

            viewHolder.imageRecycleview = (RecyclerView) view.findViewById(R.id.imageRecycleview);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (StoreBaoBeiListAdapter.ViewHolder)view.getTag();
        }
        final RecordationPageEntity.ItemsDTO carMessageEntity = mList.get(position);
        // The label number is position + 1, formatted into view_baobei40, so the first row shows
        // 1.
        viewHolder.tv_baobeiindex.setText(mContext.getString(R.string.view_baobei40,(position+1)));
        // The text fields are filled only for a non-null item.
        if (carMessageEntity != null) {
            viewHolder.tv_reason.setText(carMessageEntity.remark);
            viewHolder.tv_shengxiaoqi.setText(carMessageEntity.start_date + mContext.getString(R.string.view_baobei7) + carMessageEntity.end_date);
            viewHolder.tv_baobeiren.setText(carMessageEntity.roles_name + " | " + carMessageEntity.real_name);
            viewHolder.tv_baobeitime.setText(carMessageEntity.create_time);
        }

        // A null item or an empty standard_pic_url hides the strip.
        if (carMessageEntity != null && !TextUtils.isEmpty(carMessageEntity.standard_pic_url)){
            // A recycled row still carries the decoration added on its previous bind. Removing
            // every one first, always at index 0, keeps the spacing from stacking up.
            for (int c = viewHolder.imageRecycleview.getItemDecorationCount(); c >0; c--) {
                viewHolder.imageRecycleview.removeItemDecorationAt(0);
            }
            viewHolder.imageRecycleview.setVisibility(View.VISIBLE);
            // Each comma-separated piece becomes one image, so "a.jpg,b.jpg" gives two. split
            // drops trailing empty pieces, so "a.jpg," gives one.
            String[] pic = carMessageEntity.standard_pic_url.split(",");
            LinearLayoutManager  manager=new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false);
            viewHolder.imageRecycleview.setLayoutManager(manager);
            // 5 dp, converted to pixels, sets the gap between images.
            CustSpaceItemDecoration itemDecoration = new CustSpaceItemDecoration(
                    DPUtils.dp2px(mContext, 5.0F), 0, false);
            viewHolder.imageRecycleview.addItemDecoration(itemDecoration);
            ArrayList<CommImageHorizontalListAdapter.ImageBean> imageBeans = new ArrayList<>();
            for (String imageUrl : pic) {
                CommImageHorizontalListAdapter.ImageBean imageBean = new CommImageHorizontalListAdapter.ImageBean(imageUrl);
                imageBeans.add(imageBean);
            }
            // A fresh adapter per bind means the strip shows only this row's images.
            CommImageHorizontalListAdapter EventReportHorizontalListAdapter = new CommImageHorizontalListAdapter(mContext);
            viewHolder.imageRecycleview.setAdapter(EventReportHorizontalListAdapter);
            EventReportHorizontalListAdapter.updaterAdapter(imageBeans);
        } else {
            viewHolder.imageRecycleview.setVisibility(View.GONE);
        }
        return view;
    }

    private class ViewHolder {
        public TextView tv_shengxiaoqi;
        public TextView tv_reason;
        public TextView tv_baobeiren;
        public TextView tv_baobeiindex;
        public TextView tv_baobeitime;
        RecyclerView imageRecycleview;
    }
}
