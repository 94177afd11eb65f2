package com.dramerio.view.view.opengl;

import com.dramerio.library.view.R;
import com.dramerio.model.NewBaseApplication;

/**
 * Names the player's bit rates (kbit/s): up to 700 is standard definition, above it high
 * definition.
 */
public class RateConfigure {

    private static final int SD_MAX = 700;
    private static final String RATE_SD = "700";
    private static final String RATE_HD = "1000";

    private static RateConfigure instance;

    public static synchronized RateConfigure getInstance() {
        if (instance == null) {
            instance = new RateConfigure();
        }
        return instance;
    }

    /**
     * The name shown for a rate.
     */
    public String configureRate(String rate) {
        return NewBaseApplication.getAppContext().getString(isSD(rate) ? R.string.store_player_sd : R.string.store_player_hd);
    }

    /**
     * The name of the other definition than the rate's, the one offered when the rate is refused.
     */
    public String getOtherRate(String rate) {
        return configureRate(isSD(rate) ? RATE_HD : RATE_SD);
    }

    private static boolean isSD(String rate) {
        try {
            return Integer.parseInt(rate) <= SD_MAX;
        } catch (NumberFormatException e) {
            return true;
        }
    }
}
