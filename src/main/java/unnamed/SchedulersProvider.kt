/*
 * Hands out the RxJava io and computation schedulers and the Android main-thread scheduler, so
 * callers can swap them as one object.
 */
package unnamed

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SchedulersProvider {

    fun ioScheduler(): Scheduler = Schedulers.io()

    fun computationScheduler(): Scheduler = Schedulers.computation()

    fun mainScheduler(): Scheduler = AndroidSchedulers.mainThread()

    companion object
}
