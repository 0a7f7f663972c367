package transport

import com.google.firebase.firestore.FirebaseFirestoreException

// Stand-in for gRPC's Status: a code and an optional description.
class RpcStatus(val code: FirebaseFirestoreException.Code, val description: String? = null) {
    fun isOk() = code == FirebaseFirestoreException.Code.OK
}
