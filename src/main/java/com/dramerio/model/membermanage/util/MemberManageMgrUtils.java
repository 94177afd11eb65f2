package com.dramerio.model.membermanage.util;

import com.dramerio.model.thridpart.base.module.ModelBaseMgrUtils;
import com.dramerio.model.thridpart.module.bean.CModuleOtherConfigs;
import com.dramerio.model.thridpart.module.factory.IPermissionFactory;

/**
 * The customer-analysis module's share of the host: the factories and configs the host hands to
 * the module entry (CModuleRepeatCustomer), for the module's screens.
 */
public class MemberManageMgrUtils extends ModelBaseMgrUtils {

    private static MemberManageMgrUtils instance;

    private MemberManageMgrUtils() {
    }

    public static synchronized MemberManageMgrUtils getInstance() {
        if (instance == null) {
            instance = new MemberManageMgrUtils();
        }
        return instance;
    }

    /**
     * Face device groups of type "1" are the entrance (jindian) groups.
     */
    public static boolean isJinDianGroup(String groupType) {
        return "1".equals(groupType);
    }

    public IPermissionFactory getIPermissionFactory() {
        return getPermissionFactory();
    }

    public CModuleOtherConfigs getModuleMessageRepeatCustomerOtherConfigs() {
        return getModuleOtherConfigs();
    }
}
