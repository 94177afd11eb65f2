/*
 * Builds the PTZ panel in code: a hidden controller label, a 3×3 key grid whose visible keys each
 * send one fixed action code to the host StorePlayerActivity's sendPTZ, and a seek bar for the
 * turning step. The step lives in its own SharedPreferences file. The static getBcStep reads it
 * without needing the view, and the bar writes it back on every move.
 */
package com.dramerio.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dramerio.model.NewBaseApplication;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.utils.SharedPreferencesUtils;
import com.dramerio.view.activity.StorePlayerActivity;

/**
 * The PTZ panel: who holds the camera (controller), the direction and zoom keys and the speed the
 * camera turns at, kept for later sessions. A key starts moving, the same key again stops.
 */
public class PlayerPTZFragment extends BaseFragment {

    /**
     * The step is kept apart from other preferences, under this file and key.
     */
    private static final String FILE_NAME = "dramerio_sharedpreference_ptz";
    private static final String KEY_STEP = "key_ptz_step";
    /**
     * Returned by getBcStep until the bar has saved a value.
     */
    private static final int DEFAULT_STEP = 5;
    /**
     * The bar runs 0 to MAX_STEP - 1 because a SeekBar starts at 0. Its progress is always stored
     * plus one, giving steps 1 to 10.
     */
    private static final int MAX_STEP = 10;

    /**
     * Shows who else holds the camera; hidden while the user does.
     */
    public TextView controller;

    /**
     * The turning speed the user chose, 1 to 10.
     */
    public static int getBcStep(Context context) {
        // The saved step is read, falling back to DEFAULT_STEP.
        return (int) SharedPreferencesUtils.getData(context, FILE_NAME, KEY_STEP, DEFAULT_STEP);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        controller = new TextView(context);
        // Starts hidden and takes no space until other code shows it.
        controller.setVisibility(View.GONE);
        root.addView(controller);

        GridLayout keys = new GridLayout(context);
        // Nine cells in three columns form a cross, with zoom in and zoom out in the top corners.
        keys.setColumnCount(3);
        // Actions of StorePlayerActivity.sendPTZ: 0 up, 1 down, 2 left, 3 right, 4 zoom in, 5 zoom out.
        String[] labels = {"+", "▲", "-", "◀", "", "▶", "", "▼", ""};
        // Each entry pairs with the label at the same index. -1 marks an empty cell, e.g. index 4,
        // the grid's centre.
        int[] actions = {4, 0, 5, 2, -1, 3, -1, 1, -1};
        for (int i = 0; i < labels.length; i++) {
            Button key = new Button(context);
            key.setText(labels[i]);
            final int action = actions[i];
            if (action < 0) {
                // INVISIBLE rather than GONE keeps the cell's space, so the arrows stay in their
                // cross positions.
                key.setVisibility(View.INVISIBLE);
            } else {
                // Clicks cast act to StorePlayerActivity, so the panel must be hosted by that
                // activity.
                key.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((StorePlayerActivity) act).sendPTZ(action, null);
                    }
                });
            }
            keys.addView(key);
        }
        root.addView(keys);

        SeekBar step = new SeekBar(context);
        step.setMax(MAX_STEP - 1);
        // A saved step of 5 puts the bar at progress 4. Setting it before the listener is attached
        // means this initial position is not written back.
        step.setProgress(getBcStep(context) - 1);
        step.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every change is saved, including each move during a drag, as progress + 1;
                // progress 9 stores 10. The application context is used, so saving does not depend
                // on the fragment's own context.
                SharedPreferencesUtils.saveData(NewBaseApplication.getAppContext(), FILE_NAME, KEY_STEP, progress + 1);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        root.addView(step, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }
}
