/*
 * Turns a MaybeSource into a single-value stream. A value or an error from the source is passed
 * straight on, and if the source completes empty the fallback MaybeSource is subscribed instead.
 * One observer object is also the Disposable handed downstream: it holds first the source's
 * Disposable and then the fallback's, so disposing it cancels whichever one is live.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleResumeNext<T> extends SingleSourceBase<T, T> {

    final MaybeSource<? extends T> fallback;

    public SingleResumeNext(MaybeSource<T> source, MaybeSource<? extends T> fallback) {
        super(source);
        this.fallback = fallback;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(new ResumeNextObserver<>(observer, fallback));
    }

    static final class ResumeNextObserver<T> extends AtomicReference<Disposable>
            implements SingleObserver<T>, Disposable {

        final SingleObserver<? super T> downstream;

        final MaybeSource<? extends T> fallback;

        ResumeNextObserver(SingleObserver<? super T> actual, MaybeSource<? extends T> fallback) {
            this.downstream = actual;
            this.fallback = fallback;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // downstream.onSubscribe runs only when setOnce accepts d, so downstream is signalled
            // at most once.
            if (DisposableHelper.setOnce(this, d)) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onSuccess(T t) {
            downstream.onSuccess(t);
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onComplete() {
            Disposable d = get();
            // Clearing the slot with compareAndSet lets the fallback's Disposable be stored there
            // later. If dispose already ran, the slot holds DISPOSED and the fallback is never
            // subscribed.
            if (d != DisposableHelper.DISPOSED && compareAndSet(d, null)) {
                fallback.subscribe(new FallbackObserver<T>(downstream, this));
            }
        }

        static final class FallbackObserver<T> implements SingleObserver<T> {

            final SingleObserver<? super T> downstream;

            final AtomicReference<Disposable> parent;

            FallbackObserver(SingleObserver<? super T> actual, AtomicReference<Disposable> parent) {
                this.downstream = actual;
                this.parent = parent;
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Puts the fallback's Disposable into the parent's slot, where the parent's
                // dispose can reach it. Downstream already received onSubscribe from the parent,
                // so it is not called again.
                DisposableHelper.setOnce(parent, d);
            }

            @Override
            public void onSuccess(T t) {
                downstream.onSuccess(t);
            }

            @Override
            public void onError(Throwable e) {
                downstream.onError(e);
            }

            @Override
            public void onComplete() {
                downstream.onComplete();
            }
        }
    }

}
