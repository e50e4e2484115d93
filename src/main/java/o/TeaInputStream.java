/*
 * Decrypts an 8-byte-block stream read through a BufferedInputStream, using a TEA-style loop of 5
 * to 16 rounds over two 32-bit words. In mode 3, each decrypted block is XORed with the previous
 * ciphertext block, seeded from the supplied iv. The stream reads one byte ahead so it can tell
 * when the current block is the last one. That last block's final byte gives the padding count to
 * drop. Four key words derived by setKey drive the rounds, and a keyFactor of 0 selects a
 * different derivation.
 */
package o;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class TeaInputStream extends FilterInputStream {
	/**
	 * Decrypts a stream using a variant of the Tiny Encryption Algorithm: TEA.
	 */

	final private static short DELTA = (short) (int) ((Math.sqrt(5) - 1) * Math.pow(2, 15));

	private int keyLow;

	/**
	 * Integer.MAX_VALUE means no look-ahead byte has been read yet. Otherwise it holds the byte
	 * after the current block, or -1 at end of input.
	 */
	private int nextByte = Integer.MAX_VALUE;

	private int keyMix1;

	private int keyXor;

	private int keyMix2;

	private byte[] buffer = new byte[8];
	private byte[] iv = new byte[8];
	private byte[] prevCipher = new byte[8];

	/**
	 * Starting at 8 marks the buffer as used up, so the first read decrypts a block.
	 */
	private int bufferPos = 8;
	private int bufferLimit = 8;
	private int rounds;
	private int mode;

	// only the first two entries of key are used, as 32-bit unsigned integers
	public TeaInputStream(InputStream in, int[] key, int keyFactor, byte[] iv, int rounds, int mode) throws IOException {
		super(new BufferedInputStream(in, 4096));
		// Clamps the round count, so 3 becomes 5 and 20 becomes 16.
		rounds = Math.min(Math.max(rounds, 5), 16);
		this.rounds = rounds;
		this.mode = mode;
		// The iv is copied only in mode 3, which needs at least 8 bytes in it. Other modes never
		// read it.
		if (mode == 3) {
			System.arraycopy(iv, 0, this.iv, 0, 8);
		}
		// key[0] fills the high 32 bits and key[1] the low. The masks stop a negative key[1] from
		// sign-extending over the high half.
		setKey(((key[0] & 0xffffffffL) << 32) | (key[1] & 0xffffffffL), keyFactor);
	}

	@Override
	public int read() throws IOException {
		fillBuffer();
		if (bufferPos >= bufferLimit) return -1;
		return buffer[bufferPos++] & 0xff;
	}

	@Override
	public int read(byte[] b, int off, int len) throws IOException {
		int end = off + len;
		for (int i = off; i < end; i++) {
			fillBuffer();
			if (bufferPos >= bufferLimit) {
				// Returns the count copied so far, i - off. With off 0 and len 10, stopping at i =
				// 6 returns 6.
				return i == off ? -1 : len - (end - i);
			}
			b[i] = buffer[bufferPos++];
		}
		return len;
	}

	@Override
	public long skip(long n) throws IOException {
		// Each skipped byte is decrypted and thrown away, since plaintext positions only exist
		// after decryption.
		long count = 0;
		while (count < n && read() != -1) count++;
		return count;
	}

	@Override
	public boolean markSupported() {
		return false;
	}

	@Override
	public int available() throws IOException {
		// Reports only what remains of the current decrypted block, 0 to 8 bytes, and may read and
		// decrypt the next block to answer.
		fillBuffer();
		return bufferLimit - bufferPos;
	}

	private void setKey(long key, int keyFactor) {
		if (keyFactor == 0) {
			setKeyInline(key);
			return;
		}
		this.keyLow = (int) key;
		// keyLow, keyMix1, keyXor and keyMix2 are the four words added in the round functions of
		// decryptBlock.
		this.keyMix1 = keyLow * keyFactor;
		this.keyXor = keyLow ^ keyFactor;
		this.keyMix2 = (int) (key >> 32);
	}

	private void setKeyInline(long key) {
		this.keyLow = (int) key;
		long shiftedKey = key >> 3;
		short delta = DELTA;
		this.keyMix1 = (int) ((shiftedKey * delta) >> 32);
		this.keyXor = (int) (key >> 32);
		this.keyMix2 = (int) (shiftedKey + delta);
	}

	private void decryptBlock() {
		// Decryption overwrites buffer, so the ciphertext is saved first to serve as the next
		// block's iv.
		if (mode == 3) System.arraycopy(buffer, 0, prevCipher, 0, buffer.length);

		final int rounds = this.rounds;
		// Bytes are combined big-endian, and each mask removes the sign extension of the byte
		// promoted to int.
		int firstWord = (buffer[0] << 24) & 0xff000000;
		firstWord += (buffer[1] << 16) & 0x00ff0000;
		firstWord += (buffer[2] << 8) & 0x0000ff00;
		firstWord += buffer[3] & 0x000000ff;
		int secondWord = (buffer[4] << 24) & 0xff000000;
		secondWord += (buffer[5] << 16) & 0x00ff0000;
		secondWord += (buffer[6] << 8) & 0x0000ff00;
		secondWord += buffer[7] & 0x000000ff;

		short delta = DELTA;
		for (int i = 0; i < rounds; i++) {
			// (rounds - i) counts down from rounds to 1, so the first iteration uses the largest
			// multiple of delta.
			secondWord -= ((firstWord << 4) + keyXor) ^ (firstWord + (rounds - i) * delta) ^ ((firstWord >>> 5) + keyMix2);
			firstWord -= ((secondWord << 4) + keyLow) ^ (secondWord + (rounds - i) * delta) ^ ((secondWord >>> 5) + keyMix1);
		}
		buffer[0] = (byte) (firstWord >> 24);
		buffer[1] = (byte) (firstWord >> 16);
		buffer[2] = (byte) (firstWord >> 8);
		buffer[3] = (byte) firstWord;
		buffer[4] = (byte) (secondWord >> 24);
		buffer[5] = (byte) (secondWord >> 16);
		buffer[6] = (byte) (secondWord >> 8);
		buffer[7] = (byte) secondWord;

		// The plaintext is XORed with the previous ciphertext, initially the iv, and then this
		// block's saved ciphertext becomes the iv for the next block.
		if (mode == 3) {
			xorWithIv();
			System.arraycopy(prevCipher, 0, iv, 0, prevCipher.length);
		}
	}

	private void xorWithIv() {
		for (int i = 0; i < 8; i++) {
			buffer[i] ^= iv[i];
		}
	}

	private int fillBuffer() throws IOException {
		if (nextByte == Integer.MAX_VALUE) nextByte = in.read();
		// A new block is decrypted only once all 8 bytes of the current one have been consumed.
		if (bufferPos == 8) {
			this.buffer[0] = (byte) nextByte;
			if (nextByte < 0) throw new IllegalStateException("unexpected block size");
			int n = 1;
			while (true) {
				// Loops because a single read may return fewer bytes than requested.
				int m = in.read(buffer, n, 8 - n);
				if (m <= 0) break;
				n += m;
				if (n >= 8) break;
			}
			// Input that ends partway through an 8-byte block is rejected.
			if (n < 8) throw new IllegalStateException("unexpected block size");

			decryptBlock();
			nextByte = in.read();
			// Reads one byte ahead to know whether this block is the last. If it is, its final
			// byte is the padding length, so a value of 3 leaves 5 readable bytes.
			bufferPos = 0;
			// the last block's final byte holds the padding length
			bufferLimit = nextByte < 0 ? (8 - (buffer[7] & 0xff)) : 8;
		}
		return bufferLimit;
	}
}
