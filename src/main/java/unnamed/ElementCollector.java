package unnamed;

import org.jsoup.nodes.Element;
import org.jsoup.select.Collector;
import org.jsoup.select.Elements;
import org.jsoup.select.Evaluator;

/**
 * The parsers' name for jsoup's {@link Collector}.
 */
public final class ElementCollector {
    private ElementCollector() {
    }

    /** The elements under root (root included) that the evaluator matches, in document order. */
    public static Elements collect(Evaluator evaluator, Element root) {
        return Collector.collect(evaluator, root);
    }
}
