/*
 * Binds a list of VsAttrListItem entries to rows, and mAIVideoType, fixed at construction, picks
 * one of two row layouts. Each bind formats the item's start and end seconds as HH:mm:ss and picks
 * a highlighted or plain background. For type 0 it also fills five text fields. It then loads the
 * item's image with Glide as a bitmap, copies it, draws a red rectangle from item.rect for type 0,
 * and shows it with rounded corners. The holder keeps its Glide target so the next bind can cancel
 * it, and with type 2 a tap on a row is passed to the listener.
 */
package com.dramerio.view.adapter.v3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dramerio.library.view.R;
import com.dramerio.model.NewBaseApplication;
import com.dramerio.model.thridpart.http.manager.aiintelligentalarm.entity.VsAttrListEntity;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.view.chart.utils.DensityUtil;
import com.dramerio.model.util.ImageLoaderUtils;

import java.util.List;

public class RenXingShuXingAdapter extends RecyclerView.Adapter<RenXingShuXingAdapter.MyHolder> {

    /**
     * Held by reference, not copied, so getItemCount and onBindViewHolder always read the caller's
     * current list.
     */
    private List<VsAttrListEntity.VsAttrListItem> mListData;
    private Context mContext;
    /**
     * 0 selects the first layout with five attribute text views and rectangle drawing, and 2 makes
     * rows clickable. Any other value gets the second layout with neither.
     */
    private int mAIVideoType;
    private static final String TAG = "RenXingShuXingAdapter";

    public RenXingShuXingAdapter(Context context, List<VsAttrListEntity.VsAttrListItem> list, int aiVideoType) {
        this.mContext = context;
        this.mListData = list;
        this.mAIVideoType = aiVideoType;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder constructor tests the same value to decide which views to look up, so layout
        // and lookups must agree.
        if (mAIVideoType == 0) {
            return new MyHolder(LayoutInflater.from(mContext).inflate(R.layout.itemview_renxingshuxing, parent, false));
        }
        return new MyHolder(LayoutInflater.from(mContext).inflate(R.layout.itemview_renxingshuxing2, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {
        final VsAttrListEntity.VsAttrListItem item = mListData.get(position);
        if ((!TextUtils.isEmpty(item.start_time) && !TextUtils.isEmpty(item.end_time))) {
            // Both times must be digit strings in seconds, and any other text makes parseLong
            // throw. Appending "000" gives milliseconds without arithmetic, e.g. "90" becomes
            // 90000.
            long start = Long.parseLong(item.start_time + "000");
            long end = Long.parseLong(item.end_time + "000");
            String start_str = DateUtils.getInstance().formateDateCustFormat(start, "HH:mm:ss");
            String end_str = DateUtils.getInstance().formateDateCustFormat(end, "HH:mm:ss");
            // view_str_605 is used as a format string taking the start text and then the end text.
            holder.jiance_time_tv.setText(String.format(mContext.getString(R.string.view_str_605), start_str, end_str));
        }

        // Only a highlight of exactly "1" gets the stroked background; null or any other value
        // gets the plain one.
        holder.content_ll.setBackgroundResource("1".equals(item.highlight) ? R.drawable.bg_rect_ffffff_stroke_ffff860d_corners_6 : R.drawable.bg_rect_ffffff_corners_6);

        // Only type 0 holders have these five views looked up; for other types they are null and
        // must not be touched.
        if (mAIVideoType == 0) {
            // Each empty or null attribute is shown as "--".
            if (!TextUtils.isEmpty(item.sex)) {
                holder.xingbie_tv.setText(item.sex);
            } else {
                holder.xingbie_tv.setText("--");
            }

            if (!TextUtils.isEmpty(item.age)) {
                holder.nianling_tv.setText(item.age);
            } else {
                holder.nianling_tv.setText("--");
            }

            if (!TextUtils.isEmpty(item.uc)) {
                holder.shangyiyanse_tv.setText(item.uc);
            } else {
                holder.shangyiyanse_tv.setText("--");
            }

            if (!TextUtils.isEmpty(item.lc)) {
                holder.xiayiyanse_tv.setText(item.lc);
            } else {
                holder.xiayiyanse_tv.setText("--");
            }

            if (!TextUtils.isEmpty(item.bag)) {
                holder.kuabao_tv.setText(item.bag);
            } else {
                holder.kuabao_tv.setText("--");
            }
        }

        if (item == null) {
            return;
        }
        // A recycled row drops the load and the picture of the item it showed before.
        if (holder.imgTarget != null) {
            Glide.with(mContext).clear(holder.imgTarget);
            holder.imgTarget = null;
        }
        // Also clears any request bound straight to the image view and blanks it, so an item
        // without an image shows nothing rather than the previous row's picture.
        Glide.with(mContext).clear(holder.jiance_iv);
        holder.jiance_iv.setImageDrawable(null);
        String iv_url = "";
        if (!TextUtils.isEmpty(item.image)) {
            iv_url = item.image;
        }

        // No image: the row stays blank after the clearing above.
        if (TextUtils.isEmpty(iv_url)) {
            return;
        }

        // The target is kept in the holder so a later bind of this holder can cancel it. The
        // callback captures this bind's holder and item.
        holder.imgTarget = Glide.with(mContext)
                .asBitmap().load(iv_url).into(new SimpleTarget<Bitmap>() {
            // Left empty so no placeholder is set while loading.
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // On failure the view shows the resource returned by
                // AppMgrUtils.getCacheRoundSqure(), loaded through ImageLoaderUtils.
                ImageLoaderUtils.loadImageViewRes(mContext, AppMgrUtils.getInstance().getCacheRoundSqure(), holder.jiance_iv);
            }

            @Override
            public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (resource == null) {
                    return;
                }
                int bgwidth = resource.getWidth();
                // Corner radius in dp: 6 by default, set to 4 below for type 0.
                int dpwidth = 6;
                int bgheight = resource.getHeight();

                if (bgwidth <= 0 || bgheight <= 0) {
                    return;
                }
                // A Canvas needs a mutable bitmap, so the rectangle is drawn on an ARGB_8888 copy
                // and the loaded resource stays unchanged.
                Bitmap bitmap = resource.copy(Bitmap.Config.ARGB_8888, true);
                Log.i(TAG, "bgwidth: " + bgwidth);
                Log.i(TAG, "bgheight: " + bgheight);
                if (mAIVideoType == 0) {
                    // Draw the detection rectangle on the snapshot
                    if (item != null && item.rect != null) {
                        Canvas canvas = new Canvas(bitmap);
                        Paint paint = new Paint();
                        paint.setAntiAlias(true);
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeWidth(3);
                        paint.setAlpha(255);
                        paint.setColor(Color.parseColor("#FF3A3A"));
                        // Coordinates are strings in bitmap pixels. For example, x "10", y "20", w
                        // "30", h "40" give a rectangle from (10,20) to (40,60).
                        float x = getFloat(item.rect.x);
                        float y = getFloat(item.rect.y);
                        float w = getFloat(item.rect.w);
                        float h = getFloat(item.rect.h);
                        // A zero or negative size skips drawing, which also covers w or h that
                        // failed to parse and came back as 0.
                        if (w > 0 && h > 0) {
                            canvas.drawRect(x, y, x + w, y + h, paint);
                        }
                    }
                    dpwidth = 4;
                }

                RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(mContext.getResources(), bitmap);
                // The dp radius is turned into pixels with the application context.
                circularBitmapDrawable.setCornerRadius(DensityUtil.dip2px(NewBaseApplication.getInstance(), dpwidth));
                holder.jiance_iv.setImageDrawable(circularBitmapDrawable);
            }
        });
    }

    /**
     * Returns 0 for null or non-numeric text, since parseFloat's NullPointerException or
     * NumberFormatException is caught.
     */
    private float getFloat(String value) {
        float v = 0;
        try {
            v = Float.parseFloat(value);
        } catch (Exception e) {
        }
        return v;
    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView jiance_time_tv, nianling_tv, xingbie_tv, shangyiyanse_tv, xiayiyanse_tv, kuabao_tv;
        ImageView jiance_iv;
        LinearLayout content_ll;
        /**
         * Glide target of this holder's last bind, or null when none has been started.
         */
        SimpleTarget<Bitmap> imgTarget;

        MyHolder(View itemView) {
            super(itemView);
            this.jiance_time_tv = itemView.findViewById(R.id.jiance_time_tv);
            this.jiance_iv = itemView.findViewById(R.id.jiance_iv);
            this.content_ll = itemView.findViewById(R.id.content_ll);
            // Other types leave these five fields null; onBindViewHolder guards its use of them
            // with the same test.
            if (mAIVideoType == 0) {
                this.nianling_tv = itemView.findViewById(R.id.nianling_tv);
                this.xingbie_tv = itemView.findViewById(R.id.xingbie_tv);
                this.shangyiyanse_tv = itemView.findViewById(R.id.shangyiyanse_tv);
                this.xiayiyanse_tv = itemView.findViewById(R.id.xiayiyanse_tv);
                this.kuabao_tv = itemView.findViewById(R.id.kuabao_tv);
            }

            // Only type 2 rows get a click listener, so other types never reach onClick.
            if (mAIVideoType == 2) {
                itemView.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition() can be RecyclerView.NO_POSITION (-1) while an update is
            // pending; such a tap is ignored.
            if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                // The position is read again here rather than reused from the check.
                listener.onItemClick(getAdapterPosition());
            }
        }
    }

    /**
     * At most one listener, and null makes taps do nothing. onClick reads it on every tap, so it
     * may be set or replaced at any time.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
