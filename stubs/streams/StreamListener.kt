package streams

// Stand-in for Firestore's stream observer: holds the stream it reports to.
class StreamListener(val stream: Any?)
