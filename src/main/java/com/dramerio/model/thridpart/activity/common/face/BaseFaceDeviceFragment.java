/*
 * Abstract tab fragment that the face device picker drives. The picker sends search text to every
 * tab, and on confirm it reads the visible tab's selected stores and its group id, type and name.
 */
package com.dramerio.model.thridpart.activity.common.face;

import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.http.manager.customer.entity.CusStoreList;

import java.util.List;

public abstract class BaseFaceDeviceFragment extends BaseFragment {
    public abstract void search(String data);

    public abstract List<CusStoreList> getChoosestorelist();

    public abstract String getGroupId();
    public abstract String getGroupType();
    public abstract String getGroupName();
}
