// Stand-in for a reply waiting to be sent.
package replies;

import io.flutter.plugin.common.MethodChannel;

public final class PendingReply {
    public final MethodChannel.Result result;

    public PendingReply(MethodChannel.Result result) {
        this.result = result;
    }
}
