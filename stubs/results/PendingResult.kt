// Stands in for the result value that a task source is completed with.
package results

class PendingResult<T>
