package app.emojitext;

import android.util.SparseArray;

import flatbuf.TableBase;

import java.nio.ByteBuffer;

public final class EmojiProcessor {

    public EmojiNode matched;

    public int lastCodepoint;
    public int matchedCount;

    /**
     * 1 means idle and 2 means a sequence is being walked through the trie.
     */
    public int state = 1;

    public final EmojiNode root;
    public EmojiNode current;

    public EmojiProcessor(EmojiNode root) {
        this.root = root;
        this.current = root;
    }

    /**
     * Feeds one codepoint into the matcher. Returns 1 when nothing matches, 2 while a match is
     * in progress and 3 when a complete emoji has been found (stored in {@link #matched}).
     */
    public final int processCodepoint(int codepoint) {
        EmojiNode node;
        SparseArray children = this.current.children;
        if (children == null) {
            node = null;
        } else {
            node = (EmojiNode) children.get(codepoint);
        }
        int result = 1;
        // When idle, a codepoint with a matching child starts a sequence. Any other codepoint
        // keeps the matcher idle.
        if (this.state != 2) {
            if (node == null) {
                reset();
            } else {
                this.state = 2;
                this.current = node;
                this.matchedCount = 1;
                result = 2;
            }
        } else if (node != null) {
            this.current = node;
            this.matchedCount++;
            result = 2;
        } else if (codepoint == 65038) {
            // U+FE0E text presentation selector
            reset();
        } else if (codepoint != 65039) {
            EmojiNode currentNode = this.current;
            if (currentNode.metadata == null) {
                reset();
            } else if (this.matchedCount == 1) {
                if (!hasVariationSelector()) {
                    reset();
                } else {
                    this.matched = this.current;
                    reset();
                    result = 3;
                }
            } else {
                this.matched = currentNode;
                reset();
                result = 3;
            }
        } else {
            // U+FE0F emoji presentation selector
            result = 2;
        }
        // Updated on every call, so hasVariationSelector sees the codepoint before the one ending
        // the match.
        this.lastCodepoint = codepoint;
        return result;
    }

    public final void reset() {
        this.state = 1;
        this.current = this.root;
        this.matchedCount = 0;
    }

    public final boolean hasVariationSelector() {
        TableBase table = this.current.metadata.getRootTable();
        int offset = table.offset(6);
        // Field slot 6 is absent when its offset is 0, and a zero byte there also counts as not
        // set.
        if (offset != 0 && ((ByteBuffer) table.buffer).get(offset + table.position) != 0) {
            return true;
        }
        return this.lastCodepoint == 65039;
    }
}
