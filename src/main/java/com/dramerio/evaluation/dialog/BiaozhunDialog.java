/*
 * Shows a bottom sheet–style dialog, full screen width and two thirds of its height, with an
 * explanation text and a horizontal strip of images. Tapping an image opens a picture viewer over
 * the whole image list, starting at the tapped one. Callers use showPop, which calls show() first
 * so that onCreate has created the view binding before any view is filled. The back key, a touch
 * outside, the close icon and the confirm button all dismiss the dialog.
 */
package com.dramerio.evaluation.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.library.model.evaluation.R;
import com.dramerio.library.model.evaluation.databinding.DialogBiaozhunBinding;
import com.dramerio.model.thridpart.activity.common.picvideo.CommPicsActivity;
import com.dramerio.model.thridpart.activity.common.picvideo.PictureBean;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationManagerDetailEntity;
import com.dramerio.model.thridpart.utils.ScreenUtils;
import com.dramerio.model.util.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

public class BiaozhunDialog extends com.dramerio.model.thridpart.dialog.BaseDialog {

    /**
     * Null until onCreate runs, which Dialog.show() triggers on first display; touching it before
     * show() would fail.
     */
    DialogBiaozhunBinding binding;

    public BiaozhunDialog(@NonNull Context context) {
        super(context, R.style.mydialogStytle);
        setBackKeyToDismiss(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogBiaozhunBinding.inflate(LayoutInflater.from(mContext));
        setContentView(binding.getRoot());
        initViews();
        registListener();
    }

    private void initViews() {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Height is two thirds of the screen height, truncated to int; a 1920 px screen gives 1280
        // px.
        layoutParams.height = (int) (ScreenUtils.getScreenHeight(getContext()) * 2f / 3);
        getWindow().setAttributes(layoutParams);

        // The close icon and the confirm button both only dismiss, and neither returns any result.
        binding.imgClose.setOnClickListener(view -> {
            dismiss();
        });

        binding.tvSure.setOnClickListener(view -> {
            dismiss();
        });
    }

    private void registListener() {

    }

    /**
     * When items is null or its explanation is empty, the text view keeps whatever text it already
     * had.
     */
    public void showPop(EvaluationManagerDetailEntity.Items items, List<String> files_url) {
        show();
        if (items != null) {
            if (!TextUtils.isEmpty(items.explanation)) {
                binding.tvExption.setText(items.explanation);
            }
        }
        // With a null or empty list no adapter is set, so the strip stays as it was.
        if (files_url != null && files_url.size() > 0) {
            binding.recycleview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            binding.recycleview.setAdapter(new RecyclerView.Adapter<ViewHolder>() {
                @NonNull
                @Override
                public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_biaozhun, null));
                }

                @Override
                public void onBindViewHolder(ViewHolder holder, int position) {
                    // Loads each URL into the cell's ImageView with rounding value 4.
                    ImageLoaderUtils.loadImageViewRound(getContext(), files_url.get(position), holder.mIvPic, 4);
                    holder.mIvPic.setOnClickListener(view -> {
                        // Builds the full PictureBean list on every tap and passes the tapped
                        // position, so the viewer opens at the chosen image but can page through
                        // all of them.
                        ArrayList<PictureBean> arrayList = new ArrayList<>();
                        for (String path : files_url) {
                            PictureBean pictureBean = new PictureBean(path);
                            arrayList.add(pictureBean);
                        }
                        CommPicsActivity.openActivity(getContext(), arrayList, position);
                    });
                }

                @Override
                public int getItemCount() {
                    return files_url.size();
                }
            });
        }
    }


    /**
     * Holds the image view found by id detailImg in each inflated item_biaozhun row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mIvPic;

        public ViewHolder(@androidx.annotation.NonNull View itemView) {
            super(itemView);
            mIvPic = itemView.findViewById(R.id.detailImg);
        }
    }
}
