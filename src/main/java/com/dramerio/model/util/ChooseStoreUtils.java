package com.dramerio.model.util;

import com.dramerio.model.thridpart.http.manager.aiintelligentalarm.entity.VsStoreListEntity;
import com.dramerio.model.thridpart.http.manager.customer.entity.CusStoreList;
import com.dramerio.model.thridpart.http.manager.store.entity.GroupStoreAllEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Store lists shared between the customer-analysis screens and their store choosers: all face
 * stores, the fitting-room ("shiyi") stores, the entrance ("jinjing") stores, the stores the
 * user last chose, and the stores of the AI video search.
 */
public class ChooseStoreUtils {

    /** The most stores a user may choose at once; also the size of the default choice. */
    private static final int MAX_CHOOSE_STORE = 50;

    private static ChooseStoreUtils instance;

    private final List<CusStoreList> mAllList = new ArrayList<>();
    private final List<CusStoreList> mShiyiStoreList = new ArrayList<>();
    private final List<GroupStoreAllEntity.Data> mJinjingStoreList = new ArrayList<>();
    private final List<CusStoreList> mPrePageSelectList = new ArrayList<>();
    private final List<VsStoreListEntity.VsStoreListItem> mAIVideoStoreList = new ArrayList<>();

    public static synchronized ChooseStoreUtils getInstance() {
        if (instance == null) {
            instance = new ChooseStoreUtils();
        }
        return instance;
    }

    private static <T> void replace(List<T> target, List<T> source) {
        target.clear();
        if (source != null) {
            target.addAll(source);
        }
    }

    public void setAllList(List<CusStoreList> list) {
        replace(mAllList, list);
    }

    public void clearAllList() {
        mAllList.clear();
    }

    /** The default choice: the first MAX_CHOOSE_STORE of all face stores. */
    public List<CusStoreList> getMaxChooseFaceStoreList() {
        return new ArrayList<>(mAllList.subList(0, Math.min(MAX_CHOOSE_STORE, mAllList.size())));
    }

    public void setShiyiStoreList(List<CusStoreList> list) {
        replace(mShiyiStoreList, list);
    }

    public List<CusStoreList> getShiyiStoreList() {
        return mShiyiStoreList;
    }

    public void clearShiyiStoreList() {
        mShiyiStoreList.clear();
    }

    public void setJinjingStoreList(List<GroupStoreAllEntity.Data> list) {
        replace(mJinjingStoreList, list);
    }

    public List<GroupStoreAllEntity.Data> getJinjingStoreList() {
        return mJinjingStoreList;
    }

    public void clearJinjingStoreList() {
        mJinjingStoreList.clear();
    }

    public void setPreSelectStoreList(List<CusStoreList> list) {
        replace(mPrePageSelectList, list);
    }

    public List<CusStoreList> getAllPrePageSelectList() {
        return mPrePageSelectList;
    }

    public void clearAllPrePageSelectList() {
        mPrePageSelectList.clear();
    }

    public void setAIVideoStoreList(List<VsStoreListEntity.VsStoreListItem> list) {
        replace(mAIVideoStoreList, list);
    }

    public List<VsStoreListEntity.VsStoreListItem> getAIVideoStoreList() {
        return mAIVideoStoreList;
    }
}
