package com.dramerio.library.view.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the layout included as the landscape player's bottom control bar; the including
 * binding reaches it through bind.
 */
public final class PlayerV3FragmentLandscapeBottomControlLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private PlayerV3FragmentLandscapeBottomControlLayoutBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayerV3FragmentLandscapeBottomControlLayoutBinding bind(@NonNull View rootView) {
        return new PlayerV3FragmentLandscapeBottomControlLayoutBinding(rootView);
    }
}
