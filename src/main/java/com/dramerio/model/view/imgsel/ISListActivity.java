/*
 * Builds its whole screen in code: a title bar with a back icon, a title and a confirm counter,
 * and a three-column grid of square thumbnails. The grid reads mPaths, the device pictures that
 * loadPictures fills once in onCreate. Taps go through onPictureClick, which changes mSelected,
 * redraws the grid and updates the counter. returnResult copies mSelected into ISNav's shared
 * mLastSelected, so a later opening with rememberSelected starts from it, and then sends it back
 * and finishes. The adapter must exist before loadPictures runs, because loadPictures notifies it.
 */
package com.dramerio.model.view.imgsel;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dramerio.model.view.imgsel.config.ISListConfig;

import java.util.ArrayList;

/**
 * Grid of the device's pictures, newest first. In single choice a tap returns that picture; in
 * multiple choice taps mark up to maxNum pictures and the confirm button returns them. The paths
 * go back under "result".
 */
public class ISListActivity extends Activity {

    /**
     * Key that ISNav.toListActivity uses for the ISListConfig extra, so both sides must use this
     * constant.
     */
    static final String EXTRA_CONFIG = "config";

    /**
     * mPaths holds picture paths in grid order. mSelected holds the chosen paths in tap order,
     * which is also the order they are returned in.
     */
    private final ArrayList<String> mPaths = new ArrayList<>();
    private final ArrayList<String> mSelected = new ArrayList<>();
    private ISListConfig mConfig;
    private Button mBtnConfirm;
    private BaseAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a config extra the Builder defaults apply: multiple choice, at most 9, remember
        // the last choice.
        mConfig = (ISListConfig) getIntent().getSerializableExtra(EXTRA_CONFIG);
        if (mConfig == null) {
            mConfig = new ISListConfig.Builder(this).build();
        }
        // Starting from the last returned choice makes those cells appear marked and counted
        // before any tap.
        if (mConfig.rememberSelected) {
            mSelected.addAll(ISNav.getInstance().mLastSelected);
        }
        // Density converts dp to pixels, so at density 3 the 8 dp padding becomes 24 px.
        float d = getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout titleBar = new LinearLayout(this);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(mConfig.titleBgColor);
        titleBar.setPadding((int) (8 * d), (int) (8 * d), (int) (8 * d), (int) (8 * d));
        ImageView back = new ImageView(this);
        if (mConfig.backResId != -1) {
            back.setImageResource(mConfig.backResId);
        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView title = new TextView(this);
        title.setText(mConfig.title);
        title.setTextColor(mConfig.titleColor);
        title.setTextSize(17);
        title.setGravity(Gravity.CENTER);
        mBtnConfirm = new Button(this);
        mBtnConfirm.setBackgroundColor(mConfig.btnBgColor);
        mBtnConfirm.setTextColor(mConfig.btnTextColor);
        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnResult();
            }
        });
        // INVISIBLE rather than GONE keeps the button's space in single choice, so the title bar
        // lays out the same way in both modes.
        mBtnConfirm.setVisibility(mConfig.multiSelect ? View.VISIBLE : View.INVISIBLE);
        titleBar.addView(back, new LinearLayout.LayoutParams((int) (40 * d), (int) (40 * d)));
        // Zero width with weight 1 gives the title all the width left between the back icon and
        // the button.
        titleBar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        titleBar.addView(mBtnConfirm);
        root.addView(titleBar);

        // Each cell is a third of the screen width and the grid has no spacing, so a 1080 px wide
        // screen gets three 360 px squares.
        final int size = getResources().getDisplayMetrics().widthPixels / 3;
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        mAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return mPaths.size();
            }

            @Override
            public Object getItem(int position) {
                return mPaths.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                // A recycled convertView is always one of these cells: child 0 is the picture and
                // child 1 is the selection overlay.
                FrameLayout cell = (FrameLayout) convertView;
                if (cell == null) {
                    cell = new FrameLayout(ISListActivity.this);
                    cell.setLayoutParams(new AbsListView.LayoutParams(size, size));
                    ImageView image = new ImageView(ISListActivity.this);
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    cell.addView(image, new FrameLayout.LayoutParams(size, size));
                    View mark = new View(ISListActivity.this);
                    // Translucent overlay, shown only over selected pictures.
                    mark.setBackgroundColor(0x663aa0ff);
                    cell.addView(mark, new FrameLayout.LayoutParams(size, size));
                }
                String path = mPaths.get(position);
                ImageView image = (ImageView) cell.getChildAt(0);
                // If ISNav.init was never called there is no loader, and the ImageView is left as
                // it was.
                if (ISNav.getInstance().getImageLoader() != null) {
                    ISNav.getInstance().getImageLoader().displayImage(ISListActivity.this, path, image);
                }
                cell.getChildAt(1).setVisibility(mSelected.contains(path) ? View.VISIBLE : View.GONE);
                // The listener is set again on every bind because a recycled cell may now show a
                // different position.
                cell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onPictureClick(mPaths.get(position));
                    }
                });
                return cell;
            }
        };
        grid.setAdapter(mAdapter);
        // Zero height with weight 1 lets the grid fill the rest of the screen under the title bar.
        root.addView(grid, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.setBackgroundColor(Color.WHITE);
        setContentView(root);
        loadPictures();
        updateConfirm();
    }

    private void loadPictures() {
        Cursor cursor = null;
        try {
            // Only the file path column is read, newest first by DATE_ADDED. A RuntimeException,
            // such as a SecurityException from the provider, is logged, and the grid keeps
            // whatever rows were read before it.
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                mPaths.add(cursor.getString(0));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            // The finally block closes the cursor on both the normal path and the failing path.
            if (cursor != null) {
                cursor.close();
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    private void onPictureClick(String path) {
        // In single choice any earlier selection is replaced by this one and returned at once.
        if (!mConfig.multiSelect) {
            mSelected.clear();
            mSelected.add(path);
            returnResult();
            return;
        }
        // Multiple choice toggles the picture. An add is ignored once maxNum is reached: with 9 of
        // 9 chosen, tapping an unmarked picture does nothing, while tapping a marked one frees a
        // place.
        if (mSelected.contains(path)) {
            mSelected.remove(path);
        } else if (mSelected.size() < mConfig.maxNum) {
            mSelected.add(path);
        }
        // Redrawing refreshes every overlay as well as the counter.
        mAdapter.notifyDataSetChanged();
        updateConfirm();
    }

    private void updateConfirm() {
        // Shows for example "3/9". The button is disabled at 0, so it cannot return an empty
        // choice.
        mBtnConfirm.setText(mSelected.size() + "/" + mConfig.maxNum);
        mBtnConfirm.setEnabled(!mSelected.isEmpty());
    }

    private void returnResult() {
        // The shared list is replaced, not appended to, so it always holds exactly the last
        // returned choice.
        ISNav.getInstance().mLastSelected.clear();
        ISNav.getInstance().mLastSelected.addAll(mSelected);
        Intent data = new Intent();
        data.putStringArrayListExtra("result", new ArrayList<>(mSelected));
        // Leaving through the back icon or the back key skips this step and gives the caller
        // RESULT_CANCELED with no data.
        setResult(RESULT_OK, data);
        finish();
    }
}
