package com.dramerio.model.university;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;

import com.dramerio.huidian.StandIn;
import com.dramerio.model.inspect.Screens;
import com.dramerio.model.thridpart.activity.CommViewDocActivity;
import com.dramerio.model.thridpart.activity.common.MoreChooseHttpStrFenYeActivity;
import com.dramerio.model.thridpart.activity.common.SingleChooseStrActivity;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshListView;
import com.dramerio.model.university.activity.YouXueTangDaJuanListActivity;
import com.dramerio.model.university.activity.YouXueTangDaTiActivity;
import com.dramerio.model.university.activity.YouXueTangKeChengDetailActivity;
import com.dramerio.model.university.activity.YouXueTangMainActivity;
import com.dramerio.model.university.activity.YouXueTangSearchActivity;
import com.dramerio.model.university.activity.YouXueTangShiJuanDaTiDetailActivity;
import com.dramerio.model.university.activity.YouXueTangShiJuanDetailActivity;
import com.dramerio.model.university.activity.YouXueTangVideoActivity;
import com.dramerio.model.university.fragment.YouXueTangMainFragment;
import com.dramerio.staff.R;
import com.dramerio.staff.Screen;
import com.dramerio.view.Home;
import com.dramerio.view.module.WorkModulesFromHomeTest;
import com.dramerio.view.utils.DiscoverPageSettingUtils;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/**
 * Training: the home's course list and its study-state and category filters, a course's detail and courseware, the search, and an
 * exam from answers to results.
 */
@RunWith(RobolectricTestRunner.class)
public class UniversityTest {

    @ClassRule
    public static final StandIn SERVER = new StandIn();

    @Before
    public void signIn() {
        Home.start(SERVER);
    }

    /** The training home, as the discover tab's training tile opens it by its route. */
    private static YouXueTangMainActivity trainingHome() {
        return Home.openTile(DiscoverPageSettingUtils.PeiXunZhongXin, YouXueTangMainActivity.class);
    }

    /** The training home's first tab (all courses, not only the collected ones), once it lists its courses. */
    private static View firstTab(YouXueTangMainActivity home) {
        StandIn.await(() -> home.getSupportFragmentManager().getFragments().size() == 2);
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            if (!((YouXueTangMainFragment) tab).isCollect) {
                StandIn.await(() -> {
                    Screen.layout(home);
                    return Screen.rowIn(tab.getView(), "Greeting customers") != null;
                });
                return tab.getView();
            }
        }
        throw new AssertionError("no course tab");
    }

    @Test
    public void theTrainingHomeListsTheCourses() {
        YouXueTangMainActivity home = trainingHome();
        View tab = firstTab(home);
        assertNotNull(Screen.rowIn(tab, "Fire safety"));
    }

    @Test
    public void choosingAStudyStateNarrowsTheCourses() {
        YouXueTangMainActivity home = trainingHome();
        View tab = firstTab(home);
        tab.findViewById(R.id.lay_xuexizhuangtai).performClick();
        Intent asked = Screen.started(home);
        assertEquals(SingleChooseStrActivity.class.getName(), asked.getComponent().getClassName());
        SingleChooseStrActivity chooser = Robolectric.buildActivity(SingleChooseStrActivity.class, asked).setup().get();
        String state = chooser.getString(R.string.comm_select_single_youxuetang_zt2);   // id "1": Fire safety's state
        ListView options = chooser.findViewById(R.id.listview);
        View option = Screen.row(chooser, state);
        assertTrue(Screen.wordsLeft(option.findViewById(R.id.createStoreName)) >= 8);   // in from the screen's edge
        options.performItemClick(option, options.getPositionForView(option), 0);
        shadowOf(home).receiveResult(asked, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());

        StandIn.await(() -> {
            Screen.layout(home);
            return Screen.rowIn(tab, "Greeting customers") == null;
        });
        assertNotNull(Screen.rowIn(tab, "Fire safety"));
        assertEquals(state, ((TextView) tab.findViewById(R.id.tv_xuexizhuangtai)).getText().toString());
    }

    @Test
    public void choosingOneCategoryListsOnlyItsCourses() {
        YouXueTangMainActivity home = trainingHome();
        View tab = firstTab(home);
        // both filters a finger high
        assertTrue(tab.findViewById(R.id.lay_kechengfenlei).getHeight() >= 48 && tab.findViewById(R.id.lay_xuexizhuangtai).getHeight() >= 48);
        Screen.press(home, home.getString(R.string.ui_course_category));
        Intent asked = Screen.started(home);
        MoreChooseHttpStrFenYeActivity chooser = Screens.open(MoreChooseHttpStrFenYeActivity.class, asked);
        StandIn.await(() -> Screen.text(chooser).contains("Store safety"));
        View option = Screen.row(chooser, "Store safety");
        AbsListView options = (AbsListView) option.getParent();
        options.performItemClick(option, options.getPositionForView(option), 0);
        // a search typed and sent, then cleared, keeps the tick
        EditText search = chooser.findViewById(R.id.commSearchbar);
        search.setText("Store");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        StandIn.await(() -> !chooser.isLoadingShow());
        search.setText("");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        StandIn.await(() -> !chooser.isLoadingShow());
        Screens.withText(chooser, chooser.getString(R.string.sure_thridpart)).performClick();
        shadowOf(home).receiveResult(asked, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());

        StandIn.await(() -> {
            Screen.layout(home);
            return Screen.rowIn(tab, "Greeting customers") == null;
        });
        assertNotNull(Screen.rowIn(tab, "Fire safety"));
        assertEquals("Store safety", ((TextView) tab.findViewById(R.id.tv_kechengfenlei)).getText().toString());
    }

    @Test
    public void aCoursesRowOpensItsDetailAndItsVideoOpensThePlayer() throws Exception {
        // the course's "去学习" in its row of the training home (each course row has one, so it is taken in this row),
        // a finger's size
        YouXueTangMainActivity home = trainingHome();
        View study = Screens.withText(Screen.rowIn(firstTab(home), "Greeting customers"), "去学习");
        assertTrue(study.getWidth() + "x" + study.getHeight(), study.getWidth() >= 40 && study.getHeight() >= 40);
        Screens.tap(study);
        YouXueTangKeChengDetailActivity detail = Screens.openNext(home, YouXueTangKeChengDetailActivity.class);
        assertEquals("c1", detail.getIntent().getStringExtra("extra_courseid"));
        StandIn.await(() -> Screen.text(detail).contains("Service handbook"));
        String text = Screen.text(detail);
        assertTrue(text, text.contains("Greeting customers") && text.contains("How to greet and help customers at the door.")
                && text.contains("Chen Hui") && text.contains("Greeting at the door"));
        // the collect key beside 去答题 shows its word
        assertTrue(text, text.contains(detail.getString(R.string.ui_collect)));
        // the teacher and the category each beside its word, the page in from the screen's edge
        View course = detail.getWindow().getDecorView();
        int[] name = new int[2];
        detail.findViewById(R.id.tv_kechengname).getLocationInWindow(name);
        assertTrue("name at x=" + name[0], name[0] >= 8
                && Screen.beside(course, detail.getString(R.string.course_teacher_label), detail.findViewById(R.id.tv_teacher))
                && Screen.beside(course, detail.getString(R.string.ui_course_category), detail.findViewById(R.id.tv_type)));
        // the courseware list under its word
        assertTrue(Screen.find(course, "课件") != null && Screen.under(detail, "课件", detail.findViewById(R.id.kejianrecycleview)));

        // Its key "去答题" (the course has a paper) opens the course's exam.
        Screen.press(detail, "去答题");
        Intent exam = Screen.started(detail);
        assertEquals(YouXueTangDaTiActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals("c1", exam.getStringExtra("extra_courseid"));

        // The video courseware opens the player with its signed address.
        Screen.row(detail, "Greeting at the door").performClick();
        StandIn.await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent video = Screen.started(detail);
        assertEquals(YouXueTangVideoActivity.class.getName(), video.getComponent().getClassName());
        assertTrue(String.valueOf(video.getExtras()),
                String.valueOf(video.getExtras()).contains("https://media.shopcloud.example/courses/c1/greeting.mp4"));

        // The handbook (a PDF) opens in the document viewer, from the document host, which serves it.
        Screen.row(detail, "Service handbook").performClick();
        StandIn.await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent doc = Screen.started(detail);
        assertEquals(CommViewDocActivity.class.getName(), doc.getComponent().getClassName());
        CommViewDocActivity viewer = Robolectric.buildActivity(CommViewDocActivity.class, doc).setup().get();
        assertFalse(viewer.isFinishing());
        String shown = shadowOf((WebView) viewer.findViewById(R.id.mDocWeb)).getLastLoadedUrl();
        try (InputStream in = new URL(URLDecoder.decode(shown.substring(shown.indexOf("src=") + 4), "UTF-8")).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.US_ASCII).startsWith("%PDF"));
        }
        // the document's view fills the page under the title bar
        Screen.layout(viewer);
        // (Robolectric's web view measures itself 0x0: its frame, which it matches, is measured)
        View web = viewer.findViewById(R.id.mDocWeb), page = (View) web.getParent();
        assertTrue(page.getWidth() + "x" + page.getHeight(), web.isShown() && page.getWidth() == 320 && page.getHeight() >= 400
                && web.getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT && web.getLayoutParams().height == ViewGroup.LayoutParams.MATCH_PARENT);

    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // drawn as a screen shows it
    public void aPictureCoursewareShowsUnderTheWatermark() {
        // c2's picture courseware "Exit plan", pressed in its course's detail, fills the page under the title bar with
        // its picture, the watermark (lay_shuiying, as big) drawn over it
        YouXueTangMainActivity home = trainingHome();
        Screens.tap(Screens.withText(Screen.rowIn(firstTab(home), "Fire safety"), "去学习"));
        YouXueTangKeChengDetailActivity detail = Screens.openNext(home, YouXueTangKeChengDetailActivity.class);
        StandIn.await(() -> Screen.text(detail).contains("Exit plan"));
        assertTrue(Screen.text(detail).contains("已学习0秒"));   // a course still 未学习 reads no time studied
        // a new courseware's name leaves room for its 新 mark, which shows its word there
        View row = Screen.row(detail, "         Exit plan");
        TextView isNew = row.findViewById(R.id.tv_isnew), name = row.findViewById(R.id.tv_filename);
        int[] m = new int[2], n = new int[2];
        isNew.getLocationInWindow(m);
        name.getLocationInWindow(n);
        assertTrue(isNew.isShown() && detail.getString(R.string.ui_new).contentEquals(isNew.getText()) && m[0] >= n[0]
                && m[0] + isNew.getWidth() <= n[0] + name.getPaint().measureText("         ") && Math.abs(m[1] - n[1]) < name.getHeight());
        Screen.press(detail, row);
        CommViewDocActivity viewer = Screens.openNext(detail, CommViewDocActivity.class);
        ImageView picture = viewer.findViewById(R.id.iv_imageview);
        View mark = viewer.findViewById(R.id.lay_shuiying), shown = viewer.findViewById(R.id.lay_picture);
        StandIn.await(() -> picture.getDrawable() != null && picture.getDrawable().getIntrinsicWidth() > 100);   // not the loading one
        Screen.layout(viewer);
        assertTrue(picture.getWidth() + "x" + picture.getHeight(), picture.isShown() && picture.getWidth() == 320 && picture.getHeight() >= 400);
        ViewGroup page = (ViewGroup) mark.getParent();
        assertTrue(mark.getWidth() == 320 && mark.getHeight() == picture.getHeight() && page.indexOfChild(mark) > page.indexOfChild(shown));
        // the served picture's (plain) colour covers much of the page's middle column as drawn
        android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(320, 470, android.graphics.Bitmap.Config.ARGB_8888);
        viewer.getWindow().getDecorView().draw(new android.graphics.Canvas(drawn));
        int coloured = 0;
        for (int y = 60; y < 470; y += 10) {
            int c = drawn.getPixel(160, y);
            int r = Color.red(c), g = Color.green(c), b = Color.blue(c);   // the page and the watermark are grey
            coloured += Math.max(r, Math.max(g, b)) - Math.min(r, Math.min(g, b)) > 40 ? 1 : 0;
        }
        assertTrue(coloured + " of 41", coloured >= 15);
    }

    @Test
    public void collectingACourseListsItUnderMyCollectionAndTheKeyShowsIt() {
        YouXueTangMainActivity home = trainingHome();
        Screens.tap(Screens.withText(Screen.rowIn(firstTab(home), "Greeting customers"), "去学习"));
        YouXueTangKeChengDetailActivity detail = Screens.openNext(home, YouXueTangKeChengDetailActivity.class);
        StandIn.await(() -> Screen.text(detail).contains("Service handbook"));
        ImageView key = detail.findViewById(R.id.tv_right);
        Drawable uncollected = key.getDrawable().getCurrent();
        // the collect key, touched on its word: said, drawn otherwise, and the course under 我的收藏
        Screen.touch(detail, detail.getString(R.string.ui_collect));
        StandIn.await(key::isSelected);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertNotSame(uncollected, key.getDrawable().getCurrent());
        Screen.press(home, "我的收藏");
        View mine = home.getSupportFragmentManager().getFragments().stream()
                .filter(tab -> ((YouXueTangMainFragment) tab).isCollect).findFirst().get().getView();
        StandIn.await(() -> {
            Screen.layout(home);
            return Screen.rowIn(mine, "Greeting customers") != null;
        });

        // opened from there, the key shows the course collected; touched, it uncollects the course
        Screens.tap(Screens.withText(Screen.rowIn(mine, "Greeting customers"), "去学习"));
        YouXueTangKeChengDetailActivity again = Screens.openNext(home, YouXueTangKeChengDetailActivity.class);
        ImageView shown = again.findViewById(R.id.tv_right);
        StandIn.await(shown::isSelected);
        Screen.touch(again, again.getString(R.string.ui_collect));
        StandIn.await(() -> !shown.isSelected());
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
    }

    /** The training home built again by the system (the screen turned): its 我的收藏 tab still lists only the collected course. */
    @Test
    public void myCollectionBuiltAgainWhenTheScreenTurnsListsOnlyTheCollected() {
        Intent opened = WorkModulesFromHomeTest.tap(Home.tab(R.string.ui_discover), DiscoverPageSettingUtils.PeiXunZhongXin, WorkModulesFromHomeTest.modules());
        YouXueTangMainActivity home = Robolectric.buildActivity(YouXueTangMainActivity.class, opened).setup().recreate().get();
        Screen.touch(home, "我的收藏");
        ViewGroup pager = home.findViewById(R.id.viewpager);
        for (int frame = 0; frame < 60; frame++) {   // the pager slides to the tab's page, drawn frame by frame
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Screen.drawn(home.getWindow().getDecorView());
        }
        View mine = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            mine = pager.getChildAt(i).getLeft() == pager.getScrollX() ? pager.getChildAt(i) : mine;   // the page in view
        }
        View shown = mine;
        StandIn.await(() -> {
            Screen.layout(home);
            return Screen.rowIn(shown, "Fire safety") != null;   // the collected course
        });
        assertNull(Screen.rowIn(shown, "Greeting customers"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // the key's mark drawn
    public void searchingANameListsOnlyThatCourse() {
        // the training home's title bar search key, pressed by its word, its icon a mark (a magnifier, no grey square)
        YouXueTangMainActivity home = trainingHome();
        assertTrue(Screen.drawsAMark(Screen.keyWithHint(home, home.getString(R.string.ui_search)).getCompoundDrawables()[1]));
        Screen.press(home, home.getString(R.string.ui_search));
        YouXueTangSearchActivity search = Screens.openNext(home, YouXueTangSearchActivity.class);
        EditText bar = search.findViewById(R.id.commSearchbar);
        bar.setText("Fire");
        bar.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        StandIn.await(() -> Screen.text(search).contains("Fire safety"));
        assertFalse(Screen.text(search).contains("Greeting customers"));
    }

    /**
     * Chooses the option with the letter and submits it, by their words: the right answer and the explanation under its
     * word show only then; goes on to the next question (or submits the paper after the last).
     */
    private static void answer(YouXueTangDaTiActivity exam, String letter, boolean last) {
        assertFalse(Screen.text(exam), Screen.text(exam).contains("正确答案"));
        Screen.press(exam, letter);
        Screen.press(exam, "提交");
        assertTrue(Screen.text(exam), Screen.text(exam).contains("正确答案："));
        // the question's explanation under its word, 解析
        assertTrue(Screen.under(exam, exam.getString(R.string.course_explain_label), exam.findViewById(R.id.tv_jiexi)));
        Screen.press(exam, last ? "提交" : "下一题");
    }

    @Test
    public void anExamIsScoredAgainstItsAnswersAndTheResultsShow() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), YouXueTangDaTiActivity.class)
                .putExtra("extra_courseid", "c1");
        YouXueTangDaTiActivity exam = Robolectric.buildActivity(YouXueTangDaTiActivity.class, open).setup().get();
        StandIn.await(() -> Screen.text(exam).contains("Greet every customer within ten seconds."));
        // Nothing chosen: the check button stays off.
        assertFalse(exam.findViewById(R.id.tv_sure).isEnabled());

        // each question reads the type the exam treats it as
        assertTrue(Screen.text(exam), Screen.text(exam).contains("1.【判断题】Greet every customer"));
        // the question and its options in from the screen's edge
        Screen.layout(exam);
        assertTrue(Screen.wordsLeft(exam.findViewById(R.id.tv_title)) >= 8 && Screen.wordsLeft(Screens.withText(exam, "正确")) >= 8);
        answer(exam, "A", false);   // true: right (20)
        assertTrue(Screen.text(exam), Screen.text(exam).contains("2.【单选题】What do you say first?"));
        // a chosen option's words stand out of its block (a light tint of their colour)
        Screen.press(exam, "A");
        TextView chosen = Screens.withText(exam, "Nothing");
        int block = ((GradientDrawable) ((View) chosen.getParent()).getBackground()).getColor().getDefaultColor();
        assertTrue(ColorUtils.calculateContrast(chosen.getCurrentTextColor(), ColorUtils.compositeColors(block, Color.WHITE)) >= 1.5);
        answer(exam, "B", false);   // another chosen instead: right (40)
        assertTrue(Screen.text(exam), Screen.text(exam).contains("3.【多选题】Which are good habits?"));
        answer(exam, "A", true);   // only one of a,c: wrong (0)

        StandIn.await(() -> shadowOf(exam).peekNextStartedActivity() != null);
        Intent results = Screen.started(exam);
        assertEquals(YouXueTangShiJuanDetailActivity.class.getName(), results.getComponent().getClassName());
        YouXueTangShiJuanDetailActivity sheet = Robolectric.buildActivity(YouXueTangShiJuanDetailActivity.class, results).setup().get();
        StandIn.await(() -> "60".equals(((TextView) sheet.findViewById(R.id.tv_defen)).getText().toString()));
        assertEquals("2", ((TextView) sheet.findViewById(R.id.tv_datizhengquenum)).getText().toString());
        assertEquals("/3", ((TextView) sheet.findViewById(R.id.tv_datiallnum)).getText().toString());
        assertEquals("/100", ((TextView) sheet.findViewById(R.id.tv_defenall)).getText().toString());
        // the results stand in from the screen's edge
        Screen.layout(sheet);
        assertTrue(Screen.wordsLeft(sheet.findViewById(R.id.tv_kechengname)) >= 8);

        // the course now has two papers: its 查看试卷 lists them, each row's score under one word, in from the edge
        YouXueTangMainActivity home = trainingHome();
        Screens.tap(Screens.withText(Screen.rowIn(firstTab(home), "Greeting customers"), "查看试卷"));
        YouXueTangDaJuanListActivity papers = Screens.openNext(home, YouXueTangDaJuanListActivity.class);
        StandIn.await(() -> Screen.text(papers).contains("2024-04-02 10:00:00"));
        View row = Screen.row(papers, "答题时间：2024-04-02 10:00:00");
        TextView score = Screens.withText(row, "得分：60");
        assertTrue(Screen.text(papers), score != null && !Screen.text(papers).contains("得分\n得分") && Screen.wordsLeft(score) >= 8);
    }

    /** In English the course detail's 去答题 and the results' 查看试卷 read as the course row's keys. */
    @Test
    public void inEnglishTheCoursesKeysReadAsTheRowsKeys() {
        com.dramerio.model.thridpart.utils.LanguageUtils.changeAppLanguage(RuntimeEnvironment.getApplication(), java.util.Locale.US, true);
        YouXueTangMainActivity home = trainingHome();
        View row = Screen.rowIn(firstTab(home), "Greeting customers");
        String answer = ((TextView) row.findViewById(R.id.tv_qudati)).getText().toString();
        String paper = ((TextView) row.findViewById(R.id.tv_chakanshijuan)).getText().toString();
        row.findViewById(R.id.tv_quxuexi).performClick();
        YouXueTangKeChengDetailActivity detail = Screens.openNext(home, YouXueTangKeChengDetailActivity.class);
        assertEquals(answer, ((TextView) detail.findViewById(R.id.tv_qudati)).getText().toString());
        row.findViewById(R.id.tv_chakanshijuan).performClick();
        YouXueTangShiJuanDetailActivity sheet = Robolectric.buildActivity(YouXueTangShiJuanDetailActivity.class, Screen.started(home)).setup().get();
        assertEquals(paper, ((TextView) sheet.findViewById(R.id.tv_look_shijuan)).getText().toString());
    }

    /** In English a checked answer's line colours the answer letters, not the A of its own words. */
    @Test
    public void inEnglishTheCheckedAnswerColoursTheLetters() {
        com.dramerio.model.thridpart.utils.LanguageUtils.changeAppLanguage(RuntimeEnvironment.getApplication(), java.util.Locale.US, true);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), YouXueTangDaTiActivity.class).putExtra("extra_courseid", "c1");
        YouXueTangDaTiActivity exam = Robolectric.buildActivity(YouXueTangDaTiActivity.class, open).setup().get();
        StandIn.await(() -> Screen.text(exam).contains("Greet every customer"));
        Screen.press(exam, "A");
        Screen.press(exam, "Submit");
        android.text.Spanned line = (android.text.Spanned) ((TextView) exam.findViewById(R.id.tv_daan)).getText();
        for (Object mark : line.getSpans(0, line.length(), android.text.style.ForegroundColorSpan.class)) {
            int at = line.getSpanStart(mark);
            assertTrue(line + " at " + at, at > 1 && line.charAt(at - 2) == ':' && line.charAt(at) == 'A');
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // the answer's mark drawn
    public void aPapersTimeReadsItsMinutesAndSeconds() {
        YouXueTangMainActivity home = trainingHome();
        Screen.rowIn(firstTab(home), "Greeting customers").findViewById(R.id.tv_chakanshijuan).performClick();
        Intent results = Screen.started(home);
        YouXueTangShiJuanDetailActivity sheet = Robolectric.buildActivity(YouXueTangShiJuanDetailActivity.class, results).setup().get();
        // the paper took 95 s: 1 minute and 35 seconds, each beside its word
        StandIn.await(() -> Screen.text(sheet).contains("用时（秒）\n35"));
        assertTrue(Screen.text(sheet), Screen.text(sheet).contains("用时（分）\n1\n"));

        // 查看试卷 reviews the first question in from the screen's edge: the chosen right option A marked (a tick, no grey square)
        Screen.press(sheet, sheet.getString(R.string.tv_look_shijuan));
        YouXueTangShiJuanDaTiDetailActivity review = Screens.openNext(sheet, YouXueTangShiJuanDaTiDetailActivity.class);
        Screen.layout(review);
        ImageView mark = ((View) Screens.withText(review, "正确").getParent()).findViewById(R.id.img_right);
        assertTrue(Screen.wordsLeft(review.findViewById(R.id.tv_title)) >= 8 && mark.isShown() && Screen.drawsAMark(mark.getDrawable()));
    }

    /** A name searched after the results were pulled up lists only its course, not the last search's too. */
    @Test
    public void aSearchAfterAPullUpListsOnlyItsCourse() {
        YouXueTangMainActivity home = trainingHome();
        Screen.press(home, home.getString(R.string.ui_search));
        YouXueTangSearchActivity search = Screens.openNext(home, YouXueTangSearchActivity.class);
        EditText bar = search.findViewById(R.id.commSearchbar);
        bar.setText("Fire");
        bar.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        StandIn.await(() -> Screen.text(search).contains("Fire safety"));
        // a finger pulls the one result up, asking for more
        PullToRefreshListView list = search.findViewById(R.id.listview);
        Screen.layout(search);
        long now = SystemClock.uptimeMillis();
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_UP, 300}}) {
            MotionEvent event = MotionEvent.obtain(now, now, step[0], list.getWidth() / 2f, list.getHeight() * 0.8f - step[1], 0);
            list.dispatchTouchEvent(event);
            event.recycle();
        }
        StandIn.await(() -> true);
        bar.setText("Greeting");
        bar.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        StandIn.await(() -> Screen.text(search).contains("Greeting customers"));
        assertFalse(Screen.text(search), Screen.text(search).contains("Fire safety"));
    }
}
