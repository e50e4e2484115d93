/*
 * Wraps a stream, buffered at 4096 bytes, and serves it back as transformed 8-byte blocks. Each
 * block is read whole, split into two big-endian ints, run through BlockCipher.processBlock with
 * the subkeys and S-boxes of a CipherKey built once in the constructor, and handed out byte by
 * byte. In mode 2 each result is also XORed with the previous input block, seeded from iv, which
 * chains the blocks together. fillBuffer keeps one byte of lookahead so it can tell when the
 * current block is the last one. The input length must be a multiple of 8, otherwise
 * IllegalStateException is thrown.
 */
package o;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class BlockInputStream extends FilterInputStream
{
    private final int blockSize;
    private CipherKey cipherKey;
    /**
     * Index of the next byte to serve from block; the value 8 means the block is used up and the
     * next read must fetch another.
     */
    private int position;
    /**
     * Number of valid bytes in block, which is 8 except for the last block.
     */
    private int bufferLimit;
    private byte[] block;
    private byte[] prevBlock;
    private byte[] tempBlock;
    private int[] workInts;
    /**
     * One byte of lookahead from the wrapped stream; Integer.MAX_VALUE means no byte has been read
     * yet.
     */
    private int nextByte = Integer.MAX_VALUE;
    private int mode;

    public BlockInputStream(final InputStream in, final int[] expandedKey, final byte[] iv, final int blockSize, final boolean decrypt, final int mode) throws IOException {
        super(new BufferedInputStream(in, 4096));
        // Clamped into 3..16 before being passed to CipherKey, so 20 becomes 16 and 1 becomes 3.
        this.blockSize = Math.min(Math.max(blockSize, 3), 16);
        this.block = new byte[8];
        this.prevBlock = new byte[8];
        this.tempBlock = new byte[8];
        this.workInts = new int[2];
        // Both start at 8 so that the first read or available call triggers fillBuffer.
        this.position = 8;
        this.bufferLimit = 8;
        this.mode = mode;
        if (mode == 2) {
            // Only mode 2 uses the iv, and it must then hold at least 8 bytes.
            System.arraycopy(iv, 0, this.prevBlock, 0, 8);
        }
        this.cipherKey = new CipherKey(expandedKey, this.blockSize, true, decrypt);
    }
    
    @Override
    public int read() throws IOException {
        this.fillBuffer();
        if (this.position >= this.bufferLimit) {
            return -1;
        }
        return this.block[this.position++] & 0xFF;
    }
    
    @Override
    public int read(final byte[] buffer, int pos, final int length) throws IOException {
        final int end = pos + length;
        for (int start = pos, i = start; i < end; ++i) {
            this.fillBuffer();
            if (this.position >= this.bufferLimit) {
                // Returns how many bytes were copied so far, or -1 if none were; e.g. pos 0,
                // length 10 and data ending at i=6 gives 10-(10-6)=6.
                return (i == start) ? -1 : (length - (end - i));
            }
            buffer[i] = this.block[this.position++];
        }
        return length;
    }
    
    @Override
    public long skip(final long n) throws IOException {
        long i;
        // Skips by reading single bytes, so it decodes every skipped block and stops early at end
        // of data.
        for (i = 0L; i < n && this.read() != -1; ++i) {}
        return i;
    }
    
    @Override
    public int available() throws IOException {
        this.fillBuffer();
        // Counts only the bytes left in the current decoded block, and may read and decode a new
        // block to find them.
        return this.bufferLimit - this.position;
    }
    
    @Override
    public boolean markSupported() {
        return false;
    }
    
    private void decodeBlock() {
        if (this.mode == 2) {
            // Keeps the still-encoded input, because block is overwritten in place and chaining
            // needs the input bytes.
            System.arraycopy(this.block, 0, this.tempBlock, 0, this.block.length);
        }
        // Packs bytes 0-3 and 4-7 into two big-endian ints; the two result ints come back in
        // workInts.
        BlockCipher.processBlock((this.block[0] << 24 & 0xFF000000) + (this.block[1] << 16 & 0xFF0000) + (this.block[2] << 8 & 0xFF00) + (this.block[3] & 0xFF), (this.block[4] << 24 & 0xFF000000) + (this.block[5] << 16 & 0xFF0000) + (this.block[6] << 8 & 0xFF00) + (this.block[7] & 0xFF), false, this.blockSize, this.cipherKey.subkeys, this.cipherKey.sBoxes, this.workInts);
        final int i = this.workInts[0];
        final int j = this.workInts[1];
        this.block[0] = (byte)(i >> 24);
        this.block[1] = (byte)(i >> 16);
        this.block[2] = (byte)(i >> 8);
        this.block[3] = (byte)i;
        this.block[4] = (byte)(j >> 24);
        this.block[5] = (byte)(j >> 16);
        this.block[6] = (byte)(j >> 8);
        this.block[7] = (byte)j;
        if (this.mode == 2) {
            this.xorWithPrevious();
            // The saved input of this block becomes the chaining value for the next block.
            System.arraycopy(this.tempBlock, 0, this.prevBlock, 0, this.tempBlock.length);
        }
    }
    
    private void xorWithPrevious() {
        for (int i = 0; i < 8; ++i) {
            final byte[] block = this.block;
            final int n = i;
            block[n] ^= this.prevBlock[i];
        }
    }
    
    private int fillBuffer() throws IOException {
        if (this.nextByte == Integer.MAX_VALUE) {
            // Primes the lookahead on first use; later calls rely on the byte read after the
            // previous block.
            this.nextByte = this.in.read();
        }
        if (this.position == 8) {
            this.block[0] = (byte)this.nextByte;
            if (this.nextByte < 0) {
                throw new IllegalStateException("unexpected block size");
            }
            int next;
            int k;
            // read may return fewer bytes than asked for, so this loop keeps reading until the
            // 8-byte block is full or the stream ends.
            for (next = 1, k = 8 - next; k > 0; k = 8 - next) {
                final int read = this.in.read(this.block, next, k);
                if (read <= 0) {
                    break;
                }
                next += read;
            }
            if (next < 8) {
                throw new IllegalStateException("unexpected block size");
            }
            this.decodeBlock();
            // The lookahead byte shows whether more data follows; at end of stream with block[7]
            // equal to 3, bufferLimit becomes 8-3=5.
            this.nextByte = this.in.read();
            this.position = 0;
            // The last block's final byte holds the padding length
            this.bufferLimit = ((this.nextByte < 0) ? (8 - (this.block[7] & 0xFF)) : 8);
        }
        return this.bufferLimit;
    }
}
