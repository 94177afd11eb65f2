/*
 * Describes a store's event statistics answer: a holder whose data is an EventStore of ten string
 * counts read through getters, with no setters. The counts match CEventStore's fields one for one
 * and come in pairs of event count and handled count.
 */
package com.dramerio.model.event.http.entity;

import com.dramerio.model.thridpart.volley.BaseEntity;

/**
 * Answer of a store's event statistics: events and handled events in total and per source
 * (automatic inspection, motion detection, PC and app screenshots). Counts arrive as strings.
 */
public class EventStoreEntity extends BaseEntity {

    /**
     * Null when the answer carries no data, and getData returns it unchanged.
     */
    private EventStore data;

    public EventStore getData() {
        return data;
    }

    public static class EventStore {
        /**
         * Counts stay strings, so "12" must be parsed before any sum. A missing count is null
         * rather than "0".
         */
        private String event_count;
        private String handle_count;
        /**
         * The eight source fields pair an event count with a handled count per source, and nothing
         * checks that they add up to the totals.
         */
        private String auto_inspect_event_count;
        private String auto_inspect_handle_count;
        private String motion_detect_event_count;
        private String motion_detect_handle_count;
        private String pc_screenshot_event_count;
        private String pc_screenshot_handle_count;
        private String app_screenshot_event_count;
        private String app_screenshot_handle_count;

        public String getEvent_count() {
            return event_count;
        }

        public String getHandle_count() {
            return handle_count;
        }

        public String getAuto_inspect_event_count() {
            return auto_inspect_event_count;
        }

        public String getAuto_inspect_handle_count() {
            return auto_inspect_handle_count;
        }

        public String getMotion_detect_event_count() {
            return motion_detect_event_count;
        }

        public String getMotion_detect_handle_count() {
            return motion_detect_handle_count;
        }

        public String getPc_screenshot_event_count() {
            return pc_screenshot_event_count;
        }

        public String getPc_screenshot_handle_count() {
            return pc_screenshot_handle_count;
        }

        public String getApp_screenshot_event_count() {
            return app_screenshot_event_count;
        }

        public String getApp_screenshot_handle_count() {
            return app_screenshot_handle_count;
        }
    }
}
