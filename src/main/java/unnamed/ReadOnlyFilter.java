/*
 * Predicate base whose test is final and always throws UnsupportedOperationException, so
 * subclasses cannot supply their own test.
 */
package unnamed;

import io.reactivex.functions.Predicate;

public abstract class ReadOnlyFilter<T> implements Predicate<T> {
    @Override
    public final boolean test(T t) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
