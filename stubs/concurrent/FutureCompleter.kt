package concurrent

// Stands in for androidx.concurrent's CallbackToFutureAdapter.Completer.
interface FutureCompleter
