package com.dramerio.model.passengeranalyzer.db.bean;

import java.util.List;

/**
 * A store's passenger record of one date: its points and their summed enter, leave and pass
 * counts, with the colour index the record is drawn in.
 */
public interface IPassenger {
    void setStoreId(String id);

    String getStoreId();

    void setDate(String date);

    String getDate();

    void setStoreName(String storeName);

    String getStoreName();

    void addPointer(IPassengerPointer pointer);

    void addPointer(List<IPassengerPointer> pointers);

    List<IPassengerPointer> getPointer();

    void cleanPointer();

    IPassenger setColorIndex(int index);

    int getColorIndex();

    int getEnterCount();

    int getLeaveCount();

    int getPassCount();
}
