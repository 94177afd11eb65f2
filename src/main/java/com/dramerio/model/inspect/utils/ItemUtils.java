/*
 * A process-wide singleton that holds two lists, so that screens can hand task detail items and a
 * batch of selected pictures to one another. The setters store the list reference they are given,
 * and the getters return that same reference, so a caller that changes the list also changes the
 * stored data.
 */
package com.dramerio.model.inspect.utils;

import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectPtRenwuDetailEntity;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectPtdjPicListEntity;

import java.util.ArrayList;

public class ItemUtils {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final ItemUtils ourInstance = new ItemUtils();

    public static ItemUtils getInstance()
    {
        return ourInstance;
    }

    private ItemUtils()
    {

    }

    /**
     * Stays null until setItems is called, so callers of getItems must handle null.
     */
    private ArrayList<InspectPtRenwuDetailEntity.ItemsBeanX> items;
    /**
     * Starts as an empty list, but setPiLiangItems can replace it with any value, including null.
     */
    ArrayList<InspectPtdjPicListEntity.ItemsBean> selectPic  = new ArrayList<>();

    public ArrayList<InspectPtRenwuDetailEntity.ItemsBeanX> getItems()
    {
        return items;
    }

    public void setItems(ArrayList<InspectPtRenwuDetailEntity.ItemsBeanX> items)
    {
        this.items = items;
    }

    public void setPiLiangItems(ArrayList<InspectPtdjPicListEntity.ItemsBean> selectPic) {
        this.selectPic = selectPic;
    }

    public ArrayList<InspectPtdjPicListEntity.ItemsBean> getPiLiangItems() {
        return selectPic;
    }
}
