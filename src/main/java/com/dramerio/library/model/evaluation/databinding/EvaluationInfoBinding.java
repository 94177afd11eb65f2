/*
 * Binds the evaluation_info layout, whose RelativeLayout root contains one required WebView.
 * inflate creates the tree, and bind locates the WebView by id. Callers reach the WebView through
 * webView and place getRoot() on screen.
 */
package com.dramerio.library.model.evaluation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dramerio.library.model.evaluation.R;

public final class EvaluationInfoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as the platform WebView; the layout must declare the id webView with that class or a
     * subclass, or bind fails on the cast.
     */
    @NonNull
    public final WebView webView;

    private EvaluationInfoBinding(@NonNull RelativeLayout rootView, @NonNull WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EvaluationInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EvaluationInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is never left to the inflater; a true attachToParent with a null parent throws
        // at addView.
        View root = inflater.inflate(R.layout.evaluation_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EvaluationInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Succeeds only when the root is a RelativeLayout; any other root type throws
            // ClassCastException.
            return new EvaluationInfoBinding((RelativeLayout) rootView, webView);
        }
        // Only the webView id can be missing here, so the message always names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
