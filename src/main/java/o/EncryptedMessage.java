/*
 * Holds the parts of one encrypted payload: a header and four segments, including nonce, cipher
 * text and tag; only the cipher-text segment is required, and construction fails without it.
 */
package o;

public final class EncryptedMessage {

  final PayloadHeader headers;

  final PayloadSegment callback;

  final PayloadSegment nonceCallback;

  final PayloadSegment cipherCallback;

  final PayloadSegment tagCallback;

  public EncryptedMessage(PayloadHeader headers, PayloadSegment callback, PayloadSegment nonceCallback,
      PayloadSegment cipherCallback, PayloadSegment tagCallback) {
    this.headers = headers;
    this.callback = callback;
    this.nonceCallback = nonceCallback;

    // Only the cipher segment is checked, so the header and the other segments may be null.
    if (cipherCallback == null) {
      throw new IllegalArgumentException("The cipher text must not be null");
    }

    this.cipherCallback = cipherCallback;
    this.tagCallback = tagCallback;
  }
}
