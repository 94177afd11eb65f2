package com.dramerio.model.shake.utils;

import com.dramerio.model.shake.db.bean.IShakePics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Remembers the channels already shown during one shake session, so each shake or "next" brings
 * up channels not seen yet; once every channel was shown the round starts over.
 */
public class ShakeDataUtils {

    private static ShakeDataUtils instance;
    private final Set<String> mShown = new HashSet<>();

    public static synchronized ShakeDataUtils getInstance() {
        if (instance == null) {
            instance = new ShakeDataUtils();
        }
        return instance;
    }

    /**
     * Up to count pictures, in random order, of channels not shown in this round.
     */
    public List<IShakePics> pick(List<? extends IShakePics> all, int count) {
        List<IShakePics> fresh = new ArrayList<>();
        for (IShakePics pics : all) {
            if (!mShown.contains(key(pics))) {
                fresh.add(pics);
            }
        }
        if (fresh.isEmpty()) {
            mShown.clear();
            fresh.addAll(all);
        }
        Collections.shuffle(fresh);
        List<IShakePics> picked = new ArrayList<>(fresh.subList(0, Math.min(count, fresh.size())));
        for (IShakePics pics : picked) {
            mShown.add(key(pics));
        }
        return picked;
    }

    private static String key(IShakePics pics) {
        return pics.getDeviceAutoID() + "_" + pics.getChannel();
    }

    public void clear() {
        mShown.clear();
    }
}
