// Stand-in for androidx.emoji2's SpanFactory.
package factories;

public class SpanFactory {
    public final int kind;

    public SpanFactory(int kind) {
        this.kind = kind;
    }
}
