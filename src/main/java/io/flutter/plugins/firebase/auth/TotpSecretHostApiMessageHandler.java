/*
 * Forwards each channel message and its reply to one of two static methods on
 * MultiFactorTotpSecretHostApi.Companion, chosen by the index given at construction.
 */
package io.flutter.plugins.firebase.auth;

import io.flutter.plugin.common.BasicMessageChannel;

public final class TotpSecretHostApiMessageHandler implements BasicMessageChannel.MessageHandler {
    public final int handlerIndex;
    public final MultiFactorTotpSecretHostApi api;

    public TotpSecretHostApiMessageHandler(MultiFactorTotpSecretHostApi multiFactorTotpSecretHostApi, int i) {
        this.handlerIndex = i;
        this.api = multiFactorTotpSecretHostApi;
    }

    @Override
    public final void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        switch (this.handlerIndex) {
            case 0:
                MultiFactorTotpSecretHostApi.Companion.c(this.api, obj, reply);
                break;
            // Index 0 uses c; every other value, negative included, uses b.
            default:
                MultiFactorTotpSecretHostApi.Companion.b(this.api, obj, reply);
                break;
        }
    }
}
