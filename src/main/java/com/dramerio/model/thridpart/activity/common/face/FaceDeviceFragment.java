package com.dramerio.model.thridpart.activity.common.face;

import com.dramerio.model.thridpart.http.entity.ViewMultilevelEntity;
import com.dramerio.model.thridpart.http.manager.base.huidian.api.dramerio.com.entity.FaceDeviceStoreEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Group page of the store and device picker; built as the FaceDeviceV2Fragment page of the group,
 * which is not the preselected one.
 */
public class FaceDeviceFragment extends FaceDeviceV2Fragment {

    public static FaceDeviceV2Fragment newInstance(boolean single_choose, boolean isOnlyShowFirstCheckBox,
                                                   List<FaceDeviceStoreEntity.FaceStoreBean> data, String group_id,
                                                   String group_name, String group_type,
                                                   ArrayList<ViewMultilevelEntity.Data> allGroupList) {
        return FaceDeviceV2Fragment.newInstance(single_choose, isOnlyShowFirstCheckBox, data, group_id,
                group_name, group_type, allGroupList, false);
    }
}
