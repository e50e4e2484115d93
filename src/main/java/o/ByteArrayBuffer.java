/*
 * Holds a byte array together with a position index into it. The constructors either allocate a
 * new zero-filled array, 10 bytes by default, or wrap a given array.
 */
package o;

public class ByteArrayBuffer implements ByteHolder {

  private int position;
  private byte[] buffer;

  public ByteArrayBuffer() {
    this(10);
  }

  public ByteArrayBuffer(int size) {
    this(new byte[size]);
  }

  public ByteArrayBuffer(byte[] buffer) {
    this.buffer = buffer;
    this.position = 0;
  }

  /**
   * Keeps the caller's array and starting position as given, without checking that position lies
   * within the array.
   */
  public ByteArrayBuffer(byte[] buffer, int position) {
    this.buffer = buffer;
    this.position = position;
  }
}
