/*
 * Holds one rollout assignment as five fixed values, so records with the same rollout, parameter,
 * value, variant and template version are equal and hash alike.
 */
package unnamed;

/** The plain value form of a RolloutAssignmentRecord. */
public final class RolloutAssignmentRecordImpl extends RolloutAssignmentRecord {
    private final String rolloutId;
    private final String parameterKey;
    private final String parameterValue;
    private final String variantId;
    private final long templateVersion;

    public RolloutAssignmentRecordImpl(String rolloutId, String parameterKey, String parameterValue,
            String variantId, long templateVersion) {
        this.rolloutId = rolloutId;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.variantId = variantId;
        this.templateVersion = templateVersion;
    }

    @Override
    public String getRolloutId() {
        return rolloutId;
    }

    @Override
    public String getParameterKey() {
        return parameterKey;
    }

    @Override
    public String getParameterValue() {
        return parameterValue;
    }

    @Override
    public String getVariantId() {
        return variantId;
    }

    @Override
    public long getTemplateVersion() {
        return templateVersion;
    }

    @Override
    public boolean equals(Object o) {
        // Any RolloutAssignmentRecord subclass can match, because the other side is read through
        // its getters; null fails this instanceof test.
        if (!(o instanceof RolloutAssignmentRecord)) {
            return false;
        }
        RolloutAssignmentRecord that = (RolloutAssignmentRecord) o;
        // Each string is compared by calling equals on this record's field, so all four must be
        // non-null or this throws NullPointerException.
        return rolloutId.equals(that.getRolloutId()) && parameterKey.equals(that.getParameterKey())
                && parameterValue.equals(that.getParameterValue())
                && variantId.equals(that.getVariantId())
                && templateVersion == that.getTemplateVersion();
    }

    @Override
    public int hashCode() {
        // Hashes exactly the five values equals compares, with templateVersion boxed to a Long.
        return java.util.Objects.hash(rolloutId, parameterKey, parameterValue, variantId,
                templateVersion);
    }
}
