/*
 * Thread-local whose value for each thread comes from the supplier, called on that thread's first
 * get or after a remove.
 */
package unnamed;

import java.util.function.Supplier;

public final class SupplierThreadLocal extends ThreadLocal
{
	public final Supplier factory;
	
	public SupplierThreadLocal(final Supplier factory) {
		this.factory = factory;
	}
	
	@Override
	public final Object initialValue() {
		return this.factory.get();
	}
}
