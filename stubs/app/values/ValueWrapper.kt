// Stands in for the value wrapper factory; the value goes into a ValueHolder.
package app.values

import app.support.ValueHolder

object ValueWrapper {
    @JvmStatic
    fun wrap(value: Any?) = ValueHolder(value)
}
