package unnamed;

/**
 * The bundled config JSON, used while no fetched config is stored. The sources carry no bundled
 * values, so each config is the empty object: its fields keep their defaults.
 */
public final class DefaultConfigs {

    public static final DefaultConfigs instance = new DefaultConfigs();

    public String appConfig = "{}";
    public String reportingConfig = "{}";
    public String workersConfig = "{}";
}
