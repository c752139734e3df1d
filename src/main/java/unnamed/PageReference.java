package unnamed;

/**
 * The schema.org "mainEntityOfPage" of an Article. Nothing of it is read.
 */
public final class PageReference {
}
