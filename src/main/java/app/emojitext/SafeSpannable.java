package app.emojitext;

import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;

import com.google.firebase.firestore.X_2;

import j$.util.stream.IntStream$Wrapper;

import java.util.stream.IntStream;

/**
 * Wraps a Spannable and defers copying it until the first span change, so reads go straight to the
 * wrapped text.
 */
public final class SafeSpannable implements Spannable {
    public Spannable spannable;
    public boolean copied = false;

    public SafeSpannable(Spannable spannable) {
        this.spannable = spannable;
    }

    /** Replaces the wrapped text with a private copy before the first span change, if the check asks for it. */
    public void copyIfNeeded() {
        Spannable spannable = this.spannable;
        // The check runs at most once. Below API 28 a different checker is used than on 28 and
        // above.
        if (!this.copied && (Build.VERSION.SDK_INT < 28 ? new X_2(15) : new SpanCheck(15)).j(spannable)) {
            this.spannable = new SpannableString(spannable);
        }
        // Set even when no copy was made, so later span changes skip the check entirely.
        this.copied = true;
    }

    @Override
    public char charAt(int index) {
        return this.spannable.charAt(index);
    }

    @Override
    public IntStream chars() {
        return IntStream$Wrapper.convert(CharStreams.chars(this.spannable));
    }

    @Override
    public IntStream codePoints() {
        return IntStream$Wrapper.convert(CodePointStreams.codePoints(this.spannable));
    }

    @Override
    public int getSpanEnd(Object obj) {
        return this.spannable.getSpanEnd(obj);
    }

    @Override
    public int getSpanFlags(Object obj) {
        return this.spannable.getSpanFlags(obj);
    }

    @Override
    public int getSpanStart(Object obj) {
        return this.spannable.getSpanStart(obj);
    }

    @Override
    public Object[] getSpans(int start, int end, Class cls) {
        return this.spannable.getSpans(start, end, cls);
    }

    @Override
    public int length() {
        return this.spannable.length();
    }

    @Override
    public int nextSpanTransition(int start, int limit, Class cls) {
        return this.spannable.nextSpanTransition(start, limit, cls);
    }

    @Override
    public void removeSpan(Object obj) {
        // The copy must happen before mutating, so the change lands on the copy rather than on the
        // text passed in.
        copyIfNeeded();
        this.spannable.removeSpan(obj);
    }

    @Override
    public void setSpan(Object obj, int start, int end, int flags) {
        copyIfNeeded();
        this.spannable.setSpan(obj, start, end, flags);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return this.spannable.subSequence(start, end);
    }

    @Override
    public String toString() {
        return this.spannable.toString();
    }

    /**
     * Always wraps a new SpannableString. copied stays false, so the first span change still runs
     * the check.
     */
    public SafeSpannable(CharSequence charSequence) {
        this.spannable = new SpannableString(charSequence);
    }
}
