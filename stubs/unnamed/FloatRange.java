package unnamed;

/** Stand-in for PageIndicatorView's animation value base (com.rd is not served); only the type is used. */
public class FloatRange {
}
