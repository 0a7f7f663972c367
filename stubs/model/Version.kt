// Stands in for Firestore's snapshot version.
package model

data class Version(val micros: Long) {
    companion object {
        @JvmField
        val MISSING = Version(0)
    }
}
