package deferred

// Stands in for Firebase's Deferred.DeferredHandler.
interface ProviderHandler {
    fun setValue(value: ValueProvider)
}
