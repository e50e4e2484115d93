package app

/**
 * Determines whether the given [UserInfo] has an email, a name, a picture
 * or at least one extra.
 *
 * @param userInfo the user info
 * @return boolean if user info has claims
 */
public fun hasClaims(userInfo: UserInfo): Boolean {
  // An empty extras collection counts as no claim, so only non-empty extras return true.
  return (userInfo.getEmail() != null || userInfo.getName() != null ||
      userInfo.getPicture() != null || !userInfo.getExtras().isEmpty())
}
