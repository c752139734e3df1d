/*
 * Declares an AutoValue tree of value types for a traced span: the span's ids, kind, status and
 * name, plus nested resource, batch and event data. The event data branches further into payload,
 * metrics, flags, tag and option trees. All properties are abstract getters, and withDetails holds
 * the only logic. It casts the span to SpanDataValue and copies it into a builder. When event data
 * is present, it rebuilds that event with a receive timestamp, a sampled flag and an optional
 * scope tag before building the result.
 */
package unnamed;

import com.google.auto.value.AutoValue;

import java.nio.charset.Charset;
import java.util.List;

@AutoValue
public abstract class SpanData {
    /**
     * Built once at class load; UTF-8 is a charset every Java platform must support, so forName
     * does not fail here.
     */
    public static final Charset UTF8_CHARSET = Charset.forName("UTF-8");

    public abstract String getTraceId();

    public abstract String getSpanId();

    public abstract String getParentId();

    public abstract String getKind();

    public abstract Resource getResource();

    public abstract String getStatus();

    public abstract String getName();

    public abstract EventData getEventData();

    public abstract int getFlags();

    public abstract String getServiceName();

    public abstract Batch getBatch();

    /**
     * Returns the concrete builder type, so callers work with SpanDataValue.Builder rather than
     * the empty Builder declared below.
     */
    public abstract SpanDataValue.Builder toBuilder();

    public final SpanDataValue withDetails(String serviceName, boolean debugEnabled, long spanReceivedTime) {
        // Precondition: this instance must be a SpanDataValue; any other subclass makes the cast
        // throw ClassCastException.
        SpanDataValue spanData = (SpanDataValue) this;
        SpanDataValue.Builder builder = new SpanDataValue.Builder(spanData);
        // Reads the field straight from the concrete class; when it is null, the span is rebuilt
        // with its event data left as the copy constructor set it.
        EventData eventData = spanData.eventData;
        if (null != eventData) {
            // Event changes go through a separate EventDataValue builder and are written back as
            // one new EventData object, since the getters offer no setters.
            EventDataValue.Builder eventDataBuilder = eventData.toSpanBuilder();
            eventDataBuilder.timestamp = spanReceivedTime;
            // Example: withDetails("svc", true, 1000L) gives an event with timestamp 1000, sampled
            // true and scope EventTagValue("svc"); with a null service name, scope keeps whatever
            // toSpanBuilder put there.
            eventDataBuilder.sampled = debugEnabled;
            if (null != serviceName) {
                eventDataBuilder.scope = new EventTagValue(
                        serviceName);
            }

            builder.eventData = eventDataBuilder.build();
        }

        return builder.build();
    }

    /**
     * Declares no setters; withDetails and toBuilder use SpanDataValue.Builder instead.
     */
    @AutoValue.Builder
    public abstract static class Builder {
    }

    /**
     * Groups records under one batch id; each BatchRecord pairs a name with a raw byte payload.
     */
    @AutoValue
    public abstract static class Batch {
        public abstract String getBatchId();

        public abstract List<BatchRecord> getRecords();

        @AutoValue
        public abstract static class BatchRecord {
            public abstract byte[] getData();

            public abstract String getName();
        }
    }

    /**
     * Plain key/value string pair, reused by PayloadInfo for both its extras and its tags lists.
     */
    @AutoValue
    public abstract static class Label {
        public abstract String getLabelKey();

        public abstract String getLabelValue();
    }

    /**
     * Describes the service and host a span ran on, with its attributes and timing values; it is
     * also reachable from PayloadOptions.getOwner.
     */
    @AutoValue
    public abstract static class Resource {
        public abstract String getServiceName();

        public abstract String getHostName();

        public abstract List<ResourceAttribute> getAttributes();

        public abstract int getDroppedCount();

        public abstract int getPriority();

        public abstract long getStartTime();

        public abstract long getEndTime();

        public abstract long getProcessTime();

        public abstract int getSchemaVersion();

        /**
         * Each attribute carries its value as a string together with a separate type string.
         */
        @AutoValue
        public abstract static class ResourceAttribute {
            public abstract String getKey();

            public abstract String getValue();

            public abstract String getType();
        }

        @AutoValue.Builder
        public abstract static class ResourceBuilder {
        }
    }

    /**
     * Event attached to a span; withDetails rewrites its timestamp, sampled flag and scope through
     * toSpanBuilder and leaves the other properties to that builder.
     */
    @AutoValue
    public abstract static class EventData {
        public abstract String getEventName();

        public abstract String getDescription();

        public abstract Long getTimestamp();

        public abstract String getCategory();

        public abstract int getSeverity();

        public abstract long getDuration();

        public abstract EventMetrics getSource();

        public abstract EventFlags getLink();

        /**
         * Scope tag that withDetails replaces with an EventTagValue built from the service name.
         */
        public abstract EventTag getScope();

        public abstract List<EventPayload> getPayloads();

        public abstract boolean isSampled();

        public abstract EventInfo getResource();

        public abstract EventDataValue.Builder toSpanBuilder();

        @AutoValue.Builder
        public abstract static class EventDataBuilder {
        }

        /**
         * Location details for the event's source, plus a SpanLinkInfo link.
         */
        @AutoValue
        public abstract static class EventInfo {
            public abstract String getHost();

            public abstract String getInstance();

            public abstract String getZone();

            public abstract String getRegion();

            public abstract String getVersion();

            public abstract SpanLinkInfo getSpanLink();

            public abstract String getTopic();

            /**
             * Declares no value properties, only the dispatch action.
             */
            @AutoValue
            public abstract static class SpanLinkInfo {
                public abstract void dispatch();
            }

        }

        /**
         * Metric settings: start and end offsets as longs, plus a count, rank and limit as ints.
         */
        @AutoValue
        public abstract static class EventMetrics {
            public abstract boolean isEnabled();

            public abstract int getLimit();

            public abstract long getStartOffset();

            public abstract String getUnit();

            public abstract long getEndOffset();

            public abstract String getLabel();

            public abstract int getCount();

            public abstract int getRank();

            public abstract String getTag();

            @AutoValue.Builder
            public abstract static class EventMetricsBuilder {
            }

        }

        @AutoValue
        public abstract static class EventFlags {
            public abstract boolean isActive();

            public abstract String getMessage();

            public abstract int getLevel();

            public abstract String getKey();

            @AutoValue.Builder
            public abstract static class EventFlagsBuilder {
            }

        }

        @AutoValue
        public abstract static class EventTag {
            public abstract String getTagName();
        }

        /**
         * Payload carried by an event; its info, group, metrics and id are each their own value
         * type nested below.
         */
        @AutoValue
        public abstract static class EventPayload {
            public abstract String getPayloadLabel();

            public abstract long getPayloadSize();

            public abstract PayloadInfo getPayloadInfo();

            public abstract PayloadGroup getPayloadGroup();

            public abstract PayloadMetrics getPayloadMetrics();

            public abstract PayloadId getPayloadId();

            @AutoValue.Builder
            public abstract static class EventPayloadBuilder {
            }

            @AutoValue
            public abstract static class PayloadId {
                public abstract String getIdValue();
            }

            /**
             * Score is a boxed Double, while hit and miss counts are primitive ints and first and
             * last seen are longs.
             */
            @AutoValue
            public abstract static class PayloadMetrics {
                public abstract Double getScore();

                public abstract int getHits();

                public abstract int getMisses();

                public abstract long getFirstSeen();

                public abstract long getLastSeen();

                public abstract boolean isCached();

                @AutoValue.Builder
                public abstract static class PayloadMetricsBuilder {
                }

            }

            /**
             * Holds only a list of links; each PayloadLink adds an id, weight, type and its own
             * LinkAttributes pair.
             */
            @AutoValue
            public abstract static class PayloadGroup {
                public abstract List<PayloadLink> getLinks();

            }

            @AutoValue
            public abstract static class PayloadLink {
                public abstract String getLinkId();

                public abstract long getLinkWeight();

                public abstract String getLinkType();

                public abstract LinkAttributes getAttributes();

                @AutoValue.Builder
                public abstract static class PayloadLinkBuilder {
                }

                @AutoValue
                public abstract static class LinkAttributes {
                    public abstract String getAttrKey();

                    public abstract String getAttrValue();
                }
            }

            /**
             * Richest payload node: lists of entries, extras and tags, a single meta entry, a body
             * part and the options tree.
             */
            @AutoValue
            public abstract static class PayloadInfo {
                public abstract List<PayloadEntry> getEntries();

                public abstract int getCode();

                /**
                 * Boxed Boolean, unlike the primitive validity flag in PayloadEntry.
                 */
                public abstract Boolean getFlag();

                /**
                 * The body type comes from PayloadBody.Part, declared outside this class.
                 */
                public abstract PayloadBody.Part getBody();

                public abstract PayloadEntry getMeta();

                public abstract PayloadOptions getOptions();

                public abstract List<Label> getExtras();

                public abstract List<Label> getTags();

                /**
                 * Describes one entry by index, count, name and a validity flag.
                 */
                @AutoValue
                public abstract static class PayloadEntry {
                    public abstract int getEntryIndex();

                    public abstract int getEntryCount();

                    public abstract boolean isEntryValid();

                    public abstract String getEntryName();

                    @AutoValue.Builder
                    public abstract static class PayloadEntryBuilder {
                    }
                }

                @AutoValue.Builder
                public abstract static class PayloadInfoBuilder {
                }

                /**
                 * Root of an option tree: an owning Resource, direct children, a detail, grouped
                 * sub-entries and a next node.
                 */
                @AutoValue
                public abstract static class PayloadOptions {
                    public abstract SpanData.Resource getOwner();

                    public abstract List<OptionChild> getChildren();

                    public abstract OptionDetail getDetail();

                    public abstract List<OptionGroup> getSubEntries();

                    /**
                     * Entry point into the OptionNode chain declared below.
                     */
                    public abstract OptionNode getNext();

                    @AutoValue
                    public abstract static class OptionChild {
                        public abstract String getChildKind();

                        public abstract long getChildName();

                        public abstract long getChildStart();

                        public abstract String getChildEnd();

                        @AutoValue.Builder
                        public abstract static class OptionChildBuilder {
                        }

                    }


                    /**
                     * Single named detail with a start value held as a long.
                     */
                    @AutoValue
                    public abstract static class OptionDetail {
                        public abstract long getDetailStart();

                        public abstract String getDetailValue();

                        public abstract String getDetailName();

                    }

                    /**
                     * Node that refers to its parent node, so nodes form a chain toward a root;
                     * its children are OptionGroup.GroupItem values, the same type OptionGroup
                     * lists.
                     */
                    @AutoValue
                    public abstract static class OptionNode {
                        public abstract List<OptionGroup.GroupItem> getNodeChildren();

                        public abstract int getNodeDepth();

                        public abstract String getNodeValue();

                        public abstract OptionNode getParentNode();

                        public abstract String getNodeLabel();

                    }

                    /**
                     * Named group whose items are GroupItem values; the size is a separate
                     * property, not derived from the item list.
                     */
                    @AutoValue
                    public abstract static class OptionGroup {
                        public abstract List<GroupItem> getGroupItems();

                        public abstract String getGroupName();

                        public abstract int getGroupSize();

                        /**
                         * Item with a name, kind, start, end and note; the same type fills
                         * OptionNode children.
                         */
                        @AutoValue
                        public abstract static class GroupItem {
                            public abstract String getItemName();

                            public abstract int getItemKind();

                            public abstract long getItemStart();

                            public abstract long getItemEnd();

                            public abstract String getItemNote();

                            /**
                             * Declares no setters, like the other Builder classes here.
                             */
                            @AutoValue.Builder
                            public abstract static class GroupItemBuilder {
                            }
                        }
                    }
                }
            }
        }
    }
}
