/*
 * Holds one store's passenger data for one date: store id, name, date, a color index and a list of
 * pointer entries. It sums the enter, leave and pass counts of those entries on demand. The three
 * totals are cached in fields, and every method that changes the list through this class resets
 * them to zero. Each getter recomputes all three when its own total reads zero.
 */
package com.dramerio.model.passengeranalyzer.db.bean;

import java.util.ArrayList;
import java.util.List;

public class CPassenger implements IPassenger {
    private int color_index = 0;
    private String store_id;
    private String date;
    private String store_name;
    private List<IPassengerPointer> list;
    public CPassenger () {
        list = new ArrayList<IPassengerPointer>();
    }
    public CPassenger (int index) {
        this.color_index = index;
        list = new ArrayList<IPassengerPointer>();
    }
    public CPassenger (String id,String name) {
        this.store_id = id;
        this.store_name = name;
        list = new ArrayList<IPassengerPointer>();
    }
    public CPassenger (int index,String id,String date) {
        this.color_index = index;
        this.store_id = id;
        this.date = date;
        list = new ArrayList<IPassengerPointer>();
    }
    @Override
    public void setStoreId(String id) {
        this.store_id = id;
    }

    @Override
    public String getStoreId() {
        return store_id;
    }

    @Override
    public void setDate(String date) {
        this.date = date;
    }

    @Override
    public String getDate() {
        return date;
    }

    @Override
    public void setStoreName(String store_name) {
        this.store_name = store_name;
    }

    @Override
    public String getStoreName() {
        return store_name;
    }

    @Override
    public void addPointer(IPassengerPointer pointer) {
        // Clears the cached totals so the next getter sums again and includes the new entry.
        mEnterCount = 0; mLeaveCount = 0; mPassCount = 0;
        list.add(pointer);
    }

    @Override
    public void addPointer(List<IPassengerPointer> pointers) {
        mEnterCount = 0; mLeaveCount = 0; mPassCount = 0;
        // Clearing first makes this a full replacement. A null argument adds the just-cleared list
        // to itself, so the list ends up empty.
        list.clear();
        list.addAll((pointers == null ? list : pointers));
    }

    @Override
    public List<IPassengerPointer> getPointer() {
        return list;
    }

    @Override
    public void cleanPointer() {
        list.clear();
        mEnterCount = 0; mLeaveCount = 0; mPassCount = 0;
    }

    @Override
    public IPassenger setColorIndex(int index) {
        this.color_index = index;
        return this;
    }

    @Override
    public int getColorIndex() {
        return color_index;
    }

    /**
     * Zero doubles as "not yet computed", so a total that really sums to zero is recomputed on
     * each getter call.
     */
    private int mEnterCount = 0,mLeaveCount = 0,mPassCount = 0;
    @Override
    public int getEnterCount() {
        if ( mEnterCount == 0) calculateCount();
        return mEnterCount;
    }

    @Override
    public int getLeaveCount() {
        if ( mLeaveCount == 0) calculateCount();
        return mLeaveCount;
    }

    @Override
    public int getPassCount() {
        if ( mPassCount == 0) calculateCount();
        return mPassCount;
    }

    /**
     * Always recomputes all three totals together. For example, entries with enter counts 3 and 4
     * and leave counts 1 and 2 give mEnterCount 7 and mLeaveCount 3.
     */
    private void calculateCount () {
        mEnterCount = 0; mLeaveCount = 0; mPassCount = 0;
        for ( IPassengerPointer point : list ) {
            mEnterCount += point.getEnterCount(); mLeaveCount += point.getLeaveCount(); mPassCount += point.getPassCount();
        }
    }
}
