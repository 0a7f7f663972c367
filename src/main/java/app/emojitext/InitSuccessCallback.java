package app.emojitext;

import callbacks.MetadataRepoLoaderCallback;

import factories.SpanFactory;

import java.util.ArrayList;
import java.util.concurrent.locks.ReadWriteLock;

import processing.SpanProcessor;

public final class InitSuccessCallback extends MetadataRepoLoaderCallback {

    public final CallbackHolder holder;

    public InitSuccessCallback(CallbackHolder callbackHolder) {
        this.holder = callbackHolder;
    }

    @Override
    public final void onFailed(Throwable th) {
        this.holder.owner.onLoadFailed(th);
    }

    @Override
    public final void onLoaded(com.google.firebase.messaging.w_2 repository) {
        CallbackHolder callbackHolder = this.holder;
        // The result is stored first because the SpanProcessor below is built from it.
        callbackHolder.result = repository;
        callbackHolder.loader = new SpanProcessor(callbackHolder.result, new SpanFactory(15), callbackHolder.owner.glyphChecker);
        EmojiManager manager = callbackHolder.owner;
        ArrayList arrayList = new ArrayList();
        ((ReadWriteLock) manager.lock).writeLock().lock();
        try {
            // Under the write lock, loadState is set and pending callbacks are drained in one
            // step, so no callback is queued after the drain or notified twice.
            manager.loadState = 1;
            arrayList.addAll(manager.initCallbacks);
            manager.initCallbacks.clear();
        } finally {
            ((ReadWriteLock) manager.lock).writeLock().unlock();
        }
        // Callbacks run later on the main thread, outside the lock. loadState 1 makes them receive
        // onInitialized.
        manager.mainHandler.post(new TaskRunnable(arrayList, manager.loadState, null));
    }
}
