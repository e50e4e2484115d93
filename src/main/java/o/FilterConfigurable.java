/*
 * Joins the CaptureComponent, CaptureHandler and CaptureFeature contracts into one type that adds
 * no members.
 */
package o;

public interface FilterConfigurable extends CaptureComponent, CaptureHandler, CaptureFeature {
}
