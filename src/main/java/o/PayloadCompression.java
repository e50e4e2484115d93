package o;

import java.io.Serializable;

/**
 * Compression algorithms for message payload.  Must always contain a string, which will be used in json conversation.
 *
 */
public final class PayloadCompression
    implements JsonConvertible, Serializable
{
  /**
   * The deflate compression algorithm.
   */
  public static final PayloadCompression DEFLATE = new PayloadCompression("DEF");

  /**
   * The compression algorithm name.
   */
  private final String algorithm;

  /**
   * Constructs a payload compression.
   * @param name The compression algorithm name.
   * It must be always a string, used in json conversation
   */
  public PayloadCompression(String name)
  {
    // Null is rejected because hashCode, toString and toJsonString all use algorithm without a
    // null check.
    if (name == null)
      throw new IllegalArgumentException("The compression algorithm name must not be null");
      
    algorithm = name;
  }


  public final int hashCode()
  {
    return algorithm.hashCode();
  }


  /**
   * Equality compares algorithm names, which matches hashCode. For example, new
   * PayloadCompression("DEF") equals DEFLATE.
   */
  public final boolean equals(Object other)
  {
    if (other == null || !(other instanceof PayloadCompression))
      return false;

    else if (this.toString().equals(other.toString()))
      return true;

    else
      return false;
  }


  public final String toString()
  {
    return algorithm;
  }


  public final String toJsonString()
  {
    // Escapes the name and wraps it in double quotes, so it serializes as a JSON string value.
    return '\"' + JsonEscaper.escape(algorithm) + '\"';
  }
}
