package app.firestore.core

// Stand-in for Firestore's gRPC stream: hands each received response to its handler.
class ManagedStream(private val handler: (first: Boolean, response: Any?) -> Unit) {
    fun onFirst(response: Any?) = handler(true, response)

    fun onNext(response: Any?) = handler(false, response)
}
