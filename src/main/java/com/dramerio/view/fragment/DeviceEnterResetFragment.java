/*
 * Shows reset instructions with a frame animation, choosing the image and text by the device type
 * read from the hosting DeviceEnterActivity's mIStoreChannel. The animation is restarted in
 * initUI, onResume and whenever the fragment is unhidden, each time stopping the previous one
 * first, and it is stopped in onDestroy. The button moves the activity to FRAGMENT_NETWIFI. The
 * tip view opens a three-item numbered dialog whose second and third items also depend on the
 * device type. Several casts require the host to be a DeviceEnterActivity.
 */
package com.dramerio.view.fragment;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.dialog.DialogBuilder;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.view.activity.DeviceEnterActivity;

import java.util.ArrayList;

public class DeviceEnterResetFragment extends BaseFragment implements View.OnClickListener{
    /**
     * Its drawable must be an AnimationDrawable, because initAnimation casts it.
     */
    ImageView img_reset;
    private TextView reset_info;
    private AnimationDrawable animationDrawable;
    private Button btn_device_network_reset;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_device_reset;
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        img_reset = v.findViewById(R.id.img_reset);
        reset_info = v.findViewById(R.id.reset_info);
        btn_device_network_reset = v.findViewById(R.id.btn_device_network_reset);
        initAnimation();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        super.initListener(savedInstanceState);
        v.findViewById(R.id.btn_device_network_reset).setOnClickListener(this);
        v.findViewById(R.id.tv_tishi).setOnClickListener(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initAnimation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initAnimation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopAnimation();
    }

    /**
     * Called from several lifecycle points, so it calls stopAnimation first, leaving at most one
     * drawable held and running. Both branches set the same button label; only the image and text
     * differ by device type.
     */
    private void initAnimation() {
        stopAnimation();
        DeviceEnterActivity act = (DeviceEnterActivity) this.act;
        if(DeviceEnterActivity.DEVICE_TYPE_AUDIO.equals(act.mIStoreChannel.getDeviceType())){
            img_reset.setImageResource(R.drawable.icon_device_audio_reset_bg);
            reset_info.setText(R.string.huiting_str_device_audio_enter_reset);
            btn_device_network_reset.setText(R.string.device_enter_next);
        }else{
            img_reset.setImageResource(R.drawable.icon_device_reset_bg);
            reset_info.setText(R.string.device_enter_reset);
            btn_device_network_reset.setText(R.string.device_enter_next);
        }
        // Both image resources must be animation-list drawables, or this cast throws
        // ClassCastException.
        animationDrawable = (AnimationDrawable) img_reset.getDrawable();
        animationDrawable.start();
    }
    /**
     * Nulls the field, so a repeated call, or a call before any animation was started, does
     * nothing.
     */
    private void stopAnimation() {
        if (animationDrawable != null) {
            if (animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
            animationDrawable = null;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_device_network_reset) {
            ((DeviceEnterActivity) act).replaceFragment(DeviceEnterActivity.FRAGMENT_NETWIFI);
        } else if (v.getId() == R.id.tv_tishi) {
            // Items are numbered "1、" to "3、". The first is the same for every device type; the
            // second and third each check the device type separately.
            ArrayList<DialogBuilder.NumBean> numList = new ArrayList<>();
            numList.add(new DialogBuilder.NumBean("1、", getString(R.string.view_str_296)));
            if(DeviceEnterActivity.DEVICE_TYPE_AUDIO.equals(((DeviceEnterActivity) act).mIStoreChannel.getDeviceType())){
                numList.add(new DialogBuilder.NumBean("2、", getActivity().getString(R.string.huiting_str_device_audio_enter_reset_tip2)));
            }else {
                numList.add(new DialogBuilder.NumBean("2、", getString(R.string.view_str_297)));
            }
            if(DeviceEnterActivity.DEVICE_TYPE_AUDIO.equals(((DeviceEnterActivity) act).mIStoreChannel.getDeviceType())){
                numList.add(new DialogBuilder.NumBean("3、", ((DeviceEnterActivity) act).getString(R.string.huiting_str_device_audio_enter_reset_tip3)));
            }else {
                numList.add(new DialogBuilder.NumBean("3、", getString(R.string.view_str_298)));
            }
            // Both the confirm and cancel listeners only dismiss the dialog; the null check guards
            // the fragment they receive.
            Dialog build = new DialogBuilder(getActivity(), R.style.CustomDialog, DialogBuilder.getCustomerContextView(getActivity(), numList)).title(getString(R.string.view_str_299)).sureText(getString(R.string.view_str_286)).setCancelable(true).setSureOnClickListener((v1, fragment) -> {
                if (fragment != null) fragment.dismiss();
            }).setCancelOnClickListener((v12, fragment) -> {
                if (fragment != null) fragment.dismiss();
            }).build();
            build.show();
        }
    }
}
