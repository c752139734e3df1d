package unnamed;

import java.util.concurrent.Executor;

/**
 * A component built with a provider of its dependency, a blocking executor and a UI executor.
 */
public final class ExecutorComponent {
    public final Object dependencyProvider;
    public final Executor blockingExecutor;
    public final Executor uiExecutor;

    public ExecutorComponent(Object dependencyProvider, Executor blockingExecutor, Executor uiExecutor) {
        this.dependencyProvider = dependencyProvider;
        this.blockingExecutor = blockingExecutor;
        this.uiExecutor = uiExecutor;
    }
}
