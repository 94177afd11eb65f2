/*
 * Shows a list of detection records, each row with a time range, a group name and alias, an
 * attribute block, and an image with the detection rectangle drawn on it. updateAdapter swaps in a
 * new list. onBindViewHolder fills the text fields, then hands the attributes to processAttr and
 * the picture to processImg. processImg loads the image as a bitmap through Glide, draws the rect
 * in red on a mutable copy, rounds the corners and shows it. A row click is passed to the optional
 * callback with the bound position and item.
 */
package com.dramerio.view.module.aivideo.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dramerio.library.view.R;
import com.dramerio.model.NewBaseApplication;
import com.dramerio.model.thridpart.http.manager.aiintelligentalarm.entity.VsRecordListEntity;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.view.chart.utils.DensityUtil;
import com.dramerio.model.util.ImageLoaderUtils;
import com.dramerio.model.view.flowview.Flowlayout;

import java.util.ArrayList;
import java.util.List;

public class AIVideoListAdapter2 extends RecyclerView.Adapter <AIVideoListAdapter2.MyHolder>{
    /**
     * Starts as an empty list so getItemCount returns 0 before any data arrives; updateAdapter
     * later stores the caller's list reference in its place.
     */
    private List<VsRecordListEntity.VsRecordListItem> mlist = new ArrayList();
    private Context mContext;
    /**
     * Optional listener set through addLookCallback; while it is null, row clicks do nothing.
     */
    private AIVideoListAdapter.ILookCallback mCallback;
    boolean hasAttrPermission;

    public AIVideoListAdapter2(Context context, boolean hasAttrPermission) {
        this.mContext = context;
        this.hasAttrPermission = hasAttrPermission;
    }

    /**
     * Replaces the whole data set and redraws every row, with no per-item diffing.
     */
    public void updateAdapter(List<VsRecordListEntity.VsRecordListItem> list) {
        this.mlist = list;
        notifyDataSetChanged();
    }

    public void addLookCallback(AIVideoListAdapter.ILookCallback callback){
        mCallback = callback;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_aivideo, parent,false));
    }

    public class MyHolder extends RecyclerView.ViewHolder{
        RelativeLayout layout;
        public TextView jiance_time_tv;
        ImageView jiance_iv;
        public TextView store_tv;
        public TextView device_tv;
        public TextView age_tv;
        public TextView sex_tv;
        public TextView uc_tv;
        public TextView lc_tv;
        public TextView bag_tv;
        Flowlayout ly;
        /**
         * Glide target of the image load last started for this row, kept so processImg can cancel
         * it when the holder is rebound to another item and the old load cannot paint into the
         * reused row.
         */
        SimpleTarget<Bitmap> imgTarget;

        MyHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout);
            jiance_iv = itemView.findViewById(R.id.jiance_iv);
            jiance_time_tv = itemView.findViewById(R.id.jiance_time_tv);
            store_tv = itemView.findViewById(R.id.store_tv);
            device_tv = itemView.findViewById(R.id.device_tv);
            age_tv = itemView.findViewById(R.id.age_tv);
            sex_tv = itemView.findViewById(R.id.sex_tv);
            uc_tv = itemView.findViewById(R.id.uc_tv);
            lc_tv = itemView.findViewById(R.id.lc_tv);
            bag_tv = itemView.findViewById(R.id.bag_tv);
            ly = itemView.findViewById(R.id.attr_ly);
        }
    }

    @Override
    public void onBindViewHolder(MyHolder holder,final int position) {
        final VsRecordListEntity.VsRecordListItem item = mlist.get(position);
        // If either time is empty, the time text is cleared for this bind.
        if(!TextUtils.isEmpty(item.start_time) && !TextUtils.isEmpty(item.end_time)){
            // The times are second counts held as strings; appending "000" turns them into
            // milliseconds before formatting as HH:mm:ss, e.g. "90" becomes 90000 ms. The text
            // must be all digits, since Long.parseLong throws otherwise.
            String start = DateUtils.getInstance().formateDateCustFormat(Long.parseLong(item.start_time + "000"), "HH:mm:ss");
            String end = DateUtils.getInstance().formateDateCustFormat(Long.parseLong(item.end_time + "000"), "HH:mm:ss");
            // The format resource takes two arguments, filled with the formatted start and end
            // times in that order.
            holder.jiance_time_tv.setText(String.format(mContext.getString(R.string.view_str_605), start, end));
        }else {
            holder.jiance_time_tv.setText("");
        }
        holder.store_tv.setText(item.group_name);
        holder.device_tv.setText(item.alias);

        // Attributes are filled before the image load starts; every field is rewritten on each
        // bind so recycled rows show no old values.
        processAttr(holder,item.attr);
        processImg(holder,item);

        // A fresh listener is made on each bind, capturing the position and item of this bind.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mCallback != null){
                    mCallback.itemClick(position, item);
                }
            }
        });
    }

    /**
     * A null attribute object hides the whole attribute layout. Otherwise each field shows its
     * value or "--" when empty. uc and lc go through their format strings in both cases, so their
     * label text is always present.
     */
    private void processAttr(MyHolder holder,VsRecordListEntity.AttrItem item){
        if(item != null){
            holder.ly.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(item.sex)){
                holder.sex_tv.setText(item.sex);
            }else {
                holder.sex_tv.setText("--");
            }
            if(!TextUtils.isEmpty(item.age)){
                holder.age_tv.setText(item.age);
            }else {
                holder.age_tv.setText("--");
            }
            if(!TextUtils.isEmpty(item.uc)){
                holder.uc_tv.setText(String.format(mContext.getString(R.string.view_ai_video5),item.uc));
            }else {
                holder.uc_tv.setText(String.format(mContext.getString(R.string.view_ai_video5),"--"));
            }
            if(!TextUtils.isEmpty(item.lc)){
                holder.lc_tv.setText(String.format(mContext.getString(R.string.view_ai_video6),item.lc));
            }else {
                holder.lc_tv.setText(String.format(mContext.getString(R.string.view_ai_video6),"--"));
            }
            if(!TextUtils.isEmpty(item.bag)){
                holder.bag_tv.setText(item.bag);
            }else {
                holder.bag_tv.setText("--");
            }
        }else {
            holder.ly.setVisibility(View.GONE);
        }

    }

    /**
     * Cancels the previous load and blanks the image first, so a recycled row never shows the
     * previous item's picture while the new one loads.
     */
    private void processImg(final MyHolder holder, final VsRecordListEntity.VsRecordListItem item){
        if(holder.imgTarget != null){
            Glide.with(mContext).clear(holder.imgTarget);
            holder.imgTarget = null;
        }
        Glide.with(mContext).clear(holder.jiance_iv);
        holder.jiance_iv.setImageDrawable(null);
        if(item != null){
            // With no image URL nothing is loaded and the image view stays empty after the
            // clearing above.
            String url = "";
            if(!TextUtils.isEmpty(item.image)){
                url = item.image;
            }
            if(!TextUtils.isEmpty(url)){
                // Loads into a bitmap target rather than straight into the ImageView, so the
                // rectangle can be drawn on the bitmap before it is shown.
                holder.imgTarget = Glide.with(mContext).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // On a failed load the view gets a fallback resource supplied by
                        // AppMgrUtils.
                        ImageLoaderUtils.loadImageViewRes(mContext, AppMgrUtils.getInstance().getCacheRoundSqure(), holder.jiance_iv);
                    }

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {

                    }
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        if (null == bitmap) return;
                        int imageWidth = bitmap.getWidth();
                        int imageHeight = bitmap.getHeight();
                        if (imageWidth > 0 && imageHeight > 0) {
                            // Canvas needs a mutable bitmap, so drawing goes onto an ARGB_8888
                            // copy and the bitmap Glide delivered is left untouched.
                            Bitmap b = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                            if(item != null){
                                if(item.rect != null){
                                    // Draw the detection rectangle onto the copied bitmap
                                    Canvas canvas = new Canvas(b);
                                    Paint paint = new Paint();
                                    paint.setAntiAlias(true);
                                    paint.setStyle(Paint.Style.STROKE);
                                    paint.setStrokeWidth(3);
                                    paint.setAlpha(0xFF);
                                    paint.setColor(Color.parseColor("#FF3A3A"));

                                    // Rect values are strings in bitmap pixels. Text that does not
                                    // parse becomes 0, so a bad x or y falls back to the edge, and
                                    // a bad w or h skips drawing. Example: x 10, y 20, w 30, h 40
                                    // draws from (10,20) to (40,60).
                                    float x = getFloat(item.rect.x);
                                    float y = getFloat(item.rect.y);
                                    float w = getFloat(item.rect.w);
                                    float h = getFloat(item.rect.h);
                                    if(w > 0 && h > 0){
                                        canvas.drawRect(x, y, x + w, y + h, paint);
                                    }
                                }
                            }
                            // Corner radius is 4 dp converted to pixels for the current screen
                            // density.
                            RoundedBitmapDrawable dr =
                                    RoundedBitmapDrawableFactory.create(mContext.getResources(), b);
                            dr.setCornerRadius(DensityUtil.dip2px(NewBaseApplication.getInstance(), 4));
                            holder.jiance_iv.setImageDrawable(dr);
                        }
                    }
                });
            }
        }

    }

    /**
     * Float.parseFloat throws NullPointerException on null and NumberFormatException on bad text;
     * both are caught, so either case returns 0.
     */
    private float getFloat(String value){
        float v = 0;
        try {
            v = Float.parseFloat(value);
        }catch (Exception e){

        }
        return v;
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    public interface ILookCallback{
        void itemClick(int pos,VsRecordListEntity.VsRecordListItem item);
    }
}
