/*
 * Runs one of fifteen static FirebaseDatabasePlugin methods as a Runnable, chosen by a fixed
 * index, and hands it the plugin, an argument map and a TaskCompletionSource. The runnable neither
 * reads the map nor completes the task itself; both are handed to the selected method. All state
 * sits in final fields set at construction, so the work can be posted to an executor and run later
 * unchanged.
 */
package io.flutter.plugins.firebase.database;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Map;

public final class DatabaseTaskRunnable implements Runnable {
    /**
     * Selects the plugin method: values 0 to 13 map to their own cases and anything else runs g.
     */
    public final int taskIndex;
    public final FirebaseDatabasePlugin plugin;
    public final Map arguments;
    public final TaskCompletionSource completionSource;

    public DatabaseTaskRunnable(FirebaseDatabasePlugin firebaseDatabasePlugin, Map map, TaskCompletionSource taskCompletionSource, int i) {
        this.taskIndex = i;
        this.plugin = firebaseDatabasePlugin;
        this.arguments = map;
        this.completionSource = taskCompletionSource;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each case returns straight after its call, so exactly one method runs per call to run;
        // running it twice repeats that call with the same map and completion source.
        switch (this.taskIndex) {
            case 0:
                FirebaseDatabasePlugin.n(this.plugin, this.arguments, this.completionSource);
                return;
            case 1:
                FirebaseDatabasePlugin.f(this.plugin, this.arguments, this.completionSource);
                return;
            case 2:
                FirebaseDatabasePlugin.i(this.plugin, this.arguments, this.completionSource);
                return;
            case 3:
                FirebaseDatabasePlugin.o(this.plugin, this.arguments, this.completionSource);
                return;
            case 4:
                FirebaseDatabasePlugin.r(this.plugin, this.arguments, this.completionSource);
                return;
            case 5:
                FirebaseDatabasePlugin.s(this.plugin, this.arguments, this.completionSource);
                return;
            case 6:
                FirebaseDatabasePlugin.e(this.plugin, this.arguments, this.completionSource);
                return;
            case 7:
                FirebaseDatabasePlugin.h(this.plugin, this.arguments, this.completionSource);
                return;
            case 8:
                FirebaseDatabasePlugin.k(this.plugin, this.arguments, this.completionSource);
                return;
            case 9:
                FirebaseDatabasePlugin.m(this.plugin, this.arguments, this.completionSource);
                return;
            case 10:
                FirebaseDatabasePlugin.w(this.plugin, this.arguments, this.completionSource);
                return;
            case 11:
                FirebaseDatabasePlugin.j(this.plugin, this.arguments, this.completionSource);
                return;
            case 12:
                FirebaseDatabasePlugin.c(this.plugin, this.arguments, this.completionSource);
                return;
            case 13:
                FirebaseDatabasePlugin.b(this.plugin, this.arguments, this.completionSource);
                return;
            // Any index above 13 or below 0 reaches g.
            default:
                FirebaseDatabasePlugin.g(this.plugin, this.arguments, this.completionSource);
                return;
        }
    }

    /**
     * Builds the same state as the first constructor; only the order of the map and plugin
     * parameters differs.
     */
    public DatabaseTaskRunnable(Map map, FirebaseDatabasePlugin firebaseDatabasePlugin, TaskCompletionSource taskCompletionSource, int i) {
        this.taskIndex = i;
        this.arguments = map;
        this.plugin = firebaseDatabasePlugin;
        this.completionSource = taskCompletionSource;
    }
}
