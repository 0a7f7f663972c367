package app.emojitext;

import callbacks.MetadataRepoLoaderCallback;

public interface Configurator {
    /**
     * Starts loading and reports the outcome to the callback through onLoaded or onFailed.
     */
    void apply(MetadataRepoLoaderCallback callback);
}
