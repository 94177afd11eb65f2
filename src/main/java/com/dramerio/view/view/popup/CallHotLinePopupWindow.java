/*
 * Full-screen popup listing the given phone numbers over a half-transparent black background;
 * showPopupWindow pins it to the bottom of the activity's window. Tapping a number dismisses the
 * popup and opens the dialler with a tel: URI. The cancel view and tv_modify_outside only dismiss.
 */
package com.dramerio.view.view.popup;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dramerio.library.view.R;

import java.util.List;

/**
 * Bottom sheet of the repair hot lines: a tap on a number opens the dialler with it. title
 * replaces the sheet's default title when given.
 */
public class CallHotLinePopupWindow extends PopupWindow {

    private Activity mActivity;

    public CallHotLinePopupWindow(Activity activity, final List<String> phoneList, String title) {
        super(LayoutInflater.from(activity).inflate(R.layout.store_phone_dialog, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mActivity = activity;
        View view = getContentView();
        if (!TextUtils.isEmpty(title)) {
            ((TextView) view.findViewById(R.id.pop_detail_name)).setText(title);
        }
        ListView listView = (ListView) view.findViewById(R.id.phoneListView);
        // Each row shows one entry of phoneList in tvPhone, and the click handler reads the same
        // list by position, so a row and the number dialled stay matched.
        listView.setAdapter(new ArrayAdapter<>(activity, R.layout.store_phone_item, R.id.tvPhone, phoneList));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Dismissed before the activity starts, so the sheet is gone when the user
                // returns.
                dismiss();
                // ACTION_DIAL only fills the number into the dialler; the user still places the
                // call.
                mActivity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneList.get(position))));
            }
        });
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        view.findViewById(R.id.tvCannel).setOnClickListener(close);
        view.findViewById(R.id.tv_modify_outside).setOnClickListener(close);
        // ARGB 0x80000000 is black at about half alpha, dimming the screen behind the sheet.
        setBackgroundDrawable(new ColorDrawable(0x80000000));
    }

    public void showPopupWindow() {
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
