// Stands in for androidx.concurrent's CallbackToFutureAdapter.Resolver.
package concurrent

interface FutureResolver {
    fun attachCompleter(completer: FutureCompleter): Any?
}
