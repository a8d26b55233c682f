package unnamed

interface Cascadable {
    fun cascadeDelete()
}
