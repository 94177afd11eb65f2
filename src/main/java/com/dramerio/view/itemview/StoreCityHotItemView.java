/*
 * Shows one line of text in a hot-city cell. prepareViews inflates the layout into this view and
 * finds its text view. showItemView writes the given value there, so prepareViews must run before
 * any showItemView call.
 */
package com.dramerio.view.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.view.BaseItemView;

/**
 * The hot cities of the store city choice, under their title. showItemView takes the text to show.
 */
public class StoreCityHotItemView extends BaseItemView {

    private TextView mTvName;

    public StoreCityHotItemView(Context context) {
        super(context);
    }

    public StoreCityHotItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void prepareViews(Context context) {
        createViewFormXml(context, R.layout.itemview_store_city_hot, this);
        mTvName = (TextView) findViewById(R.id.tv_itemview_store_city_title);
    }

    @Override
    public void showItemView(Object t, boolean isEditable) {
        // A null item shows as empty text rather than "null"; any other object shows its toString,
        // e.g. 42 shows as "42".
        mTvName.setText(t == null ? "" : String.valueOf(t));
    }
}
