// Stands in for the pending future type: Java's own Future, whose get() throws when it failed.
package futures

typealias PendingFuture = java.util.concurrent.Future<*>
