/*
 * Shows one album picture with an optional choose mark. prepareViews inflates the layout and finds
 * both image views. showItemView then loads the image file at the given path into the picture and
 * sets the mark's visibility, so prepareViews must have run first.
 */
package com.dramerio.view.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.view.BaseItemView;
import com.dramerio.model.util.ImageLoaderUtils;

import java.io.File;

/**
 * A picture of the user's album. showItemView takes the file's path; isEditable shows the choose mark.
 */
public class UserPictureItemView extends BaseItemView {

    private ImageView mIvPicture;
    private ImageView mIvChoose;

    public UserPictureItemView(Context context) {
        super(context);
    }

    public UserPictureItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void prepareViews(Context context) {
        createViewFormXml(context, R.layout.layout_itemview_user_picture_item, this);
        mIvPicture = (ImageView) findViewById(R.id.iv_itemview_user_picture);
        mIvChoose = (ImageView) findViewById(R.id.iv_itemview_user_choose);
    }

    @Override
    public void showItemView(Object t, boolean isEditable) {
        // A null path skips the load, so the picture view keeps whatever it showed before;
        // otherwise the same default drawable is passed twice to the loader.
        if (t != null) {
            ImageLoaderUtils.loadImageViewFile(getContext(), new File(String.valueOf(t)), mIvPicture,
                    R.drawable.image_default_picture_cache, R.drawable.image_default_picture_cache);
        }
        // The mark follows isEditable on every call, so it also hides again when editing ends;
        // GONE takes no room in the layout.
        mIvChoose.setVisibility(isEditable ? VISIBLE : GONE);
    }
}
