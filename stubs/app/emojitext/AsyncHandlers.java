// Stand-in for androidx.emoji2's API 28 helper that makes an asynchronous Handler.
package app.emojitext;

import android.os.Handler;
import android.os.Looper;

public final class AsyncHandlers {
    public static Handler create(Looper looper) {
        return Handler.createAsync(looper);
    }
}
