/*
 * Reads fields of a table stored in a ByteBuffer, in the style of FlatBuffers. init must run
 * first: it fixes the table position and finds the vtable from the signed offset stored there, and
 * every other lookup relies on that state.
 */
package app;

import java.nio.ByteBuffer;

import androidx.emoji2.text.flatbuffer.Utf8;

public class ByteBufferTable {
    protected ByteBuffer byteBuffer;
    protected int offset;
    Utf8 insetSource = Utf8.getDefault();
    private int vtableStart;
    private int vtableLength;

    // Returns 0 for entries beyond the end of the vtable.
    protected int getVtableEntry(int index) {
        return index < this.vtableLength ? this.byteBuffer.getShort(this.vtableStart + index) : 0;
    }

    protected int getIndirect(int indirectOffset) {
        return indirectOffset + this.byteBuffer.getInt(indirectOffset);
    }

    protected int getVectorOffset(int vtableOffset) {
        int indirect = vtableOffset + this.offset;
        return this.byteBuffer.getInt(indirect + this.byteBuffer.getInt(indirect));
    }

    /**
     * With offset 100, vectorOffset 8 and 20 stored at 108, this returns 132: the target 128 plus
     * 4 to step past the 4-byte word there.
     */
    protected int getEndOffset(int vectorOffset) {
        int vtOffset = vectorOffset + this.offset;
        return this.byteBuffer.getInt(vtOffset) + vtOffset + 4;
    }

    protected void init(int offset, ByteBuffer bb) {
        this.byteBuffer = bb;
        if (bb != null) {
            this.offset = offset;
            this.vtableStart = offset - bb.getInt(offset);
            this.vtableLength = this.byteBuffer.getShort(this.vtableStart);
            return;
        }
        // A null buffer zeroes every position, so a later getVtableEntry with a non-negative index
        // returns 0 without touching the buffer.
        this.offset = 0;
        this.vtableStart = 0;
        this.vtableLength = 0;
    }
}
