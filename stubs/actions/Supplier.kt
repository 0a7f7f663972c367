// Stands in for the supplier type: Kotlin's own () -> Any?.
package actions

typealias Supplier = () -> Any?
