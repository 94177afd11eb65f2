/*
 * Builds absolute request URLs for the server-time, bank-number, account and widget endpoints.
 * Each method joins a host with a path from API and hands the result, together with a second
 * string argument, to builderUrl, which is inherited from Common. Every path ends in '?' so
 * callers can append a query string directly, as StatsManager does with nvu.toString(false).
 */
package com.dramerio.model.thridpart.http.manager.stats.huidian.api.dramerio.com;

import com.dramerio.model.thridpart.http.Common;

public class StatsCommon extends Common {
    public interface API {
        /**
         * The server-time path is served from a different host than the other paths.
         */
        String API_get_system_time = "/act/get_server_time?";
        String API_BankNo = "/billing/account/get_bank_no?";

        String API_account_info_list = "/billing/account/account_info_list?";
        String API_PaymentDeadline = "/billing/account/payment_deadline?";
        String API_account_base_info = "/billing/account/base_info?";

        String widget_controluserstatus_get = "/widget/controluserstatus/get?";
    }

    public static String urlStatsGetSystemTime() {
        return builderUrl("https://stats-service.example" + API.API_get_system_time, "1");
    }

    public static String urlGetBankNo() {
        return builderUrl("https://standard-service.example" + API.API_BankNo, "1");
    }

    public static String urlaccount_info_list() {
        return builderUrl("https://standard-service.example" + API.API_account_info_list, "1");
    }

    public static String urlPaymentDeadline() {
        // Passes "2" where every other URL here passes "1"; builderUrl decides what that argument
        // changes.
        return builderUrl("https://standard-service.example" + API.API_PaymentDeadline, "2");
    }

    public static String urlaccount_base_info() {

        return builderUrl("https://standard-service.example" + API.API_account_base_info, "1");
    }

    public static String urlwidget_controluserstatus_get() {
        return builderUrl("https://standard-service.example" + API.widget_controluserstatus_get, "1");
    }
}
