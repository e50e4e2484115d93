package o

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import com.jaldara.uk.R

object GooglePayLabelProvider : Function2<Scope, ParametersHolder, String> {
  fun labelFor(os: Scope, e: ParametersHolder): String {
    // Reads the label from the application's resources on every invocation.
    return os.androidApplication().getString(R.string.google_pay)
  }
  override fun invoke(p1: Scope, p2: ParametersHolder): String {
      return labelFor(p1, p2)
  }
}
