/*
 * Holds a span's eleven fields as final values and makes changed copies of them: toBuilder fills a
 * Builder with every field of this span, a caller reassigns the Builder's public fields, and build
 * passes the Builder to the constructor, which reads each field back; the span toBuilder was
 * called on stays as it was.
 */
package unnamed;

/** The value form of SpanData; its Builder copies one and changes fields. */
public final class SpanDataValue extends SpanData {
    public final String traceId;
    public final String spanId;
    public final String parentId;
    public final String kind;
    public final Resource resource;
    public final String status;
    public final String name;
    public final EventData eventData;
    public final int flags;
    public final String serviceName;
    public final Batch batch;

    /**
     * Package-private, so code outside the package makes a value only through Builder.build; each
     * Builder field is read once here, so later changes to that Builder do not reach this value.
     */
    SpanDataValue(Builder b) {
        traceId = b.traceId;
        spanId = b.spanId;
        parentId = b.parentId;
        kind = b.kind;
        resource = b.resource;
        status = b.status;
        name = b.name;
        eventData = b.eventData;
        flags = b.flags;
        serviceName = b.serviceName;
        batch = b.batch;
    }

    @Override public String getTraceId() { return traceId; }
    @Override public String getSpanId() { return spanId; }
    @Override public String getParentId() { return parentId; }
    @Override public String getKind() { return kind; }
    @Override public Resource getResource() { return resource; }
    @Override public String getStatus() { return status; }
    @Override public String getName() { return name; }
    @Override public EventData getEventData() { return eventData; }
    @Override public int getFlags() { return flags; }
    @Override public String getServiceName() { return serviceName; }
    @Override public Batch getBatch() { return batch; }

    /**
     * Each call returns a fresh Builder, so two edits started from one span do not see each
     * other's changes.
     */
    @Override
    public Builder toBuilder() {
        return new Builder(this);
    }

    /** Holds a span's fields while some are changed. */
    public static final class Builder {
        public String traceId;
        public String spanId;
        public String parentId;
        public String kind;
        public Resource resource;
        public String status;
        public String name;
        public EventData eventData;
        public int flags;
        public String serviceName;
        public Batch batch;

        /**
         * Only references are copied: this Builder and the span share the same resource, eventData
         * and batch objects, so a change made inside one of those objects shows in both, while
         * reassigning the field does not.
         */
        public Builder(SpanDataValue span) {
            traceId = span.traceId;
            spanId = span.spanId;
            parentId = span.parentId;
            kind = span.kind;
            resource = span.resource;
            status = span.status;
            name = span.name;
            eventData = span.eventData;
            flags = span.flags;
            serviceName = span.serviceName;
            batch = span.batch;
        }

        public SpanDataValue build() {
            return new SpanDataValue(this);
        }
    }
}
