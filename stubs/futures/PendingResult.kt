package futures

// Stands in for Guava's ListenableFuture.
interface PendingResult<T>
