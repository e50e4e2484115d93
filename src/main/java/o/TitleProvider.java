/*
 * Single-method interface that supplies a title as a CharSequence.
 */
package o;

public interface TitleProvider {

    CharSequence getTitle();

}
