package concurrent

// Stands in for androidx.concurrent's CallbackToFutureAdapter.Resolver.
interface FutureResolver {
    fun attachCompleter(completer: FutureCompleter): Any?
}
