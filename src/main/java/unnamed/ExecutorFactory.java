/*
 * Dependency-injection factory that builds an ExecutorComponent from a ComponentDependency
 * provider plus the executors bound to two qualified keys.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorFactory implements Transformer {
    public final QualifiedKey blockingExecutor;
    public final QualifiedKey uiExecutor;

    public ExecutorFactory(QualifiedKey blockingExecutor, QualifiedKey uiExecutor) {
        this.blockingExecutor = blockingExecutor;
        this.uiExecutor = uiExecutor;
    }

    @Override
    public final Object transform(Request request) {
        // The request must bind both keys to Executor instances, or the casts fail.
        return new ExecutorComponent(request.getProvider(ComponentDependency.class), (Executor) request.get(this.blockingExecutor), (Executor) request.get(this.uiExecutor));
    }
}
