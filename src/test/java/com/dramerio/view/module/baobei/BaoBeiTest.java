package com.dramerio.view.module.baobei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.evaluation.activity.KpSelectPictureActivity;
import com.dramerio.huidian.ScreenCapture;
import com.dramerio.staff.Screen;
import com.dramerio.huidian.StandIn;
import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.activity.ChooseCalendarActivity;
import com.dramerio.model.thridpart.activity.common.CommChooseStoreActivity;
import com.dramerio.model.thridpart.utils.DateUtils;
import com.dramerio.view.Home;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.IntUnaryOperator;
import java.util.stream.IntStream;


/**
 * Store reports (baobei): the list shows the reports in force and a report opens in its detail; a new report, its
 * picture uploaded, lists and opens; a new report is not sent without its required fields.
 */
@RunWith(RobolectricTestRunner.class)
public class BaoBeiTest {

    @ClassRule
    public static final StandIn SERVER = new StandIn();

    @Before
    public void signIn() {
        Home.load(SERVER);
    }

    @Test
    public void aReportListsAndOpens() {
        BaoBeiMainActivity main = Robolectric.buildActivity(BaoBeiMainActivity.class).setup().get();
        StandIn.await(() -> ScreenCapture.visibleText(main).contains("Store manager | Store Clerk"));
        View row = row(main, "North region");
        // its state told by its mark, in the colour the key above the list gives 生效中; each state has its own colour
        IntUnaryOperator legend = word -> colour(((TextView) Screen.find(main.getWindow().getDecorView(),
                main.getString(word))).getCompoundDrawables()[0]);
        assertEquals(legend.applyAsInt(R.string.comm_qiyezhushou_baobei3), colour(((TextView) row.findViewById(R.id.tv_name)).getCompoundDrawables()[2]));
        assertEquals(3, IntStream.of(R.string.comm_qiyezhushou_baobei2, R.string.comm_qiyezhushou_baobei3,
                R.string.comm_qiyezhushou_baobei4).map(legend).distinct().count());
        row.findViewById(R.id.layout).performClick();
        BaoBeiDetailActivity detail = Robolectric.buildActivity(BaoBeiDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        String text = ScreenCapture.visibleText(detail);
        assertTrue(text, text.contains("Shop fitting, cameras covered"));
        assertTrue(text, text.contains("North region"));
    }

    @Test
    public void aNewReportWithItsPictureListsAndOpens() throws Exception {
        BaoBeiMainActivity main = Robolectric.buildActivity(BaoBeiMainActivity.class).setup().get();
        StandIn.await(() -> ScreenCapture.visibleText(main).contains("North region"));
        main.onTitleBarClickRight(null);
        BaoBeiAddActivity add = Robolectric.buildActivity(BaoBeiAddActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        Screen.press(add, add.getString(R.string.tv_selectstore));
        answer(add, CommChooseStoreActivity.class,
                new Intent().putExtra("choose_store_id", "12").putExtra("choose_store_name", "Station Square"));
        Screen.press(add, add.getString(R.string.tv_selectdate));
        String today = DateUtils.getInstance().createDateToYMD();
        answer(add, ChooseCalendarActivity.class,
                new Intent().putExtra("mDateStrStart", today).putExtra("mDateStrEnd", "2099-12-31"));
        Screen.press(add, add.getString(R.string.view_baobei19));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.edittext)).setText("WindowRepaint");
        dialog.findViewById(R.id.tv_sure).performClick();
        // filled, each field still says what it holds: its word right above it (issue 58.9)
        assertTrue(Screen.under(add, add.getString(R.string.view_baobei_store), add.findViewById(R.id.tv_selectstore)));
        assertTrue(Screen.under(add, add.getString(R.string.view_baobei_period), add.findViewById(R.id.tv_selectdate)));
        assertTrue(Screen.under(add, add.getString(R.string.view_baobei18), add.findViewById(R.id.tv_baobei_reason)));
        // the picture: the add tile opens the picker, whose chosen photo the screen uploads
        RecyclerView images = add.findViewById(R.id.imageRecycleview);
        Screen.layout(add);
        assertTrue("add cell " + images.getChildAt(0).getWidth() + "x" + images.getChildAt(0).getHeight(),
                images.getChildAt(0).getWidth() >= 48 && images.getChildAt(0).getHeight() >= 48);
        images.getChildAt(0).performClick();
        answer(add, KpSelectPictureActivity.class, Screen.pickedPicture("report.jpg"));
        StandIn.await(() -> images.getAdapter().getItemCount() == 2);

        Screen.press(add, add.getString(R.string.comm_sure));   // the form scrolled to its key
        StandIn.await(add::isFinishing);
        assertEquals(add.getString(R.string.view_baobei21), ShadowToast.getTextOfLatestToast());
        // its row shows the store and the period it is in force
        StandIn.await(() -> ScreenCapture.visibleText(main).contains(today));
        assertTrue(ScreenCaptureText.of(row(main, today)).contains("Station Square"));
        row(main, today).findViewById(R.id.layout).performClick();
        BaoBeiDetailActivity detail = Robolectric.buildActivity(BaoBeiDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        String text = ScreenCapture.visibleText(detail);
        assertTrue(text, text.contains("WindowRepaint"));
        assertTrue(text, text.contains(today));
        assertTrue(text, text.contains("Administrator | Demo Admin"));
        assertTrue(detail.bean.standard_pic_url, detail.bean.standard_pic_url.endsWith(".jpg"));
    }

    private static int colour(Drawable mark) {
        return ((GradientDrawable) mark).getColor().getDefaultColor();
    }

    private static void answer(Activity activity, Class<?> picker, Intent result) {
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(picker.getName(), request.getComponent().getClassName());
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result);
    }

    @Test
    public void aNewReportNeedsAStoreAReasonAndAPicture() {
        BaoBeiAddActivity add = Robolectric.buildActivity(BaoBeiAddActivity.class).setup().get();
        View sure = add.findViewById(R.id.tv_sure);
        sure.performClick();
        assertEquals(add.getString(R.string.view_baobei22), ShadowToast.getTextOfLatestToast());

        add.findViewById(R.id.rel_selectstore).performClick();
        Intent request = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(CommChooseStoreActivity.class.getName(), request.getComponent().getClassName());
        shadowOf(add).receiveResult(request, Activity.RESULT_OK,
                new Intent().putExtra("choose_store_id", "12").putExtra("choose_store_name", "Station Square"));
        sure.performClick();
        assertEquals(add.getString(R.string.view_baobei23), ShadowToast.getTextOfLatestToast());

        add.findViewById(R.id.tv_baobei_reason).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.edittext)).setText("Renovation");
        dialog.findViewById(R.id.tv_sure).performClick();
        sure.performClick();
        assertEquals(add.getString(R.string.view_baobei24), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }

    private static View row(Activity activity, String text) {
        ListView list = findList(activity.getWindow().getDecorView());
        for (int i = 0; i < list.getChildCount(); i++) {
            if (ScreenCaptureText.of(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static final class ScreenCaptureText {
        static String of(View view) {
            StringBuilder text = new StringBuilder();
            collect(view, text);
            return text.toString();
        }

        private static void collect(View view, StringBuilder text) {
            if (view instanceof TextView) {
                text.append(((TextView) view).getText()).append('\n');
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    collect(((ViewGroup) view).getChildAt(i), text);
                }
            }
        }
    }
}
