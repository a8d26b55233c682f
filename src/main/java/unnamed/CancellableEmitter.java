package unnamed;

public interface CancellableEmitter<T> extends Emitter<T> {
    void setDisposable(Disposable s);
    boolean isCancelled();
}
