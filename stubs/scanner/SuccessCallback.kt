package scanner

// A Kotlin one-argument function under another name.
typealias SuccessCallback = Function1<Any?, Any?>
