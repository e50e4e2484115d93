/*
 * Declares how to build a CipherWrapper and derive key bytes from a password.
 */
package o;

import android.content.Context;

public interface KeyProvider {

    CipherWrapper createCipherWrapper(Context context, String password);

    byte[] getKeyBytes(String password);
}
