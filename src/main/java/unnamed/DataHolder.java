package unnamed;

/** A base for plain data holders; it adds no members. */
public class DataHolder {
}
