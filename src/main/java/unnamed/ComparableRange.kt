package unnamed

/**
 * A range of values that can be compared.
 */
public interface ComparableRange<T : Comparable<T>> {

    /**
     * Both start and endInclusive belong to the range.
     */
    public val start: T

    public val endInclusive: T
}
