// Stands in for a state flow's atomic value cell and its factory.
package app.flow

import java.util.concurrent.atomic.AtomicReference

class StateCell(initial: Any?) {
    private val ref = AtomicReference(initial)

    fun current(): Any? = ref.get()

    fun compareAndSet(expect: Any?, update: Any?): Boolean = ref.compareAndSet(expect, update)
}

object StateCells {
    @JvmStatic
    fun create(initial: Any?) = StateCell(initial)
}
