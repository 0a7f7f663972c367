package deferred

// Stands in for Firebase's Provider: the value, or null while there is none.
fun interface ValueProvider {
    fun get(): Any?
}
