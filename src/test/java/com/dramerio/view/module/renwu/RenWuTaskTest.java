package com.dramerio.view.module.renwu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.evaluation.activity.KpSelectPictureActivity;
import com.dramerio.huidian.ScreenCapture;
import com.dramerio.huidian.StandIn;
import com.dramerio.model.inspect.Screens;
import com.dramerio.model.view.treeview.base.BaseNodeViewFactory;
import com.dramerio.staff.Screen;
import com.dramerio.view.Home;
import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.activity.common.CommChooseAssignorStoreIdsActivity;
import com.dramerio.model.thridpart.activity.common.CommChooseStoreActivity;
import com.dramerio.model.view.treeview.bean.TreeBean;
import com.dramerio.view.utils.DiscoverPageSettingUtils;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * Tasks (renwu): created in two steps, listed under "my created", opened in the detail; the step-2 rules. On the
 * default screen: the task list lies below the title bar and the filters, which are tapped by their words.
 */
@RunWith(RobolectricTestRunner.class)
public class RenWuTaskTest {

    @ClassRule
    public static final StandIn SERVER = new StandIn();

    @Before
    public void signIn() {
        Home.load(SERVER);
    }

    /** Step 1 as the user fills it: the name, the one detail row, then "next" opens step 2 with them. */
    private Intent stepOne(String title) {
        RenWuAddActivity add = Robolectric.buildActivity(RenWuAddActivity.class, new Intent()).setup().get();
        add.rel_taskname.performClick();
        typeIntoDialog(title);
        TextView item = add.recyclemingxi.getChildAt(0).findViewById(R.id.tv_zhixingneirong);
        item.performClick();
        // the dialog is titled as the row's word (in English it read Task content, the dialog What to do)
        assertEquals(item.getHint().toString(), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
        typeIntoDialog("PhotographTheLeftWindow");
        add.tv_sure.performClick();
        Intent next = shadowOf(add).getNextStartedActivity();
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), next != null);
        assertEquals(RenWuAddStep2Activity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The app's text dialog (CommSetInfoDialog, whose filter takes no spaces): type, confirm. */
    private static void typeIntoDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // its close key shows its word
        assertTrue(text(dialog.getWindow().getDecorView()).contains(dialog.getContext().getString(R.string.img_close)));
        // its title, naming what is typed, stands above the field and in from the edge
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Screen.layout(dialog.getWindow().getDecorView());
        TextView title = dialog.findViewById(R.id.tv_title);
        int[] t = new int[2], f = new int[2];
        title.getLocationInWindow(t);
        dialog.findViewById(R.id.edittext).getLocationInWindow(f);
        assertTrue(t[1] + " " + f[1] + " " + Screen.wordsLeft(title), t[1] + title.getHeight() <= f[1] && Screen.wordsLeft(title) >= 8);
        ((EditText) dialog.findViewById(R.id.edittext)).setText(text);
        dialog.findViewById(R.id.tv_sure).performClick();
    }

    private static void answer(Activity activity, Class<?> picker, Intent result) {
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(picker.getName(), request.getComponent().getClassName());
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result);
    }

    /**
     * A task to two stores: with the clerk alone the tip names the store he doesn't work in; with the admin too it lists
     * with its two stores, each figure beside its word, and opens; the clerk, opening 任务 from 发现, finds it under 待执行 and,
     * carrying it out, moves his store to 已处理: one part per store, 1 of 2.
     */
    @Test
    public void aTaskCreatedInTwoStepsReachesTheExecutorsOfItsStores() throws Exception {
        String title = "AutumnShelfLabels";
        RenWuAddStep2Activity step2 = Robolectric.buildActivity(RenWuAddStep2Activity.class, stepOne(title)).setup().get();
        step2.rel_store.performClick();
        answer(step2, CommChooseStoreActivity.class, new Intent().putExtra("choose_store_id", "11,12"));
        ArrayList<TreeBean> executors = new ArrayList<>(java.util.List.of(new TreeBean("1002", "Store Clerk")));
        step2.rel_zxr.performClick();
        answer(step2, CommChooseAssignorStoreIdsActivity.class, new Intent().putExtra("EXTRA_LIST", executors));
        StandIn.await(() -> Screen.text(step2).contains("Station Square"));
        assertTrue(Screen.text(step2).contains(step2.getString(R.string.view_renwu89, 1)));
        executors.add(new TreeBean("1001", "Demo Admin"));
        step2.rel_zxr.performClick();
        answer(step2, CommChooseAssignorStoreIdsActivity.class, new Intent().putExtra("EXTRA_LIST", executors));
        StandIn.await(() -> step2.storeUser != null);
        assertFalse(Screen.text(step2).contains("Station Square"));
        step2.tv_sure.performClick();
        StandIn.await(step2::isFinishing);
        // the toast of a task made reads as made
        String made = ShadowToast.getTextOfLatestToast();
        assertTrue(made, made.equals(step2.getString(R.string.view_renwu100)) && made.contains("成功") && !made.contains("失败"));

        RenWuMainActivity main = Robolectric.buildActivity(RenWuMainActivity.class).setup().get();
        // its row: two stores, none carried out yet, each figure beside its word; a tap on it opens its detail
        RenWuStoreAndPeopleFragment list = findList(main, RenWuMainFragment.RENWU_TAB_TYPE.MYCREATE);
        StandIn.await(() -> {
            Screen.layout(main);
            return rowWithText(list.getView(), title) != null;
        });
        View row = rowWithText(list.getView(), title);
        assertTrue(text(row), beside(row, main.getString(R.string.view_renwu35), R.id.tv_zhixingmendian, "2" + main.getString(R.string.view_renwu13))
                && beside(row, main.getString(R.string.tv_zhixingjindu), R.id.tv_zhixingjindu, "0%"));
        // its more key, a finger's size, opens the menu whose 详情 opens the detail
        View more = row.findViewById(R.id.imagemenu);
        assertTrue("more key " + more.getWidth() + "x" + more.getHeight(), more.getWidth() >= 48 && more.getHeight() >= 48);
        Screen.touch(more);
        Screen.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), main.getString(R.string.tv_xiangqing));
        assertEquals(RenWuDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        row.performClick();
        Intent detailIntent = shadowOf(main).getNextStartedActivity();
        RenWuDetailActivity detail = Robolectric.buildActivity(RenWuDetailActivity.class, detailIntent).setup().get();
        StandIn.await(() -> detail.taskDetailBean != null);
        assertEquals(title, detail.taskDetailBean.title);
        StandIn.await(() -> ScreenCapture.visibleText(detail).contains(title));

        // the clerk opens 任务 from 发现 by its tile
        Home.start(SERVER, "clerk@demo", "1002", "clerk-link-token");
        RenWuMainActivity clerks = Home.openTile(DiscoverPageSettingUtils.RenWu, RenWuMainActivity.class);
        RenWuStoreAndPeopleFragment pending = findList(clerks, RenWuMainFragment.RENWU_TAB_TYPE.MYDAIZHIXING);
        // the list pushed up, as a finger does, till the new part shows
        scrollTo(clerks, pending, title);
        // a part to carry out shows no progress word without its figure
        assertNull(text(rowWithText(pending.getView(), title)), Screen.find(rowWithText(pending.getView(), title), clerks.getString(R.string.tv_zhixingjindu)));
        rowWithText(pending.getView(), title).performClick();
        RenWuZhiXingActivity execute = Robolectric.buildActivity(RenWuZhiXingActivity.class,
                shadowOf(clerks).getNextStartedActivity()).setup().get();
        StandIn.await(() -> execute.adapter.getItemCount() == 1);
        execute.recycleview.getChildAt(0).findViewById(R.id.tv_itemtext).performClick();
        typeIntoDialog("LabelsChanged");
        Screen.layout(execute);
        ((RecyclerView) execute.recycleview.getChildAt(0).findViewById(R.id.imageRecycleview)).getChildAt(0).performClick();
        answer(execute, KpSelectPictureActivity.class, Screen.pickedPicture("labels.jpg"));
        StandIn.await(() -> !android.text.TextUtils.isEmpty(execute.adapter.getList().get(0).img_url));
        execute.tv_sure.performClick();
        StandIn.await(execute::isFinishing);

        // a part per store (it was one per store and executor, 1 of 3): the clerk's store carried out, 1 of 2
        Home.start(SERVER);
        RenWuMainActivity again = Robolectric.buildActivity(RenWuMainActivity.class).setup().get();
        RenWuStoreAndPeopleFragment created = findList(again, RenWuMainFragment.RENWU_TAB_TYPE.MYCREATE);
        StandIn.await(() -> text(rowWithText(created.getView(), title)).contains("50%"));
        rowWithText(created.getView(), title).performClick();
        RenWuDetailActivity after = Screens.openNext(again, RenWuDetailActivity.class);
        // 执行情况: Station Square alone still to act, Harbour Street (the clerk's and the admin's) under 已处理 alone
        StandIn.await(() -> {
            Screen.layout(after);
            return listed(after, RenWuDetailFragment1ChildFragment.YIWANCHENG).contains("Harbour Street")
                    && listed(after, RenWuDetailFragment1ChildFragment.DAICHULI).contains("Station Square");
        });
        assertFalse(listed(after, RenWuDetailFragment1ChildFragment.DAICHULI), listed(after, RenWuDetailFragment1ChildFragment.DAICHULI).contains("Harbour Street"));
        String counts = Screen.text(after);
        assertTrue(counts, counts.contains(after.getString(R.string.view_renwu47, 1)) && counts.contains(after.getString(R.string.view_renwu48, 1)));
        // 任务详情: 1 store still to act, 1 acted, of 2
        Screen.tap(after, after.getString(R.string.view_renwu29));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        View facts = after.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof RenWuDetailFragment2).findFirst().get().getView();
        String store = after.getString(R.string.view_renwu13);
        assertTrue(Screen.text(after), beside(facts, after.getString(R.string.view_renwu_pending), R.id.tv_daichuli, "1" + store)
                && beside(facts, after.getString(R.string.view_renwu_handled), R.id.tv_yichuli, "1" + store)
                && beside(facts, after.getString(R.string.tv_zhixingjindu), R.id.tv_zhixingjindu, "50%"));
    }

    /** The texts of the detail's 执行情况 list, pending (DAICHULI) or done (YIWANCHENG). */
    private static String listed(RenWuDetailActivity detail, int which) {
        return detail.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof RenWuDetailFragment1)
                .flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .filter(f -> ((RenWuDetailFragment1ChildFragment) f).daichuliOrYiwancheng == which && f.getView() != null)
                .map(f -> text(f.getView())).findFirst().orElse("");
    }

    /**
     * A created task's 详情, by its row's more key: the 任务详情 tab, tapped by its word, shows each value beside its word; its
     * 任务状态 follows its period and today (2024-10-01 to 2099-12-31: 进行中). In the list, each row's status mark is drawn
     * right of its title, the running task's unlike the summer one's, whose period has ended.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // the words measured as drawn
    public void theDetailTabNamesEachValue() throws Exception {
        RenWuMainActivity main = Robolectric.buildActivity(RenWuMainActivity.class).setup().get();
        // the title bar's search and add keys each draw a mark (a magnifier, a plus) over their words
        assertTrue(Screen.drawsAMark(((android.widget.ImageView) main.findViewById(R.id.imagesearch)).getDrawable()));
        assertTrue(Screen.drawsAMark(((android.widget.ImageView) main.findViewById(R.id.imageadd)).getDrawable()));
        RenWuStoreAndPeopleFragment list = findList(main, RenWuMainFragment.RENWU_TAB_TYPE.MYCREATE);
        StandIn.await(() -> {
            Screen.layout(main);
            return rowWithText(list.getView(), "Refresh the price labels") != null && rowWithText(list.getView(), "Count the autumn stock") != null;
        });
        android.graphics.Bitmap running = statusMark(rowWithText(list.getView(), "Refresh the price labels"));
        // another task within its period, stored as running: the same mark
        assertTrue("two running tasks' marks drawn unlike", running.sameAs(statusMark(rowWithText(list.getView(), "Count the autumn stock"))));
        // the list pushed up, as a finger does, till the summer task (its period past) shows: its mark unlike
        scrollTo(main, list, "Check the summer window display");
        Screen.layout(main);
        assertFalse("the running and the ended task's marks drawn alike",
                running.sameAs(statusMark(rowWithText(list.getView(), "Check the summer window display"))));
        list.listview.getListView().setSelection(0);
        StandIn.await(() -> {
            Screen.layout(main);
            return rowWithText(list.getView(), "Refresh the price labels") != null;
        });
        Screen.layout(main);
        Screen.touch(rowWithText(list.getView(), "Refresh the price labels").findViewById(R.id.imagemenu));
        Screen.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), main.getString(R.string.tv_xiangqing));
        RenWuDetailActivity detail = Screens.openNext(main, RenWuDetailActivity.class);
        // a user touches the search box once the 执行情况 lists' loading cover is gone
        StandIn.await(() -> detail.taskDetailBean != null && Screen.text(detail).contains(detail.getString(R.string.view_renwu29))
                && !detail.isLoadingShow());
        // the 执行情况 tab's search box stands in from the screen's edge; its 取消 key shows only once a finger is on the box
        Screen.layout(detail);
        TextView search = (TextView) Screen.all(detail.getWindow().getDecorView(), EditText.class).stream().filter(View::isShown).findFirst().get();
        assertTrue(Screen.wordsLeft(search) + "", Screen.wordsLeft(search) >= 8);
        String cancel = detail.getString(R.string.commSearchbar_cancel);
        assertNull(Screen.text(detail), Screen.find(search.getRootView(), cancel));
        Screen.touch(search);
        Screen.layout(detail);
        assertTrue(Screen.text(detail), Screen.find(search.getRootView(), cancel) != null);
        Screen.press(detail, detail.getString(R.string.view_renwu29));
        // the page slides in
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        View page = detail.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RenWuDetailFragment2).findFirst().get().getView();
        String store = detail.getString(R.string.view_renwu13);
        String[][] shown = {{detail.getString(R.string.view_renwu62), "Refresh the price labels"},
                {detail.getString(R.string.view_renwu14), "2024-10-01 08:00:00"},
                {detail.getString(R.string.view_renwu_period), "2024-10-01" + detail.getString(R.string.view_baobei7) + "2099-12-31"},
                {detail.getString(R.string.view_renwu_mode), detail.getString(R.string.view_renwu42)},
                {detail.getString(R.string.view_renwu35), "0" + store}, {detail.getString(R.string.tv_zhixingjindu), "0%"},
                {detail.getString(R.string.ui_task_status), detail.getString(R.string.view_renwu44)},
                {detail.getString(R.string.view_renwu_pending), "0" + store}, {detail.getString(R.string.view_renwu_handled), "0" + store}};
        int[] ids = {R.id.tv_taskname, R.id.tv_createtime, R.id.tv_qizhitime, R.id.tv_zhixingmoshi, R.id.tv_zhixingmendian,
                R.id.tv_zhixingjindu, R.id.tv_renwuzhuangtai, R.id.tv_daichuli, R.id.tv_yichuli};
        for (int i = 0; i < ids.length; i++) {
            assertTrue(shown[i][0] + "\n" + Screen.text(detail), beside(page, shown[i][0], ids[i], shown[i][1]));
        }
    }

    /** The status mark as drawn right of the row's title (its right-hand compound drawable's area), asserted drawn: not blank. */
    private static android.graphics.Bitmap statusMark(View row) {
        TextView title = row.findViewById(R.id.tv_name);
        android.graphics.drawable.Drawable mark = title.getCompoundDrawables()[2];
        assertTrue("no status mark right of " + title.getText(), mark != null && mark.getBounds().width() > 0 && mark.getBounds().height() > 0);
        android.graphics.Bitmap drawn = Screen.drawn(title);
        int w = mark.getBounds().width(), h = mark.getBounds().height();
        int left = title.getWidth() - title.getPaddingRight() - w;
        int top = title.getCompoundPaddingTop() + (title.getHeight() - title.getCompoundPaddingTop() - title.getCompoundPaddingBottom() - h) / 2;
        android.graphics.Bitmap area = android.graphics.Bitmap.createBitmap(drawn, left, top, w, h);
        boolean inked = false;
        for (int x = 0; x < w && !inked; x++) {
            for (int y = 0; y < h && !inked; y++) {
                int c = area.getPixel(x, y);
                inked = android.graphics.Color.alpha(c) > 0 && (c & 0xFFFFFF) != 0xFFFFFF;
            }
        }
        assertTrue("status mark of " + title.getText() + " not drawn", inked);
        return area;
    }

    /** Whether the row shows the value, right of its visible word on the word's line. */
    private static boolean beside(View row, String word, int value, String shown) {
        TextView figure = row.findViewById(value);
        return figure.getText().toString().equals(shown) && Screen.beside(row, word, figure);
    }

    /** Pushes the list up, as a finger does, till the row showing the text is there; that row. */
    private static View scrollTo(Activity activity, RenWuStoreAndPeopleFragment list, String text) {
        StandIn.await(() -> {
            Screen.layout(activity);
            list.listview.getListView().scrollListBy(100);
            return rowWithText(list.getView(), text) != null;
        });
        return rowWithText(list.getView(), text);
    }

    /** The row (R.id.layout) of the list that shows the text. */
    private static View rowWithText(View view, String text) {
        if (view.getId() == R.id.layout && text(view).contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = rowWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Presses the title bar's search, types the words and searches: the search screen once it lists the summer task. */
    private static RenwuSearchActivity searchFor(RenWuMainActivity main, String words) {
        // the title bar's search and add keys show their words; a finger on the search word presses its key
        String keys = ScreenCapture.visibleText(main);
        assertTrue(keys, keys.contains(main.getString(R.string.imagesearch)) && keys.contains(main.getString(R.string.imageadd)));
        StandIn.await(() -> !main.isLoadingShow());   // a user touches once the lists' loading cover is gone
        Screen.touch(main, main.getString(R.string.imagesearch));
        RenwuSearchActivity search = Robolectric.buildActivity(RenwuSearchActivity.class, shadowOf(main).getNextStartedActivity())
                .setup().get();
        EditText bar = search.findViewById(R.id.commSearchbar);
        bar.setText(words);
        bar.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StandIn.await(() -> search.renWuStoreAndPeopleFragment != null && search.renWuStoreAndPeopleFragment.getView() != null
                && rowWithText(search.renWuStoreAndPeopleFragment.getView(), "Check the summer window display") != null);
        return search;
    }

    private static String text(View view) {
        StringBuilder text = new StringBuilder();
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }

    /** The store page of the main tab. */
    private static RenWuStoreAndPeopleFragment findList(RenWuMainActivity main, RenWuMainFragment.RENWU_TAB_TYPE tab) {
        return findList(main, tab, RenWuStoreAndPeopleFragment.RENWU_CHILD_TAB_TYPE.STORE);
    }

    /** The store or people page of the main tab. */
    private static RenWuStoreAndPeopleFragment findList(RenWuMainActivity main, RenWuMainFragment.RENWU_TAB_TYPE tab,
                                                        RenWuStoreAndPeopleFragment.RENWU_CHILD_TAB_TYPE childTab) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            for (androidx.fragment.app.Fragment child : f.getChildFragmentManager().getFragments()) {
                RenWuStoreAndPeopleFragment page = (RenWuStoreAndPeopleFragment) child;
                if (page.currentMainTabType == tab && page.currentChildTabType == childTab) {
                    return page;
                }
            }
        }
        throw new AssertionError("no task list");
    }

    /** A task to carry out (sample data): its row's text and a photo are needed, then it is done and shows what was sent. */
    @Test
    public void aPendingTaskCarriedOutWithTextAndPhotoIsDone() throws Exception {
        String title = "Count the autumn stock";
        RenWuMainActivity main = Robolectric.buildActivity(RenWuMainActivity.class).setup().get();
        RenWuStoreAndPeopleFragment pending = findList(main, RenWuMainFragment.RENWU_TAB_TYPE.MYDAIZHIXING);
        StandIn.await(() -> rowWithText(pending.getView(), title) != null);
        rowWithText(pending.getView(), title).performClick();
        RenWuZhiXingActivity execute = Robolectric.buildActivity(RenWuZhiXingActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        StandIn.await(() -> execute.adapter.getItemCount() == 1);
        View row = execute.recycleview.getChildAt(0);
        // the task's name and its part's stand in from the screen's edge
        Screen.layout(execute);
        for (int words : new int[] {R.id.tv_taskname, R.id.tv_itemtitle}) {
            assertTrue(Screen.wordsLeft(execute.findViewById(words)) + "", Screen.wordsLeft(execute.findViewById(words)) >= 8);
        }
        // the answer's field reads as its dialog asks for it (反馈内容), not as the item's own text
        TextView answer = row.findViewById(R.id.tv_itemtext);
        answer.performClick();
        assertEquals(answer.getHint().toString(), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
        typeIntoDialog("TwelveBoxes");
        execute.tv_sure.performClick();
        assertEquals(execute.getString(R.string.view_renwu107), ShadowToast.getTextOfLatestToast());

        RecyclerView photos = row.findViewById(R.id.imageRecycleview);
        Screen.layout(execute);
        assertTrue("add cell " + photos.getChildAt(0).getWidth() + "x" + photos.getChildAt(0).getHeight(),
                photos.getChildAt(0).getWidth() >= 48 && photos.getChildAt(0).getHeight() >= 48);
        photos.getChildAt(0).performClick();
        answer(execute, KpSelectPictureActivity.class, Screen.pickedPicture("shelves.jpg"));
        StandIn.await(() -> !android.text.TextUtils.isEmpty(execute.adapter.getList().get(0).img_url));
        // the photo's delete key shows its word
        assertTrue(text(photos), text(photos).contains(execute.getString(R.string.imagedel)));
        execute.tv_sure.performClick();
        StandIn.await(execute::isFinishing);
        assertEquals(execute.getString(R.string.view_renwu104), ShadowToast.getTextOfLatestToast());

        RenWuStoreAndPeopleFragment done = findList(main, RenWuMainFragment.RENWU_TAB_TYPE.YIWANCHENG);
        StandIn.await(() -> rowWithText(done.getView(), title) != null);
        // the done part opens with what was sent
        rowWithText(done.getView(), title).performClick();
        SubRenWuDetailActivity sent = Robolectric.buildActivity(SubRenWuDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        StandIn.await(() -> Screen.text(sent).contains("TwelveBoxes"));
        assertEquals("Demo Admin[Administrator]", ((TextView) sent.findViewById(R.id.tv_zxrname)).getText().toString());
        // each value under the word naming it, in from the screen's edge
        assertTrue(Screen.under(sent, sent.getString(R.string.view_renwu62), sent.findViewById(R.id.tv_taskname)));
        assertTrue(Screen.under(sent, sent.getString(R.string.view_baobei_store), sent.findViewById(R.id.tv_storename)));
        assertTrue(Screen.under(sent, sent.getString(R.string.rel_zxr), sent.findViewById(R.id.tv_zxrname)));
        assertTrue(Screen.under(sent, sent.getString(R.string.view_renwu15), sent.findViewById(R.id.tv_time)));
        assertTrue(Screen.wordsLeft(sent.findViewById(R.id.tv_taskname)) + "", Screen.wordsLeft(sent.findViewById(R.id.tv_taskname)) >= 8);
    }

    /**
     * The clerk's summer part under 待执行: its form asks for its photo, and the 标准 popup's remark stands in from the edge;
     * the 标准 key's arrow a mark, pointing otherwise while its popup shows.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // the arrow as drawn
    public void theClerksPartShowsItsFieldAndItsStandard() {
        Home.start(SERVER, "clerk@demo", "1002", "clerk-link-token");
        RenWuMainActivity clerks = Home.openTile(DiscoverPageSettingUtils.RenWu, RenWuMainActivity.class);
        RenWuStoreAndPeopleFragment pending = findList(clerks, RenWuMainFragment.RENWU_TAB_TYPE.MYDAIZHIXING);
        scrollTo(clerks, pending, "Check the summer window display").performClick();
        RenWuZhiXingActivity execute = Screens.openNext(clerks, RenWuZhiXingActivity.class);
        StandIn.await(() -> Screen.text(execute).contains("Photo of each window"));
        TextView standard = execute.findViewById(R.id.tv_biaozhun);
        android.graphics.Bitmap shut = Screen.drawn(standard.getCompoundDrawables()[2]);
        assertTrue(Screen.drawsAMark(standard.getCompoundDrawables()[2]));
        Screen.press(execute, execute.getString(R.string.tv_biaozhun));
        assertTrue(Screen.drawsAMark(standard.getCompoundDrawables()[2]) && !shut.sameAs(Screen.drawn(standard.getCompoundDrawables()[2])));
        // the popup's words, across its full-width content (not in a window here, so by the content's own edge)
        android.view.View popup = Screens.latestPopup().getContentView();
        Screen.layout(popup.getRootView());
        TextView remark = Screens.withText(popup, "Photos of both windows");
        assertTrue(remark.getParent() == popup && remark.getLeft() + remark.getTotalPaddingLeft() >= 8);
    }

    /** A sample task's row tapped: its 执行情况 tab's stores still to act each name their executor, not the store again. */
    @Test
    public void thePendingStoresNameTheirExecutors() {
        RenWuMainActivity main = Robolectric.buildActivity(RenWuMainActivity.class).setup().get();
        RenWuStoreAndPeopleFragment list = findList(main, RenWuMainFragment.RENWU_TAB_TYPE.MYCREATE);
        scrollTo(main, list, "Check the summer window display").performClick();
        RenWuDetailActivity detail = Screens.openNext(main, RenWuDetailActivity.class);
        StandIn.await(() -> Screen.text(detail).contains("Harbour Street"));
        String text = Screen.text(detail);
        assertTrue(text, text.contains(detail.getString(R.string.view_renwu49, "Store Clerk"))
                && text.contains(detail.getString(R.string.view_renwu49, "Demo Admin")));
    }

    /** The search (title bar) on "my created": the typed words find the task by its title, and only it. */
    @Test
    public void searchFindsATaskByItsTitle() {
        RenWuMainActivity main = Robolectric.buildActivity(RenWuMainActivity.class).setup().get();
        RenwuSearchActivity search = searchFor(main, "summer window");
        assertEquals(null, rowWithText(search.renWuStoreAndPeopleFragment.getView(), "Refresh the price labels"));
    }

    /** From the 待执行 tab, pressed by its word: the search lists that tab's task by its title, and not the others. */
    @Test
    public void searchFromThePendingTabListsOnlyMatchingTasks() {
        RenWuMainActivity main = Robolectric.buildActivity(RenWuMainActivity.class).setup().get();
        // the tab's word, a finger high
        assertTrue(Screen.find(main.getWindow().getDecorView(), main.getString(R.string.view_renwu2)).getHeight() >= 48);
        Screen.tap(main, main.getString(R.string.view_renwu2));
        RenwuSearchActivity search = searchFor(main, "summer");
        assertEquals(null, rowWithText(search.renWuStoreAndPeopleFragment.getView(), "Count the autumn stock"));
    }

    /** The filters stand side by side above the list, which keeps its room: the store filter, tapped by its word, narrows it. */
    @Test
    public void theStoreFilterAboveTheListIsTappedByItsWord() {
        RenWuMainActivity main = Robolectric.buildActivity(RenWuMainActivity.class).setup().get();
        RenWuStoreAndPeopleFragment list = findList(main, RenWuMainFragment.RENWU_TAB_TYPE.MYCREATE);
        StandIn.await(() -> rowWithText(list.getView(), "Refresh the price labels") != null);
        Screen.layout(main);
        assertTrue("list " + list.listview.getHeight() + " px high", list.listview.getHeight() >= 200);
        // the filters' words and the date chosen stand in from the screen's edge
        for (View words : new View[] {Screen.find(list.getView(), main.getString(R.string.lay_selectdate)), list.getView().findViewById(R.id.tv_date)}) {
            assertTrue(words + "", Screen.wordsLeft((TextView) words) >= 8);
        }
        Screen.press(main, main.getString(R.string.lay_selectstore));
        answer(main, CommChooseStoreActivity.class, new Intent().putExtra("choose_store_id", "11"));
        assertTrue(Screen.text(main), ((TextView) list.getView().findViewById(R.id.tv_storenum)).getText().toString().startsWith("1"));
    }

    /** The 状态 filter's words are those a task's status shows: its 已结束 lists the summer task, whose period has ended, alone. */
    @Test
    public void theStateFilterNamesTheStatusATaskShows() {
        RenWuMainActivity main = Robolectric.buildActivity(RenWuMainActivity.class).setup().get();
        RenWuStoreAndPeopleFragment list = findList(main, RenWuMainFragment.RENWU_TAB_TYPE.MYCREATE);
        Screen.press(main, main.getString(R.string.lay_state));
        Activity chooser = Screens.openNext(main, com.dramerio.model.thridpart.activity.common.SingleChooseStrActivity.class);
        android.widget.ListView options = chooser.findViewById(R.id.listview);
        View option = Screen.row(chooser, main.getString(R.string.view_renwu45));
        options.performItemClick(option, options.getPositionForView(option), 0);
        shadowOf(main).receiveResult(chooser.getIntent(), shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        StandIn.await(() -> {
            Screen.layout(main);
            return rowWithText(list.getView(), "Check the summer window display") != null && rowWithText(list.getView(), "Refresh the price labels") == null;
        });
    }

    /** The add key's form, its name row, detail content and keys pressed by their words: 确定 with the 2nd and 3rd details empty asks for the 2nd, scrolled to its row. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // the rows' ticks as drawn
    public void anEmptySecondDetailIsAskedForAndScrolledTo() {
        RenWuMainActivity main = Robolectric.buildActivity(RenWuMainActivity.class).setup().get();
        Screen.touch(main, main.getString(R.string.imageadd));
        RenWuAddActivity add = Robolectric.buildActivity(RenWuAddActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Screen.press(add, add.getString(R.string.view_renwu62));
        typeIntoDialog("ShelfCheck");
        Screen.press(add, add.getString(R.string.tv_zhixingneirong));
        typeIntoDialog("FrontShelf");
        Screen.press(add, add.getString(R.string.tv_addrenwumingxi));
        Screen.press(add, add.getString(R.string.tv_addrenwumingxi));
        // each row's preview and text keys say what they are; the description under its word
        String words = Screen.text(add);
        assertTrue(words, words.contains(add.getString(R.string.img_show)) && words.contains(add.getString(R.string.view_renwu_wenben))
                && words.contains(add.getString(R.string.view_renwu64)));
        // a row's 照片 and 文本 ticks drawn ticked, an orange box holding a white tick; 文本 pressed, its tick an empty
        // grey-edged box, 照片's still ticked (ticked and not were two greys alike); pressed again, ticked
        assertTrue(tick(add, R.id.tv_text).containsAll(java.util.List.of(0xFFFF860D, 0xFFFFFFFF)));
        Screen.press(add, add.recyclemingxi.getChildAt(0).findViewById(R.id.tv_text));
        Screen.layout(add);
        assertTrue(tick(add, R.id.tv_text).contains(0xFF999999) && !tick(add, R.id.tv_text).contains(0xFFFF860D) && tick(add, R.id.tv_photo).contains(0xFFFF860D));
        Screen.press(add, add.recyclemingxi.getChildAt(0).findViewById(R.id.tv_text));
        Screen.layout(add);
        // a row's 预览, touched by its word, shows the executor's answer field, 请输入反馈内容 (it showed nothing), then 关闭
        View show = add.recyclemingxi.getChildAt(0).findViewById(R.id.img_show);
        show.requestRectangleOnScreen(new android.graphics.Rect(0, 0, show.getWidth(), show.getHeight()), true);
        Screen.touch(add, add.getString(R.string.img_show));
        TextView answer = ShadowDialog.getLatestDialog().findViewById(R.id.tv_wenben);
        Screen.layout(answer.getRootView());
        assertTrue(answer.isShown() && answer.getWidth() > 0);
        assertEquals(add.getString(R.string.view_renwu96), String.valueOf(answer.getText().length() > 0 ? answer.getText() : answer.getHint()));
        Screen.touch(add, add.getString(R.string.img_close));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // scrolled back to the form's top, the empty rows out of sight
        add.findViewById(R.id.mNestedScrollView).scrollTo(0, 0);
        // the period and the standard pictures each under its word
        assertTrue(Screen.under(add, add.getString(R.string.view_renwu_period), add.findViewById(R.id.tv_selectdate)));
        assertTrue(Screen.under(add, add.getString(R.string.tv_biaozhuntu), add.findViewById(R.id.imageRecycleview)));
        Screen.press(add, add.getString(R.string.comm_sure));
        assertEquals(add.getString(R.string.view_renwu94, 2), ShadowToast.getTextOfLatestToast());
        View form = add.findViewById(R.id.mNestedScrollView);
        View empty = add.recyclemingxi.getChildAt(1).findViewById(R.id.tv_zhixingneirong);
        int[] at = new int[2], in = new int[2];
        empty.getLocationInWindow(at);
        form.getLocationInWindow(in);
        assertTrue(at[1] + " in " + in[1] + "+" + form.getHeight(), at[1] >= in[1] && at[1] + empty.getHeight() <= in[1] + form.getHeight());
        assertFalse(add.isFinishing());
    }

    /**
     * A task by person: step 2 draws the way chosen as chosen and shows the people ticked (by a finger-sized tick) in
     * the chooser, each under his role's heading; the executor finds it under 待执行's 按人员 tab, not under 按门店. In English, that tab by step 2's word.
     * Opened, its pending person reads his name and role.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // the ways' grounds read as drawn
    public void aTaskByPersonShowsItsPeopleAndListsUnderItsOwnTab() {
        String title = "GreetEveryCustomer";
        com.dramerio.model.thridpart.utils.LanguageUtils.changeAppLanguage(RuntimeEnvironment.getApplication(), java.util.Locale.US, true);
        RenWuAddStep2Activity step2 = Robolectric.buildActivity(RenWuAddStep2Activity.class, stepOne(title)).setup().get();
        // the 说明 key shows a mark (not a plain square) and, its word touched, says what each way means
        Screen.layout(step2);
        assertTrue("说明 drawn as a plain square", colours(Screen.drawn(step2.findViewById(R.id.img_wenhao))) > 2);
        Screen.touch(step2, step2.getString(R.string.img_wenhao));
        assertTrue(Screen.find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(),
                step2.getString(R.string.view_renwu86)) != null);
        int unchosen = drawnCorner(step2, R.id.tv_renyuanzhixing);
        String way = step2.getString(R.string.tv_renyuanzhixing);
        Screen.press(step2, way);
        // the way chosen drawn unlike the other, which now looks as it did
        assertNotEquals(unchosen, drawnCorner(step2, R.id.tv_renyuanzhixing));
        assertEquals(unchosen, drawnCorner(step2, R.id.tv_mendianzhixing));
        Screen.press(step2, step2.getString(R.string.rel_zxr));
        CommChooseAssignorStoreIdsActivity chooser = Screens.openNext(step2, CommChooseAssignorStoreIdsActivity.class);
        StandIn.await(() -> Screen.text(chooser).contains("Demo Admin"));
        // each person under the heading of his own role: the clerk under Store manager, not the admin's Administrator
        String people = Screen.text(chooser);
        assertTrue(people, people.indexOf("Demo Admin") < people.indexOf("Store manager") && people.indexOf("Store manager") < people.indexOf("Store Clerk"));
        Screen.press(chooser, Screen.row(chooser, "Demo Admin").findViewWithTag(BaseNodeViewFactory.CHECK_TAG));
        Screen.press(chooser, chooser.getString(R.string.sure_thridpart));
        shadowOf(step2).receiveResult(chooser.getIntent(), shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertTrue(Screen.text(step2), Screen.text(step2).contains(step2.getString(R.string.view_renwu88, 1)));
        Screen.press(step2, step2.getString(R.string.comm_sure));
        StandIn.await(step2::isFinishing);

        RenWuMainActivity main = Robolectric.buildActivity(RenWuMainActivity.class).setup().get();
        RenWuStoreAndPeopleFragment byStore = findList(main, RenWuMainFragment.RENWU_TAB_TYPE.MYDAIZHIXING);
        RenWuStoreAndPeopleFragment byPerson = findList(main, RenWuMainFragment.RENWU_TAB_TYPE.MYDAIZHIXING,
                RenWuStoreAndPeopleFragment.RENWU_CHILD_TAB_TYPE.POEPLE);
        StandIn.await(() -> rowWithText(byPerson.getView(), title) != null && rowWithText(byStore.getView(), "Count the autumn stock") != null);
        assertNull(rowWithText(byStore.getView(), title));
        // in English the list's tab reads as the way chosen in step 2 (it read By staff there, By people here)
        Screen.press(main, way);
        // opened from its creator's list, 执行情况 names the person still to act with his role (it read null[null])
        scrollTo(main, findList(main, RenWuMainFragment.RENWU_TAB_TYPE.MYCREATE, RenWuStoreAndPeopleFragment.RENWU_CHILD_TAB_TYPE.POEPLE), title).performClick();
        RenWuDetailActivity detail = Screens.openNext(main, RenWuDetailActivity.class);
        StandIn.await(() -> !listed(detail, RenWuDetailFragment1ChildFragment.DAICHULI).isEmpty());
        assertTrue(listed(detail, RenWuDetailFragment1ChildFragment.DAICHULI), listed(detail, RenWuDetailFragment1ChildFragment.DAICHULI).contains("Demo Admin[Administrator]"));
    }

    /** The colours of the first detail row's tick (its 照片 or 文本) as drawn. */
    private static java.util.Set<Integer> tick(RenWuAddActivity add, int id) {
        return Screen.colours(((TextView) add.recyclemingxi.getChildAt(0).findViewById(id)).getCompoundDrawables()[0]);
    }

    /** How many colours the picture is drawn in. */
    private static long colours(android.graphics.Bitmap picture) {
        java.util.Set<Integer> seen = new java.util.HashSet<>();
        for (int x = 0; x < picture.getWidth(); x++) {
            for (int y = 0; y < picture.getHeight(); y++) {
                seen.add(picture.getPixel(x, y));
            }
        }
        return seen.size();
    }

    /** The colour drawn at the view's top left corner, inside it. */
    private static int drawnCorner(Activity activity, int id) {
        Screen.layout(activity);
        android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(320, 470, android.graphics.Bitmap.Config.ARGB_8888);
        activity.getWindow().getDecorView().draw(new android.graphics.Canvas(drawn));
        int[] at = new int[2];
        activity.findViewById(id).getLocationInWindow(at);
        return drawn.getPixel(at[0] + 2, at[1] + 2);
    }

    @Test
    public void stepTwoWithNoStoreChosenShowsThePrompt() {
        RenWuAddStep2Activity step2 = Robolectric.buildActivity(RenWuAddStep2Activity.class, stepOne("NoStore")).setup().get();
        step2.tv_sure.performClick();
        assertEquals(step2.getString(R.string.view_renwu84), ShadowToast.getTextOfLatestToast());
        assertFalse(step2.isFinishing());
    }
}
