/*
 * Read-only view over one table stored in a ByteBuffer, built on BufferTable's field lookup. Each
 * getter asks fieldOffset for its slot and returns zero or false when that field is absent. init
 * must run before any getter, because it sets the buffer and position they read from.
 * RootRecord.getChild reuses one instance this way.
 */
package app;

import java.nio.ByteBuffer;

public final class ChildRecord extends BufferTable {
    public final void initAt(int i, ByteBuffer byteBuffer) {
        reset(i, byteBuffer);
    }

    public final ChildRecord init(int i, ByteBuffer byteBuffer) {
        initAt(i, byteBuffer);
        return this;
    }

    public final int getField4() {
        int offset = fieldOffset(4);
        return offset != 0 ? buffer.getInt(offset + this.position) : 0;
    }

    public final boolean getEnabled() {
        int offset = fieldOffset(6);
        // Any nonzero byte counts as true, and a missing field counts as false.
        return (offset == 0 || this.buffer.get(offset + this.position) == (byte) 0) ? false : true;
    }

    public final short getField8() {
        int offset = fieldOffset(8);
        return offset != 0 ? this.buffer.getShort(offset + this.position) : (short) 0;
    }

    public final short getField12() {
        int offset = fieldOffset(12);
        return offset != 0 ? this.buffer.getShort(offset + this.position) : (short) 0;
    }

    public final short getFlags() {
        int offset = fieldOffset(14);
        return offset != 0 ? this.buffer.getShort(offset + this.position) : (short) 0;
    }

    /**
     * Entry i sits at vectorStart plus i * 4, so i = 2 reads the int 8 bytes past the start;
     * callers keep i below getVectorLength.
     */
    public final int getVectorItem(int i) {
        int offset = fieldOffset(16);
        return offset != 0 ? this.buffer.getInt((i * 4) + vectorStart(offset)) : 0;
    }

    /**
     * A missing vector field reports a length of 0.
     */
    public final int getVectorLength() {
        int offset = fieldOffset(16);
        return offset != 0 ? getVectorOffset(offset) : 0;
    }
}
