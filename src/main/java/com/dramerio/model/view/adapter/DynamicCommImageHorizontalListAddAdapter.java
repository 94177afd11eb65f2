/*
 * Provides an image strip capped at maxCount, several of which can share a screen: adapterIndex is
 * passed back with every add and remove callback so one listener can tell the strips apart. isEdit
 * decides whether the strip is editable. When it is false, neither the constructor nor
 * updateAdapter adds an add tile and delete icons are hidden, leaving a read-only gallery. The
 * constructor fills the list from plain URL strings, and tapping an image opens CommPicsActivity
 * over all real images.
 */
package com.dramerio.model.view.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.library.model.thridpart.R;
import com.dramerio.model.thridpart.activity.common.picvideo.CommPicsActivity;
import com.dramerio.model.thridpart.activity.common.picvideo.PictureBean;
import com.dramerio.model.thridpart.view.CacheImageView;

import java.util.ArrayList;
import java.util.List;

public class DynamicCommImageHorizontalListAddAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Activity activity;
    ArrayList<ImageBean> imageList = new ArrayList<>();
    static final int ITEMVIEW_TYPE_ADD = 1;
    static final int ITEMVIEW_TYPE_IMAGEVIEW = 2;
    int maxCount;
    int type = -1;
    public static final int TYPE_RENWU_ADD = 1;
    /**
     * Never read for any other purpose; the adapter only returns this value to its listeners.
     */
    int adapterIndex;
    boolean isEdit;

    public DynamicCommImageHorizontalListAddAdapter(Activity activity, int maxCount, int type, int adapterIndex, List<String> picList, boolean isEdit) {
        super();
        this.activity = activity;
        this.maxCount = maxCount;
        this.type = type;
        this.adapterIndex = adapterIndex;
        this.isEdit = isEdit;
        // With no pictures, an editable strip starts with just the add tile, and a read-only one
        // starts empty and shows nothing.
        if (picList == null || picList.isEmpty()) {
            if (isEdit) {
                imageList.add(new ImageBean(true));
            }
        } else {
            for (int i = 0; i < picList.size(); i++) {
                // URLs past maxCount are ignored, e.g. 12 URLs with maxCount 9 keep the first 9
                // and leave no room for an add tile.
                if (i < maxCount) {
                    imageList.add(new ImageBean(picList.get(i), false));
                }
            }
            if (isEdit) {
                if (imageList.size() < maxCount) {
                    imageList.add(new ImageBean(true));
                }
            }
        }
    }

    /**
     * Delegates with type -1, so the add tile uses the label that is not tied to TYPE_RENWU_ADD.
     */
    public DynamicCommImageHorizontalListAddAdapter(Activity activity, int maxCount, int adapterIndex, List<String> picList, boolean isEdit) {
        this(activity, maxCount, -1, adapterIndex, picList, isEdit);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (ITEMVIEW_TYPE_ADD == viewType)
            return new ImageHorizontalAddHolder(View.inflate(viewGroup.getContext(), R.layout.comm_item_imageadd, null));
        else
            return new ImageHorizontalHolder(View.inflate(viewGroup.getContext(), R.layout.comm_item_imageview, null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        int viewType = getItemViewType(position);
        if (ITEMVIEW_TYPE_ADD == viewType) {
            ImageHorizontalAddHolder itemHolder = (ImageHorizontalAddHolder) holder;
            if (type == TYPE_RENWU_ADD) {
                // Format arguments are the current image count and maxCount, since maxCount minus
                // the free slots equals the number of real images.
                itemHolder.tv_add.setText(activity.getString(R.string.comm_qiyezhushou_renwu1, maxCount - getCanAddCount(), maxCount));
            } else {
                itemHolder.tv_add.setText(activity.getString(R.string.comm_qiyezhushou_baobei7, maxCount - getCanAddCount(), maxCount));
            }
            itemHolder.itemView.setOnClickListener(v -> {
                if (null != imageAddListener) {
                    // The listener gets the tapped position, the free slot count from
                    // getCanAddCount and adapterIndex, so a picker serving several strips knows
                    // where to insert and how many images still fit.
                    imageAddListener.addImage(position, getCanAddCount(), adapterIndex);
                }
            });
        } else {
            ImageHorizontalHolder itemHolder = (ImageHorizontalHolder) holder;
            itemHolder.imageview.setImageUrl(imageList.get(position).imageUrl);
            // Delete icons show only in edit mode; the click handler is still attached, but a view
            // set to GONE receives no taps.
            itemHolder.imagedel.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            itemHolder.imagedel.setOnClickListener(v -> removeImage(position));
            itemHolder.imageview.setOnClickListener(v -> {
                ArrayList<PictureBean> pictureBeans = new ArrayList<>();
                for (ImageBean bean : imageList) {
                    if (!bean.isAdd)
                        pictureBeans.add(new PictureBean(bean.imageUrl));
                }
                CommPicsActivity.openActivity(this.activity, pictureBeans, position);
            });
        }
    }

    //获取可添加的图片数量
    public int getCanAddCount() {
        int canAddCount = 0;
        for (ImageBean bean : imageList) {
            if (!bean.isAdd)
                canAddCount++;
        }
        // Free slots are maxCount minus the real images, e.g. 9 minus 4 gives 5; the add tile is
        // not counted.
        return maxCount - canAddCount;
    }


    public void addImage(String url, int position) {
        // Inserting before the add tile; once the list passes maxCount its last entry, normally
        // the tile, is removed, so a full strip shows no tile.
        imageList.add(position, new ImageBean(url, false));
        if (imageList.size() > maxCount)
            imageList.remove(imageList.size() - 1);
        notifyDataSetChanged();
    }

    public void removeImage(int position) {
        imageList.remove(position);
        // Puts an add tile back at the end unless one is already last, e.g. [A, B, C] minus B
        // becomes [A, C, add].
        if (imageList.isEmpty() || !imageList.get(imageList.size() - 1).isAdd)
            imageList.add(new ImageBean(true));
        if (null != imageRemoveListener)
            imageRemoveListener.removePicture(getImageUrlStrings(), adapterIndex);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (imageList.get(position).isAdd)
            return ITEMVIEW_TYPE_ADD;
        return ITEMVIEW_TYPE_IMAGEVIEW;
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    public static class ImageHorizontalHolder extends RecyclerView.ViewHolder {
        public CacheImageView imageview;
        public ImageView imagedel;

        public ImageHorizontalHolder(@NonNull View itemView) {
            super(itemView);
            imageview = (CacheImageView) itemView.findViewById(R.id.imageview);
            imagedel = (ImageView) itemView.findViewById(R.id.imagedel);
        }
    }


    public static class ImageHorizontalAddHolder extends RecyclerView.ViewHolder {
        public ImageView imageAdd;
        public TextView tv_add;

        public ImageHorizontalAddHolder(@NonNull View itemView) {
            super(itemView);
            imageAdd = (ImageView) itemView.findViewById(R.id.imageAdd);
            tv_add = (TextView) itemView.findViewById(R.id.tv_add);
        }
    }

    //监听选择图片
    public interface ImageAddListener {
        void addImage(int position, int canSelectCount, int adapterIndex);
    }

    public ImageAddListener imageAddListener;

    public void setImageAddListener(ImageAddListener imageAddListener) {
        this.imageAddListener = imageAddListener;
    }

    //移除图片监听
    public interface ImageRemoveListener {
        void removePicture(String pictureUrls, int adapterIndex);
    }

    public ImageRemoveListener imageRemoveListener;

    public void setImageRemoveListener(ImageRemoveListener imageRemoveListener) {
        this.imageRemoveListener = imageRemoveListener;
    }


    //获取图片拼接字符串
    public String getImageUrlStrings() {
        // Builds a comma-separated string of the non-empty image URLs, skipping the add tile, then
        // deletes the final comma; with no URLs it returns an empty string.
        StringBuilder builder = new StringBuilder();
        for (ImageBean bean : imageList) {
            if (!bean.isAdd) {
                if (!TextUtils.isEmpty(bean.imageUrl)) {
                    builder.append(bean.imageUrl);
                    builder.append(",");
                }
            }
        }
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    //更新列表
    public void updateAdapter(ArrayList<ImageBean> list) {
        // Copies into the owned list. The add tile is added when isEdit is set and the list is
        // below maxCount.
        imageList.clear();
        imageList.addAll(list);
        if (isEdit && imageList.size() < maxCount)
            imageList.add(new ImageBean(true));
        notifyDataSetChanged();
    }


    public static class ImageBean {
        public String imageUrl;
        public boolean isAdd;

        public ImageBean(boolean isAdd) {
            this.isAdd = isAdd;
        }

        public ImageBean(String imageUrl, boolean isAdd) {
            this.imageUrl = imageUrl;
            this.isAdd = isAdd;
        }
    }
}
