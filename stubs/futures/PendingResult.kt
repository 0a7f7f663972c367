// Stands in for Guava's ListenableFuture.
package futures

interface PendingResult<T>
