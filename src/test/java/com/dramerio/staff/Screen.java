package com.dramerio.staff;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dramerio.huidian.ScreenCapture;
import com.dramerio.huidian.StandIn;
import com.dramerio.evaluation.activity.KpSelectPictureActivity;
import com.dramerio.model.store.model.CStoreManager;
import com.dramerio.model.store.model.interf.IStoreDefaultCallback;
import com.dramerio.model.thridpart.module.bean.IUPYun;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.volley.VolleyEntity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/** What the tests of the staff, training and message screens do with a screen: lay it out, read it, tap a text. */
public final class Screen {

    private Screen() {
    }

    /** Measures and lays out the activity's window (and a showing dialog) at the device size, as a frame would. */
    public static void layout(Activity activity) {
        for (View root : ScreenCapture.windows(activity)) {
            layout(root);
            // Some generated layouts (res/, see the report) put a list beside its pull-to-refresh layout rather than in
            // it, where it gets no height; such a list is laid out at the screen's size so its rows exist.
            for (ViewGroup list : all(root, ViewGroup.class)) {
                if ((list instanceof androidx.recyclerview.widget.RecyclerView || list instanceof android.widget.AbsListView)
                        && list.getHeight() == 0) {
                    layout(list);
                }
            }
        }
    }

    public static void layout(View root) {
        int w = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels;
        int h = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
    }

    /** The visible text of the activity's window and of a showing dialog, after a layout pass. */
    public static String text(Activity activity) {
        layout(activity);
        return ScreenCapture.visibleText(activity);
    }

    /** Taps the visible text (the nearest clickable view holding it) in the dialog. */
    public static void tap(Dialog dialog, String text) {
        layout(dialog.getWindow().getDecorView());
        View view = find(dialog.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no visible \"" + text + "\" in the dialog");
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The row (a list's child) showing the text. */
    public static View row(Activity activity, String text) {
        layout(activity);
        for (View root : ScreenCapture.windows(activity)) {
            View row = rowIn(root, text);
            if (row != null) {
                return row;
            }
        }
        throw new AssertionError("no row showing \"" + text + "\" in:\n" + ScreenCapture.visibleText(activity));
    }

    /** The row (a list's child) under root showing the text, or null. */
    public static View rowIn(View root, String text) {
        for (ViewGroup list : all(root, ViewGroup.class)) {
            if (list instanceof androidx.recyclerview.widget.RecyclerView || list instanceof android.widget.AbsListView) {
                for (int i = 0; i < list.getChildCount(); i++) {
                    if (find(list.getChildAt(i), text) != null) {
                        return list.getChildAt(i);
                    }
                }
            }
        }
        return null;
    }

    /** Whether the value lies shown right under the visible word (the next line below it, in the word's column). */
    public static boolean under(Activity activity, String word, View value) {
        layout(activity);
        View label = find(activity.getWindow().getDecorView(), word);
        int[] l = new int[2], v = new int[2];
        label.getLocationInWindow(l);
        value.getLocationInWindow(v);
        int gap = v[1] - l[1] - label.getHeight();
        return value.isShown() && gap >= 0 && gap < 16 && Math.abs(v[0] - l[0]) < 16;
    }

    /** Whether the key is shown at the window's top (within 8dp of it) and wholly above the view below it. */
    public static boolean onTopAbove(View key, View below) {
        int[] k = new int[2], b = new int[2];
        key.getLocationInWindow(k);
        below.getLocationInWindow(b);
        return key.isShown() && k[1] + key.getHeight() <= b[1] && k[1] < 8 * key.getResources().getDisplayMetrics().density;
    }

    /** Where the text view's words start across the window (its left padding counted). */
    public static int wordsLeft(TextView words) {
        int[] at = new int[2];
        words.getLocationInWindow(at);
        return at[0] + words.getTotalPaddingLeft();
    }

    /** The view as drawn. */
    public static Bitmap drawn(View view) {
        Bitmap picture = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(picture));
        return picture;
    }

    /** The icon as drawn at its own size. */
    public static Bitmap drawn(android.graphics.drawable.Drawable icon) {
        Bitmap drawn = Bitmap.createBitmap(icon.getIntrinsicWidth(), icon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        icon.setBounds(0, 0, drawn.getWidth(), drawn.getHeight());
        icon.draw(new android.graphics.Canvas(drawn));
        return drawn;
    }

    /** The icon's opaque colours as drawn, its see-through pixels counted as 0. */
    public static java.util.Set<Integer> colours(android.graphics.drawable.Drawable icon) {
        Bitmap drawn = drawn(icon);
        java.util.Set<Integer> colours = new java.util.HashSet<>();
        for (int x = 0; x < drawn.getWidth(); x++) {
            for (int y = 0; y < drawn.getHeight(); y++) {
                colours.add(android.graphics.Color.alpha(drawn.getPixel(x, y)) == 255 ? drawn.getPixel(x, y) : 0);
            }
        }
        return colours;
    }

    /** Whether the icon draws a mark: some of it painted, less than half (no filled placeholder square). */
    public static boolean drawsAMark(android.graphics.drawable.Drawable icon) {
        Bitmap drawn = drawn(icon);
        int painted = 0;
        for (int x = 0; x < drawn.getWidth(); x++) {
            for (int y = 0; y < drawn.getHeight(); y++) {
                painted += android.graphics.Color.alpha(drawn.getPixel(x, y)) > 0 ? 1 : 0;
            }
        }
        return painted > 0 && painted < drawn.getWidth() * drawn.getHeight() / 2;
    }

    /** The key showing the word as its hint (an icon key of the title bar, its word under its icon). */
    public static TextView keyWithHint(Activity activity, String word) {
        for (TextView key : all(activity.getWindow().getDecorView(), TextView.class)) {
            if (key.getHint() != null && word.equals(key.getHint().toString())) {
                return key;
            }
        }
        throw new AssertionError("no key " + word);
    }

    /** Whether the value lies shown right of the visible word on the word's line (their baselines level). */
    public static boolean beside(View root, String word, View value) {
        View label = find(root, word);
        int[] l = new int[2], v = new int[2];
        if (label == null) {
            return false;
        }
        label.getLocationInWindow(l);
        value.getLocationInWindow(v);
        return value.isShown() && v[1] + value.getBaseline() == l[1] + label.getBaseline() && v[0] >= l[0] + label.getWidth();
    }

    public static View find(View view, String text) {
        return first(view, v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text));
    }

    /** The first visible view under root, in view order, that the test holds. */
    private static View first(View view, java.util.function.Predicate<View> test) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (test.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = first(group.getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The visible views of the given class under root, in view order. */
    public static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(root, type, found);
        return found;
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), type, found);
            }
        }
    }

    /** The next activity the screen started (null when none). */
    public static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The picture storage settings, as the sign-in's ModuleLoadTask loads them (the screens' uploads read them). */
    public static void loadUploadSettings() {
        AtomicBoolean loaded = new AtomicBoolean();
        CStoreManager.getInstance().requestUPYun(new IStoreDefaultCallback<IUPYun>() {
            @Override
            public void onStoreDefaultSuccess(IUPYun upYun) {
                AppMgrUtils.getInstance().setUPYun(upYun);
                loaded.set(true);
            }

            @Override
            public void onStoreDefaultFailed(VolleyEntity entity) {
                throw new AssertionError("upload settings: " + entity);
            }
        });
        StandIn.await(loaded::get);
    }

    /** What the picture picker (KpSelectPictureActivity) answers when a small photo is chosen. */
    public static Intent pickedPicture(String name) throws IOException {
        KpSelectPictureActivity.SelectPictureAdapter.PictureBean picture = new KpSelectPictureActivity.SelectPictureAdapter.PictureBean();
        picture.pictureFile = photo(name).getAbsolutePath();
        ArrayList<KpSelectPictureActivity.SelectPictureAdapter.PictureBean> result = new ArrayList<>();
        result.add(picture);
        return new Intent().putExtra("extra_result_data", result);
    }

    /** A small real JPEG file, as a camera or album hands one to the screen. */
    public static File photo(String name) throws IOException {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return photo;
    }

    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /**
     * Taps the visible text on the screen as a finger does: the nearest view holding it that listens for taps, which
     * must have a size (a view of no size can't be hit).
     */
    public static void tap(Activity activity, String text) {
        layout(activity);
        for (View root : ScreenCapture.windows(activity)) {
            if (find(root, text) != null) {
                tapIn(root, text);
                return;
            }
        }
        throw new AssertionError("no visible \"" + text + "\" in:\n" + ScreenCapture.visibleText(activity));
    }

    /** Taps the visible text in a window of its own (a popup's content), laid out at the screen's size. */
    public static void tap(View window, String text) {
        layout(window);
        if (find(window, text) == null) {
            throw new AssertionError("no visible \"" + text + "\" in the window");
        }
        tapIn(window, text);
    }

    /**
     * Presses the control showing the word (its text, else its hint or its description) as a finger does, in the
     * topmost window that shows it: the view must be visible, its tap target at least 40 px each way, and no other view drawn over its centre.
     */
    public static void press(Activity activity, String word) {
        layout(activity);
        // the topmost window first: a dialog over the activity takes the finger, as on a phone
        List<View> windows = new ArrayList<>(ScreenCapture.windows(activity));
        java.util.Collections.reverse(windows);
        for (View root : windows) {
            View view = showing(root, word);
            if (view == null) {
                continue;
            }
            // a radio or a tick that takes taps takes its own (its group hears the change), as a finger's does
            while (!view.hasOnClickListeners() && !(view instanceof android.widget.CompoundButton && view.isClickable())
                    && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            pressIn(root, view, word);
            return;
        }
        throw new AssertionError("no visible \"" + word + "\" in:\n" + ScreenCapture.visibleText(activity));
    }

    /** Presses the view (a key drawn without a word, as a row's more key) as press(activity, word) does, in the activity's window. */
    public static void press(Activity activity, View view) {
        layout(activity);
        pressIn(activity.getWindow().getDecorView(), view, String.valueOf(view.getContentDescription()));
    }

    private static void pressIn(View root, View view, String word) {
        if (view.getWidth() < 40 || view.getHeight() < 40) {
            throw new AssertionError("\"" + word + "\" is " + view.getWidth() + "x" + view.getHeight() + " px, under a finger's size");
        }
        // scrolled to, as a user scrolls a form to its field
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        // a loading cover still over it goes once the screen's answers are in: the finger waits for that, as a user's does
        if (over(root, view) != null) {
            try {
                StandIn.await(() -> over(root, view) == null);
            } catch (AssertionError stillCovered) {
                throw new AssertionError("\"" + word + "\" lies under " + over(root, view));
            }
        }
        view.performClick();
    }

    /** The view drawn over the centre of the view, or null when nothing is. */
    public static View over(View root, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View top = hit(root, at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2);
        for (View v = top; v != view; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == null) {
                return top;
            }
        }
        return null;
    }

    /**
     * Touches the middle of the visible word with a finger, down and up, in the topmost window that shows it: the
     * window hands the touch to whichever view takes it there, as on a phone.
     */
    public static void touch(Activity activity, String word) {
        layout(activity);
        List<View> windows = new ArrayList<>(ScreenCapture.windows(activity));
        java.util.Collections.reverse(windows);
        for (View root : windows) {
            View view = find(root, word);
            if (view == null) {
                continue;
            }
            touch(view);
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            return;
        }
        throw new AssertionError("no visible \"" + word + "\" in:\n" + ScreenCapture.visibleText(activity));
    }

    /** A finger put down at the view's centre and lifted 50 ms later, through its window (the views over it get the touch first). */
    public static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        long now = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    private static View showing(View root, String word) {
        return first(root, view -> {
            CharSequence told = view.getContentDescription();
            if (view instanceof TextView) {
                TextView text = (TextView) view;
                told = text.getText().length() > 0 ? text.getText() : text.getHint();
            }
            return told != null && word.contentEquals(told);
        });
    }

    /** The view drawn topmost at the window point (children drawn later lie over earlier ones). */
    private static View hit(View view, int x, int y) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                int[] at = new int[2];
                child.getLocationInWindow(at);
                if (child.getVisibility() == View.VISIBLE && x >= at[0] && x < at[0] + child.getWidth()
                        && y >= at[1] && y < at[1] + child.getHeight()) {
                    return hit(child, x, y);
                }
            }
        }
        return view;
    }

    private static void tapIn(View root, String text) {
        View view = find(root, text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError("\"" + text + "\" sits in a tap target of no size");
        }
        view.performClick();
    }
}
