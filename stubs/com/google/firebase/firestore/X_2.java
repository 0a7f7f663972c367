// Stand-in for androidx.emoji2's precomputed-text check below API 28 (PrecomputedTextCompat).
package com.google.firebase.firestore;

import androidx.core.text.PrecomputedTextCompat;

import app.emojitext.SpanCheck;

public class X_2 extends SpanCheck {
    public X_2(int kind) {
        super(kind);
    }

    @Override
    public boolean j(CharSequence text) {
        return text instanceof PrecomputedTextCompat;
    }
}
