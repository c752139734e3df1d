/*
 * Adapts a jsoup Evaluator into a java.util.function Predicate, testing each element against it
 * with the fixed root element passed as the match context.
 */
package unnamed;

import java.util.function.Predicate;

import org.jsoup.nodes.Element;
import org.jsoup.select.Evaluator;

public final class ElementPredicate implements Predicate<Element> {
    public final Evaluator matcher;
    public final Element root;

    public ElementPredicate(Evaluator matcher, Element element) {
        this.matcher = matcher;
        root = element;
    }

    @Override
    public final boolean test(Element element) {
        return matcher.matches(root, element);
    }
}
