/*
 * Lists the files of one of two directories in a three-column grid, with a radio group switching
 * between them. showFiles lists the chosen directory and sorts the files by modification time,
 * newest first. It also sets mVideo, which the adapter reads for both the row layout and the view
 * type. The radio group's first check fires the same listener, so the first listing goes through
 * the same path as later switches.
 */
package com.dramerio.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.RadioGroup;

import com.frame.lib.log.F;
import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.activity.BaseActivity;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.view.itemview.UserPictureItemView;
import com.dramerio.view.itemview.UserVideoItemView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The user's album: the snapshots and the recordings taken in the player, newest first. Opened
 * from a recording ("player_snap_form_record") it shows the recordings.
 */
public class UserPictureActivity extends BaseActivity {

    /**
     * Shared with FileAdapter and refilled in place on each switch.
     */
    private final List<File> mFiles = new ArrayList<>();
    /**
     * Decides the row layout and the view type of every row; it always describes the files now in
     * mFiles.
     */
    private boolean mVideo;
    private BaseAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_picture);
        findViewById(R.id.mTvLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The shared layout's right title button and third tab are hidden, as this screen uses
        // only two tabs.
        findViewById(R.id.mTvRight).setVisibility(View.GONE);
        findViewById(R.id.radiobutton_three).setVisibility(View.GONE);
        // The grid is built in code and added to the layout's frame instead of being declared in
        // the layout.
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        mAdapter = new FileAdapter();
        grid.setAdapter(mAdapter);
        ((FrameLayout) findViewById(R.id.framelayout_list)).addView(grid);
        RadioGroup radiogroup_select = (RadioGroup) findViewById(R.id.radiogroup_select);
        radiogroup_select.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showFiles(checkedId == R.id.radiobutton_right);
            }
        });
        // The listener is already set, so this check triggers the first showFiles. The recordings
        // tab is chosen when the extra is true, and the snapshots tab otherwise.
        radiogroup_select.check(getIntent().getBooleanExtra("player_snap_form_record", false)
                ? R.id.radiobutton_right : R.id.radiobutton_left);
    }

    private void showFiles(boolean video) {
        mVideo = video;
        File dir = video ? F.getVideoFile(AppMgrUtils.getInstance().getUserID()) : F.getScreenShotFile();
        // A missing directory or a failed listing gives null, and both end as an empty grid.
        File[] files = dir != null ? dir.listFiles() : null;
        mFiles.clear();
        if (files != null) {
            mFiles.addAll(Arrays.asList(files));
        }
        // Comparing b before a puts the newest first: files changed at times 200 and 100 sort as
        // 200, then 100.
        Collections.sort(mFiles, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        mAdapter.notifyDataSetChanged();
    }

    private class FileAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mFiles.size();
        }

        @Override
        public File getItem(int position) {
            return mFiles.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Two types, pictures as 0 and videos as 1, so a recycled view is handed back only for
            // the layout it was built from.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return mVideo ? 1 : 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // A new row gets the layout that matches the current mode.
                convertView = View.inflate(UserPictureActivity.this,
                        mVideo ? R.layout.layout_itemview_user_video : R.layout.layout_itemview_user_picture, null);
            }
            String path = getItem(position).getAbsolutePath();
            if (mVideo) {
                ((UserVideoItemView) convertView.findViewById(R.id.upiv_itemview_video)).showItemView(path, false);
            } else {
                ((UserPictureItemView) convertView.findViewById(R.id.upiv_itemview_picture)).showItemView(path, false);
            }
            return convertView;
        }
    }
}
