/*
 * Joins PrimaryContract and SecondaryContract into one type and adds no members of its own.
 */
package common;

public interface CombinedContract extends PrimaryContract, SecondaryContract {
}
