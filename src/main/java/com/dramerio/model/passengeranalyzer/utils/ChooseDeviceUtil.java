package com.dramerio.model.passengeranalyzer.utils;

import com.dramerio.model.passengeranalyzer.http.entity.AnalyzerDeviceEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds, between the analysis screen and its store picker, all stores with counting devices and
 * the chosen ones.
 */
public class ChooseDeviceUtil {

    private static ChooseDeviceUtil instance;

    private final List<AnalyzerDeviceEntity.Stores> mAllList = new ArrayList<>();
    private final List<AnalyzerDeviceEntity.Stores> mChooseList = new ArrayList<>();

    private ChooseDeviceUtil() {
    }

    public static synchronized ChooseDeviceUtil getInstance() {
        if (instance == null) {
            instance = new ChooseDeviceUtil();
        }
        return instance;
    }

    public List<AnalyzerDeviceEntity.Stores> getAllList() {
        return mAllList;
    }

    public void setAllList(List<AnalyzerDeviceEntity.Stores> list) {
        mAllList.clear();
        if (list != null) {
            mAllList.addAll(list);
        }
    }

    public List<AnalyzerDeviceEntity.Stores> getChooseList() {
        return mChooseList;
    }

    public void setChooseList(List<AnalyzerDeviceEntity.Stores> list) {
        // Copied first: the caller may pass the list it later fills from getChooseList.
        List<AnalyzerDeviceEntity.Stores> copy = list == null ? new ArrayList<AnalyzerDeviceEntity.Stores>() : new ArrayList<>(list);
        mChooseList.clear();
        mChooseList.addAll(copy);
    }
}
