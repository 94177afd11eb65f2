/*
 * String keys and values shared by the reward and punishment code: keys for the detail mode,
 * origin and item bean, and two origin values.
 */
package com.dramerio.model.thridpart.http.manager.rewardpunish;


public class RewardpunishComm {
    public static final String DETAIL_MODE_KEY = "detail_mode";
    public static final String DETAIL_COME_FROM_KEY = "detail_come_from";
    public static final String DETAIL_REWARD_ITEM_BEAN_KEY = "detail_reward_item_bean";
    public static final String COME_FROM_KP = "kp";
    public static final String COME_FROM_SJ = "sj";
}
