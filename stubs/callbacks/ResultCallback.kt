// A Kotlin one-argument function under another name.
package callbacks

typealias ResultCallback = Function1<Any?, Any?>
