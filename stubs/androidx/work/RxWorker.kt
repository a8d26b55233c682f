// Stand-in for androidx.work.RxWorker (work-rxjava2). The only work-rxjava2 served (2.11.2) is built
// for a newer WorkManager than the work-runtime 2.7.1 here: its startWork calls
// TaskExecutor.getSerialTaskExecutor, which 2.7.1 lacks, so no worker of it could run; the 2.7.1
// one is not served. This holds what the app's workers use: startWork runs createWork on the
// worker's background executor and completes its future with the result; stopping disposes it.
package androidx.work

import android.content.Context
import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

abstract class RxWorker(context: Context, params: WorkerParameters) : ListenableWorker(context, params) {

    private var running: Disposable? = null

    abstract fun createWork(): Single<Result>

    protected open fun getBackgroundScheduler(): Scheduler = Schedulers.from(backgroundExecutor)

    override fun startWork(): ListenableFuture<Result> {
        val future = SettableFuture.create<Result>()
        running = createWork().subscribeOn(getBackgroundScheduler())
            .subscribe({ future.set(it) }, { future.setException(it) })
        return future
    }

    override fun onStopped() {
        running?.dispose()
    }
}
