/*
 * An RxJava Emitter that can also hold a Disposable and report whether it was cancelled.
 */
package unnamed;

import io.reactivex.Emitter;
import io.reactivex.disposables.Disposable;

public interface CancellableEmitter<T> extends Emitter<T> {
    void setDisposable(Disposable s);
    boolean isCancelled();
}
