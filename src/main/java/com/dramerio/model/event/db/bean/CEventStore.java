/*
 * Holds one store's event statistics as ten strings written through the IEventStore setters. They
 * are an event count and a handled count for the total and for each of four sources. The fields
 * match EventStoreEntity.EventStore one for one, and the class has no getters, so every value is
 * only written here.
 */
package com.dramerio.model.event.db.bean;

public class CEventStore implements IEventStore {

    /**
     * Counts are text, not numbers: "12" is stored as that string, and an empty or non-numeric
     * value is accepted unchanged, so any arithmetic must parse it first.
     */
    private String event_count;
    private String handle_count;
    /**
     * From here on the fields come in pairs per source, event count then handled count. Nothing
     * checks that the four sources add up to the two totals above.
     */
    private String auto_inspect_event_count;
    private String auto_inspect_handle_count;
    private String motion_detect_event_count;
    private String motion_detect_handle_count;
    private String pc_screenshot_event_count;
    private String pc_screenshot_handle_count;
    private String app_screenshot_event_count;
    private String app_screenshot_handle_count;

    @Override
    public void setEventCount(String eventCount) {
        this.event_count = eventCount;
    }

    @Override
    public void setHandleCount(String handleCount) {
        this.handle_count = handleCount;
    }

    @Override
    public void setAutoInspectEventCount(String autoInspectEventCount) {
        this.auto_inspect_event_count = autoInspectEventCount;
    }

    @Override
    public void setAutoInspectHandleCount(String autoInspectHandleCount) {
        this.auto_inspect_handle_count = autoInspectHandleCount;
    }

    @Override
    public void setMotionDetectEventCount(String motionDetectEventCount) {
        this.motion_detect_event_count = motionDetectEventCount;
    }

    @Override
    public void setMotionDetectHandleCount(String motionDetectHandleCount) {
        this.motion_detect_handle_count = motionDetectHandleCount;
    }

    @Override
    public void setPcScreenshotEventCount(String pcScreenshotEventCount) {
        this.pc_screenshot_event_count = pcScreenshotEventCount;
    }

    @Override
    public void setPcScreenshotHandleCount(String pcScreenshotHandleCount) {
        this.pc_screenshot_handle_count = pcScreenshotHandleCount;
    }

    @Override
    public void setAppScreenshotEventCount(String appScreenshotEventCount) {
        this.app_screenshot_event_count = appScreenshotEventCount;
    }

    @Override
    public void setAppScreenshotHandleCount(String appScreenshotHandleCount) {
        this.app_screenshot_handle_count = appScreenshotHandleCount;
    }
}
