/*
 * Acts as a channel message handler for the TOTP multi-factor host API. Each incoming message and
 * its reply are forwarded, together with the API instance given at construction, to one of three
 * companion methods picked by the fixed tag.
 */
package io.flutter.plugins.firebase.auth;

import io.flutter.plugin.common.BasicMessageChannel;

public final class TotpHostApiMessageHandler implements BasicMessageChannel.MessageHandler {
    // Selects which host API handler receives the message.
    public final int a;
    public final MultiFactorTotpHostApi b;

    public TotpHostApiMessageHandler(MultiFactorTotpHostApi multiFactorTotpHostApi, int i) {
        this.a = i;
        this.b = multiFactorTotpHostApi;
    }

    @Override
    public final void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        // Tag 0 maps to g and tag 1 maps to e. Any other value maps to f.
        switch (this.a) {
            case 0:
                MultiFactorTotpHostApi.Companion.g(this.b, obj, reply);
                return;
            case 1:
                MultiFactorTotpHostApi.Companion.e(this.b, obj, reply);
                return;
            default:
                MultiFactorTotpHostApi.Companion.f(this.b, obj, reply);
                return;
        }
    }
}
