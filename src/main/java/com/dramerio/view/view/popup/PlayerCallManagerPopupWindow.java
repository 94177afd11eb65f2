/*
 * Wraps, rather than extends, a PopupWindow that lists the store's phone numbers full screen over
 * a dimmed background. showPopupWindow casts the stored context to Activity to reach its decor
 * view, so the constructor must receive an Activity or showing throws ClassCastException. A number
 * tap hides the popup, then passes the number to the listener; the cancel and tv_modify_outside
 * views only hide. Unlike CallHotLinePopupWindow, it does not dial, and leaves that to the
 * listener.
 */
package com.dramerio.view.view.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;


import java.util.List;

/**
 * The store's phone numbers the player offers to call; a number closes the list and goes to the
 * listener.
 */
public class PlayerCallManagerPopupWindow {

    private final Context mContext;
    private final PopupWindow mPopupWindow;
    private OnItemClickListener mListener;

    public PlayerCallManagerPopupWindow(Context context, final List<String> phones) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(com.dramerio.library.view.R.layout.store_phone_dialog, null);
        ListView listView = (ListView) view.findViewById(com.dramerio.library.view.R.id.phoneListView);
        listView.setAdapter(new ArrayAdapter<>(context, com.dramerio.library.view.R.layout.store_phone_item,
                com.dramerio.library.view.R.id.tvPhone, phones));
        // The handler reads phones by the tapped position, the same list the adapter shows, so the
        // number matches its row.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                hidePopupWindow();
                if (mListener != null) {
                    mListener.onItemClick(phones.get(position));
                }
            }
        });
        // Both the cancel and tv_modify_outside views share this listener, so either one closes
        // without choosing.
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePopupWindow();
            }
        };
        view.findViewById(com.dramerio.library.view.R.id.tvCannel).setOnClickListener(close);
        view.findViewById(com.dramerio.library.view.R.id.tv_modify_outside).setOnClickListener(close);
        // Created after the listeners, which only touch mPopupWindow when clicked, by which time
        // it is set.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x80000000));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void showPopupWindow() {
        // Anchored to the bottom of the whole window rather than to a view, with no offset.
        mPopupWindow.showAtLocation(((Activity) mContext).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void hidePopupWindow() {
        // The isShowing check makes repeated calls, or a call before show, do nothing.
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String phone);
    }
}
