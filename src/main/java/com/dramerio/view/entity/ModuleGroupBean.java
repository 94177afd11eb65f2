package com.dramerio.view.entity;

import android.text.TextUtils;

/**
 * A module group of the discover page. Used as a map key: two beans are equal when their group
 * ids are, so the modules of one group gather under the first bean stored for it.
 */
public class ModuleGroupBean {

    public String group_id;
    public String group_name;
    public String sort;

    public ModuleGroupBean(String group_id, String group_name, String sort) {
        this.group_id = group_id;
        this.group_name = group_name;
        this.sort = sort;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ModuleGroupBean)) {
            return false;
        }
        return TextUtils.equals(group_id, ((ModuleGroupBean) o).group_id);
    }

    @Override
    public int hashCode() {
        return group_id == null ? 0 : group_id.hashCode();
    }
}
