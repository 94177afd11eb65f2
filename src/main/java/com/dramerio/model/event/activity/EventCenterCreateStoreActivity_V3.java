/*
 * Lets the user change two parts of the event list filter, the stores and the event properties.
 * The source, the AI property id and, unless the properties change, the property name pass through
 * unchanged. onCreate reads the current filter from the extras, and the two rows open
 * CommChooseStoreActivity and ChooseEventActivity for a result. onActivityResult stores their
 * answers and refreshes the labels, and the confirm button returns the whole filter. Property ids
 * are held without a trailing comma and get one back on return.
 */
package com.dramerio.model.event.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dramerio.model.event.R;
import com.dramerio.model.event.databinding.ActivityEventcenterCreatestoreV3Binding;
import com.dramerio.model.thridpart.activity.BaseViewStubActivity;
import com.dramerio.model.thridpart.activity.common.CommChooseStoreActivity;

/**
 * The filter of the event list: stores and event properties. It gets the current filter in the
 * extras store_id, store_name, key_property_id, key_property_name, key_property_all_id,
 * key_ai_property_id and key_event_source and returns them under the same keys; the property id
 * lists go back with a trailing comma, as the property picker gives them.
 */
public class EventCenterCreateStoreActivity_V3 extends BaseViewStubActivity implements View.OnClickListener {

    /**
     * Let onActivityResult tell the two pickers' results apart.
     */
    private static final int REQUEST_STORE = 1, REQUEST_PROPERTY = 2;

    private ActivityEventcenterCreatestoreV3Binding binding;
    private String storeId, storeName, propertyIds, propertyName, aiPropertyId, eventSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEventcenterCreatestoreV3Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        storeId = getIntent().getStringExtra("store_id");
        storeName = getIntent().getStringExtra("store_name");
        propertyIds = getIntent().getStringExtra("key_property_id");
        propertyName = getIntent().getStringExtra("key_property_name");
        aiPropertyId = getIntent().getStringExtra("key_ai_property_id");
        eventSource = getIntent().getStringExtra("key_event_source");
        // The source row and both property module rows stay hidden; their values are only carried
        // through.
        binding.relEventSource.setVisibility(View.GONE);
        binding.aiModuleRl.setVisibility(View.GONE);
        binding.moduleRl.setVisibility(View.GONE);
        binding.tvStoreSelect.setOnClickListener(this);
        binding.layEventType.setOnClickListener(this);
        binding.tvSure.setOnClickListener(this);
        binding.imgClose.setOnClickListener(this);
        showStore();
        showProperty();
    }

    private void showStore() {
        binding.tvStoreSelect.setText(TextUtils.isEmpty(storeName) ? getString(R.string.event_filter_all_store) : storeName);
    }

    private void showProperty() {
        // Counts comma-separated ids: "3,7" gives 2, and because split drops trailing empty
        // strings, "3,7," also gives 2. Null or empty gives 0.
        int count = TextUtils.isEmpty(propertyIds) ? 0 : propertyIds.split(",").length;
        binding.tvEventType.setText(getString(R.string.event_propery_count) + "(" + count + ")");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvStoreSelect) {
            Intent intent = new Intent(this, CommChooseStoreActivity.class);
            // The current selection goes to the picker under choose_store_id, the same key its
            // result comes back under.
            intent.putExtra("choose_store_id", storeId);
            intent.putExtra("issupportmorestore", true);
            intent.putExtra("extra_widget_id", "1000067");
            intent.putExtra("extra_with_module", "2");
            intent.putExtra("extra_with_expired_widget", "1");
            startActivityForResult(intent, REQUEST_STORE);
        } else if (id == R.id.layEventType) {
            Intent intent = new Intent(this, ChooseEventActivity.class);
            intent.putExtra("key_property_id", propertyIds);
            startActivityForResult(intent, REQUEST_PROPERTY);
        } else if (id == R.id.tvSure) {
            // Restores the trailing comma: "3,7" becomes "3,7,", a list that already ends in a
            // comma is kept, and a null or empty list becomes "".
            String ids = TextUtils.isEmpty(propertyIds) ? "" : propertyIds.endsWith(",") ? propertyIds : propertyIds + ",";
            Intent intent = new Intent();
            intent.putExtra("store_id", storeId);
            intent.putExtra("store_name", storeName);
            intent.putExtra("key_property_id", ids);
            intent.putExtra("key_property_all_id", ids);
            intent.putExtra("key_property_name", propertyName);
            intent.putExtra("key_ai_property_id", aiPropertyId);
            intent.putExtra("key_event_source", eventSource);
            setResult(RESULT_OK, intent);
            finish();
        } else if (id == R.id.imgClose) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or one that returns no data, leaves the filter as it was.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_STORE) {
            storeId = data.getStringExtra("choose_store_id");
            storeName = data.getStringExtra("choose_store_name");
            showStore();
        } else if (requestCode == REQUEST_PROPERTY) {
            // The picker gives "3,7,": kept without the last comma.
            String ids = data.getStringExtra("key_property_id");
            // A null or empty answer clears the properties to "".
            propertyIds = TextUtils.isEmpty(ids) ? "" : ids.substring(0, ids.length() - 1);
            // The names passed in no longer match the new ids, so they are cleared.
            propertyName = "";
            showProperty();
        }
    }
}
