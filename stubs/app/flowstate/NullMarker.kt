// Stands in for the state flow's NULL symbol.
package app.flowstate

import app.sync.ConcurrencyLock

object NullMarker {
    @JvmField
    val NULL = ConcurrencyLock("NULL")
}
