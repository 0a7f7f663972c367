// Stand-in for a serial executor.
package executors;

public final class SerialQueue {
    public void scheduleNext() {}
}
