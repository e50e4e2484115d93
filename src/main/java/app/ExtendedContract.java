/*
 * Package-private interface that adds no members to BaseContract.
 */
package app;

interface ExtendedContract extends BaseContract {
}
