package components

// Stands in for Firebase's component factory.
interface InstanceFactory {
    fun create(callback: ComponentLookup): Any?
}
