// Stands in for the owner of an executor service.
package executor

interface ExecutorOwner
