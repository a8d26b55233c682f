/*
 * Wraps a Runnable as a Task. run calls taskContext.afterTask in a finally block, so it happens
 * whether the runnable returns or throws.
 */
package unnamed

import kotlinx.coroutines.classSimpleName
import kotlinx.coroutines.hexAddress

class RunnableTask(
    @JvmField val runnable: Runnable,
    submissionTime: Long,
    taskContext: TaskContext
) : Task(submissionTime, taskContext) {
    override fun run() {
        try {
            runnable.run()
        } finally {
            taskContext.afterTask()
        }
    }

    override fun toString(): String {
        return "Task[${runnable.classSimpleName}@${runnable.hexAddress}, $submissionTime, $taskContext]"
    }
}
