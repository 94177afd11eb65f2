package com.dramerio.patrolshop.utils;

import com.dramerio.model.thridpart.http.manager.patrolshop.entity.PlatrolPlanPicPageEntity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Hands the picture list and the opened position from the picture library to its full screen
 * viewer, and keeps each picture's collection id (main_id to collection_id, "0" when not
 * collected) so both screens show the same collect state.
 */
public class DataUtils {

    private static DataUtils instance;

    public int position;
    public ArrayList<PlatrolPlanPicPageEntity.PicPageItem> items = new ArrayList<>();
    public HashMap<String, String> collects = new HashMap<>();

    public static synchronized DataUtils getInstance() {
        if (instance == null) {
            instance = new DataUtils();
        }
        return instance;
    }
}
