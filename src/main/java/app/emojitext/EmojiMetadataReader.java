package app.emojitext;

import flatbuf.TableBase;

import java.nio.ByteBuffer;

import metadata.MetadataItem;
import metadata.MetadataList;

public final class EmojiMetadataReader {

    /**
     * One MetadataItem per thread is reused. Each getRootTable call on the same thread repositions
     * it, so do not hold it across calls.
     */
    public static final ThreadLocal ITEM_CACHE = new ThreadLocal();

    public final com.google.firebase.messaging.w_2 repository;
    public final int index;
    public volatile int status = 0;

    public EmojiMetadataReader(com.google.firebase.messaging.w_2 repository, int index) {
        this.repository = repository;
        this.index = index;
    }

    public final int getCodepointAt(int codepointIndex) {
        TableBase table = getRootTable();
        // A vtable offset of 0 means the codepoints field is absent, and 0 is returned.
        int offset = table.offset(16);
        if (offset != 0) {
            ByteBuffer buffer = (ByteBuffer) table.buffer;
            int vectorRef = offset + table.position;
            // A vector reference is relative to its own position, and elements start after a
            // 4-byte length. If the reference at 100 holds 20, the length sits at 120 and element
            // i at 124 + 4·i.
            int vectorStart = buffer.getInt(vectorRef) + vectorRef + 4;
            return buffer.getInt((codepointIndex * 4) + vectorStart);
        }
        return 0;
    }

    /** Points the per-thread metadata item at this entry of the repository's list and returns it. */
    public final MetadataItem getRootTable() {
        ThreadLocal threadLocal = ITEM_CACHE;
        MetadataItem item = (MetadataItem) threadLocal.get();
        if (item == null) {
            item = new MetadataItem();
            threadLocal.set(item);
        }
        // Resolves entry index of the list vector in field slot 6. If that field is absent, the
        // item is returned without being moved.
        TableBase list = (MetadataList) this.repository.b;
        int listOffset = list.offset(6);
        if (listOffset != 0) {
            int vectorRef = listOffset + list.position;
            int vectorStart = ((ByteBuffer) list.buffer).getInt(vectorRef) + vectorRef + 4;
            int elementRef = (this.index * 4) + vectorStart;
            // Each element is itself a relative offset from its own slot.
            int elementPosition = ((ByteBuffer) list.buffer).getInt(elementRef) + elementRef;
            ByteBuffer buffer = (ByteBuffer) list.buffer;
            item.buffer = buffer;
            if (buffer != null) {
                item.position = elementPosition;
                // The table's first int is a signed distance back to its vtable, whose first short
                // is the vtable size.
                int vtableStart = elementPosition - buffer.getInt(elementPosition);
                item.vtableStart = vtableStart;
                item.vtableSize = ((ByteBuffer) item.buffer).getShort(vtableStart);
            } else {
                item.position = 0;
                item.vtableStart = 0;
                item.vtableSize = 0;
            }
        }
        return item;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append(", id:");
        TableBase idTable = getRootTable();
        int idOffset = idTable.offset(4);
        // The id from field slot 4, shown in hex, or 0 when absent.
        sb.append(Integer.toHexString(idOffset != 0 ? ((ByteBuffer) idTable.buffer).getInt(idOffset + idTable.position) : 0));
        sb.append(", codepoints:");
        TableBase table = getRootTable();
        int offset = table.offset(16);
        int count;
        if (offset != 0) {
            int vectorRef = offset + table.position;
            int lengthPosition = ((ByteBuffer) table.buffer).getInt(vectorRef) + vectorRef;
            // The vector's length prefix gives the codepoint count.
            count = ((ByteBuffer) table.buffer).getInt(lengthPosition);
        } else {
            count = 0;
        }
        for (int i = 0; i < count; i++) {
            sb.append(Integer.toHexString(getCodepointAt(i)));
            sb.append(" ");
        }
        return sb.toString();
    }
}
