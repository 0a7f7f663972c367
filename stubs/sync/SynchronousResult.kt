package sync

// Stand-in for androidx.activity's SynchronousResult: a result known without launching anything.
class SynchronousResult(val value: Any?)
