/*
 * Records the index stored for each test id and counts successful entries. It widens a min/max
 * page range and fires onPageLoaded once every question in the current Settings2 has an entry.
 * snapshot then picks the lowest result band whose threshold covers the success count. setSettings
 * must be called first, or completion never fires and snapshot returns null. There is one
 * Listener, while Callbacks form a set that is notified only on refresh.
 */
package unnamed

internal class ItemSelector : PageCache {
    private var container: Settings2? = null
    private var callback: PageCache.Listener? = null
    private var successCount = 0
    private val indexByTestId = HashMap<String, Int>()
    private var minIndex = Int.MAX_VALUE
    private var maxIndex = -1
    private val listeners = HashSet<PageCache.Callback>()

    private fun notifyListeners() {
        for (cb in listeners) {
            cb.run()
        }
    }

    /**
     * clear does not reset minIndex or maxIndex, so onPageEvicted gets the smallest page ever
     * stored, or Int.MAX_VALUE if store was never called.
     */
    override fun refresh() {
        clear()
        notifyListeners()
        callback?.onPageEvicted(minIndex)
    }

    override fun store(testId: String, index: Int, pageIndex: Int, success: Boolean) {
        indexByTestId[testId] = index
        if (success) {
            successCount++
        }
        if (pageIndex < minIndex) {
            minIndex = pageIndex
        }
        if (pageIndex > maxIndex) {
            maxIndex = pageIndex
        }
        // Without settings, the right side is -1, which a map size never equals. Example: with 5
        // questions and pages 0 to 2 stored, the fifth distinct id calls onPageLoaded(3). A
        // repeated testId overwrites its entry without growing the map but still counts another
        // success.
        if (indexByTestId.size == container?.getQuestionCount() ?: -1) {
            callback?.onPageLoaded(maxIndex + 1)
        }
    }

    /**
     * Returns -1 when the test id has no stored index.
     */
    override fun lookup(testId: String): Int {
        val integer = indexByTestId[testId]
        return integer ?: -1
    }


    override fun clear() {
        indexByTestId.clear()
        successCount = 0
    }


    override fun addCallback(eventListener: PageCache.Callback) {
        listeners.add(eventListener)
    }

    override fun addListener(listener: PageCache.Listener) {
        callback = listener
    }

    override fun setSettings(newSettings: Settings2) {
        container = newSettings
    }

    override fun removeCallback(eventListener: PageCache.Callback) {
        listeners.remove(eventListener)
    }

    override fun snapshot(): Snapshot? {
        var result: Snapshot? = null
        val settings = container
        // There is no result until every question has an entry, and a zero question count also
        // yields null.
        if (settings == null || settings.getQuestionCount() == 0 || indexByTestId.size != settings.getQuestionCount()) {
            return result
        }

        val snapshots = settings.getResults().toMutableList()

        // Sorting ascending by maxThreshold makes the loop below find the tightest band first.
        if (snapshots.size > 1) {
            snapshots.sortWith(ItemComparator())
        }


        // first result whose upper bound covers the number of correct answers
        var index = 0
        var done = false
        val size: Int = snapshots.size
        if (size > 0) {
            // Example: with thresholds 3, 7 and 10 and a successCount of 5, the loop skips 3 and
            // picks 7. A count above every threshold leaves result null.
            do {
                val i = index
                index++
                if (successCount <= (snapshots[i].maxThreshold)) {
                    result = snapshots[i]
                    done = true
                }
            } while (!done && index < size)
        }

        // Writes a score such as "5/10" into the chosen Snapshot itself, which is the same object
        // held in the settings' results, and writes nothing when no band matched.
        result?.result = "$successCount/${settings.getQuestionCount()}"

        return result
    }

    internal class ItemComparator : Comparator<Snapshot> {
        /**
         * Throws if either snapshot is null.
         */
        override fun compare(i: Snapshot?, j: Snapshot?): Int {
            return compareValues(i!!.maxThreshold, j!!.maxThreshold)
        }
    }
}
