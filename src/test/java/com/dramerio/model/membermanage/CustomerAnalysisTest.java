package com.dramerio.model.membermanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dramerio.huidian.ScreenCapture;
import com.dramerio.huidian.StandIn;
import com.dramerio.model.AppInitial;
import com.dramerio.model.membermanage.activity.RepeatCustomerMainActivity;
import com.dramerio.model.membermanage.fragment.CustomerDdjlFragment;
import com.dramerio.model.membermanage.fragment.CustomerPhotoFragment;
import com.dramerio.model.thridpart.activity.ChooseDateActivity;
import com.dramerio.model.thridpart.utils.ActivityRoute;
import com.dramerio.view.task.ModuleLoadTask;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The customer-analysis screen as home's discover entry opens it, against the sample face visits of the stand-in.
 * The demo account holds widgets 1000062 and 1000066 but not 1000064 (statistics), 1000077 or 1000065, so the screen
 * builds the photo tab and the record tab only. The photo tab's figures for the last 7 days of the three stores:
 * 53 distinct customers entered, 18 members / 35 others (33.96% / 66.04%); today alone: 14, 2 / 12 (14.29% / 85.71%).
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerAnalysisTest {

    @ClassRule
    public static final StandIn SERVER = new StandIn();

    private RepeatCustomerMainActivity open() {
        Context context = RuntimeEnvironment.getApplication();
        // as after consent and on home: initialise, sign in, home's module load (hands the modules their factories)
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).versionName = "1.0";
        AppInitial.getInstance().onCreate(context, context.getPackageName());
        SERVER.signInDemo(context);
        AtomicBoolean loaded = new AtomicBoolean();
        ModuleLoadTask.getInstance().executeHomeTask(() -> loaded.set(true));
        StandIn.await(loaded::get);
        // what ActivityRoute.jumpToRepeatCustomerMainActivity(context, null, null, -1) gives the route (discover entry);
        // ARouter's navigation can't run on the JVM, so the screen gets that route's intent
        Intent intent = new Intent(context, RepeatCustomerMainActivity.class)
                .putExtra(ActivityRoute.EXTRA_SELECT_PAGE_TYPE, -1)
                .putExtra(ActivityRoute.EXTRA_SELECT_HOMEPAGE_STARTDATE, (String) null)
                .putExtra(ActivityRoute.EXTRA_SELECT_HOMEPAGE_ENDDATE, (String) null);
        return Robolectric.buildActivity(RepeatCustomerMainActivity.class, intent).setup().get();
    }

    private static String text(Activity activity) {
        return ScreenCapture.visibleText(activity);
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void thePhotoTabShowsTheLastWeeksCustomersAndAnotherDateRangeChangesThem() {
        RepeatCustomerMainActivity activity = open();
        String unit = activity.getString(R.string.gkfx_ketj172);
        StandIn.await(() -> text(activity).contains("\n53" + unit));
        // tabs follow the account's widgets: photo (module alone) and record (1000062); no statistics tab (1000064)
        assertEquals(2, activity.list_fragment.size());
        assertTrue(activity.list_fragment.get(0) instanceof CustomerPhotoFragment);
        assertTrue(activity.list_fragment.get(1) instanceof CustomerDdjlFragment);
        String shown = text(activity);
        assertTrue(shown, shown.contains(activity.getString(R.string.gkfx_ketj351) + "：33.96%")
                && shown.contains(activity.getString(R.string.gkfx_ketj352) + "：66.04%"));
        View tab = activity.list_fragment.get(0).getView();
        String week = ChooseDateActivity.getRange(ChooseDateActivity.INDEX_WEEK)[0]
                + "\n" + ChooseDateActivity.getRange(ChooseDateActivity.INDEX_WEEK)[1];
        assertEquals(week, ((TextView) tab.findViewById(R.id.tv_date)).getText().toString());
        assertEquals(String.format(activity.getString(R.string.repeatcustomer113), 3),
                ((TextView) tab.findViewById(R.id.tv_store)).getText().toString());

        tab.findViewById(R.id.lay_selectdate).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChooseDateActivity.class.getName(), started.getComponent().getClassName());
        Activity chooser = Robolectric.buildActivity(ChooseDateActivity.class, started).setup().get();
        withText(chooser.getWindow().getDecorView(), chooser.getString(R.string.comm_date_today)).performClick();
        assertTrue(chooser.isFinishing());
        shadowOf(activity).receiveResult(started, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());

        StandIn.await(() -> text(activity).contains("\n14" + unit));
        shown = text(activity);
        assertTrue(shown, shown.contains(activity.getString(R.string.gkfx_ketj351) + "：14.29%")
                && shown.contains(activity.getString(R.string.gkfx_ketj352) + "：85.71%"));
        String today = ChooseDateActivity.getRange(ChooseDateActivity.INDEX_TODAY)[0];
        assertEquals(today + "\n" + today, ((TextView) tab.findViewById(R.id.tv_date)).getText().toString());
    }
}
