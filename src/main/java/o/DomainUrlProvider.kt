/*
 * Supplies the domain URL string resource, read through the scope's Android context, as a
 * two-argument function. The parameters holder is ignored, and invoke only forwards to domainUrl.
 */
package o

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import com.jaldara.uk.R

object DomainUrlProvider : Function2<Scope, ParametersHolder, String> {
  fun domainUrl(scope: Scope, params: ParametersHolder): String {
    return scope.androidContext().getString(R.string.domain_url)
  }
  override fun invoke(scope: Scope, params: ParametersHolder): String {
      return domainUrl(scope, params)
  }
}
