/*
 * Binds AI video record items to list rows, using a ViewHolder stored in each row's tag so
 * recycled rows skip the inflate and lookup step. Each bind fills the time range, group name and
 * device alias, fills the attribute fields only when permission is granted, and starts a Glide
 * bitmap load. The load draws the record's rectangle in red on a mutable copy of the image and
 * shows it with rounded corners. The holder keeps the pending Glide target so that a recycled row
 * cancels its earlier load before starting a new one. Row clicks go to the ILookCallback set
 * through addLookCallback.
 */
package com.dramerio.view.module.aivideo.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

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

public class AIVideoListAdapter extends BaseAdapter {
    private List<VsRecordListEntity.VsRecordListItem> mlist = new ArrayList<>();
    private Context mContext;
    private ILookCallback mCallback;
    boolean hasAttrPermission;

    public AIVideoListAdapter(Context context, boolean hasAttrPermission) {
        mContext = context;
        this.hasAttrPermission = hasAttrPermission;
    }

    public void updateAdapter(List<VsRecordListEntity.VsRecordListItem> list) {
        // The caller's list is kept by reference, not copied. It must not be null, because
        // getCount calls size on it.
        mlist = list;
        notifyDataSetChanged();
    }

    public void addLookCallback(ILookCallback l) {
        mCallback = l;
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public VsRecordListEntity.VsRecordListItem getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_aivideo, null);
            viewHolder.layout = (RelativeLayout) convertView.findViewById(R.id.layout);
            viewHolder.jiance_time_tv = (TextView) convertView.findViewById(R.id.jiance_time_tv);
            viewHolder.jiance_iv = (ImageView) convertView.findViewById(R.id.jiance_iv);
            viewHolder.store_tv = (TextView) convertView.findViewById(R.id.store_tv);
            viewHolder.device_tv = (TextView) convertView.findViewById(R.id.device_tv);
            viewHolder.age_tv = (TextView) convertView.findViewById(R.id.age_tv);
            viewHolder.sex_tv = (TextView) convertView.findViewById(R.id.sex_tv);
            viewHolder.uc_tv = (TextView) convertView.findViewById(R.id.uc_tv);
            viewHolder.lc_tv = (TextView) convertView.findViewById(R.id.lc_tv);
            viewHolder.bag_tv = (TextView) convertView.findViewById(R.id.bag_tv);
            viewHolder.ly = (Flowlayout) convertView.findViewById(R.id.attr_ly);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Visibility is set on every bind because recycled rows may carry the state of another
        // item.
        if (hasAttrPermission) {
            viewHolder.ly.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ly.setVisibility(View.GONE);
        }

        final VsRecordListEntity.VsRecordListItem item = mlist.get(position);
        if (!TextUtils.isEmpty(item.start_time) && !TextUtils.isEmpty(item.end_time)) {
            // times are in seconds; append "000" to get milliseconds
            String stime = DateUtils.getInstance().formateDateCustFormat(Long.parseLong(item.start_time + "000"), "HH:mm:ss");
            String etime = DateUtils.getInstance().formateDateCustFormat(Long.parseLong(item.end_time + "000"), "HH:mm:ss");
            // With start_time "3600", the value parsed is 3600000 milliseconds, and the two
            // formatted times fill the placeholders of view_str_605.
            viewHolder.jiance_time_tv.setText(String.format(mContext.getString(R.string.view_str_605), stime, etime));
        } else {
            // Clears the text so a recycled row does not keep an earlier record's time.
            viewHolder.jiance_time_tv.setText("");
        }
        viewHolder.store_tv.setText(item.group_name);
        viewHolder.device_tv.setText(item.alias);

        processAttr(viewHolder, item.attr);

        processImg(viewHolder, item);

        viewHolder.layout.setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.itemClick(position, item);
            }
        });

        return convertView;
    }

    private void processAttr(ViewHolder holder, VsRecordListEntity.AttrItem attr) {
        // Each empty field shows "--". The uc and lc values are wrapped in their own format
        // strings, and the others are shown as is.
        if (attr != null && hasAttrPermission) {
            if (!TextUtils.isEmpty(attr.sex)) {
                holder.sex_tv.setText(attr.sex);
            } else {
                holder.sex_tv.setText("--");
            }

            if (!TextUtils.isEmpty(attr.age)) {
                holder.age_tv.setText(attr.age);
            } else {
                holder.age_tv.setText("--");
            }

            if (!TextUtils.isEmpty(attr.uc)) {
                holder.uc_tv.setText(String.format(mContext.getString(R.string.view_ai_video5), attr.uc));
            } else {
                holder.uc_tv.setText(String.format(mContext.getString(R.string.view_ai_video5), "--"));
            }

            if (!TextUtils.isEmpty(attr.lc)) {
                holder.lc_tv.setText(String.format(mContext.getString(R.string.view_ai_video6), attr.lc));
            } else {
                holder.lc_tv.setText(String.format(mContext.getString(R.string.view_ai_video6), "--"));
            }

            if (!TextUtils.isEmpty(attr.bag)) {
                holder.bag_tv.setText(attr.bag);
            } else {
                holder.bag_tv.setText("--");
            }
        } else {
            holder.ly.setVisibility(View.GONE);
        }
    }

    private void processImg(ViewHolder holder, VsRecordListEntity.VsRecordListItem item) {
        // Cancels any load still pending for this recycled row, so an earlier item's image cannot
        // land in it later.
        if (holder.imgTarget != null) {
            Glide.with(mContext).clear(holder.imgTarget);
            holder.imgTarget = null;
        }
        // Blank until the new load finishes, or for good when the record has no image.
        holder.jiance_iv.setImageDrawable(null);
        if (item != null) {
            String cache = "";
            if (!TextUtils.isEmpty(item.image)) {
                cache = item.image;
            }
            if (!TextUtils.isEmpty(cache)) {
                // The target is saved in the holder so the next bind of this row can clear it.
                holder.imgTarget = Glide.with(mContext).asBitmap().load(cache).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // When the load fails, the placeholder resource from AppMgrUtils is shown
                        // instead.
                        ImageLoaderUtils.loadImageViewRes(mContext, AppMgrUtils.getInstance().getCacheRoundSqure(), holder.jiance_iv);
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        Bitmap bitmap = resource;
                        if (bitmap != null) {
                            final int width = bitmap.getWidth();
                            int height = bitmap.getHeight();
                            if (width > 0 && height > 0) {
                                // The copy gives a mutable ARGB_8888 bitmap, which a Canvas needs
                                // to draw on.
                                Bitmap rectBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                                if (item != null && item.rect != null) {
                                    Canvas canvas = new Canvas(rectBitmap);
                                    Paint paint = new Paint();
                                    paint.setAntiAlias(true);
                                    paint.setStyle(Paint.Style.STROKE);
                                    paint.setStrokeWidth(3);
                                    paint.setAlpha(255);//透明度
                                    paint.setColor(Color.parseColor("#FF3A3A"));

                                    // x and y are the top-left corner, and w and h the size, in
                                    // bitmap pixels. x=10, y=20, w=50, h=40 draws from (10,20) to
                                    // (60,60).
                                    float x1 = getFloat(item.rect.x);
                                    float y1 = getFloat(item.rect.y);
                                    float x2 = getFloat(item.rect.w);
                                    float y2 = getFloat(item.rect.h);
                                    // A zero, negative or unparsable width or height skips the
                                    // box, but the image is still shown.
                                    if (x2 > 0 && y2 > 0) {
                                        canvas.drawRect(x1, y1, x1 + x2, y1 + y2, paint);
                                    }
                                }
                                RoundedBitmapDrawable bd = RoundedBitmapDrawableFactory.create(mContext.getResources(), rectBitmap);
                                // A 4 dp corner radius is converted to pixels for the current
                                // screen.
                                bd.setCornerRadius(DensityUtil.dip2px(NewBaseApplication.getInstance(), 4));
                                holder.jiance_iv.setImageDrawable(bd);
                            }

                        }
                    }
                });
            }
        }
    }

    /**
     * Returns 0 for null or unparsable text, because any exception from parseFloat is swallowed.
     */
    private float getFloat(String str) {
        try {
            return Float.parseFloat(str);
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * Stored as the row's tag. imgTarget tracks the Glide load that still belongs to the row.
     */
    private class ViewHolder {
        RelativeLayout layout;
        ImageView jiance_iv;
        TextView jiance_time_tv, store_tv, device_tv, age_tv, sex_tv, uc_tv, lc_tv, bag_tv;
        Flowlayout ly;
        SimpleTarget<Bitmap> imgTarget;
    }

    /**
     * Receives the tapped row's position and its record.
     */
    public interface ILookCallback {
        void itemClick(int pos, VsRecordListEntity.VsRecordListItem item);
    }

}
