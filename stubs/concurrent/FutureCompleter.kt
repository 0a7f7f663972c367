// Stands in for androidx.concurrent's CallbackToFutureAdapter.Completer.
package concurrent

interface FutureCompleter
