package app.emojitext;

import callbacks.RouteParser;

public interface Configurator {
    /**
     * Starts loading and reports the outcome to the callback through onLoaded or onFailed.
     */
    void apply(RouteParser callback);
}
