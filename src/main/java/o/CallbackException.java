/*
 * Unchecked wrapper that carries a thrown cause under one fixed message.
 */
package o;

final class CallbackException extends RuntimeException {
  private static final long serialVersionUID = -7530898992688511851L;

  CallbackException(Throwable cause) {
    super("Unexpected exception thrown by non-Glide code", cause);
  }
}
