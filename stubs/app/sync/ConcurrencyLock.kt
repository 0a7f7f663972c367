// Stands in for the coroutines library's named marker symbol.
package app.sync

class ConcurrencyLock(@JvmField val symbol: String) {
    override fun toString() = "<$symbol>"
}
