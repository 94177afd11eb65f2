package com.dramerio.model.inspect.activity;

import com.dramerio.model.thridpart.activity.common.CommChooseAssignorStoreIdsActivity;

/**
 * Picks the executors of a plan among the users of the plan's stores: the common assignor picker
 * (EXTRA_LIST in and out, EXTRA_STORE_IDS the stores).
 */
public class SelectInspectUserActivity extends CommChooseAssignorStoreIdsActivity {
}
