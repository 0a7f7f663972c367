package events

// Stand-in for the receiver of coded events that a DelegateHolder forwards to.
fun interface EventReceiver {
    fun receive(code: Int, payload: Any?)
}
