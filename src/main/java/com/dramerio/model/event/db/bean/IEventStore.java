/*
 * Setter-only contract for ten store counters, implemented by CEventStore: an event count and a
 * handled count for the total and for each of four sources.
 */
package com.dramerio.model.event.db.bean;

/**
 * Event statistics of one store: events and handled events, in total and by source.
 */
public interface IEventStore {

    /**
     * Every count is passed as a String, as EventStoreEntity.EventStore also keeps them.
     */
    public void setEventCount(String eventCount);

    public void setHandleCount(String handleCount);

    public void setAutoInspectEventCount(String autoInspectEventCount);

    public void setAutoInspectHandleCount(String autoInspectHandleCount);

    public void setMotionDetectEventCount(String motionDetectEventCount);

    public void setMotionDetectHandleCount(String motionDetectHandleCount);

    public void setPcScreenshotEventCount(String pcScreenshotEventCount);

    public void setPcScreenshotHandleCount(String pcScreenshotHandleCount);

    public void setAppScreenshotEventCount(String appScreenshotEventCount);

    public void setAppScreenshotHandleCount(String appScreenshotHandleCount);
}
