/*
 * RecyclerView adapter for the recommended strip of the discover page. Position 0 is always a
 * fixed entry that opens DiscoverYouGouActivity, whatever element 0 of the list holds. Every other
 * position draws its module's own view, with a grey text badge when the module is not opened or
 * lacks permission. Clicks are handled in the ViewHolder by adapter position. A fully open module
 * gets its own click handler, and any other module starts the not-opened screen through an
 * implicit intent that carries the two flags.
 */
package com.dramerio.view.adapter.v3;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.library.view.R;
import com.dramerio.model.NewBaseApplication;
import com.dramerio.model.thridpart.module.IModule;
import com.dramerio.model.thridpart.module.IModuleView;
import com.dramerio.model.thridpart.module.bean.IModuleExtra;
import com.dramerio.model.thridpart.utils.ActivityStackUtils;
import com.dramerio.model.thridpart.utils.OtherConfigUtils;
import com.dramerio.model.thridpart.utils.PringLog;
import com.dramerio.model.thridpart.view.ModuleFindView;
import com.dramerio.model.thridpart.view.badgeview.BGABadgeLinearLayout;
import com.dramerio.model.thridpart.view.doubledateselector.Utils.TextUtil;
import com.dramerio.view.activity.DiscoverYouGouActivity;

import java.util.List;

public class DiscoverRecommendAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<IModuleExtra> mListData;

    public DiscoverRecommendAdapter(Context context, List<IModuleExtra> datas) {
        mContext = context;
        mListData = datas;
    }

    /**
     * Swaps the list reference without copying it and redraws every row, so later changes to the
     * caller's list show up on the next bind.
     */
    public void updateAdapter(List<IModuleExtra> datas) {
        mListData = datas;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_grid_discover_recommend, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Holders are recycled, so the container may still hold the previous row's view; it is
        // emptied before the new content is added.
        if(viewHolder.ll_itemview_find.getChildCount() > 0) {
            viewHolder.ll_itemview_find.removeAllViews();
        }
            // Element 0 of mListData is never read here; its slot is replaced by a locally built
            // entry, and its badge is hidden so an old badge from reuse does not stay.
            if (0 == position) {
                ModuleFindView findView = new ModuleFindView(mContext);
                findView.updateInfo(R.drawable.icon_yougou, R.string.yougouttitle, R.string.yougoutinfo);
                findView.updateTextInfo(Color.BLACK);
                if(!OtherConfigUtils.isHuidian(NewBaseApplication.getAppContext())){
                    findView.setTvName(mContext.getString(R.string.yougouttitle_yxd));
                }
                viewHolder.ll_itemview_find.getBadgeViewHelper().hiddenBadge();
                viewHolder.ll_itemview_find.addView(findView);
            } else {
                final IModule maudle = mListData.get(position).getModule();
                // Badge choice by flags: not opened shows tab_discover_tv6, opened without
                // permission shows tab_discover_tv7, and both true hides the badge. hasModule is
                // checked first, so a module with both false gets the tv6 badge.
                if(!maudle.getModuleOtherConfigs().hasModule){
                    viewHolder.ll_itemview_find.getBadgeViewHelper().setBadgeTextColorInt(Color.parseColor("#FFFFFF"));
                    viewHolder.ll_itemview_find.getBadgeViewHelper().setBadgeBgColorInt(Color.parseColor("#999999"));
                    viewHolder.ll_itemview_find.showTextBadge(mContext.getString(R.string.tab_discover_tv6));
                }else if(!maudle.getModuleOtherConfigs().hasPermission){
                    viewHolder.ll_itemview_find.getBadgeViewHelper().setBadgeTextColorInt(Color.parseColor("#FFFFFF"));
                    viewHolder.ll_itemview_find.getBadgeViewHelper().setBadgeBgColorInt(Color.parseColor("#999999"));
                    viewHolder.ll_itemview_find.showTextBadge(mContext.getString(R.string.tab_discover_tv7));
                }else {
                    viewHolder.ll_itemview_find.getBadgeViewHelper().hiddenBadge();
                }

                View itemView = maudle.getModuleView(mContext);

                OtherConfigUtils.getInstance();
                // Outside the isAnyan configuration, ModuleFindView children get the configured
                // moduleTitle in black text. The casts assume the module view is a ViewGroup whose
                // first child is also a ViewGroup.
                if(!OtherConfigUtils.isAnyan(mContext)) {
                    ViewGroup itemViewParent = (ViewGroup) itemView;
                    ViewGroup itemViewChild = (ViewGroup) itemViewParent.getChildAt(0);
                    for (int i = 0; i < itemViewChild.getChildCount(); i++) {
                        View itemViewEach = itemViewChild.getChildAt(i);

                        // An empty moduleTitle leaves the module's own name untouched.
                        if (itemViewEach instanceof ModuleFindView && !TextUtil.isEmpty(maudle.getModuleOtherConfigs().moduleTitle)) {
                            ModuleFindView moduleFindView = (ModuleFindView) itemViewEach;
                            moduleFindView.setTvName(maudle.getModuleOtherConfigs().moduleTitle);
                            moduleFindView.updateTextInfo(Color.BLACK);
                        }
                    }
                }

                viewHolder.ll_itemview_find.addView(itemView);
            }
    }

    @Override
    public int getItemCount() {
        // The count includes position 0, so the list needs a first element even though only its
        // slot is used.
        return mListData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        BGABadgeLinearLayout ll_itemview_find;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_itemview_find = (BGABadgeLinearLayout) itemView.findViewById(R.id.ll_itemview_find);
            // One listener per holder reads the live adapter position on each click, instead of
            // binding a fixed position, so it stays right after the list changes.
            ll_itemview_find.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final int pos = getAdapterPosition();
                    // NO_POSITION means the holder is no longer tied to a row, for example during
                    // a data refresh, so the click is ignored.
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    if (0 == pos) {
                        Intent intent = new Intent(mContext, DiscoverYouGouActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        IModule maudle = mListData.get(pos).getModule();
                        if(maudle != null && maudle.getModuleOtherConfigs() != null) {
                            PringLog.print("lbin6666", maudle.getClass().toString()+">>hasModule:" + maudle.getModuleOtherConfigs().hasModule +",hasPermission:" +maudle.getModuleOtherConfigs().hasPermission );
                            // Only a module that is both opened and permitted handles the click
                            // itself, and only when its view implements IModuleView; otherwise
                            // nothing happens.
                            if(maudle.getModuleOtherConfigs().hasPermission && maudle.getModuleOtherConfigs().hasModule) {
                                if(maudle.getModuleView(mContext) instanceof IModuleView){
                                    ((IModuleView)maudle.getModuleView(mContext)).onModuleClick(null, true);
                                }
                            }else {
                                // Any other module opens the not-opened screen by action name,
                                // passing both flags and the widget id. The intent is then given a
                                // package by ActivityStackUtils before it is started.
                                Intent intent = new Intent("com.dramerio.view.activity.action.BusinessNotOpenActivityNew");
                                intent.putExtra("key_is_has_module", maudle.getModuleOtherConfigs().hasModule);
                                intent.putExtra("key_is_has_permission", maudle.getModuleOtherConfigs().hasPermission);
                                intent.putExtra("key_is_has_molule_code", maudle.getModuleOtherConfigs().widget_id);
                                intent = ActivityStackUtils.setPackageName(intent, mContext);
                                mContext.startActivity(intent);
                            }
                        }
                    }
                }
            });
        }

    }
}
