// Stands in for the lazy-value factory; Kotlin's lazy does the work.
package app.lazy

object LazyValues {
    @JvmStatic
    fun <T> create(initializer: () -> T): Lazy<T> = lazy(initializer)
}
