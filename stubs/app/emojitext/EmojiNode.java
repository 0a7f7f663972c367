// Stand-in for androidx.emoji2's MetadataRepo.Node: a trie node, children by codepoint, metadata where an emoji ends.
package app.emojitext;

import android.util.SparseArray;

public class EmojiNode {
    public SparseArray<EmojiNode> children;
    public EmojiMetadataReader metadata;
}
