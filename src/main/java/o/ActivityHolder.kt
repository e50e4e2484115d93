/*
 * Holds a CustomTabActivity privately as an ActivityHost, adding no members of its own.
 */
package o

class ActivityHolder(
  private val activity: CustomTabActivity,
) : ActivityHost {

  companion object
}
