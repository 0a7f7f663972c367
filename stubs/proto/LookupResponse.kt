// Stands in for Firestore's lookup response: its read time and one entry per document asked for.
package proto

class LookupResponse(private val readTime: Long, private val entries: List<Entry>) {
    // A found document has an update time, a missing one none.
    class Entry(@JvmField val name: String, @JvmField val updateTime: Long?)

    fun readTime() = readTime
    fun count() = entries.size
    fun item(index: Int) = entries[index]
}
