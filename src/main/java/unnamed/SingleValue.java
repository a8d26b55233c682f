/*
 * Emits one fixed value by giving each subscriber a ValueSubscription around it. call returns the
 * same value synchronously without subscribing.
 */
package unnamed;

public final class SingleValue<T> extends Single<T> implements Callable<T> {
    private final T value;

    public SingleValue(T value) {
        this.value = value;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> observer) {
        observer.onSubscribe(new ValueSubscription<>(observer, value));
    }

    @Override
    public T call() {
        return value;
    }
}
