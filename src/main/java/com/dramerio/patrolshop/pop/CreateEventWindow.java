/*
 * Converts the library PicPageItem into the YouxunPicGroupItemsBean that MultipleCreateEventWindow
 * works on. The conversion runs before the super constructor, so it has to be static. The caller's
 * listener is wrapped: onChoose is forwarded unchanged, while onCreateSuccess first stores the new
 * event id in the item and then passes the id on.
 */
package com.dramerio.patrolshop.pop;

import android.content.Context;

import com.dramerio.model.thridpart.http.manager.patrolshop.entity.PlatrolPlanPicPageEntity;
import com.dramerio.model.thridpart.http.manager.patrolshop.entity.YouxunPicGroupItemsBean;

import java.util.ArrayList;

/**
 * Creates an event from one picture of the picture library: the library picture (and its group,
 * when it has one) goes through the same event form as the AI pictures. A created event's id is
 * written back into the library picture.
 */
public class CreateEventWindow extends MultipleCreateEventWindow {

    private final PlatrolPlanPicPageEntity.PicPageItem mItem;

    public CreateEventWindow(Context context, PlatrolPlanPicPageEntity.PicPageItem item) {
        // toGroupItem runs as the super() argument, before this object's fields exist; mItem is
        // assigned only afterwards.
        super(context, toGroupItem(item));
        mItem = item;
    }

    @Override
    public void setChoosePersonListener(final IChoosePersonListener listener) {
        super.setChoosePersonListener(new IChoosePersonListener() {
            @Override
            public void onChoose(ArrayList<com.dramerio.model.view.treeview.bean.TreeBean> checkeds, String mStoreId) {
                listener.onChoose(checkeds, mStoreId);
            }

            @Override
            public void onCreateSuccess(String eventId) {
                // The id is written before the caller hears of success, so a screen refreshed from
                // the item inside onCreateSuccess already sees it.
                mItem.event_id = eventId;
                listener.onCreateSuccess(eventId);
            }
        });
    }

    /**
     * Copies the item field by field. Atlas stays null on the bean when the item's atlas is null
     * or empty.
     */
    private static YouxunPicGroupItemsBean toGroupItem(PlatrolPlanPicPageEntity.PicPageItem item) {
        YouxunPicGroupItemsBean bean = new YouxunPicGroupItemsBean();
        bean.store_id = item.store_id;
        bean.store_name = item.store_name;
        bean.model_id = item.model_id;
        bean.pic_id = item.pic_id;
        bean.main_id = item.main_id;
        bean.url = item.url;
        bean.device_channel = item.device_channel;
        bean.create_time = item.create_time;
        bean.event_id = item.event_id;
        if (item.atlas != null && !item.atlas.isEmpty()) {
            bean.atlas = new ArrayList<>();
            for (PlatrolPlanPicPageEntity.AtlasBean atlasBean : item.atlas) {
                // Each atlas copy carries only url, channel and time; its store and picture ids
                // stay unset.
                YouxunPicGroupItemsBean picture = new YouxunPicGroupItemsBean();
                picture.url = atlasBean.url;
                picture.device_channel = atlasBean.device_channel;
                picture.create_time = atlasBean.create_time;
                bean.atlas.add(picture);
            }
            // Reached only when at least one atlas picture was copied.
            bean.setCanAtlas();
        }
        return bean;
    }
}
