/*
 * Dispatches each message arriving on a Flutter basic message channel to one of five static
 * methods on MultiFactorUserHostApi.Companion, picked by the index fixed at construction. The api
 * instance, the raw message and the reply object pass through unchanged, so the chosen method
 * decodes the message and answers it.
 */
package io.flutter.plugins.firebase.auth;

import io.flutter.plugin.common.BasicMessageChannel;

public final class MultiFactorUserHostApiMessageHandler implements BasicMessageChannel.MessageHandler {
    public final int handlerIndex;
    public final MultiFactorUserHostApi api;

    public MultiFactorUserHostApiMessageHandler(MultiFactorUserHostApi multiFactorUserHostApi, int i) {
        this.handlerIndex = i;
        this.api = multiFactorUserHostApi;
    }

    @Override
    public final void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        switch (this.handlerIndex) {
            case 0:
                MultiFactorUserHostApi.Companion.b(this.api, obj, reply);
                break;
            case 1:
                MultiFactorUserHostApi.Companion.g(this.api, obj, reply);
                break;
            case 2:
                MultiFactorUserHostApi.Companion.a(this.api, obj, reply);
                break;
            case 3:
                MultiFactorUserHostApi.Companion.h(this.api, obj, reply);
                break;
            // Every index outside 0 to 3, negatives included, lands here, so no index is rejected.
            default:
                MultiFactorUserHostApi.Companion.e(this.api, obj, reply);
                break;
        }
    }
}
