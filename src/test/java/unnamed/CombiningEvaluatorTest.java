/*
 * Checks CombiningEvaluator's Or and And against one parsed <p class="title"> element. Stub
 * evaluators match by tag name or class and print as a selector fragment, so the tests cover both
 * the match results and the joined selector text.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.function.Predicate;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.junit.Test;

/** The selector combinators: Or matches when any part matches, And only when all do. */
public class CombiningEvaluatorTest {

    /** A selector part that prints as {@code text} and matches where {@code test} holds. */
    private static Evaluator part(String text, Predicate<Element> test) {
        // The stub ignores root and decides from the element alone.
        return new Evaluator() {
            @Override
            public boolean matches(Element root, Element element) {
                return test.test(element);
            }

            @Override
            public String toString() {
                return text;
            }
        };
    }

    private static Evaluator tag(String name) {
        return part(name, element -> element.tagName().equals(name));
    }

    private static Evaluator className(String name) {
        return part("." + name, element -> element.hasClass(name));
    }

    @Test
    public void orNeedsOneMatchingPartAndAndNeedsAll() {
        // Jsoup places the parsed p inside body, so body serves as the root and its first child is
        // the element under test.
        Element body = Jsoup.parse("<p class=\"title\">x</p>").body();
        Element p = body.child(0);
        CombiningEvaluator.Or or = new CombiningEvaluator.Or(tag("div"), className("title"));
        CombiningEvaluator.And and = new CombiningEvaluator.And(tag("div"), className("title"));
        assertTrue(or.matches(body, p));
        assertFalse(and.matches(body, p));
        assertTrue(new CombiningEvaluator.And(tag("p"), className("title")).matches(body, p));
        assertFalse(new CombiningEvaluator.Or(tag("div"), className("caption")).matches(body, p));
        // Or joins its parts with ", ", while And concatenates them, which gives "div.title".
        assertEquals("div, .title", or.toString());
        assertEquals("div.title", and.toString());
    }
}
