// Stands in for the shared empty immutable set.
package app.sets

import app.collections.ElementSet

object SetConstants {
    @JvmField
    val EMPTY = ElementSet(emptySet())
}
