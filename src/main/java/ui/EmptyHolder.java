package ui;

/**
 * Has no members, so instances carry no state or behaviour.
 */
public final class EmptyHolder {
}
