package rpc

import transport.RpcStatus

// Stand-in for a gRPC streaming call's listener: its responses, then its closing status.
abstract class ResponseListener {
    abstract fun onChanges(changes: Any?)

    abstract fun onClose(status: RpcStatus)
}
