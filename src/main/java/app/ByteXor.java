package app;

public class ByteXor {
	
	// XORs each byte whose index has its bit set in the mask
	public static void xorMasked(byte[] desc,byte key, long equal) {
		for (int i = 0; i < desc.length; i++) {
			// The shift uses i mod 64, so index 64 tests bit 0 again.
			if ((equal & (1L << i)) != 0) {
				desc[i] ^= key;
			}
		}
	}
	
}
