/*
 * Reads the wrapped stream in 16-byte blocks, runs each block through a table-driven round
 * function keyed by an expanded key and a per-row index permutation, and hands out the resulting
 * bytes. fillBuffer is the only refill point: read, available and, through read, skip all go
 * through it. It keeps one byte of look-ahead so it can tell when a block is the last one, whose
 * final byte gives the count of trailing bytes to drop. bufferPos, bufferLimit and nextByte carry
 * that state between calls.
 */
package o;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stream that decrypts the wrapped stream in 16-byte blocks with a table-driven block cipher.
 * The last byte of the final block holds the number of padding bytes to drop.
 */
public class DecryptInputStream extends FilterInputStream {
    /**
     * End of valid data in outputBlock: 16 for a full block, 16 minus the pad count for the last
     * block.
     */
    private int bufferLimit;
    private int bufferPos;
    private final int rounds;
    private final int[] roundKeys;
    /**
     * Look-ahead byte from the wrapped stream; Integer.MAX_VALUE means nothing has been read yet,
     * and -1 means end of stream.
     */
    private int nextByte = Integer.MAX_VALUE;
    /**
     * Scratch state words, reused for every block rather than allocated per call.
     */
    private final int[] workWords = new int[4];
    private final byte[] inputBlock = new byte[16];
    private final byte[] outputBlock = new byte[16];
    /**
     * Inverse of each row of the caller's table; decryptBlock reads rows 0 to 3, indexed by output
     * column.
     */
    private final byte[][] keyIndexTable;
    private static final byte[] sBox = CipherTables.SBOX;
    private static final int[] encTable1 = CipherTables.TABLE_0;
    private static final int[] encTable2 = CipherTables.TABLE_1;
    private static final int[] encTable3 = CipherTables.TABLE_2;
    private static final int[] encTable4 = CipherTables.TABLE_3;

    public DecryptInputStream(InputStream inputStream, int i, byte[] bArr, byte[][] bArr2) {
        // Buffering matters because fillBuffer reads the look-ahead one byte at a time. A
        // bufferPos of 16 makes the first fillBuffer call load a block.
        super(new BufferedInputStream(inputStream, 4096));
        int i2 = 16;
        this.bufferPos = 16;
        this.bufferLimit = i2;
        this.rounds = i;
        // decryptBlock uses 4 key words up front, 4 per middle round and 4 in the final round, so
        // the expanded key needs 4 * (rounds + 1) words, for example 44 when rounds is 10.
        this.roundKeys = CipherTables.expandKey(bArr, i);
        this.keyIndexTable = invertIndexTable(bArr2);
    }

    @Override
    public int read() throws IOException {
        fillBuffer();
        int i = this.bufferPos;
        if (i >= this.bufferLimit) {
            return -1;
        }
        byte[] bArr = this.outputBlock;
        this.bufferPos = i + 1;
        return bArr[i] & 255;
    }

    @Override
    public int read(byte[] bArr) throws IOException {
        return read(bArr, 0, bArr.length);
    }

    @Override
    public int read(byte[] bArr, int i, int i2) throws IOException {
        int i3 = i;
        int i4 = i + i2;
        while (i3 < i4) {
            fillBuffer();
            int i5 = this.bufferPos;
            if (i5 >= this.bufferLimit) {
                // Returns -1 only when nothing was copied; otherwise i2 - (i4 - i3) equals i3 - i,
                // the count copied. Asking for 10 bytes with 4 left returns 4, and a length of 0
                // returns 0.
                return i3 == i ? -1 : i2 - (i4 - i3);
            }
            byte[] bArr2 = this.outputBlock;
            this.bufferPos = i5 + 1;
            bArr[i3] = bArr2[i5];
            i3++;
        }
        return i2;
    }

    @Override
    public long skip(long j) throws IOException {
        // Each skipped byte is read, and so decrypted, one at a time; a zero or negative count
        // returns 0.
        long j2 = 0;
        while (j2 < j) {
            if (read() == -1) {
                return j2;
            }
            j2++;
        }
        return j2;
    }

    @Override
    public int available() throws IOException {
        // This may block, because it can read and decrypt a new block; the result covers only the
        // current block, not the rest of the stream.
        fillBuffer();
        return this.bufferLimit - this.bufferPos;
    }

    @Override
    public void close() throws IOException {
        super.close();
    }

    /**
     * Marking is not supported, so mark and reset do nothing.
     */
    @Override
    public synchronized void mark(int i) {
    }

    @Override
    public synchronized void reset() throws IOException {
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    /**
     * Each row must hold distinct indices from 0 to its length minus 1. Example: row {2, 0, 1}
     * becomes {1, 2, 0}.
     */
    private byte[][] invertIndexTable(byte[][] bArr) {
        byte[][] bArr2 = new byte[bArr.length][];
        for (int i = 0; i < bArr.length; i++) {
            bArr2[i] = new byte[bArr[i].length];
            for (int i2 = 0; i2 < bArr[i].length; i2++) {
                bArr2[i][bArr[i][i2]] = (byte) i2;
            }
        }
        return bArr2;
    }

    private int fillBuffer() throws IOException {
        int i;
        int i2;
        int i3 = this.nextByte;
        // Primes the look-ahead on the first call only.
        if (i3 == Integer.MAX_VALUE) {
            this.nextByte = this.in.read();
        }
        // A new block is loaded only once the current one is used up. After a padded last block,
        // bufferPos stops at a bufferLimit below 16, so reads return -1. An empty wrapped stream
        // throws here on the first read.
        if (this.bufferPos == 16) {
            byte[] bArr = this.inputBlock;
            int i4 = this.nextByte;
            bArr[0] = (byte) i4;
            if (i4 < 0) {
                throw new IllegalStateException("unexpected block size");
            }
            int i6 = 1;
            do {
                i = this.in.read(this.inputBlock, i6, 16 - i6);
                if (i <= 0) {
                    break;
                }
                i6 += i;
            } while (i6 < 16);
            // Fewer than 16 bytes before end of stream is rejected rather than returned.
            if (i6 < 16) {
                throw new IllegalStateException("unexpected block size");
            }
            decryptBlock(this.inputBlock, 0, this.outputBlock, 0);
            // one byte of look-ahead tells whether this was the last, padded block
            this.nextByte = this.in.read();
            this.bufferPos = 0;
            int i7 = this.nextByte;
            if (i7 < 0) {
                // Example: a final byte of 5 gives bufferLimit 11.
                i2 = 16 - (this.outputBlock[15] & 255);
            } else {
                i2 = 16;
            }
            this.bufferLimit = i2;
        }
        return this.bufferLimit;
    }

    /**
     * Builds one output word per column from byte 3 of one state word, byte 2 of another, and so
     * on, with the words picked by the inverse order table. Each byte goes through its own table,
     * and the results are XORed. The top byte needs no mask because >>> 24 already yields 0 to
     * 255.
     */
    private static int roundWord(int[] state, byte[][] order, int column) {
        return encTable1[state[order[0][column]] >>> 24]
                ^ encTable2[(state[order[1][column]] >>> 16) & 255]
                ^ encTable3[(state[order[2][column]] >>> 8) & 255]
                ^ encTable4[state[order[3][column]] & 255];
    }

    private void decryptBlock(byte[] bArr, int i, byte[] bArr2, int i2) {
        int[] iArr = this.workWords;
        int[] keys = this.roundKeys;
        byte[][] order = this.keyIndexTable;
        // load the block as four big-endian words and add the first round key
        for (int column = 0; column < 4; column++) {
            int pos = i + column * 4;
            // Shifting the first byte by 24 pushes its sign extension out; the other bytes are
            // masked to 0 to 255.
            iArr[column] = ((bArr[pos] << 24) | ((bArr[pos + 1] & 255) << 16) | ((bArr[pos + 2] & 255) << 8)
                    | (bArr[pos + 3] & 255)) ^ keys[column];
        }
        int keyPos = 4;
        // New words go into locals first because every roundWord call reads the whole previous
        // state. Writing iArr early would mix two rounds.
        for (int round = 1; round < this.rounds; round++) {
            int w0 = roundWord(iArr, order, 0) ^ keys[keyPos];
            int w1 = roundWord(iArr, order, 1) ^ keys[keyPos + 1];
            int w2 = roundWord(iArr, order, 2) ^ keys[keyPos + 2];
            int w3 = roundWord(iArr, order, 3) ^ keys[keyPos + 3];
            iArr[0] = w0;
            iArr[1] = w1;
            iArr[2] = w2;
            iArr[3] = w3;
            keyPos += 4;
        }
        // final round: S-box substitution and last round key, written out byte by byte
        for (int column = 0; column < 4; column++) {
            int key = keys[keyPos + column];
            int pos = i2 + column * 4;
            // The (byte) cast keeps only the low eight bits of each shifted key, so each output
            // byte gets the matching key byte.
            bArr2[pos] = (byte) (sBox[iArr[order[0][column]] >>> 24] ^ (key >>> 24));
            bArr2[pos + 1] = (byte) (sBox[(iArr[order[1][column]] >>> 16) & 255] ^ (key >>> 16));
            bArr2[pos + 2] = (byte) (sBox[(iArr[order[2][column]] >>> 8) & 255] ^ (key >>> 8));
            bArr2[pos + 3] = (byte) (key ^ sBox[iArr[order[3][column]] & 255]);
        }
    }
}
