/*
 * Shows one group's pictures as grid cells, each with its loaded image, an optional status badge
 * and an optional check box. DjsjPictureItemView owns an instance and refills it through
 * updateAdapter on every bind. That call also supplies the showCheck flag and the callback the
 * check box reports to. Selection is kept on each PictureData object rather than in the views, so
 * recycled cells restore it from the data.
 */
package com.dramerio.model.inspect.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dramerio.model.inspect.R;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectPictureEntity;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectPtdjPicListEntity;
import com.dramerio.model.util.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

public class DjsjPictureGridAdapter extends BaseAdapter {

    private Context mContext;
    private List<InspectPictureEntity.PictureData> mList;
    DjsjPictureAdapter.IDjsjPictureListCallback mCallback;
    boolean showCheck;

    public DjsjPictureGridAdapter(Context context) {
        mContext = context;
        // The adapter owns this list; updateAdapter copies entries into it rather than keeping the
        // caller's list.
        mList = new ArrayList<>();
    }

    public void updateAdapter(ArrayList<InspectPictureEntity.PictureData> list, boolean showCheck, DjsjPictureAdapter.IDjsjPictureListCallback callback) {
        this.showCheck = showCheck;
        mCallback = callback;
        mList.clear();
        // After the clear, a null argument adds the now-empty list to itself, leaving the grid
        // with no cells.
        mList.addAll(null == list ? mList : list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public InspectPictureEntity.PictureData getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        ViewHolder mHolder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.layout_itemview_djsj_picture_item, null);
            mHolder = new ViewHolder();
            mHolder.mIvImage = convertView.findViewById(R.id.iv_itemview_picture);
            mHolder.img_status = convertView.findViewById(R.id.img_status);
            mHolder.iv_check = convertView.findViewById(R.id.iv_check);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        InspectPictureEntity.PictureData entity = mList.get(i);
        ImageLoaderUtils.loadImageView2(mContext, entity.url, mHolder.mIvImage);
        // A badge appears only when obj is an InspectPtdjPicListEntity.ItemsBean. The checks run
        // in order, so an item reporting both isYuqi and isHege shows the isYuqi icon. Every other
        // case hides the badge, which also clears one left on a recycled cell.
        if(null != entity.obj && entity.obj instanceof InspectPtdjPicListEntity.ItemsBean){
            InspectPtdjPicListEntity.ItemsBean itemsBean = (InspectPtdjPicListEntity.ItemsBean) entity.obj;
            if(itemsBean.isYuqi()){
                mHolder.img_status.setVisibility(View.VISIBLE);
                mHolder.img_status.setImageResource(R.mipmap.icon_yijingyuqi);
            }else if(itemsBean.isHege()){
                mHolder.img_status.setVisibility(View.VISIBLE);
                mHolder.img_status.setImageResource(R.mipmap.icon_hege);
            }else if(itemsBean.isBuHege()){
                mHolder.img_status.setVisibility(View.VISIBLE);
                mHolder.img_status.setImageResource(R.mipmap.icon_buhege);
            }else{
                mHolder.img_status.setVisibility(View.GONE);
            }
        }else{
            mHolder.img_status.setVisibility(View.GONE);
        }

        // Check visibility and state are set on each bind because cells are reused.
        mHolder.iv_check.setVisibility(showCheck ? View.VISIBLE : View.GONE);
        mHolder.iv_check.setSelected(entity.isSelect);
        // Flipping isSelect on the entity itself keeps the choice across scrolling; the callback
        // then receives the entity and its grid position.
        mHolder.iv_check.setOnClickListener(v -> {
            entity.isSelect = !entity.isSelect;
            v.setSelected(entity.isSelect);
            mCallback.onPictureListChoose(entity, i);
        });
        return convertView;
    }

    private class ViewHolder {
        ImageView mIvImage;
        ImageView img_status;
        ImageView iv_check;
    }
}
