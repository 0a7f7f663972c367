package app.emojitext;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.emoji2.text.EmojiCompatInitializer;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class ResumeObserver implements DefaultLifecycleObserver {

    public final Lifecycle lifecycle;

    public ResumeObserver(EmojiCompatInitializer emojiCompatInitializer, Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        Handler handler;
        if (Build.VERSION.SDK_INT >= 28) {
            // On API 28 and above an asynchronous main-thread handler is used. Older releases fall
            // back to a plain Handler.
            handler = AsyncHandlers.create(Looper.getMainLooper());
        } else {
            handler = new Handler(Looper.getMainLooper());
        }
        // Loading is deferred 500 ms after the first resume.
        handler.postDelayed(new TracedRunnable(), 500L);
        // The observer removes itself, so the load is scheduled only once.
        this.lifecycle.removeObserver(this);
    }
}
