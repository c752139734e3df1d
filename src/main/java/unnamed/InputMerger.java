/*
 * Abstract strategy that combines a list of inputs into a single WorkManager Data object.
 */
package unnamed;

import java.util.ArrayList;

public abstract class InputMerger {
    public static final int a;

    static {
        WorkLogger.tagWithPrefix("InputMerger");
        a = 0;
    }

    public abstract androidx.work.Data merge(ArrayList inputs);
}
