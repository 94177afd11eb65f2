/*
 * Manages an editable horizontal strip of up to maxCount images, in which an entry with isAdd set
 * acts as an add tile rather than a picture. Both constructors seed the list with that tile, so
 * the strip shows it before any data arrives. Taps on the tile go to an ImageAddListener, which is
 * expected to pick an image and call addImage. Taps on a delete icon call removeImage, which
 * restores the tile and passes the remaining URLs, comma-joined, to an ImageRemoveListener.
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

public class CommImageHorizontalListAddAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Activity activity;
    ArrayList<ImageBean> imageList = new ArrayList<>();
    static final int ITEMVIEW_TYPE_ADD = 1;
    static final int ITEMVIEW_TYPE_IMAGEVIEW = 2;
    /**
     * Upper bound on real images; the add tile is not counted, and once the images reach this
     * number addImage drops the tile.
     */
    int maxCount;
    /**
     * Only TYPE_RENWU_ADD changes behaviour, by choosing which string resource labels the add
     * tile; -1 and any other value use the other resource.
     */
    int type = -1;
    public static final int TYPE_RENWU_ADD = 1;

    public CommImageHorizontalListAddAdapter(Activity activity, int maxCount) {
        super();
        this.activity = activity;
        this.maxCount = maxCount;
        imageList.add(new ImageBean(true));
    }

    public CommImageHorizontalListAddAdapter(Activity activity, int maxCount, int type) {
        super();
        this.activity = activity;
        this.maxCount = maxCount;
        this.type = type;
        imageList.add(new ImageBean(true));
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
                // The label's format arguments are the current image count (maxCount minus the
                // free slots) and maxCount, e.g. 2 images with maxCount 9 gives 2 and 9.
                itemHolder.tv_add.setText(activity.getString(R.string.comm_qiyezhushou_renwu1, maxCount - getCanAddCount(), maxCount));
            } else {
                itemHolder.tv_add.setText(activity.getString(R.string.comm_qiyezhushou_baobei7, maxCount - getCanAddCount(), maxCount));
            }
            itemHolder.itemView.setOnClickListener(v -> {
                if (null != imageAddListener) {
                    imageAddListener.addImage(position);
                }
            });
        } else {
            ImageHorizontalHolder itemHolder = (ImageHorizontalHolder) holder;
            itemHolder.imageview.setImageUrl(imageList.get(position).imageUrl);
            itemHolder.imagedel.setOnClickListener(v -> removeImage(position));
            itemHolder.imageview.setOnClickListener(v -> {
                ArrayList<PictureBean> pictureBeans = new ArrayList<>();
                for (ImageBean bean : imageList) {
                    if (!bean.isAdd)
                        pictureBeans.add(new PictureBean(bean.imageUrl));
                }
                // The add tile is skipped, so position indexes this filtered list correctly only
                // while the tile stays after the images.
                CommPicsActivity.openActivity(this.activity, pictureBeans, position);
            });
        }
    }

    //获取可添加的图片数量
    public int getCanAddCount() {
        // Counts the real images; the return value is the number of free slots, e.g. maxCount 9
        // with 3 images returns 6.
        int canAddCount = 0;
        for (ImageBean bean : imageList) {
            if (!bean.isAdd)
                canAddCount++;
        }
        return maxCount - canAddCount;
    }


    public void addImage(String url, int position) {
        // Inserting at the add tile's position puts the image just before it; if the list then
        // exceeds maxCount, the last entry, normally the tile, is dropped: with maxCount 3, adding
        // C at 2 to [A, B, add] gives [A, B, C, add], then [A, B, C].
        imageList.add(position, new ImageBean(url, false));
        if (imageList.size() > maxCount)
            imageList.remove(imageList.size() - 1);
        notifyDataSetChanged();
    }

    public void removeImage(int position) {
        imageList.remove(position);
        // Restores the add tile when the removal left none at the end, e.g. a full [A, B, C] minus
        // A becomes [B, C, add]; a tile already last is not duplicated.
        if (imageList.isEmpty() || !imageList.get(imageList.size() - 1).isAdd)
            imageList.add(new ImageBean(true));
        if (null != imageRemoveListener)
            imageRemoveListener.removePicture(getImageUrlStrings());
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
        void addImage(int position);
    }

    public ImageAddListener imageAddListener;

    public void setImageAddListener(ImageAddListener imageAddListener) {
        this.imageAddListener = imageAddListener;
    }

    //移除图片监听
    public interface ImageRemoveListener {
        void removePicture(String pictureUrls);
    }

    public ImageRemoveListener imageRemoveListener;

    public void setImageRemoveListener(ImageRemoveListener imageRemoveListener) {
        this.imageRemoveListener = imageRemoveListener;
    }


    //获取图片拼接字符串
    public String getImageUrlStrings() {
        // Joins the non-empty URLs of real images with commas, then deletes the trailing comma, so
        // [a, b, add] gives a,b and a list with no usable URLs gives an empty string.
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
        imageList.clear();
        imageList.addAll(list);
        // The add tile is appended only below maxCount; a longer incoming list is kept whole.
        if (imageList.size() < maxCount)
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
