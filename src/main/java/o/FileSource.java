/*
 * Declares a single getter through which implementers supply a FileHandle.
 */
package o;

public interface FileSource {
    FileHandle getFile();
}
