package app.emojitext;

import common.Checks;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;

import streams.FailingStreamState;

import support.TraceMarks;

import transport.Deframer;
import transport.RequestForwarder;
import transport.StreamState;

/**
 * kind picks the job: 0 notifies init callbacks, 1 asks a deframer for deliveries, and anything
 * else forwards a request count.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int value;

    public TaskRunnable(Object target, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ArrayList arrayList = (ArrayList) this.target;
                int size = arrayList.size();
                int i = this.value;
                int i2 = 0;
                // value 1 means loaded and calls onInitialized. Every other value calls onFailed.
                if (i != 1) {
                    while (i2 < size) {
                        ((InitCallback) arrayList.get(i2)).onFailed();
                        i2++;
                    }
                    break;
                } else {
                    while (i2 < size) {
                        ((InitCallback) arrayList.get(i2)).onInitialized();
                        i2++;
                    }
                    break;
                }
            case 1:
                StreamState state = (StreamState) this.target;
                try {
                    TraceMarks.startTask();
                    Deframer deframer = state.deframer;
                    int numMessages = this.value;
                    // numMessages must be positive. The check sits inside the try, so a violation
                    // goes to deframeFailed instead of escaping.
                    Checks.checkArgument("numMessages must be > 0", numMessages > 0);
                    if (!deframer.isClosed()) {
                        // Requests add up as a long, and a closed deframer ignores them.
                        deframer.pendingDeliveries += (long) numMessages;
                        deframer.deliver();
                    }
                } catch (Throwable e) {
                    ((FailingStreamState) state).deframeFailed(e);
                }
                return;
            default:
                ((RequestForwarder) this.target).target.request(this.value);
                return;
        }
    }

    public TaskRunnable(List list, int loadState, Throwable error) {
        this.kind = 0;
        // A null list fails here, before anything is queued.
        Preconditions.checkNotNull(list, "initCallbacks cannot be null");
        // Takes a copy, so later changes to the caller's list do not alter who gets notified.
        this.target = new ArrayList<>(list);
        this.value = loadState;
    }
}
