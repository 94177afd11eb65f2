/*
 * Shows one city name as a list cell. prepareViews inflates the list layout into this view and
 * finds the name's text view, which showItemView later fills, so the two must be called in that
 * order.
 */
package com.dramerio.view.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.view.BaseItemView;

/**
 * One city of the store city choice. showItemView takes the text to show.
 */
public class StoreCityListItemView extends BaseItemView {

    private TextView mTvName;

    public StoreCityListItemView(Context context) {
        super(context);
    }

    public StoreCityListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void prepareViews(Context context) {
        createViewFormXml(context, R.layout.itemview_store_city_list, this);
        mTvName = (TextView) findViewById(R.id.tv_itemview_store_city_list_name);
    }

    @Override
    public void showItemView(Object t, boolean isEditable) {
        // Null gives an empty name, not the text "null"; isEditable has no effect here.
        mTvName.setText(t == null ? "" : String.valueOf(t));
    }
}
