// Stands in for Firebase's Deferred.DeferredHandler.
package deferred

interface ProviderHandler {
    fun setValue(value: ValueProvider)
}
