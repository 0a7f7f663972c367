package results

// Stand-in for androidx.activity's registered callback-and-contract pair: the callback, once set.
class CallbackEntry(val callback: Callback?) {
    fun interface Callback {
        fun onResult(result: Any?)
    }
}
