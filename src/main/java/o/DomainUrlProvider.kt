package o

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import com.jaldara.uk.R

object DomainUrlProvider : Function2<Scope, ParametersHolder, String> {
  /**
   * Returns the resource string exactly as stored, without adding a scheme or slash.
   */
  fun domainUrl(os: Scope, e: ParametersHolder): String {
    val context = os.androidContext()
    return context.getString(R.string.domain_url)
  }
  override fun invoke(p1: Scope, p2: ParametersHolder): String {
      return domainUrl(p1, p2)
  }
}
