/*
 * Lets the user pick one of four certificate status filters: all, normal, will expire and expired.
 * The status passed in under "extra_status" is turned into a row index, and that row is shown in
 * bold with a radio icon. Tapping a row marks it and returns the matching status string, under the
 * same key, as an OK result, then finishes the screen.
 */
package com.dramerio.staff.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.staff.R;

public class ChooseCertStateActivity extends BaseTitleBarActivity {

    /**
     * Parallel arrays in the same order: index 0 is all, 1 normal, 2 will expire, 3 expired.
     * checkTextViewBySelected uses one index for both arrays.
     */
    private TextView[] mTextViews;
    private ImageView[] mImageViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_cert_state);
        setTitleBarBackgroudColor(Color.WHITE);
        initView();
        initData();
    }

    private void initView() {
        mTextViews = new TextView[]{findViewById(R.id.all_tv),findViewById(R.id.normal_tv),findViewById(R.id.will_expire_tv),findViewById(R.id.expire_tv)};
        mImageViews = new ImageView[]{findViewById(R.id.all_iv),findViewById(R.id.normal_iv),findViewById(R.id.will_expire_iv),findViewById(R.id.expire_iv)};
    }

    private void initData(){
        String status = getIntent().getStringExtra("extra_status");
        // A missing or empty extra selects row 0 (all).
        if(!TextUtils.isEmpty(status)){
            // index 0 is "all", so status values are shifted by one
            int currentIndex = Integer.parseInt(status)+1;
            // For example, status "2" gives index 3, the expired row.
            checkTextViewBySelected(currentIndex);
        }else{
            checkTextViewBySelected(0);
        }
    }

    private void checkTextViewBySelected(int selectedIndex) {
        // An index outside 0..3 changes nothing. For example, status "5" gives 6, so no row is
        // marked.
        if(selectedIndex>=0 && selectedIndex<= mTextViews.length-1){
        for (TextView tv:
        mTextViews) {
            tv.setSelected(false);
            tv.setTypeface(Typeface.DEFAULT);
        }
        mTextViews[selectedIndex].setSelected(true);
        mTextViews[selectedIndex].setTypeface(Typeface.DEFAULT_BOLD);
        for (ImageView iv:
        mImageViews) {
            // Resource 0 clears the icon, so only the chosen row keeps the radio image.
            iv.setImageResource(0);
        }
        mImageViews[selectedIndex].setImageResource(R.drawable.icon_seleted_radio);
        }
    }

    @Override
    protected void onChangedTitleBarStyle(TextView titleview, TextView textview_right_1st, TextView textview_right_2nd) {
        super.onChangedTitleBarStyle(titleview, textview_right_1st, textview_right_2nd);
        titleview.setText(R.string.staff_str_47);
    }

    /**
     * Maps each row to its index and to the status it returns. The strings are the index minus
     * one, and the all row returns an empty string.
     */
    public void relItemOnclick(View view){
        int id = view.getId();
        if(R.id.all_rel == id){
            checkTextViewBySelected(0);
            activityForResult("");
        }else if(R.id.normal_rel == id){
            checkTextViewBySelected(1);
            activityForResult("0");
        }else if(R.id.will_expire_rel == id){
            checkTextViewBySelected(2);
            activityForResult("1");
        }else if(R.id.expire_rel == id){
            checkTextViewBySelected(3);
            activityForResult("2");
        }
    }

    /**
     * Writes the result under the same "extra_status" key that initData reads, so the caller can
     * pass it straight back next time.
     */
    private void activityForResult(String status){
        Intent intent = new Intent();
        intent.putExtra("extra_status",status);
        setResult(RESULT_OK,intent);
        finish();
    }
}
