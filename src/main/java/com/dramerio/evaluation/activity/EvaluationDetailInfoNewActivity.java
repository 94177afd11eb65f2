/*
 * Shows one examine record, either the inspection or the evaluation-management variant chosen by
 * an intent extra, with a scrolling header and four tabbed fragments, and exports the record as a
 * PDF for download. onCreate reads the route type and id, sets up the toolbar and header, then
 * requestDetail loads the entity, which fills the header and builds the tabs. The right toolbar
 * button drives the PDF flow: toshare starts an export, requestPdfName polls the detail every two
 * seconds until a file name appears, and toSharePdf turns that name into a link shown in a
 * download dialog. mEntity and count are shared across these steps.
 */
package com.dramerio.evaluation.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.frame.lib.log.L;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dramerio.evaluation.adapter.EvDetialTabFragmentPageAdapter;
import com.dramerio.evaluation.adapter.viewholder.ExamineDetailTopViewHolder;
import com.dramerio.evaluation.dialog.DownFileDialog;
import com.dramerio.evaluation.fragment.EvDtetailTabFragment;
import com.dramerio.evaluation.pop.KeDetailMenuPopwindow;
import com.dramerio.library.model.evaluation.R;
import com.dramerio.library.model.evaluation.databinding.ActivityEvaluationDetailNewBinding;
import com.dramerio.model.thridpart.activity.BaseViewStubActivity;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.evaluation.EvaluationManager;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationExportPdfEntity;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationManagerDetailEntity;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationPdfLinkfEntity;
import com.dramerio.model.thridpart.utils.ActivityRoute;
import com.dramerio.model.thridpart.utils.DPUtils;
import com.dramerio.model.thridpart.view.statusbar.StatusBarUtil;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class EvaluationDetailInfoNewActivity extends BaseViewStubActivity {

    public ActivityEvaluationDetailNewBinding binding;
    /**
     * Route type from the launching intent. The inspect value selects the inspection title, header
     * background and endpoints; any other value selects the evaluation-management ones.
     */
    public int currentType = ActivityRoute.TYPE_TYPE_KP_MANAGE_EVALUATION;
    KeDetailMenuPopwindow mMenuPopwindow;
    /**
     * Sent as examine_id in every request. It comes from the "id" extra, so it is null if the
     * caller did not supply one.
     */
    private String examineId; // 详情id
    /**
     * Latest detail response, set by requestDetail and by each PDF poll. It stays null until the
     * first load returns, and while it is null the share button does nothing.
     */
    private EvaluationManagerDetailEntity mEntity;
    boolean mIsFirst = true;
    /**
     * Number of PDF-name polls in the current share attempt. It is reset by each share-button
     * click and by toSharePdf, and requestPdfName caps it at three fetches.
     */
    int count = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEvaluationDetailNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        currentType = getIntent().getIntExtra(ActivityRoute.TYPE_KP_MANAGE, ActivityRoute.TYPE_TYPE_KP_MANAGE_EVALUATION);
        examineId = getIntent().getStringExtra("id");

        initView();
        requestDetail();
    }

    private void initView() {
        if (currentType == ActivityRoute.TYPE_TYPE_KP_MANAGE_INSPECT) {
            binding.tvTitle.setText(R.string.evaluation_xdt_151);
        } else {
            binding.tvTitle.setText(R.string.evaluation_xdt_150);
        }
        // Picks the PDF step from the cached detail. A ready file name goes straight to the link
        // request, and a running export task (task_id set and not "0") goes to polling. Anything
        // else starts a new export.
        binding.tvRight.setOnClickListener(v -> {
            count = 0;
            if (mEntity == null) {
                return;
            }
            if (mEntity != null && mEntity.data != null && mEntity.data.pdf != null && !TextUtils.isEmpty(mEntity.data.pdf.filename)) {
                showViewStubLoading();
                toSharePdf(mEntity);
            } else if (mEntity != null && mEntity.data != null && mEntity.data.pdf != null && TextUtils.isEmpty(mEntity.data.pdf.filename) && !TextUtils.isEmpty(mEntity.data.pdf.task_id) && !"0".equals(mEntity.data.pdf.task_id)) {
                showViewStubLoading();
                requestPdfName();
            } else {
                toshare();
            }
        });
        StatusBarUtil.translucentStatusBar(this);
        StatusBarUtil.setViewPadingTop(this, binding.toolbar);
        setSupportActionBar(binding.toolbar);
        // The toolbar starts as fully transparent white; the offset listener below raises its
        // alpha as the header scrolls away.
        binding.toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        binding.toolbar.getBackground().setAlpha(0);
        binding.toolbar.setTitle("");
        binding.toolbar.setNavigationIcon(R.mipmap.comm_icon_titleback);
        binding.toolbarLayout.setTitleEnabled(false);
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        binding.appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {

            int abr = Math.abs(verticalOffset);
            int heightPic = DPUtils.dp2px(this, 150);

            // Fade the toolbar in over the first 150dp of scrolling
            if (abr < heightPic) {
                // Worked example: at density 2, heightPic is 300 px, so an offset of 150 px gives
                // alpha 150*255/300 = 127 after truncation. From 300 px on, the toolbar is opaque.
                int y = (int) ((abr * 255f) / heightPic);
                binding.toolbar.getBackground().setAlpha(y);
            } else {
                binding.toolbar.getBackground().setAlpha(255);
            }
            // Until the app bar is fully collapsed, the tab strip borrows the app bar background.
            // Once collapsed, it takes the tab layout's own background.
            if (abr < appBarLayout.getTotalScrollRange()) {
                binding.layoutTab.setBackground(binding.appBar.getBackground());
            } else {
                binding.layoutTab.setBackground(binding.tablayout.getBackground());
            }
            binding.toolbar.setTitle("");
        });
        // Deferred with post so it runs after layout, when the CoordinatorLayout params carry the
        // app bar's behavior that the cast below needs.
        binding.appBar.post(new Runnable() {
            @Override
            public void run() {

                ((AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) binding.appBar
                        .getLayoutParams()).getBehavior())
                        .setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                            @Override
                            public boolean canDrag(AppBarLayout appBarLayout) {
                                // Always allowing the drag lets the header itself be dragged,
                                // whatever the state of the scrolling content.
                                return true;
                            }
                        });
            }
        });

        // The header background image follows the same route type as the title.
        if (ActivityRoute.TYPE_TYPE_KP_MANAGE_INSPECT == currentType) {
            binding.examineDetailTopView.binding.relTopBg.setBackground(getResources().getDrawable(R.mipmap.icon_evaluation_detail_zjheadbg));
        } else {
            binding.examineDetailTopView.binding.relTopBg.setBackground(getResources().getDrawable(R.mipmap.icon_evaluation_detail_kpheadbg));
        }
    }

    /**
     * Asks the server to start a PDF export for this record; the boolean picks the inspection
     * endpoint. Only a success carrying a task_id that is neither empty nor "0" moves on to
     * polling. The loading view shown here is hidden by whichever later step ends the flow.
     */
    private void toshare() {
        showViewStubLoading();
        NameValueUtils utils = new NameValueUtils();
        utils.put("examine_id", examineId);
        EvaluationManager.getInstance().requestExamineExportPdf(ActivityRoute.TYPE_TYPE_KP_MANAGE_INSPECT == currentType, utils, new BaseIF<EvaluationExportPdfEntity>() {
            @Override
            public void onSuccess(EvaluationExportPdfEntity entity) {
                if (entity != null && entity.data != null && !TextUtils.isEmpty(entity.data.task_id) && !"0".equals(entity.data.task_id)) {
                    requestPdfName();
                } else {
                    hideViewStubLoading();
                    showToastTip("生成pdf失败，请重试！");
                }
            }

            @Override
            public void onFailed(VolleyEntity entity) {
                hideViewStubLoading();
                showToastTip(getString(R.string.comm_thirdpart_str_request_fail));
            }
        });
    }

    private void requestPdfName() {

        // Poll the detail up to three times until the pdf file name is available
        count++;
        // Trace: the click sets count to 0, so calls 1 to 3 each schedule a fetch and call 4
        // reaches this branch. That gives three fetches over about six seconds before the failure
        // toast.
        if (count > 3) {
            hideViewStubLoading();
            showToastTip("获取pdf失败，请重试！");
            count = 0;
            return;
        }
        // Each attempt waits 2 seconds before asking, which gives the export task time to produce
        // the file. A screen closed meanwhile stops polling.
        binding.tvRight.postDelayed(() -> {
            if (isFinishing() || isDestroyed()) {
                return;
            }
            if (ActivityRoute.TYPE_TYPE_KP_MANAGE_INSPECT == currentType) {
                NameValueUtils utils = new NameValueUtils();
                utils.put("examine_id", examineId);
                utils.put("event_link", "1");
                EvaluationManager.getInstance().kpManageInspectListDetail(utils, new BaseIF<EvaluationManagerDetailEntity>() {
                    @Override
                    public void onSuccess(EvaluationManagerDetailEntity entity) {
                        // Each poll result replaces mEntity, so a later click sees the newest pdf
                        // state. A missing file name schedules the next attempt.
                        mEntity = entity;
                        if (entity != null && entity.data != null && entity.data.pdf != null && !TextUtils.isEmpty(entity.data.pdf.filename)) {
                            toSharePdf(entity);
                        } else {
                            requestPdfName();
                        }
                    }

                    @Override
                    public void onFailed(VolleyEntity entity) {
                        // A failed poll ends the flow with a toast; count keeps its value until
                        // the next click resets it.
                        hideViewStubLoading();
                        showToastTip(getString(R.string.comm_thirdpart_str_request_fail));
                    }
                });
            } else {
                NameValueUtils utils = new NameValueUtils();
                utils.put("examine_id", examineId);
                utils.put("event_link", "1");
                EvaluationManager.getInstance().kpManageListDetail(utils, new BaseIF<EvaluationManagerDetailEntity>() {
                    @Override
                    public void onSuccess(EvaluationManagerDetailEntity entity) {
                        // Same polling step as the inspection branch, against the
                        // evaluation-management endpoint.
                        mEntity = entity;
                        if (entity != null && entity.data != null && entity.data.pdf != null && !TextUtils.isEmpty(entity.data.pdf.filename)) {
                            toSharePdf(entity);
                        } else {
                            requestPdfName();
                        }
                    }

                    @Override
                    public void onFailed(VolleyEntity entity) {
                        hideViewStubLoading();
                        showToastTip(getString(R.string.comm_thirdpart_str_request_fail));
                    }
                });
            }
        }, 2000);
    }

    /**
     * Resolves the stored file name to a download URL. count is reset first so that a later share
     * starts a fresh set of polls. The request sends the name as file_key, with ssl set to 1.
     */
    private void toSharePdf(EvaluationManagerDetailEntity entity) {
        count = 0;
        if (entity != null && entity.data != null && entity.data.pdf != null && !TextUtils.isEmpty(entity.data.pdf.filename)) {
            // Captured here because the success callback's parameter reuses the name entity for
            // the link response.
            String filename = entity.data.pdf.filename;
            NameValueUtils utils = new NameValueUtils();
            utils.put("file_key", filename);
            utils.put("ssl", 1);
            EvaluationManager.getInstance().requestExamineRequestPdfLink(utils, new BaseIF<EvaluationPdfLinkfEntity>() {
                @Override
                public void onSuccess(EvaluationPdfLinkfEntity entity) {
                    hideViewStubLoading();
                    // A screen closed meanwhile has no window to show the dialog on.
                    if (isFinishing() || isDestroyed()) {
                        return;
                    }
                    if (entity != null && entity.data != null && !TextUtils.isEmpty(entity.data.url)) {
                        String path = entity.data.url;
                        // The dialog gets both the resolved URL and the stored file name.
                        new DownFileDialog(EvaluationDetailInfoNewActivity.this, path, filename).show();
                    } else {
                        showToastTip(getString(R.string.comm_thirdpart_str_request_fail));
                    }
                }

                @Override
                public void onFailed(VolleyEntity entity) {
                    hideViewStubLoading();
                    showToastTip(getString(R.string.comm_thirdpart_str_request_fail));
                }
            });
        } else {
            // Reached when the entity has no file name; the loading view is hidden and the
            // export-failure toast is shown.
            hideViewStubLoading();
            showToastTip("生成pdf失败，请重试！");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A create-event result reloads the detail from the endpoint that matches the route type
        // and refreshes only the header view. The tabs and mEntity are left as they were.
        if (resultCode == RESULT_OK && requestCode == ExamineDetailTopViewHolder.REQUEST_CREATE_EVENT) {
            NameValueUtils utils = new NameValueUtils();
            utils.put("examine_id", examineId);
            utils.put("event_link", "1");
            BaseIF<EvaluationManagerDetailEntity> listener = new BaseIF<EvaluationManagerDetailEntity>() {
                @Override
                public void onSuccess(EvaluationManagerDetailEntity entity) {
                    if (entity != null && entity.data != null) {
                        binding.examineDetailTopView.setData(currentType, entity.data, EvaluationDetailInfoNewActivity.this);
                    }
                }

                @Override
                public void onFailed(VolleyEntity entity) {
                    showToastTip(getString(R.string.comm_thirdpart_str_request_fail));
                }
            };
            if (ActivityRoute.TYPE_TYPE_KP_MANAGE_INSPECT == currentType) {
                EvaluationManager.getInstance().kpManageInspectListDetail(utils, listener);
            } else {
                EvaluationManager.getInstance().kpManageListDetail(utils, listener);
            }
        } else if (resultCode == RESULT_OK && requestCode == 11136) {

            finish();

        }
    }

    /**
     * Initial load. Both route types send the same examine_id and event_link=1 parameters and
     * differ only in endpoint. Success stores the response in mEntity even when it is null and
     * passes it to setData, while failure leaves the screen without tabs.
     */
    private void requestDetail() {
        showViewStubLoading();
        if (ActivityRoute.TYPE_TYPE_KP_MANAGE_INSPECT == currentType) {
            NameValueUtils utils = new NameValueUtils();
            utils.put("examine_id", examineId);
            utils.put("event_link", "1");
            EvaluationManager.getInstance().kpManageInspectListDetail(utils, new BaseIF<EvaluationManagerDetailEntity>() {
                @Override
                public void onSuccess(EvaluationManagerDetailEntity entity) {
                    hideViewStubLoading();
                    mEntity = entity;
                    setData(entity);
                }

                @Override
                public void onFailed(VolleyEntity entity) {
                    hideViewStubLoading();
                    showToastTip(getString(R.string.comm_thirdpart_str_request_fail));
                }
            });
        } else {
            NameValueUtils utils = new NameValueUtils();
            utils.put("examine_id", examineId);
            utils.put("event_link", "1");
            EvaluationManager.getInstance().kpManageListDetail(utils, new BaseIF<EvaluationManagerDetailEntity>() {
                @Override
                public void onSuccess(EvaluationManagerDetailEntity entity) {
                    hideViewStubLoading();
                    mEntity = entity;
                    setData(entity);
                }

                @Override
                public void onFailed(VolleyEntity entity) {
                    hideViewStubLoading();
                    showToastTip(getString(R.string.comm_thirdpart_str_request_fail));
                }
            });
        }
    }

    private void setData(EvaluationManagerDetailEntity entity) {
        if (entity != null && entity.data != null) {
            // The header is updated only when data is present, but setTab runs in every case and
            // hands the possibly null entity to each fragment.
            binding.examineDetailTopView.setData(currentType, entity.data, EvaluationDetailInfoNewActivity.this);
        }
        setTab(entity);
    }

    private void setTab(EvaluationManagerDetailEntity entity) {
        // Clearing both lists keeps titles and fragments paired by index, four of each, if setTab
        // runs again.
        list_Title.clear();
        fragmentList.clear();
        list_Title.add(getString(R.string.evaluation_xdt_178));
        list_Title.add(getString(R.string.evaluation_xdt_179));
        list_Title.add(getString(R.string.evaluation_xdt_180));
        list_Title.add(getString(R.string.evaluation_xdt_181));

        // Tab fragments take a 1-based position, the entity and the route type; positions 1 to 4
        // match the four titles above, in order.
        fragmentList.add(new EvDtetailTabFragment(1, entity, currentType));
        fragmentList.add(new EvDtetailTabFragment(2, entity, currentType));
        fragmentList.add(new EvDtetailTabFragment(3, entity, currentType));
        fragmentList.add(new EvDtetailTabFragment(4, entity, currentType));

        EvDetialTabFragmentPageAdapter vpAdapter = new EvDetialTabFragmentPageAdapter(getSupportFragmentManager(), fragmentList, list_Title);

        binding.viewpager.setAdapter(vpAdapter);
        binding.tablayout.setTabMode(TabLayout.MODE_FIXED);
        binding.tablayout.setupWithViewPager(binding.viewpager);
        // Reusing the tab layout's own ColorStateList keeps selected and unselected colours driven
        // by tab state; only the typeface is switched by hand below.
        ColorStateList colorStateList = binding.tablayout.getTabTextColors();
        // Replace each tab view with a TextView so the selected tab can be shown in bold
        for (int i = 0; i < binding.tablayout.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tablayout.getTabAt(i);
            String tabTxt = Objects.requireNonNull(tab.getText()).toString();
            if (tab.getCustomView() == null || !(tab.getCustomView() instanceof TextView)) {
                TextView tv = new TextView(binding.tablayout.getContext());
                tv.setTextColor(colorStateList);
                tv.setText(tabTxt);
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(14);
                tv.setTypeface(tab.isSelected() ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
                tab.setCustomView(tv);
            }
        }
        // A limit equal to the tab count keeps all four fragments alive while the user switches
        // tabs.
        binding.viewpager.setOffscreenPageLimit(list_Title.size());
        binding.tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab bolds its label and collapses the app bar so the tab content
                // gets the screen. The cast relies on the loop above having set a TextView custom
                // view on every tab.
                L.i("lbin6666", "onTabSelected---------");
                ((TextView) tab.getCustomView()).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                binding.appBar.setExpanded(false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                L.i("lbin6666", "onTabUnselected---------");
                ((TextView) tab.getCustomView()).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                L.i("lbin6666", "onTabReselected---------");
                // Reselecting a tab also collapses the app bar, without touching the typeface.
                binding.appBar.setExpanded(false);
            }
        });
    }

    /**
     * Returns the url of the first non-null entry whose examine_pic_id equals the given id; for
     * example, an id of "7" against entries "3" and "7" returns the second url. A null or empty
     * list, an empty id or no match gives null.
     */
    private String getVideoUrl(List<EvaluationManagerDetailEntity.VideoList> video_list, String examine_pic_id) {
        if (video_list != null && !video_list.isEmpty()) {
            for (EvaluationManagerDetailEntity.VideoList video : video_list) {
                if (video == null) continue;
                if (!TextUtils.isEmpty(examine_pic_id) && examine_pic_id.equals(video.examine_pic_id)) {
                    return video.url;
                }
            }
        }
        return null;
    }

    /**
     * Divides by the display density: 90 px at density 3 gives 30 dp.
     */
    public static float px2dp(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (pxValue / scale);
    }

    /**
     * applyDimension multiplies by the density and the cast truncates: 15.5 dp at density 1.5
     * gives 23.25, returned as 23.
     */
    public static int dp2px(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    /**
     * Tab titles and their fragments, kept in parallel and rebuilt together by setTab.
     */
    List<String> list_Title = new ArrayList<>();
    List<EvDtetailTabFragment> fragmentList = new ArrayList<>();

}
