/*
 * Supplies a new, empty raw Stack on each get call.
 */
package unnamed;

import java.util.Stack;
import java.util.function.Supplier;

public final class StackSupplier implements Supplier<Stack> {

    @Override
    public final Stack get() {
        return new Stack();
    }

}
