/*
 * Shows a four-column grid of device JPEG and PNG images, plus MP4 videos when the host activity
 * allows them, and lets the user pick items for the host KpSelectPictureActivity. Once storage
 * permission is held, requestXiangce reads the media store on a worker thread and sorts the
 * results, then initAdapter builds MediaBeanAdapter on the UI thread. The fragment and adapter
 * share one selects list. Each checkbox change passes the adapter's rules, then onItemCheck
 * updates selects, pushes the new count back into the adapter and adds or removes a picture on the
 * activity.
 */
package com.dramerio.evaluation.fragment;

import android.Manifest;
import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.frame.lib.log.F;
import com.frame.lib.utils.BUtils;
import com.dramerio.evaluation.activity.KpSelectPictureActivity;
import com.dramerio.library.model.evaluation.R;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.utils.DPUtils;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.model.thridpart.utils.ScreenUtils;
import com.dramerio.model.thridpart.utils.VideoUtils;
import com.dramerio.model.thridpart.utils.ViewUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class SucaiXiangceFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks{
    KpSelectPictureActivity activity;
    RecyclerView gridView;
    MediaBeanAdapter myAdapter;
    TextView tv_title;

    /**
     * Items the user has checked. The same list object is handed to MediaBeanAdapter, so the
     * adapter reads changes made here without a copy.
     */
    ArrayList<MediaBean> selects = new ArrayList<>();
    /**
     * Every loaded image and video, newest first. Each requestXiangce call replaces it, and grid
     * positions index straight into it.
     */
    ArrayList<MediaBean> allPhotosTemp;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_sucai_xiangce;
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        activity = (KpSelectPictureActivity) getActivity();
        gridView = v.findViewById(R.id.gridView);
        tv_title = v.findViewById(R.id.tv_title);
        v.findViewById(R.id.image_close).setOnClickListener((View.OnClickListener) view -> activity.finish());
        // The title depends on whether the activity already holds a video.
        if (activity.preHasVideo) {
            tv_title.setText(R.string.evaluation_xdtnew25);
        } else {
            tv_title.setText(R.string.evaluation_xdtnew19);
        }
        // Media is only queried once write-storage permission is held; otherwise loading waits for
        // onPermissionsGranted with request code 134.
        if (!EasyPermissions.hasPermissions(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            checkPermission(getString(R.string.evaluation_xdt_207),
                    134, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            requestXiangce();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Runs the media-store queries on a new thread so the UI thread does not block. Only the final
     * step, which hides the loading view and builds the adapter, is posted back with
     * runOnUiThread.
     */
    private void requestXiangce() {
        showViewStubLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                allPhotosTemp = new ArrayList<>();
                Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                ContentResolver mContentResolver = activity.getContentResolver();
                String sortOrder = MediaStore.Images.Media.DATE_MODIFIED;

                Cursor mCursor = mContentResolver.query(mImageUri, null,
                        MediaStore.Images.Media.MIME_TYPE + "=? or "
                                + MediaStore.Images.Media.MIME_TYPE + "=?",
                        new String[] { "image/jpeg", "image/png" }, sortOrder);
                // A null cursor just leaves the list without images. Rows with a non-positive size
                // or an empty path are skipped, so a zero-byte file never reaches the grid.
                if (mCursor != null) {
                    while (mCursor.moveToNext()) {
                        // 获取图片的路径
                        String path = mCursor.getString(mCursor
                                .getColumnIndex(MediaStore.Images.Media.DATA));
                        long time = mCursor.getLong(mCursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED));
                        long size = mCursor.getLong(mCursor.getColumnIndex(MediaStore.Images.Media.SIZE));
                        if (size <= 0 || TextUtils.isEmpty(path)) {
                            continue;
                        }
                        // Images get duration 0 and isVideo false.
                        allPhotosTemp.add(new MediaBean(path, 0, time, size, false));
                    }
                    mCursor.close();
                }

                // Videos are only added when the host activity's isSupportVideo flag is set.
                if (activity.isSupportVideo) {
                    Uri mVideoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    ContentResolver resolver = activity.getContentResolver();
                    String videoSortOrder = MediaStore.Video.Media.DATE_MODIFIED;
                    Cursor cursor = resolver.query(mVideoUri, null,
                            MediaStore.Video.Media.MIME_TYPE + "=? or " +
                                    MediaStore.Video.Media.MIME_TYPE + "=?",
                            new String[] { "video/mp4" }, videoSortOrder);
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                            long time = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DATE_MODIFIED));
                            long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
                            long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.SIZE));
                            if (size <= 0 || TextUtils.isEmpty(path)) {
                                continue;
                            }
                            // MediaStore reports duration in milliseconds, which is the unit
                            // formatTime expects.
                            allPhotosTemp.add(new MediaBean(path, duration, time, size, true));
                        }
                        cursor.close();
                    }
                }

                // Sorts by modification time, largest first, so images and videos end up
                // interleaved newest to oldest.
                Collections.sort(allPhotosTemp, new Comparator<MediaBean>() {
                    @Override
                    public int compare(MediaBean lhs, MediaBean rhs) {
                        return (int) (rhs.mTime - lhs.mTime);
                    }
                });
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("libinpicture", "allPhotosTemp size=" + allPhotosTemp.size());
                    }
                }).start();
                // The adapter must be built on the UI thread, and only after the list is complete,
                // because it keeps a reference to the list rather than a copy.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideViewStubLoading();
                        initAdapter();
                    }
                });
            }
        }).start();
    }

    /**
     * Builds the grid adapter over allPhotosTemp and the shared selects list. The check callback
     * is where a selection actually takes effect.
     */
    private void initAdapter() {
        myAdapter = new MediaBeanAdapter(activity, allPhotosTemp, selects, new MeadiaOnItemClickListener() {
            @Override
            public void onItemCheck(MediaBean path, boolean isCheck) {
                // The adapter has already rejected disallowed checks. This only records the
                // outcome, then refreshes the cached count the adapter uses for its limit check.
                if (isCheck) {
                    selects.add(path);
                } else {
                    selects.remove(path);
                }
                myAdapter.setSelectCount(selects.size(), activity.maxNum);
                if (isCheck) {
                    KpSelectPictureActivity.SelectPictureAdapter.PictureBean bean1 = new KpSelectPictureActivity.SelectPictureAdapter.PictureBean();
                    // For a video, a thumbnail frame is saved as a timestamp-named JPEG in the
                    // screenshot directory and used as pictureFile, while videoFile keeps the real
                    // path. If no frame can be extracted, pictureFile stays unset.
                    if (path.mIsVideo) {
                        Bitmap bitmap = VideoUtils.getVideoThumb(path.mPath);
                        if (bitmap != null) {
                            String picPath = DateUtils.getInstance().createTimeStrFileNameNew() + ".jpg";
                            File file = F.createNewFile(F.getKpScreenShotFile(), picPath);
                            BUtils.storePic(bitmap, file.getAbsolutePath(), false);
                            bean1.pictureFile = file.getAbsolutePath();
                        }
                        if (path.mIsVideo) {
                            bean1.videoFile = path.mPath;
                        }
                    } else {
                        bean1.pictureFile = path.mPath;
                    }
                    activity.addPhoto(bean1);
                } else {
                    // Unchecking hands the MediaBean itself to the activity to drop the matching
                    // picture.
                    activity.removePhoto(path);
                }
            }
        });
        // Four columns. The extra footer item at position allPhotosTemp.size() spans the whole
        // row. For example, with 10 items, position 10 is the footer and takes all 4 spans.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == allPhotosTemp.size()) {
                    return layoutManager.getSpanCount();
                }
                return 1;
            }
        });
        gridView.setLayoutManager(layoutManager);
        gridView.setAdapter(myAdapter);
        // Seeds the adapter's count and limit, which matters when selects is not empty yet.
        myAdapter.setSelectCount(selects.size(), activity.maxNum);
    }

    /**
     * Drops every selection, resets the adapter's count and redraws all cells so every checkbox
     * clears. Before the adapter exists, only the list is cleared.
     */
    public void clearSelect() {
        selects.clear();
        if (myAdapter != null) {
            myAdapter.setSelectCount(selects.size(), activity.maxNum);
            myAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Removes the first selected item whose path matches, then redraws only the first grid cell
     * with that path. A path not in the grid still updates the count but redraws nothing.
     */
    public void removePicture(String path) {
        for(MediaBean bean : selects) {
            if (bean.mPath.equals(path)) {
                selects.remove(bean);
                break;
            }
        }
        if (myAdapter != null) {
            myAdapter.setSelectCount(selects.size(), activity.maxNum);
            for(int i=0; i<allPhotosTemp.size(); i++) {
                if (path.equals(allPhotosTemp.get(i).mPath)) {
                    myAdapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Request code 134 ties this callback to the storage request made in initUI.
        if (requestCode == 134) {
            requestXiangce();
        }
    }

    private void checkPermission(String rationale, int requestCode, String... perms) {
        EasyPermissions.requestPermissions(this, rationale, requestCode, perms);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A denial only shows a toast, so the grid is never loaded.
        if (requestCode == 134) {
            ViewUtils.showPermissionToast(getActivity(), getString(R.string.evaluation_xdt_207));
        }
    }

    /**
     * One media-store row. mDuration is in milliseconds and is 0 for images; mTime is the
     * DATE_MODIFIED value; mSize is in bytes and is always positive once loaded.
     */
    public static class MediaBean {
        public String mPath;
        public long mDuration;
        public long mTime;
        public long mSize;
        public boolean mIsVideo;

        @Override
        public String toString() {
            return "MediaBean{" +
                    "mPath='" + mPath + '\'' +
                    ", mDuration=" + mDuration +
                    ", mTime=" + mTime +
                    ", mSize=" + mSize +
                    ", mIsVideo=" + mIsVideo +
                    '}';
        }

        public MediaBean(String path, long duration, long time, long size, boolean isVideo) {
            mPath = path;
            mDuration = duration;
            mTime = time;
            mSize = size;
            mIsVideo = isVideo;
        }
    }

    /**
     * Draws one checkbox cell per MediaBean plus a trailing footer. It enforces the selection
     * rules before forwarding a check to the listener.
     */
    public static class MediaBeanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private static final int TYPE_LIST = 0;
        private static final int TYPE_FOOT = 1;
        KpSelectPictureActivity mContext;
        /**
         * A cached copy of the selected count, valid only as far as the last setSelectCount call.
         */
        private int mSize;
        /**
         * Upper limit on selections, taken from the activity's maxNum.
         */
        private int mCanSelectCount;
        private MeadiaOnItemClickListener mOnItemClickListener;
        ArrayList<MediaBean> paths;
        ArrayList<MediaBean> selects;

        public MediaBeanAdapter(KpSelectPictureActivity ct, ArrayList<MediaBean> p, ArrayList<MediaBean> s, MeadiaOnItemClickListener l) {
            paths = p;
            selects = s;
            mContext = ct;
            mOnItemClickListener = l;
        }

        @Override
        public int getItemCount() {
            // One extra slot for the footer, so an empty list still shows the footer.
            return paths.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == paths.size()) {
                return TYPE_FOOT;
            }
            return TYPE_LIST;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            if (viewType == TYPE_FOOT) {
                return new MediaBeanAdapterFooterHolder(LayoutInflater.
                        from(mContext).inflate(R.layout.item_meadia_picture_footer, viewGroup, false));
            }
            return new MediaBeanAdapterHolder(LayoutInflater.
                    from(mContext).inflate(R.layout.item_meadia_picture, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            if (viewHolder instanceof MediaBeanAdapterFooterHolder) {

            } else if (viewHolder instanceof MediaBeanAdapterHolder) {
                final MediaBeanAdapterHolder holder = (MediaBeanAdapterHolder) viewHolder;
                // Square cell side equals the screen width minus 10dp, divided by 4. For example,
                // with 1080 px and 10dp = 30 px, (1080 - 30) / 4 = 262 after truncation.
                int width = (int) ((ScreenUtils.getScreenWidth(mContext) - DPUtils.dp2px(mContext, 10)) / 4f);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, width);
                holder.root.setLayoutParams(params);
                holder.imageView.getLayoutParams().height = width;

                // A cell counts as checked when any selected item has the same non-empty path, so
                // matching is by path rather than by object identity.
                final MediaBean p = paths.get(i);
                boolean check = false;
                if (!selects.isEmpty()) {
                    for (MediaBean selected : selects) {
                        if (!TextUtils.isEmpty(selected.mPath) && selected.mPath.equals(p.mPath)) {
                            check = true;
                            break;
                        }
                    }
                    holder.cbCheck.setChecked(check);
                } else {
                    holder.cbCheck.setChecked(false);
                }
                holder.imageView.setVisibility(View.VISIBLE);
                holder.cbCheck.setVisibility(View.VISIBLE);
                // Glide loads the file path without the memory or disk cache.
                Glide.with(mContext).load(p.mPath)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .centerCrop().into(holder.imageView);
                if (p.mIsVideo) {
                    holder.tvTime.setVisibility(View.VISIBLE);
                    // Only videos show a duration label.
                    holder.tvTime.setText("" + formatTime(p.mDuration));
                } else {
                    holder.tvTime.setVisibility(View.GONE);
                }
                // By the time onClick runs the CheckBox has already toggled, so isChecked is the
                // new state. Only a new check is validated; unchecking always goes through.
                holder.cbCheck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (holder.cbCheck.isChecked()) {
                            // The rules are checked in order: no video when the activity already
                            // has one, at most one video among selects, and no more than
                            // mCanSelectCount items. Each rejection reverts the box and returns
                            // before the listener runs.
                            if (p.mIsVideo && mContext.preHasVideo) {
                                Toast.makeText(mContext, mContext.getString(R.string.evaluation_xdtnew21), Toast.LENGTH_SHORT).show();
                                holder.cbCheck.setChecked(false);
                                return;
                            }
                            if (p.mIsVideo && selectsHasVideo()) {
                                Toast.makeText(mContext, mContext.getString(R.string.evaluation_xdtnew22), Toast.LENGTH_SHORT).show();
                                holder.cbCheck.setChecked(false);
                                return;
                            }
                            // With a limit of 9 and mSize 9, a tenth check is refused. This
                            // depends on the listener refreshing mSize after every change.
                            if (mSize >= mCanSelectCount) {
                                Toast.makeText(mContext, mContext.getString(R.string.evaluation_xdtnew23, mContext.maxNum), Toast.LENGTH_SHORT).show();
                                holder.cbCheck.setChecked(false);
                                return;
                            }
                        }
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemCheck(p, holder.cbCheck.isChecked());
                        }
                    }
                });
                // Taps on the surrounding frame are routed through performClick, so they toggle
                // the box and run the same rules.
                holder.check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.cbCheck.performClick();
                    }
                });
            }
        }

        private boolean selectsHasVideo() {
            for(MediaBean bean : selects) {
                if (bean.mIsVideo) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Must be called after every change to selects, because the limit check reads these cached
         * values and not the list.
         */
        public void setSelectCount(int size, int count) {
            mSize = size;
            mCanSelectCount = count;
        }

        public static class MediaBeanAdapterHolder extends RecyclerView.ViewHolder {

            ImageView imageView;
            ImageView camera;
            TextView tvTime;
            FrameLayout check;
            CheckBox cbCheck;
            RelativeLayout root;

            public MediaBeanAdapterHolder(View localView) {
                super(localView);
                imageView = localView.findViewById(R.id.image);
                // camera is looked up but is not used by the binding code in this class.
                camera = localView.findViewById(R.id.camera);
                tvTime = localView.findViewById(R.id.tv_time);
                check = localView.findViewById(R.id.check);
                cbCheck = localView.findViewById(R.id.cb_check);
                root = localView.findViewById(R.id.root);
            }
        }

        public static class MediaBeanAdapterFooterHolder extends RecyclerView.ViewHolder {
            public MediaBeanAdapterFooterHolder(View view) {
                super(view);

            }
        }
    }

    /**
     * Formats a duration in milliseconds as two-digit minutes and seconds separated by a colon.
     * Days and hours are subtracted first, so minute is the remainder within the hour. For
     * example, 125000 ms gives minute 2 and second 5, which becomes 02:05.
     */
    public static String formatTime(Long ms) {
        Integer ss = 1000;
        Integer mi = ss * 60;
        Integer hh = mi * 60;
        Integer dd = hh * 24;

        Long day = ms / dd;
        Long hour = (ms - day * dd) / hh;
        Long minute = (ms - day * dd - hour * hh) / mi;
        Long second = (ms - day * dd - hour * hh - minute * mi) / ss;
        Long milliSecond = ms - day * dd - hour * hh - minute * mi - second * ss;

        StringBuffer sb = new StringBuffer();

        // A zero minute or second is written as 00, and values under 10 get a leading 0.
        if (minute > 0) {
            sb.append(minute < 10 ? "0" + minute : minute).append(":");
        } else {
            sb.append("00" + ":");
        }
        if (second > 0) {
            sb.append(second < 10 ? "0" + second : second);
        } else {
            sb.append("00");
        }
        return sb.toString();
    }

    /**
     * Called with the tapped item and its new checked state after the adapter's rules pass.
     */
    interface MeadiaOnItemClickListener {
        void onItemCheck(MediaBean path, boolean isCheck);
    }
}
