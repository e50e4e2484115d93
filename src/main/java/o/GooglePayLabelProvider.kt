/*
 * Supplies the Google Pay label from the string resources of the application resolved through the
 * scope. The parameters are unused, and invoke only forwards to labelFor.
 */
package o

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import com.jaldara.uk.R

object GooglePayLabelProvider : Function2<Scope, ParametersHolder, String> {
  fun labelFor(scope: Scope, params: ParametersHolder): String {
    return scope.androidApplication().getString(R.string.google_pay)
  }
  override fun invoke(scope: Scope, params: ParametersHolder): String {
      return labelFor(scope, params)
  }
}
