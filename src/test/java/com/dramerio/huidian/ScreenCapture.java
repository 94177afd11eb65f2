/*
 * Helpers that see the screen as a user would: windows gathers the activity's root view and the
 * latest dialog if it is showing. savePng draws those roots in order onto one white bitmap, and
 * visibleText walks them depth first for non-empty text.
 */
package com.dramerio.huidian;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Draws what a user sees (the activity's window and a dialog above it) into a PNG, and lists the visible texts. */
public final class ScreenCapture {

    private ScreenCapture() {
    }

    public static List<View> windows(Activity activity) {
        List<View> roots = new ArrayList<>();
        roots.add(activity.getWindow().getDecorView());
        // Only the most recent dialog is taken; earlier ones still showing are left out.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            roots.add(dialog.getWindow().getDecorView());
        }
        return roots;
    }

    public static void savePng(Activity activity, File file) throws IOException {
        View screen = activity.getWindow().getDecorView();
        // Bitmap.createBitmap throws for a zero width or height, which a window not yet laid out
        // has, so each side is at least 1.
        int width = Math.max(screen.getWidth(), 1), height = Math.max(screen.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View root : windows(activity)) {
            canvas.save();
            // Each root is centred on the screen: a 900x600 dialog on a 1080x1920 screen is moved
            // by (90, 660).
            canvas.translate((width - root.getWidth()) / 2f, (height - root.getHeight()) / 2f);
            root.draw(canvas);
            canvas.restore();
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    public static String visibleText(Activity activity) {
        StringBuilder text = new StringBuilder();
        for (View root : windows(activity)) {
            collect(root, text);
        }
        // trim drops the newline after the last text.
        return text.toString().trim();
    }

    private static void collect(View view, StringBuilder text) {
        // A view that is INVISIBLE or GONE hides its whole subtree, so its children are not
        // visited.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditText is a TextView, so typed input is listed too; each text gets its own line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), text);
            }
        }
    }
}
