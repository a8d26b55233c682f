/*
 * Task queue of TaskBase items that allows several concurrent consumers.
 */
package unnamed

import kotlinx.coroutines.internal.LockFreeTaskQueue

internal class TaskQueue : LockFreeTaskQueue<TaskBase>(singleConsumer = false)
