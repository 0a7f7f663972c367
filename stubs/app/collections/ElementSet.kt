// Stands in for an immutable set whose plus returns a new set, and its iterator.
package app.collections

class ElementSet(@JvmField val backing: Set<Any?>) : Iterable<Any?> {
    fun plus(element: Any?): ElementSet = if (element in backing) this else ElementSet(backing + element)

    override fun iterator(): Iterator<Any?> = ElementSetIterator(backing.iterator())
}

class ElementSetIterator(@JvmField val source: Iterator<Any?>) : Iterator<Any?> {
    override fun hasNext() = source.hasNext()

    override fun next() = source.next()
}
