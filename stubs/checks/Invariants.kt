package checks

// Stands in for Firestore's assertion helper.
object Invariants {
    @JvmStatic
    fun fail(message: String) {
        throw AssertionError(message)
    }
}
