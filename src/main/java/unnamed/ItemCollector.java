/*
 * Abstract contract for collecting items from an iterator with a coroutine continuation, and for
 * binding a view.
 */
package unnamed;

import android.view.View;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class ItemCollector<T> {
	public abstract Object collectItems(
			Iterator<? extends T> iterator, Continuation<? super Unit> continuation);

	public abstract void bindView(View view, Continuation continuation);
}
