package transport

import com.google.firebase.firestore.H_2

// Stand-in for gRPC's Status: a code and an optional description.
class RpcStatus(val code: H_2, val description: String? = null) {
    fun isOk() = code == H_2.OK
}
