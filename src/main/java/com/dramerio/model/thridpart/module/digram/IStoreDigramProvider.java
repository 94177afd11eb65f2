package com.dramerio.model.thridpart.module.digram;

import android.content.Context;
import android.widget.TextView;

/**
 * A module that shows one figure of a store (event rate, passenger count ...) on the store's
 * header: it loads the figure and writes it into the given TextView.
 */
public interface IStoreDigramProvider {

    void getStoreDigramView(Context context, String storeId, TextView textView);
}
