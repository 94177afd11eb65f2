package com.dramerio.model.thridpart.activity.common;

/**
 * The store picker of the evaluation drafts; the same extras and result as
 * CommChooseStoreActivity.
 */
public class CommChooseStoreV2Activity extends CommChooseStoreActivity {
}
