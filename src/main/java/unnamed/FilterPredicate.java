/*
 * Predicate whose test is picked by kind: 0 passes StartRequests not from the INTENT entry point,
 * 1 passes MediaRecords with status 1, 2 passes Elements where P with the configured content
 * selector yields anything, 3 passes non-null items, and any other kind passes Counters at zero.
 */
package unnamed;

import com.dallelio.bluetube.controller.starter.EntryPoint;
import com.dallelio.bluetube.model.db.tables.MediaRecord;

import j$.util.Objects;
import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

import org.jsoup.nodes.Element;

/** One of several filters, chosen by {@code kind}. */
public final class FilterPredicate implements Predicate {
	public final int kind;

	public FilterPredicate(int kind) {
		this.kind = kind;
	}

	public final Predicate and(Predicate predicate) {
		return Predicate$_CC.$default$and(this, predicate);
	}

	public final Predicate negate() {
		return Predicate$_CC.$default$negate(this);
	}

	public final Predicate or(Predicate predicate) {
		return Predicate$_CC.$default$or(this, predicate);
	}

	@Override
	public final boolean test(Object obj) {
		// The argument is cast to the type for its kind, so a mismatched object throws
		// ClassCastException.
		switch (kind) {
			case 0:
				return ((StartRequest) obj).entryPoint != EntryPoint.INTENT;
			case 1:
				return ((MediaRecord) obj).status == 1;
			case 2:
				return ((Element) obj).P(AppRoot.instance.selectors.contentSelector.getValue()).size() > 0;
			case 3:
				return Objects.nonNull((ItemList.Item) obj);
			default:
				return ((Counter) obj).count == 0L;
		}
	}
}
