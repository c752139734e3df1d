/*
 * Immutable event whose type is always 3 and whose timestamp is set once in the constructor;
 * equality and hashing use exactly these two values.
 */
package unnamed;

public final class EventRecord extends AbstractEventRecord {
  public final int eventType;

  public final long eventTimestamp;

  public EventRecord(long eventTimestamp) {
    this.eventType = 3;
    this.eventTimestamp = eventTimestamp;
  }

  @Override
  public int getEventType() {
    return eventType;
  }

  @Override
  public long getEventTimestamp() {
    return eventTimestamp;
  }

  @Override
  public String toString() {
    return "EventRecord{"
        + "eventType="
        + eventType
        + ", "
        + "eventTimestamp="
        + eventTimestamp
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any AbstractEventRecord can match through its getters, so a record of another class with
    // type 3 and the same timestamp counts as equal.
    if (o instanceof AbstractEventRecord) {
      AbstractEventRecord that = (AbstractEventRecord) o;
      return (this.eventType == that.getEventType())
          && (this.eventTimestamp == that.getEventTimestamp());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= eventType;
    h$ *= 1000003;
    // XORs the timestamp's high and low halves, and the int assignment keeps the low 32 bits; for
    // timestamp 1L<<32 the contribution is 1.
    h$ ^= (eventTimestamp >>> 32) ^ eventTimestamp;
    return h$;
  }

}
