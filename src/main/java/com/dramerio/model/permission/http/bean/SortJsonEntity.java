package com.dramerio.model.permission.http.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One module card of the home page as the user arranged it (the home sort setting is a JSON list
 * of these): its tag, name, position, the widget it needs and its sub-items.
 */
public class SortJsonEntity implements Serializable {

    public String tag;
    public String name;
    public String order;
    /** "1" when the card has settings the user can change. */
    public String ableSetting;
    /** Which earlier period the card compares with. */
    public String compareType;
    /** Which period the card shows, see HomePageMenuType.DateType. */
    public String dateType;
    /** Widget id the card needs. */
    public String relationWidget;
    public List<SortSubEntity> sub;
    /** Algorithm models the card shows. */
    public List<String> algorithmModel;

    /**
     * One figure shown on a card.
     */
    public static class SortSubEntity implements Serializable {
        public String tag;
        public String key;
        public String name;
        public String unit;
        public String order;
        /** Widget ids the figure needs, all of them. */
        public List<String> relationWidget;
    }
}
