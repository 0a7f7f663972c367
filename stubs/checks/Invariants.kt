// Stands in for Firestore's assertion helper.
package checks

object Invariants {
    @JvmStatic
    fun fail(message: String) {
        throw AssertionError(message)
    }
}
