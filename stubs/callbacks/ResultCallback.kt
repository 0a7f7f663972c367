package callbacks

// A Kotlin one-argument function under another name.
typealias ResultCallback = Function1<Any?, Any?>
