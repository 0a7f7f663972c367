package executor

// Stands in for the owner of an executor service.
interface ExecutorOwner
