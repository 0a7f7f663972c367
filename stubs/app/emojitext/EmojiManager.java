// Stand-in for androidx.emoji2's EmojiCompat: load state, pending init callbacks, and loading through its configurator.
package app.emojitext;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class EmojiManager {
    public static volatile EmojiManager instance;

    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    public final Set<InitCallback> initCallbacks = new LinkedHashSet<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final CallbackHolder holder = new CallbackHolder(this);
    public final Configurator configurator;
    public Object glyphChecker;
    /** 0 loading, 1 loaded, 2 failed, 3 not started. */
    public volatile int loadState = 3;

    public EmojiManager(Configurator configurator) {
        this.configurator = configurator;
    }

    /**
     * Replaces any existing instance on each call, whereas EmojiCompat.init keeps the first one.
     */
    public static EmojiManager init(Configurator configurator) {
        instance = new EmojiManager(configurator);
        return instance;
    }

    /**
     * Returns null before init, where EmojiCompat.get throws IllegalStateException.
     */
    public static EmojiManager get() {
        return instance;
    }

    public void load() {
        lock.writeLock().lock();
        try {
            loadState = 0;
        } finally {
            lock.writeLock().unlock();
        }
        configurator.apply(new InitSuccessCallback(holder));
    }

    public void onLoadFailed(Throwable error) {
        java.util.ArrayList<InitCallback> callbacks = new java.util.ArrayList<>();
        lock.writeLock().lock();
        try {
            loadState = 2;
            callbacks.addAll(initCallbacks);
            initCallbacks.clear();
        } finally {
            lock.writeLock().unlock();
        }
        mainHandler.post(new TaskRunnable(callbacks, loadState, error));
    }
}
