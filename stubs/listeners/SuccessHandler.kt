// A Kotlin one-argument function under another name.
package listeners

typealias SuccessHandler = Function1<Any?, Any?>
