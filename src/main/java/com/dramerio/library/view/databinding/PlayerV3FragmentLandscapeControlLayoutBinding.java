package com.dramerio.library.view.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the layout included as the landscape player's control bar; the including
 * binding reaches it through bind.
 */
public final class PlayerV3FragmentLandscapeControlLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private PlayerV3FragmentLandscapeControlLayoutBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayerV3FragmentLandscapeControlLayoutBinding bind(@NonNull View rootView) {
        return new PlayerV3FragmentLandscapeControlLayoutBinding(rootView);
    }
}
