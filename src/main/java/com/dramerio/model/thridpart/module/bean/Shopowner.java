package com.dramerio.model.thridpart.module.bean;

/**
 * The shop owner of a store, the default handler of an event created for that store.
 */
public class Shopowner {

    public String ownerId;
    public String ownerName;
}
