// Stand-in for androidx.emoji2's background loader: the platform emoji font provider it looks up is on no device here.
package app.dispatch;

import app.emojitext.EmojiInitializer;
import app.emojitext.ExecutorShutdownCallback;

import callbacks.MetadataRepoLoaderCallback;

import java.util.concurrent.ThreadPoolExecutor;

public final class LoaderTask implements Runnable {
    public final EmojiInitializer initializer;
    public final MetadataRepoLoaderCallback callback;
    public final ThreadPoolExecutor executor;
    public final int kind;

    public LoaderTask(EmojiInitializer initializer, MetadataRepoLoaderCallback callback, ThreadPoolExecutor executor, int kind) {
        this.initializer = initializer;
        this.callback = callback;
        this.executor = executor;
        this.kind = kind;
    }

    @Override
    public void run() {
        // This stub always reports this failure without looking for a font provider, whereas
        // androidx.emoji2's loader reports it only when no provider is found.
        new ExecutorShutdownCallback(callback, executor)
                .onFailed(new RuntimeException("EmojiCompat font provider not available on this device."));
    }
}
