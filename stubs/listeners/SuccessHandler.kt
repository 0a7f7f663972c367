package listeners

// A Kotlin one-argument function under another name.
typealias SuccessHandler = Function1<Any?, Any?>
