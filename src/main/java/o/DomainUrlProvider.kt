package o

import com.jaldara.uk.R

object DomainUrlProvider : Function2<Scope, ParseEvent, String> {
  /**
   * Returns the resource string exactly as stored, without adding a scheme or slash.
   */
  fun domainUrl(os: Scope, e: ParseEvent): String {
    val context = ContextAccess.contextOf(os)
    return context.getString(R.string.domain_url)
  }
  override fun invoke(p1: Scope, p2: ParseEvent): String {
      return domainUrl(p1, p2)
  }
}
