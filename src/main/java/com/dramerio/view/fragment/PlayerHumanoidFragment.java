package com.dramerio.view.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.http.manager.figure.entity.FigureItemEntity;
import com.dramerio.view.activity.StorePlayerActivity;

/**
 * The panel of a figure alarm opened in the player: the alarm picture with the area that set it
 * off, and when it happened.
 */
public class PlayerHumanoidFragment extends BaseFragment {

    private ImageView humanoid_img;
    private TextView humanoid_txt_time;
    private Bitmap mAlarmBitmap;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_humanoid;
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        humanoid_img = (ImageView) v.findViewById(R.id.humanoid_img);
        humanoid_txt_time = (TextView) v.findViewById(R.id.humanoid_txt_time);
        requestDealContent();
        if (mAlarmBitmap != null) {
            humanoid_img.setImageBitmap(mAlarmBitmap);
        }
    }

    /**
     * Shows the time of the alarm the player was opened for.
     */
    public void requestDealContent() {
        if (humanoid_txt_time == null) {
            return;
        }
        FigureItemEntity item = ((StorePlayerActivity) act).mHumanoidItem;
        humanoid_txt_time.setText(item != null ? item.alarm_time : "");
    }

    /**
     * Shows the alarm picture with its area drawn in.
     */
    public void drawAlarmImg(Bitmap bitmap) {
        mAlarmBitmap = bitmap;
        if (humanoid_img != null) {
            humanoid_img.setImageBitmap(bitmap);
        }
    }
}
