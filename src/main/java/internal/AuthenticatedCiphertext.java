/*
 * Holds a cipher text and its authentication tag as a pair of byte arrays, and refuses null for
 * either one.
 */
package internal;

public final class AuthenticatedCiphertext {
   public final byte[] authTag;
   public final byte[] cipherText;

   /**
    * The cipher text is checked first, so if both are null its message is the one thrown. The
    * arrays are kept by reference, so later changes by the caller show through the public fields.
    */
   public AuthenticatedCiphertext(byte[] cipherText, byte[] authTag) {
      if (cipherText == null) {
         throw new IllegalArgumentException("The cipher text must not be null");
      } else {
         this.cipherText = cipherText;
         if (authTag == null) {
            throw new IllegalArgumentException("The authentication tag must not be null");
         } else {
            this.authTag = authTag;
         }
      }
   }
}
