/*
 * Turns IModuleExtra entries into quarter-width grid tiles that host each module's own view, with
 * a badge showing whether the module is owned and permitted. For each position, getView inflates a
 * tile, asks the IModule for its view, picks the badge from the module's other configs, may
 * replace the shown name with moduleTitle, and attaches a click handler. Tapping a module that
 * lacks ownership or permission opens a not-open screen by intent action. Other taps go to the
 * module view's onModuleClick. The context must be a BaseActivity because the tile width comes
 * from its mScreenWidth.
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

public class DiscoverItemAdapter extends BaseAdapter {

    private Context mContext;
    private List<IModuleExtra> mList = new ArrayList<>();

    public DiscoverItemAdapter(Context context, List<IModuleExtra> list) {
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
        IModuleExtra extra = mList.get(position);
        ViewHolder holder = new ViewHolder();
        convertView = View.inflate(mContext, R.layout.item_grid_discover, null);
        holder.ll_itemview_find = (BGABadgeLinearLayout) convertView.findViewById(R.id.ll_itemview_find);

        // Each tile is a quarter of the activity's screen width; for example, 720 px gives 180 px.
        int width = ((BaseActivity)mContext).mScreenWidth;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width/4, ViewGroup.LayoutParams.WRAP_CONTENT);
        holder.ll_itemview_find.setLayoutParams(layoutParams);
        convertView.setTag(holder);

        holder.ll_itemview_find.removeAllViews();
        // getModule() must return non-null here, because getModuleView and getModuleOtherConfigs
        // are called on it without a guard.
        final IModule module = mList.get(position).getModule();
        View moduleView = module.getModuleView(mContext);

        // hasModule is tested first, so a module lacking both ownership and permission shows the
        // tv6 badge. Only an owned module without permission shows tv7, and a module with both has
        // its badge hidden.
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
        // The title override runs only when isAnyan reports false. It assumes moduleView is a
        // ViewGroup whose first child is also a ViewGroup, and it scans only that child's direct
        // children for ModuleFindView instances.
        if (!OtherConfigUtils.getInstance().isAnyan(mContext)) {
            ViewGroup content_id = (ViewGroup) ((ViewGroup) moduleView).getChildAt(0);
            for (int i1 = 0; i1 < content_id.getChildCount(); i1++) {
                View childAt = content_id.getChildAt(i1);
                if (childAt instanceof ModuleFindView) {
                    // An empty moduleTitle leaves the name the module view already shows.
                    if (!TextUtil.isEmpty(module.getModuleOtherConfigs().moduleTitle)) {
                        ((ModuleFindView) childAt).setTvName(module.getModuleOtherConfigs().moduleTitle);
                    }
                }
            }
        }
        holder.ll_itemview_find.addView(moduleView);



        holder.ll_itemview_find.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Configs are read again at click time, so the decision uses the flags as they are
                // when the tile is tapped.
                if (module == null || module.getModuleOtherConfigs() == null) {
                    return;
                }
                PringLog.print("lbin",module.getClass().toString() + ">>hasModule:" + module.getModuleOtherConfigs().hasModule + ",hasPermission:" + module.getModuleOtherConfigs().hasPermission);
                // If either flag is false, the tap goes to the not-open screen instead of the
                // module, and the return keeps onModuleClick from also running.
                if (!module.getModuleOtherConfigs().hasPermission || !module.getModuleOtherConfigs().hasModule) {

                    Intent intent = new Intent("com.dramerio.view.activity.action.BusinessNotOpenActivityNew");
                    intent.putExtra("key_is_has_module", module.getModuleOtherConfigs().hasModule);
                    intent.putExtra("key_is_has_permission", module.getModuleOtherConfigs().hasPermission);
                    intent.putExtra("key_is_has_molule_code", module.getModuleOtherConfigs().widget_id);
                    intent = ActivityStackUtils.setPackageName(intent,mContext);
                    mContext.startActivity(intent);
                    return;
                }
                // Only views implementing IModuleView receive the click; for any other module view
                // the tap does nothing.
                if (moduleView instanceof IModuleView) {
                    ((IModuleView) moduleView).onModuleClick(null, true);
                }
            }
        });
        return convertView;
    }

    private class ViewHolder {
        BGABadgeLinearLayout ll_itemview_find;
    }
}
