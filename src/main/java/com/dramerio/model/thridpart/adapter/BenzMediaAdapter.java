/*
 * Grid adapter that shows media paths as square thumbnails with a checkbox, or a camera tile for
 * an entry with an empty path. Checked state comes from the caller's list of selected paths, and
 * each check or uncheck is reported to OnItemClickListener rather than applied here. The selection
 * limit depends on the owner calling setSelectCount with the current count and maximum; a check
 * that would pass it is undone with a toast.
 */
package com.dramerio.model.thridpart.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.dramerio.library.model.thridpart.R;
import com.dramerio.model.thridpart.bean.BenzMedia;
import com.dramerio.model.thridpart.utils.DPUtils;
import com.dramerio.model.thridpart.utils.ScreenUtils;

import java.util.ArrayList;

public class BenzMediaAdapter extends BaseAdapter {

    ArrayList<BenzMedia> paths;
    Context mContext;
    /**
     * Paths already chosen by the caller; a row is checked only if its mPath is in this list.
     */
    private ArrayList<String> mSelects;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Number currently selected and the maximum allowed; both start at 0, so no box can be checked
     * until setSelectCount is called.
     */
    private int mSize;
    private int mCanSelectCount;

    public BenzMediaAdapter(Context mContext, ArrayList<BenzMedia> paths, ArrayList<String> mSelects, OnItemClickListener clickListener) {
        this.paths = paths;
        this.mContext = mContext;
        this.mSelects = mSelects;
        this.mOnItemClickListener = clickListener;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row view is inflated on every call; convertView is not reused.
        final View view = LayoutInflater.from(mContext).inflate(R.layout.item_picture, null);
        ImageView image = (ImageView) view.findViewById(R.id.image);
        ImageView camera = (ImageView) view.findViewById(R.id.camera);
        FrameLayout check = (FrameLayout) view.findViewById(R.id.check);
        final CheckBox cb_check = (CheckBox) view.findViewById(R.id.cb_check);
        RelativeLayout root = (RelativeLayout) view.findViewById(R.id.root);
        // Four square cells per row after subtracting 60 dp: on a 1080 px wide screen at density
        // 3, (1080 - 180) / 4 = 225 px.
        int size = (ScreenUtils.getScreenWidth(mContext) - DPUtils.dp2px(mContext, 60)) / 4;
        root.setLayoutParams(new RelativeLayout.LayoutParams(size, size));
        image.getLayoutParams().width = size;
        image.getLayoutParams().height = size;

        final BenzMedia path = paths.get(position);
        // A null or empty selection list leaves every box unchecked.
        if (mSelects != null && !mSelects.isEmpty()) {
            if (mSelects.contains(path.mPath)) {
                cb_check.setChecked(true);
            } else {
                cb_check.setChecked(false);
            }
        } else {
            cb_check.setChecked(false);
        }

        // An empty path marks the camera tile: no image or checkbox, a grey background and a
        // camera icon one third of the cell, 75 px for a 225 px cell.
        if (TextUtils.isEmpty(path.mPath)) {
            cb_check.setVisibility(View.GONE);
            root.setBackgroundColor(Color.parseColor("#eeeeee"));
            image.setVisibility(View.GONE);
            int width = size / 3;
            camera.getLayoutParams().width = width;
            camera.getLayoutParams().height = width;
        } else {
            camera.setVisibility(View.GONE);
            image.setVisibility(View.VISIBLE);
            root.setBackgroundResource(R.drawable.solid);
            cb_check.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(path.mPath).centerCrop().into(image);
        }

        cb_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CheckBox toggles before the click listener runs, so isChecked is already the new
                // state here.
                if (cb_check.isChecked()) {
                    // Checking once mSize has reached the limit shows a toast and undoes the
                    // check, and the listener is not told.
                    if (mSize >= mCanSelectCount) {
                        Toast.makeText(mContext, mContext.getString(R.string.comm_most_choose) + mCanSelectCount + mContext.getString(R.string.comm_count_photo), Toast.LENGTH_SHORT).show();
                        cb_check.setChecked(false);
                        return;
                    }
                }

                // Unchecking is never limited; the listener gets the path and new state and must
                // update mSelects and call setSelectCount itself.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemCheck(path.mPath, cb_check.isChecked());
                }
            }
        });

        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The larger frame forwards taps to the checkbox, so both go through the same
                // limit check.
                cb_check.performClick();
            }
        });

        return view;
    }

    /**
     * Called by the owner whenever the selection changes so the limit check uses current numbers.
     */
    public void setSelectCount(int size, int canSelectCount) {
        mSize = size;
        mCanSelectCount = canSelectCount;
    }


    public interface OnItemClickListener {
        void onItemCheck(String path, boolean isCheck);
    }
}
