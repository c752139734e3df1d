package unnamed;

/** The dependency a component built by ExecutorFactory takes through a provider. */
public interface ComponentDependency {
}
