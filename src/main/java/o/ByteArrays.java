/*
 * Static helpers compare two byte arrays for equal content; constantTimeEquals returns false when
 * either array is null, while contentEquals treats two null references as equal.
 */
package o;

import java.util.Vector;

final class ByteArrays {

	public final Vector entries = new Vector();

	public static boolean constantTimeEquals(byte[] a, byte[] b) {
		if (a == null || b == null)
			return false;

		if (a == b)
			return true;

		int len = (a.length < b.length) ? a.length : b.length;

		// Starts nonzero when lengths differ, so a = [1, 2] and b = [1, 2, 3] give 2 ^ 3 = 1 and
		// the result is false even though the shared prefix matches.
		int nonEqual = a.length ^ b.length;

		for (int i = 0; i != len; i++) {
			nonEqual |= (a[i] ^ b[i]);
		}

		for (int i = len; i < b.length; i++) {
			byte item = b[i];
			nonEqual |= item ^ ~item;
		}

		return nonEqual == 0;
	}

	public static boolean contentEquals(byte[] a, byte[] b) {
		if (a == b)
			return true;

		if (a == null || b == null) {
			return false;
		}

		if (a.length != b.length)
			return false;

		for (int i = 0; i != a.length; i++) {
			if (a[i] != b[i])
				return false;
		}

		return true;
	}
}
