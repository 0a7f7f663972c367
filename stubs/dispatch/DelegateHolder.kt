package dispatch

// Stand-in for a holder that forwards events to its delegate.
class DelegateHolder(val delegate: Any?)
