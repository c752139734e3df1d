/*
 * Holds an event data's twelve fields as final values behind the getters SpanData.EventData
 * declares. To change some fields, toSpanBuilder seeds a Builder with every field of this value.
 * Callers then assign the public Builder fields they want, and build makes a new EventDataValue
 * from them, leaving the first one unchanged.
 */
package unnamed;

import java.util.List;

/** The value form of SpanData.EventData; its Builder copies one and changes fields. */
public final class EventDataValue extends SpanData.EventData {
    public final String eventName;
    public final String description;
    public final Long timestamp;
    public final String category;
    public final int severity;
    public final long duration;
    public final EventMetrics source;
    public final EventFlags link;
    public final EventTag scope;
    public final List<EventPayload> payloads;
    public final boolean sampled;
    public final EventInfo resource;

    /**
     * Package-private, so values come from Builder.build. The payloads list is the same object the
     * builder held, not a copy, so later changes to that list show here too.
     */
    EventDataValue(Builder b) {
        eventName = b.eventName;
        description = b.description;
        timestamp = b.timestamp;
        category = b.category;
        severity = b.severity;
        duration = b.duration;
        source = b.source;
        link = b.link;
        scope = b.scope;
        payloads = b.payloads;
        sampled = b.sampled;
        resource = b.resource;
    }

    @Override public String getEventName() { return eventName; }
    @Override public String getDescription() { return description; }
    @Override public Long getTimestamp() { return timestamp; }
    @Override public String getCategory() { return category; }
    @Override public int getSeverity() { return severity; }
    @Override public long getDuration() { return duration; }
    @Override public EventMetrics getSource() { return source; }
    @Override public EventFlags getLink() { return link; }
    @Override public EventTag getScope() { return scope; }
    @Override public List<EventPayload> getPayloads() { return payloads; }
    @Override public boolean isSampled() { return sampled; }
    @Override public EventInfo getResource() { return resource; }

    /**
     * Each call gives a fresh builder, so edits on one builder never reach this value or another
     * builder.
     */
    @Override
    public Builder toSpanBuilder() {
        return new Builder(this);
    }

    /** Holds an event data's fields while some are changed. */
    public static final class Builder {
        public String eventName;
        public String description;
        public Long timestamp;
        public String category;
        public int severity;
        public long duration;
        public EventMetrics source;
        public EventFlags link;
        public EventTag scope;
        public List<EventPayload> payloads;
        public boolean sampled;
        public EventInfo resource;

        /**
         * Reads through the getters, so any EventData can be the starting point, not only this
         * class; timestamp is a Long and may carry null through.
         */
        public Builder(SpanData.EventData data) {
            eventName = data.getEventName();
            description = data.getDescription();
            timestamp = data.getTimestamp();
            category = data.getCategory();
            severity = data.getSeverity();
            duration = data.getDuration();
            source = data.getSource();
            link = data.getLink();
            scope = data.getScope();
            payloads = data.getPayloads();
            sampled = data.isSampled();
            resource = data.getResource();
        }

        /**
         * The builder stays usable after this, so several values can be built from it with further
         * edits in between.
         */
        public SpanData.EventData build() {
            return new EventDataValue(this);
        }
    }
}
