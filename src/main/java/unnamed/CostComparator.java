package unnamed;

import java.util.Comparator;

/** Orders evaluators by cost, cheapest first, as jsoup's CombiningEvaluator sorts them. */
public final class CostComparator implements Comparator<Evaluator> {
    public final int kind;

    public CostComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Evaluator first, Evaluator second) {
        return first.cost() - second.cost();
    }
}
