/*
 * RequestBuilder subclass whose equality also requires the other object to be a
 * TypedRequestBuilder; hashCode stays the superclass's.
 */
package unnamed;

public final class TypedRequestBuilder<TranscodeType>
		extends RequestBuilder<TypedRequestBuilder<TranscodeType>, TranscodeType> {
	@Override
	public final boolean equals(Object obj) {
		return obj instanceof TypedRequestBuilder<?> && super.equals(obj);
	}

	@Override
	public final int hashCode() {
		return super.hashCode();
	}
}
