/*
 * Declares no members and, being final, cannot be subclassed.
 */
package o;

public final class MemberlessClass {
}
