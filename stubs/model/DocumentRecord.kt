// Stands in for Firestore's document as read: its key, version and whether it was found.
package model

class DocumentRecord(@JvmField val key: String, @JvmField val version: Version, private val type: Type) {
    enum class Type { FOUND, MISSING, UNKNOWN }

    fun isFound() = type == Type.FOUND
    fun isMissing() = type == Type.MISSING
}
