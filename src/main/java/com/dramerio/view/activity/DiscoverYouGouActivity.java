/*
 * Builds a grid screen that shows only a few modules, taken from the module manager's full list.
 * onCreate runs two passes over that list. The first pass drops modules that are opened but lack
 * permission, and remembers the kept entries for IDs 1000066 and 1000103. The second pass copies
 * only IDs 1000062, 1000103 and 1000066 into list, and picks just one of 1000066 and 1000103 when
 * both were kept. initData then gives list to the grid adapter, and the title text depends on
 * OtherConfigUtils.isHuidian.
 */
package com.dramerio.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.dramerio.library.view.R;
import com.dramerio.model.NewBaseApplication;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.module.bean.IModuleExtra;
import com.dramerio.model.thridpart.utils.OtherConfigUtils;
import com.dramerio.model.thridpart.view.ComGridView;
import com.dramerio.view.adapter.v3.DiscoverItemAdapterNew;
import com.dramerio.view.utils.ModuleMgrUtils;

import java.util.ArrayList;
import java.util.List;

public class DiscoverYouGouActivity extends BaseTitleBarActivity {
    ComGridView gridview;

    /**
     * Modules to show in the grid, in the order they had in the manager's list; filled once in
     * onCreate before initData reads it.
     */
    ArrayList<IModuleExtra> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yougou);
        gridview = (ComGridView)findViewById(R.id.gd_discover);

        List<IModuleExtra> list_all = ModuleMgrUtils.getInstance().getIModule();
        //去除已开通但没有权限的模块
        List<IModuleExtra> list_newAll = new ArrayList<>();
        // Remembered by the first pass so the second pass can check one ID against the other,
        // whatever order the two come in.
        IModuleExtra moduleExtra_1000066 = null;
        IModuleExtra moduleExtra_1000103 = null;
        for (IModuleExtra iModuleExtra : list_all) {
            if(iModuleExtra != null
                    && !TextUtils.isEmpty(iModuleExtra.getMWidgetId())
                    && iModuleExtra.getModule() != null
                    && iModuleExtra.getModule().getModuleOtherConfigs() != null) {
                // Keeps a module when it is not opened, or when it is opened with permission, so
                // only hasModule true with hasPermission false is dropped.
                if(!iModuleExtra.getModule().getModuleOtherConfigs().hasModule
                        || iModuleExtra.getModule().getModuleOtherConfigs().hasPermission) {
                    // If an ID appears more than once, the later kept entry replaces the
                    // remembered one.
                    if(iModuleExtra.getMWidgetId().equals("1000066")){
                        moduleExtra_1000066 = iModuleExtra;
                    }
                    if(iModuleExtra.getMWidgetId().equals("1000103")){
                        moduleExtra_1000103 = iModuleExtra;
                    }
                    list_newAll.add(iModuleExtra);
                }
            }
        }


        for (IModuleExtra iModuleExtra : list_newAll) {
            if(iModuleExtra != null && !TextUtils.isEmpty(iModuleExtra.getMWidgetId())) {
                String mWidgetId = iModuleExtra.getMWidgetId();
                if (mWidgetId.equals("1000062")) {
                    list.add(iModuleExtra);
                }
                if (mWidgetId.equals("1000103")) {
                    // With no 1000066 kept, 1000103 shows whatever its flags are; otherwise it
                    // shows only when both opened and permitted. Example: 1000066 kept and 1000103
                    // has hasModule false, so 1000103 is skipped and 1000066 is added below
                    // instead.
                    if(moduleExtra_1000066 == null) {
                        list.add(iModuleExtra);
                    }else {
                        if( iModuleExtra != null
                                && iModuleExtra.getModule() != null
                                && iModuleExtra.getModule().getModuleOtherConfigs() != null
                                && iModuleExtra.getModule().getModuleOtherConfigs().hasModule
                                && iModuleExtra.getModule().getModuleOtherConfigs().hasPermission ) {
                            list.add(iModuleExtra);
                        }
                    }
                }
                if (mWidgetId.equals("1000066")) {
                    // Added unless the remembered 1000103 is both opened and permitted, which is
                    // exactly when the branch above adds 1000103, so one of the two is picked.
                    if(moduleExtra_1000103 == null
                            ||moduleExtra_1000103.getModule() == null
                            ||moduleExtra_1000103.getModule().getModuleOtherConfigs() == null
                            || !moduleExtra_1000103.getModule().getModuleOtherConfigs().hasModule
                            || !moduleExtra_1000103.getModule().getModuleOtherConfigs().hasPermission) {
                        list.add(iModuleExtra);
                    }
                }
            }
        }

        initData();
    }

    /**
     * list is never null, so only the size check matters; when no module matched, the grid gets no
     * adapter and stays blank.
     */
    private void initData() {
        if(list != null && list.size()>0){
            DiscoverItemAdapterNew adapter = new DiscoverItemAdapterNew(this, list);
            gridview.setAdapter(adapter);
        }
    }

    @Override
    protected void onChangedTitleBarStyle(TextView tv_title, TextView tv_second, TextView tv_third) {
        super.onChangedTitleBarStyle(tv_title, tv_second, tv_third);
        // The default title is set first and then replaced with the alternate title whenever
        // isHuidian returns false.
        tv_title.setText(R.string.yougouttitle);
        if(!OtherConfigUtils.isHuidian(NewBaseApplication.getAppContext())){
            tv_title.setText(getString(R.string.yougouttitle_yxd));
        }
    }

}
