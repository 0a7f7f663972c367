// Stands in for Firebase's component factory.
package components

interface InstanceFactory {
    fun create(callback: ComponentLookup): Any?
}
