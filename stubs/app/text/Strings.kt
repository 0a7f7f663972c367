// Stands in for the string concatenation helpers.
package app.text

object Strings {
    @JvmStatic
    fun withPrefix(value: Long, prefix: String) = prefix + value

    @JvmStatic
    fun concat(vararg parts: String?) = parts.joinToString("")
}
