/*
 * Wraps one required tag name as an EventTag. A null name is refused at construction, so
 * getTagName never returns null.
 */
package unnamed;

/** An event's scope tag: one name. */
public final class EventTagValue extends SpanData.EventData.EventTag {
    public final String tagName;

    public EventTagValue(String tagName) {
        if (tagName == null) {
            throw new NullPointerException("Null tagName");
        }
        this.tagName = tagName;
    }

    @Override
    public String getTagName() {
        return tagName;
    }
}
