package unnamed;

/** Stand-in for PageIndicatorView's indicator settings (com.rd is not served); only the type is used. */
public class IndicatorConfig {
}
