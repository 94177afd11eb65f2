/*
 * Turns IModuleExtra entries into quarter-width grid tiles that each host a module's own view,
 * with a badge showing whether the module is owned and permitted. getView inflates a fresh tile.
 * When the entry has a module, it sets the badge, may replace the shown name with moduleTitle
 * while hiding the info part, adds the module view and attaches a click handler. Tapping a module
 * that lacks ownership or permission starts a not-open screen by intent action, passing both flags
 * and a module code; other taps go to the module view's onModuleClick. The host context must be a
 * BaseActivity, since tile width comes from its mScreenWidth.
 */
package com.dramerio.view.adapter.v3;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.activity.BaseActivity;
import com.dramerio.model.thridpart.listener.NoDoubleClickListener;
import com.dramerio.model.thridpart.module.IModule;
import com.dramerio.model.thridpart.module.IModuleView;
import com.dramerio.model.thridpart.module.bean.IModuleExtra;
import com.dramerio.model.thridpart.utils.ActivityStackUtils;
import com.dramerio.model.thridpart.utils.OtherConfigUtils;
import com.dramerio.model.thridpart.utils.PringLog;
import com.dramerio.model.thridpart.view.ModuleFindView;
import com.dramerio.model.thridpart.view.badgeview.BGABadgeLinearLayout;
import com.dramerio.model.thridpart.view.doubledateselector.Utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class DiscoverItemAdapterNew extends BaseAdapter {

    private Context mContext;
    private List<IModuleExtra> mList = new ArrayList<>();

    public DiscoverItemAdapterNew(Context context, List<IModuleExtra> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public IModuleExtra getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = new ViewHolder();
        convertView = View.inflate(mContext, R.layout.item_grid_discover, null);
        holder.ll_itemview_find = (BGABadgeLinearLayout) convertView.findViewById(R.id.ll_itemview_find);

        // Requires a BaseActivity context; the tile takes a quarter of its screen width, so a 1080
        // px width gives 270 px.
        int width = ((BaseActivity)mContext).mScreenWidth;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width/4, ViewGroup.LayoutParams.WRAP_CONTENT);
        holder.ll_itemview_find.setLayoutParams(layoutParams);
        convertView.setTag(holder);

        // Cleared before the module view is added, so the container holds only this position's
        // content.
        holder.ll_itemview_find.removeAllViews();
        final IModule module = mList.get(position).getModule();
        // A null module leaves the tile empty, with no badge set and no click listener, so tapping
        // it does nothing.
        if(module!=null) {
            final View moduleView = module.getModuleView(mContext);

                // hasModule is tested first, so a module lacking both ownership and permission
                // shows tv6. Only an owned module without permission shows tv7, and a module with
                // both hides its badge.
                if (!module.getModuleOtherConfigs().hasModule) {
                    //未购买
                    holder.ll_itemview_find.getBadgeViewHelper().setBadgeTextColorInt(Color.parseColor("#FFFFFF"));
                    holder.ll_itemview_find.getBadgeViewHelper().setBadgeBgColorInt(Color.parseColor("#999999"));
                    holder.ll_itemview_find.showTextBadge(mContext.getString(R.string.tab_discover_tv6));
                } else if (!module.getModuleOtherConfigs().hasPermission) {
                    //未授权
                    holder.ll_itemview_find.getBadgeViewHelper().setBadgeTextColorInt(Color.parseColor("#FFFFFF"));
                    holder.ll_itemview_find.getBadgeViewHelper().setBadgeBgColorInt(Color.parseColor("#999999"));
                    holder.ll_itemview_find.showTextBadge(mContext.getString(R.string.tab_discover_tv7));
                } else {
                    holder.ll_itemview_find.getBadgeViewHelper().hiddenBadge();
                }
                // Runs only when isAnyan reports false. It assumes moduleView is a ViewGroup whose
                // first child is also a ViewGroup, and it checks only that child's direct children
                // for ModuleFindView.
                if (!OtherConfigUtils.getInstance().isAnyan(mContext)) {
                    ViewGroup content_id = (ViewGroup) ((ViewGroup) moduleView).getChildAt(0);
                    for (int i = 0; i < content_id.getChildCount(); i++) {
                        View childAt = content_id.getChildAt(i);
                        if (childAt instanceof ModuleFindView) {
                            // The name replacement and the hiding of the info part both happen
                            // only for a non-empty moduleTitle; otherwise the view stays as the
                            // module built it.
                            if (!TextUtil.isEmpty(module.getModuleOtherConfigs().moduleTitle)) {
                                ((ModuleFindView) childAt).setTvName(module.getModuleOtherConfigs().moduleTitle);
                                ((ModuleFindView) childAt).setInfoVisible(false);
                            }
                        }
                    }
                }

                holder.ll_itemview_find.addView(moduleView);


                holder.ll_itemview_find.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // Configs are read again at click time, so the routing below uses the
                        // flags as they are when tapped.
                        if (module == null || module.getModuleOtherConfigs() == null) {
                            return;
                        }
                        PringLog.print("lbin", module.getClass().toString() + ">>hasModule:" + module.getModuleOtherConfigs().hasModule + ",hasPermission:" + module.getModuleOtherConfigs().hasPermission);
                        // If either flag is false, the tap goes to the not-open screen, and the
                        // return keeps onModuleClick from also running.
                        if (!module.getModuleOtherConfigs().hasPermission || !module.getModuleOtherConfigs().hasModule) {

                            Intent intent = new Intent("com.dramerio.view.activity.action.BusinessNotOpenActivityNew");
                            intent.putExtra("key_is_has_module", module.getModuleOtherConfigs().hasModule);
                            intent.putExtra("key_is_has_permission", module.getModuleOtherConfigs().hasPermission);
                            if ("1000103".equals(module.getModuleOtherConfigs().widget_id)) {
                                // widget 1000103 is shown with the module code 1000066
                                intent.putExtra("key_is_has_molule_code", "1000066");
                            } else {
                                // Every other widget_id is passed through unchanged as the module
                                // code.
                                intent.putExtra("key_is_has_molule_code", module.getModuleOtherConfigs().widget_id);
                            }
                            intent = ActivityStackUtils.setPackageName(intent, mContext);
                            mContext.startActivity(intent);
                            return;
                        }
                        // Only views implementing IModuleView receive the click; for any other
                        // module view the tap does nothing.
                        if (moduleView instanceof IModuleView) {
                            ((IModuleView) moduleView).onModuleClick(null, true);
                        }
                    }
                });
        }
        return convertView;
    }

    private class ViewHolder {
        BGABadgeLinearLayout ll_itemview_find;
    }
}
