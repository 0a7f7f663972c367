// Stands in for Firebase's Provider: the value, or null while there is none.
package deferred

fun interface ValueProvider {
    fun get(): Any?
}
