// Stand-in for PerfMark's task marks; tracing is off, so a mark records nothing.
package support;

public final class TraceMarks {
    public static void startTask() {
    }
}
