// Stands in for the runtime's int boxing helper.
package app.runtime

object IntValues {
    @JvmStatic
    fun of(value: Int): Any = value
}
