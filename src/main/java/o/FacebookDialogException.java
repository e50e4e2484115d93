/*
 * An Attachable that exposes an exception object and an UploadConfig result.
 */
package o;

public interface FacebookDialogException extends Attachable {
    FacebookException getException();

    UploadConfig getResult();
}
