// Stand-in for Sentry Android's ANRWatchDog: only its listener type.
package io.sentry.android.core;

public final class ANRWatchDog {
    public interface ANRListener {
        void onAppNotResponding(ApplicationNotResponding error);
    }
}
