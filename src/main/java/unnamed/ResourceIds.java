package unnamed;

/**
 * Attribute ids of a styleable.
 */
public final class ResourceIds
{
	/**
	 * Element 0 is the styleable's only attribute id.
	 */
	public static final int[] ids = {2130969638};
}
