package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The header lines a request log lists. */
public final class LogHeaders {
    public final List<String> headers = new ArrayList<>();
}
