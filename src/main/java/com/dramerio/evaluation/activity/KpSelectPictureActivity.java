/*
 * Lets the user collect photos or a single video from three tabs, camera, video and album, and
 * sends the selection back to the caller. Each tab is a fragment swapped into fragmentpicture.
 * mFragmentCurrent records which tab is shown, and it decides the limits in canAddPhoto and
 * addPhoto and the hint text. addPhoto, removePhoto and canAddPhoto are the public entry points
 * that change or check mList. mList is shared by reference with SelectPictureAdapter, so each
 * change is followed by nofityAdapter to redraw the strip and the counter. Switching tabs empties
 * the selection; confirm returns mList and whether the current tab is not the album.
 */
package com.dramerio.evaluation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.frame.lib.utils.Util;
import com.dramerio.evaluation.fragment.SucaiPaizhaoFragment;
import com.dramerio.evaluation.fragment.SucaiShipinFragment;
import com.dramerio.evaluation.fragment.SucaiXiangceFragment;
import com.dramerio.library.model.evaluation.R;
import com.dramerio.library.model.evaluation.databinding.ActivityKpSelectPictureBinding;
import com.dramerio.model.thridpart.activity.BaseViewStubActivity;
import com.dramerio.model.thridpart.activity.common.picvideo.CommPicsVideosActivity;
import com.dramerio.model.thridpart.utils.DPUtils;
import com.dramerio.model.thridpart.utils.SharedPreferencesUtils;
import com.dramerio.model.util.ImageLoaderUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class KpSelectPictureActivity extends BaseViewStubActivity implements View.OnClickListener {
    /**
     * Result keys: the selected PictureBean list, and true when the items came from the camera or
     * video tab.
     */
    public final static String EXTRA_RESULT_DATA = "extra_result_data";
    public final static String EXTRA_RESULT_DATA_ISCAMERA = "extra_result_data_isCamera";

    public final static String EXTRA_SOURCE_TYPE = "extra_source_type";
    public final static String EXTRA_MAX_NUM = "extra_max_num";
    /**
     * True when the caller already holds a video; this blocks adding any video here.
     */
    public final static String EXTRA_IS_HAS_VIDEO = "extra_isHasVideo";
    public final static String EXTRA_IS_SUPPORT_VIDEO = "extra_isSupportVideo";
    public final static String EXTRA_IS_KP = "extra_is_kp";

    ActivityKpSelectPictureBinding binding;
    boolean isKp = true;   // 是否考评的逻辑

    public String source_type;
    public int maxNum;
    public boolean preHasVideo;
    public boolean isSupportVideo = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        source_type = getIntent().getStringExtra(EXTRA_SOURCE_TYPE);
        // Defaults when an extra is missing: up to 6 items, no earlier video, video supported,
        // evaluation mode.
        maxNum = getIntent().getIntExtra(EXTRA_MAX_NUM, 6);
        preHasVideo = getIntent().getBooleanExtra(EXTRA_IS_HAS_VIDEO, false);
        isSupportVideo = getIntent().getBooleanExtra(EXTRA_IS_SUPPORT_VIDEO, true);
        isKp = getIntent().getBooleanExtra(EXTRA_IS_KP, true);

        binding = ActivityKpSelectPictureBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initView();
    }


    @Override
    protected void setStatusBar(boolean needSetStatusBarBgColor) {
        // Always uses a black status bar, whatever value is passed in.
        super.setStatusBar(true, R.color.black);
    }

    private void initView() {
        binding.relPaizhao.setOnClickListener(this);
        binding.relShipin.setOnClickListener(this);
        binding.relXiangce.setOnClickListener(this);
        binding.tvSure.setOnClickListener(this);


        // In evaluation mode the album tab is shown only when
        // SharedPreferencesUtils.isWebSetAllow(source_type, "2") allows it, and the camera tab
        // keeps its layout visibility. Outside that mode the album and camera tabs are always
        // shown. In both modes the video tab follows isSupportVideo.
        if (isKp) {// 考评
            if (!SharedPreferencesUtils.isWebSetAllow(source_type, "2")) {
                binding.relXiangce.setVisibility(View.GONE);
            }

            if (isSupportVideo) {
                binding.relShipin.setVisibility(View.VISIBLE);
            } else {
                binding.relShipin.setVisibility(View.GONE);
            }
        } else {// 其他
            binding.relXiangce.setVisibility(View.VISIBLE);
            binding.relPaizhao.setVisibility(View.VISIBLE);
            if (isSupportVideo) {
                binding.relShipin.setVisibility(View.VISIBLE);
            } else {
                binding.relShipin.setVisibility(View.GONE);
            }
        }


        // This must run before the default tab is selected, because clearImage calls imageAdapter
        // and would hit a null adapter otherwise.
        initImageRecycle();
        // 默认进来为拍照模式
        onClick(binding.relPaizhao);
    }

    /**
     * Empties the selection and resets the counter and the limit hint. mFragmentCurrent must
     * already point at the new tab, because it decides which hint is shown.
     */
    private void clearImage() {// 界面复位
        mList.clear();
        imageAdapter.notifyDataSetChanged();
        binding.tvSure.setText(getString(R.string.evaluation_xdtnew18, mList.size()));

        if (mFragmentCurrent == mSucaiXiangceFragment) {
            binding.tvZuiduo.setText(getString(R.string.evaluation_xdtnew20, maxNum));
        } else if (mFragmentCurrent == mSucaiPaizhaoFragment) {
            binding.tvZuiduo.setText(getString(R.string.evaluation_xdtnew17, maxNum));
        } else if (mFragmentCurrent == mSucaiShipinFragment) {
            binding.tvZuiduo.setText(getString(R.string.evaluation_xdtnew24));// 最多仅支持上传1段视频
        }
    }


    /**
     * On the camera tab this is false once mList holds maxNum items, e.g. 6 of 6. On the video tab
     * it is false if the caller already has a video or a video is already selected. On the album
     * tab it is always true.
     */
    public boolean canAddPhoto() {
        if (mFragmentCurrent == mSucaiPaizhaoFragment) {
            if (mList.size() >= maxNum) {
                return false;
            }
        } else if (mFragmentCurrent == mSucaiShipinFragment) {
            if (preHasVideo) {
                return false;
            }
            for (SelectPictureAdapter.PictureBean b : mList) {
                if (!TextUtils.isEmpty(b.videoFile)) {
                    return false;
                }
            }
        }
        return true;
    }

    private void initImageRecycle() {
        binding.imgRecycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.laySelectPicture.setVisibility(View.GONE);
        // The adapter is given mList itself, not a copy, so changes made here are what it draws.
        imageAdapter = new SelectPictureAdapter(this, mList, new SelectPictureAdapter.PictureCallback() {
            @Override
            public void onDel(int position) {
                // Removes the tapped item. On the album tab it also clears that item's selection
                // in the album fragment, using the video path when one is set and the picture path
                // otherwise.
                if (mList.size() > 0) {
                    SelectPictureAdapter.PictureBean bean = mList.get(position);
                    mList.remove(bean);
                    nofityAdapter();
                    if (mFragmentCurrent == mSucaiXiangceFragment) {
                        mSucaiXiangceFragment.removePicture(TextUtils.isEmpty(bean.videoFile) ? bean.pictureFile : bean.videoFile);
                    }
                    resetCanAddPhoto();
                }
            }

            @Override
            public void onClick(int position) {
                // Converts the selection into the common PictureBean type and opens the viewer at
                // the tapped position. The title says video on the video tab and photo on any
                // other tab.
                ArrayList<com.dramerio.model.thridpart.activity.common.picvideo.PictureBean> pictureBeans = new ArrayList<>();
                if (mList != null && mList.size() > 0) {
                    for (SelectPictureAdapter.PictureBean b : mList) {
                        pictureBeans.add(new com.dramerio.model.thridpart.activity.common.picvideo.PictureBean(b.pictureFile, b.videoFile));
                    }
                    CommPicsVideosActivity.openActivity(KpSelectPictureActivity.this, pictureBeans, position,
                            getString(mFragmentCurrent == mSucaiShipinFragment ? R.string.comm_view_video : R.string.comm_view_photo));
                }
            }
        });
        binding.imgRecycle.setAdapter(imageAdapter);
    }


    @Override
    public void onClick(View v) {
        // Each tab branch marks its own underline, creates its fragment once and reuses it later,
        // and replaces the container. mFragmentCurrent is set before clearImage so the new tab's
        // hint is shown.
        if (v == binding.relXiangce) {
            // 修改按钮状态UI
            binding.tvLineXiangce.setVisibility(View.VISIBLE);
            binding.tvLinePaizhao.setVisibility(View.INVISIBLE);
            binding.tvLineShipin.setVisibility(View.INVISIBLE);

            // 切换UI
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (mSucaiXiangceFragment == null) {
                mSucaiXiangceFragment = new SucaiXiangceFragment();
            }
            mFragmentCurrent = mSucaiXiangceFragment;
            transaction.replace(R.id.fragmentpicture, mFragmentCurrent);
            transaction.commit();

            clearImage();

            // The album fragment also drops its own selection, so it matches the emptied mList.
            mSucaiXiangceFragment.clearSelect();
        } else if (v == binding.relPaizhao) {
            // 修改按钮状态UI
            binding.tvLineXiangce.setVisibility(View.INVISIBLE);
            binding.tvLinePaizhao.setVisibility(View.VISIBLE);
            binding.tvLineShipin.setVisibility(View.INVISIBLE);

            // 切换UI
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (mSucaiPaizhaoFragment == null) {
                mSucaiPaizhaoFragment = new SucaiPaizhaoFragment();
            }
            mFragmentCurrent = mSucaiPaizhaoFragment;
            transaction.replace(R.id.fragmentpicture, mFragmentCurrent);
            transaction.commit();

            clearImage();
        } else if (v == binding.relShipin) {
            // 修改按钮状态UI
            binding.tvLineXiangce.setVisibility(View.INVISIBLE);
            binding.tvLinePaizhao.setVisibility(View.INVISIBLE);
            binding.tvLineShipin.setVisibility(View.VISIBLE);

            // 切换UI
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (mSucaiShipinFragment == null) {
                mSucaiShipinFragment = new SucaiShipinFragment();
            }
            mFragmentCurrent = mSucaiShipinFragment;
            transaction.replace(R.id.fragmentpicture, mFragmentCurrent);
            transaction.commit();

            clearImage();
        } else if (v == binding.tvSure) {
            Intent data = new Intent();
            // mList is an ArrayList of Serializable PictureBean items, so the cast holds and the
            // whole list goes into the result.
            data.putExtra(EXTRA_RESULT_DATA, (Serializable) mList);
            data.putExtra(EXTRA_RESULT_DATA_ISCAMERA, mFragmentCurrent != mSucaiXiangceFragment);
            setResult(RESULT_OK, data);
            finish();
        }
    }


    public List<SelectPictureAdapter.PictureBean> mList = new ArrayList<>();
    SelectPictureAdapter imageAdapter;


    /**
     * Only the camera and video tabs are limited here; on the album tab the item is added without
     * a check. On the camera tab, reaching maxNum shows a toast and drops the item.
     */
    public void addPhoto(SelectPictureAdapter.PictureBean path) {  // 添加照片
        if (mFragmentCurrent == mSucaiPaizhaoFragment) {
            if (mList.size() == maxNum) {
                Toast.makeText(this, getString(R.string.evaluation_xdtnew23, maxNum), Toast.LENGTH_SHORT).show();
                return;
            }
        } else if (mFragmentCurrent == mSucaiShipinFragment) {
            // Only one video is allowed, counting a video the caller already has.
            if (preHasVideo) {// 如果上级已经有一段视频 则不添加视频
                Toast.makeText(this, getString(R.string.evaluation_xdtnew22), Toast.LENGTH_SHORT).show();
                return;
            }
            for (SelectPictureAdapter.PictureBean b : mList) {
                if (!TextUtils.isEmpty(b.videoFile)) {// 当前有视频了 不能添加第二个视频
                    Toast.makeText(this, getString(R.string.evaluation_xdtnew22), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }

        Log.i("kppicture", path.toString());
        mList.add(path);
        nofityAdapter();
        resetCanAddPhoto();
    }

    /**
     * Removes the first item whose video path (for a video) or picture path (for a photo) equals
     * the given path. The break is needed because removing from the list during a for-each and
     * then continuing would throw ConcurrentModificationException.
     */
    public void removePhoto(SucaiXiangceFragment.MediaBean path) {// 删除照片
        Log.i("kppicture", path.toString());
        if (path.mIsVideo) {
            for (SelectPictureAdapter.PictureBean b : mList) {
                if (!TextUtils.isEmpty(b.videoFile) && b.videoFile.equals(path.mPath)) {
                    mList.remove(b);
                    break;
                }
            }
        } else {
            for (SelectPictureAdapter.PictureBean b : mList) {
                if (!TextUtils.isEmpty(b.pictureFile) && b.pictureFile.equals(path.mPath)) {
                    mList.remove(b);
                    break;
                }
            }
        }
        nofityAdapter();
        resetCanAddPhoto();
    }

    /**
     * Tells the camera or video fragment to refresh its add state after mList changes; the album
     * fragment is not notified here.
     */
    public void resetCanAddPhoto() {
        if (mFragmentCurrent == mSucaiPaizhaoFragment) {
            mSucaiPaizhaoFragment.resetCanAddPhoto();
        } else if (mFragmentCurrent == mSucaiShipinFragment) {
            mSucaiShipinFragment.resetCanAddPhoto();
        }
    }

    /**
     * Redraws the strip, shows it only while something is selected, and updates the count on the
     * confirm button.
     */
    private void nofityAdapter() {// 通知适配器刷新
        imageAdapter.notifyDataSetChanged();
        binding.laySelectPicture.setVisibility(mList.size() > 0 ? View.VISIBLE : View.GONE);
        binding.tvSure.setText(getString(R.string.evaluation_xdtnew18, mList.size()));
    }


    Fragment mFragmentCurrent;

    SucaiXiangceFragment mSucaiXiangceFragment;
    SucaiPaizhaoFragment mSucaiPaizhaoFragment;
    SucaiShipinFragment mSucaiShipinFragment;

    /**
     * Horizontal strip of selected items. It draws the list passed in by the activity, so it
     * shares that list with the activity.
     */
    public static class SelectPictureAdapter extends RecyclerView.Adapter<SelectPictureAdapter.MyViewHolder> {
        List<PictureBean> mList = new ArrayList<>();

        Context mContext;

        public interface PictureCallback {
            void onClick(int position);

            void onDel(int position);
        }

        private PictureCallback myCallback;

        public static class PictureBean implements Serializable {
            public String pictureFile;        // 文件路径地址，不管是视频还是图片
            public String videoFile;        // 文件路径地址，视频

            @Override
            public String toString() {
                return "PictureBean{" +
                        "pictureFile='" + pictureFile + '\'' +
                        ", videoFile='" + videoFile + '\'' +
                        '}';
            }
        }


        public SelectPictureAdapter(Context context, List<PictureBean> mList, PictureCallback callback) {
            this.mContext = context;
            this.myCallback = callback;
            this.mList = mList;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_pictureselect, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            PictureBean bean = mList.get(position);
            // The video badge shows only when videoFile is recognised as a video by Util.isVideo.
            if (Util.isVideo(bean.videoFile)) {
                holder.tv_video.setVisibility(View.VISIBLE);
            } else {
                holder.tv_video.setVisibility(View.GONE);
            }

            // Each listener captures the position it was bound with and passes it to the
            // activity's callback.
            holder.check_rv_del_iv.setOnClickListener(view -> myCallback.onDel(position));
            holder.check_rv_iv.setOnClickListener(view -> myCallback.onClick(position));
            // 加载图片
            ImageLoaderUtils.loadImageViewFileRound(mContext, new File(bean.pictureFile), holder.check_rv_iv, DPUtils.dp2px(mContext, 4));
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }


        public static class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView check_rv_iv;
            ImageView check_rv_del_iv;
            ImageView tv_video;

            public MyViewHolder(View itemView) {
                super(itemView);
                check_rv_iv = itemView.findViewById(R.id.check_rv_iv);
                check_rv_del_iv = itemView.findViewById(R.id.check_rv_del_iv);
                tv_video = itemView.findViewById(R.id.tv_video);
            }
        }
    }

}
