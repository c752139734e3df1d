package unnamed;

/** Work run on the event store's database inside one transaction; gives the work's result. */
public interface TransactionCallback {
    Object apply(Object db);
}
