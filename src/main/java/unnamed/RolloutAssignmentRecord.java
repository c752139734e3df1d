package unnamed;

/**
 * One rollout assignment as Crashlytics keeps it with a session's metadata: rollout, parameter,
 * value (at most 256 characters), variant and template version.
 */
public abstract class RolloutAssignmentRecord {
    /** The encoder the records are written with (each record gives its own JSON form). */
    public static final Object ENCODER = new Object();

    public abstract String getRolloutId();

    public abstract String getParameterKey();

    public abstract String getParameterValue();

    public abstract String getVariantId();

    public abstract long getTemplateVersion();
}
