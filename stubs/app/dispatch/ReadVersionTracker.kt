// Stands in for Firestore's transaction: the version of each document it read, by key.
package app.dispatch

class ReadVersionTracker {
    @JvmField
    val readVersions = HashMap<Any?, Any?>()
}
