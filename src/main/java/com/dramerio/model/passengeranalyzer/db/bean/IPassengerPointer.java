package com.dramerio.model.passengeranalyzer.db.bean;

/**
 * One counted point (a device, hour or day) of a store's passenger record: people who entered,
 * left and passed by.
 */
public interface IPassengerPointer {
    int getEnterCount();

    int getLeaveCount();

    int getPassCount();
}
