/*
 * Combines child evaluators into one match over jsoup elements. Or succeeds on the first child
 * that matches, and And fails on the first child that does not. evaluators keeps insertion order
 * for toString and reset, while matching walks sortedEvaluators up to evaluatorCount. Both of
 * those are rebuilt only by updateCost, so it must run after evaluators changes, or matching uses
 * a stale count and order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.jsoup.nodes.Element;

// Base for evaluators that combine others; they are tried in order of cost.

public abstract class CombiningEvaluator extends Evaluator {
	public final ArrayList<Evaluator> evaluators;
	/**
	 * Copy of evaluators in COST_COMPARATOR order, which only matches reads.
	 */
	public final ArrayList<Evaluator> sortedEvaluators;
	/**
	 * Cached size of evaluators that bounds the matching loops.
	 */
	public int evaluatorCount;
	/**
	 * Sum of the children's costs, e.g. children costing 2 and 5 give 7.
	 */
	public int cost;
	public static final CostComparator COST_COMPARATOR = new CostComparator(1);

	public CombiningEvaluator() {
		this.evaluatorCount = 0;
		this.cost = 0;
		this.evaluators = new ArrayList<>();
		this.sortedEvaluators = new ArrayList<>();
	}

	@Override
	public final int cost() {
		return this.cost;
	}

	@Override
	public final void reset() {

		Iterator e = this.evaluators.iterator();

		while(e.hasNext()) {

			((Evaluator)e.next()).reset();

		}

	}

	public final void updateCost() {

		// The count, the total cost and the sorted copy are recomputed together here so the three
		// stay consistent.
		this.evaluatorCount = this.evaluators.size();
		this.cost = 0;
		for (Evaluator e : this.evaluators) {
			this.cost = cost + e.cost();
		}
		// The copy is cleared before refilling so that repeated calls do not duplicate entries.
		this.sortedEvaluators.clear();
		this.sortedEvaluators.addAll(this.evaluators);
		Collections.sort(this.sortedEvaluators, COST_COMPARATOR);
	}

	public static final class Or extends CombiningEvaluator {
		public Or(Evaluator... evaluators) {
			this((List) Arrays.asList(evaluators));
		}

		public Or(List<Evaluator> evaluators) {
			super();

			this.evaluators.addAll(evaluators);
			this.updateCost();

		}

		@Override
		public final boolean matches(Element root, Element element) {

			// With no children the loop never runs and Or returns false.
			for (int e = 0; e < this.evaluatorCount; e++) {
				Evaluator evaluator = this.sortedEvaluators.get(e);
				if (evaluator.matches(root, element)) {
					return true;
				}
			}

			return false;
		}

		@Override
		public final String toString() {
			// Example: children printing a and b give "a, b", while And prints "ab".
			return org.jsoup.internal.StringUtil.join(this.evaluators, ", ");
		}

	}

	public static final class And extends CombiningEvaluator {
		public And(Evaluator... evaluators) {
			super();

			List<Evaluator> evs = (List) Arrays.asList(evaluators);
			if (evaluatorCount > 1) {
				this.evaluators.add(new CombiningEvaluator.Or(evs));
			} else {
				this.evaluators.addAll(evs);
			}

			this.updateCost();

		}

		/**
		 * Leaves both lists empty, so matches returns true until evaluators are added and
		 * updateCost runs.
		 */
		public And() {
		}

		@Override
		public final boolean matches(Element root, Element element) {

			for (int e = 0; e < this.evaluatorCount; e++) {

				Evaluator evaluator = this.sortedEvaluators.get(e);
				if (!evaluator.matches(root, element)) {
					return false;
				}

			}

			return true;
		}

		@Override
		public final String toString() {
			return org.jsoup.internal.StringUtil.join(this.evaluators, "");
		}

	}

}
