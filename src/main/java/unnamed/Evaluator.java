package unnamed;

/**
 * A jsoup selector evaluator whose cost and reset are open to CombiningEvaluator (jsoup keeps them
 * protected to its own package).
 */
public abstract class Evaluator extends org.jsoup.select.Evaluator {
    @Override
    public int cost() {
        return super.cost();
    }

    @Override
    public void reset() {
        super.reset();
    }
}
