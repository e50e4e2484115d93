/*
 * Entry point into the same buffer format. read sets little-endian order and follows the root
 * offset stored at the buffer's current position. The table found there holds an int field and a
 * vector of references to ChildRecord tables.
 */
package app;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class RootRecord extends BufferTable {
    public final void initAt(int i, ByteBuffer byteBuffer) {
        reset(i, byteBuffer);
    }

    public final RootRecord init(int i, ByteBuffer byteBuffer) {
        initAt(i, byteBuffer);
        return this;
    }

    public final int getField4() {
        int offset = fieldOffset(4);
        return offset != 0 ? buffer.getInt(offset + this.position) : 0;
    }

    public final ChildRecord getChild(ChildRecord childRecord, int i) {
        int offset = fieldOffset(6);
        // Fills the caller's ChildRecord instead of allocating one, and returns null when the
        // vector is absent; indirect follows the reference stored at slot i.
        return offset != 0 ? childRecord.init(indirect((i * 4) + vectorStart(offset)), this.buffer) : null;
    }

    public final int getLength() {
        int offset = fieldOffset(6);
        return offset != 0 ? getVectorOffset(offset) : 0;
    }

    public static RootRecord read(ByteBuffer byteBuffer) {
        return initFromBuffer(byteBuffer, new RootRecord());
    }

    public static RootRecord initFromBuffer(ByteBuffer byteBuffer, RootRecord rootRecord) {
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        // With position 0 holding the int 12, the root table starts at byte 12. Setting the byte
        // order changes the caller's buffer itself.
        return rootRecord.init(byteBuffer.getInt(byteBuffer.position()) + byteBuffer.position(), byteBuffer);
    }
}
