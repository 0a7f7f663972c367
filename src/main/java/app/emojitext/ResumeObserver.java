package app.emojitext;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.emoji2.text.EmojiCompatInitializer;
import androidx.lifecycle.DefaultLifecycleObserver;

public final class ResumeObserver implements DefaultLifecycleObserver {

    public final androidx.lifecycle.q_2 lifecycle;

    public ResumeObserver(EmojiCompatInitializer emojiCompatInitializer, androidx.lifecycle.q_2 lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public final void onResume(androidx.lifecycle.v owner) {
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
        this.lifecycle.b(this);
    }
}
