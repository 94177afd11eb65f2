/*
 * Builds the full request URLs for the build-plan and node endpoints. Each method joins a fixed
 * host with one path from Api and passes the result, with the argument "1", to builderUrl
 * inherited from Common. ChoujianManager calls these methods to get the address of every request
 * it sends.
 */
package com.dramerio.model.thridpart.http.manager.choujian;

import com.dramerio.model.thridpart.http.Common;

public class ChoujianCommon extends Common {
    /**
     * Interface constants are implicitly public static final; each path ends with '?' so the GET
     * callers can append their query text directly.
     */
    public interface  Api{
        String plan_page = "/store/build/plan/page?";
        String store_nodes = "/store/build/nodes?";
        String plan_nodes_list = "/plan/nodes/list?";
        String plan_nodes_detail = "/plan/nodes/detail?";
        String plan_nodes_audit = "/plan/nodes/audit?";
        String plan_nodes_commit = "/plan/nodes/commit?";
    }

    public static String build_plan_page()
    {
        return builderUrl("https://standard.api.example" + Api.plan_page, "1");
    }

    public static String build_store_nodes()
    {
        return builderUrl("https://standard.api.example" + Api.store_nodes, "1");
    }

    public static String plan_nodes_list()
    {
        return builderUrl("https://standard.api.example" + Api.plan_nodes_list, "1");
    }

    public static String plan_nodes_detail()
    {
        return builderUrl("https://standard.api.example" + Api.plan_nodes_detail, "1");
    }

    public static String plan_nodes_audit()
    {
        return builderUrl("https://standard.api.example" + Api.plan_nodes_audit, "1");
    }

    /**
     * The only URL used for a POST; its parameters are passed separately and are not appended
     * after the '?'.
     */
    public static String plan_nodes_commit()
    {
        return builderUrl("https://standard.api.example" + Api.plan_nodes_commit, "1");
    }
}
