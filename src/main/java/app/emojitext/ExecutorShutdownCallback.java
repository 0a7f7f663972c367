package app.emojitext;

import callbacks.MetadataRepoLoaderCallback;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Forwards each result to the delegate, then shuts the executor down.
 */
public final class ExecutorShutdownCallback extends MetadataRepoLoaderCallback {

    public final MetadataRepoLoaderCallback delegate;

    public final ThreadPoolExecutor executor;

    public ExecutorShutdownCallback(MetadataRepoLoaderCallback delegate, ThreadPoolExecutor threadPoolExecutor) {
        this.delegate = delegate;
        this.executor = threadPoolExecutor;
    }

    @Override
    public final void onFailed(Throwable th) {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        try {
            this.delegate.onFailed(th);
        } finally {
            // Shutdown sits in finally, so the executor stops even if the delegate throws.
            threadPoolExecutor.shutdown();
        }
    }

    @Override
    public final void onLoaded(com.google.firebase.messaging.w_2 repository) {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        try {
            this.delegate.onLoaded(repository);
        } finally {
            threadPoolExecutor.shutdown();
        }
    }
}
