package com.dramerio.model.passengeranalyzer.http.entity;

/**
 * A chosen store (type 1) or device (type 2) of the store/device picker.
 */
public class ChooseEntity {
    public String id;
    public String name;
    public int type;

    public ChooseEntity(String id, String name, int type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }
}
