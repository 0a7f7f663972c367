// A Kotlin one-argument function under another name.
package scanner

typealias SuccessCallback = Function1<Any?, Any?>
