// Stand-in for FlatBuffers' Table: a table's buffer, position and vtable.
package flatbuf;

import java.nio.ByteBuffer;

public class TableBase {
    public ByteBuffer buffer;
    public int position;
    public int vtableStart;
    public int vtableSize;

    /** The field's offset from the table start, read from the vtable; 0 when the field is absent. */
    public int offset(int vtableOffset) {
        return vtableOffset < vtableSize ? buffer.getShort(vtableStart + vtableOffset) : 0;
    }
}
