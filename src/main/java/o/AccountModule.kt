package o

import androidx.activity.result.contract.ActivityResultContract
import app.AccountActivityContract
import app.SignUpViewModel
import common.ConfirmPasswordViewModel
import common.PasscodeSettings
import common.RegionSettings
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import shared.ForgotPasswordSuccessViewModel
import shared.ForgotPasswordViewModel

/** The account screens: sign in, sign up, forgot and confirm password, partner number, personal info. */
val accountModule = module {
    single { UserService(get()) }
    single<AccountOperations> { AccountFacade(get(), get()) }
    single { ProfileRemoteDataSource(get()) }
    single { RegionSettings(androidContext()) }
    factory { PasscodeSettings(androidContext()) }
    // The force-update check behind every screen's session: these session events take the place of the
    // start module's (which nobody raises), so each screen's o.SessionController checks it.
    factory<SessionEvents> { UpgradeEvents(get()) }
    single { AppSettingsRepository(get()) }
    factory {
        AppUpgradeChecker(ExternalLinkHandler { get<HttpConfig>().appVersion }, MarketSettingsSource(get(), get<RegionSettings>().marketCode()),
            object : UpgradeHandler {
                override val currentVersion: String? = null
                override fun isForced() = false
            })
    }
    factory<ActivityResultContract<*, *>>(named("accountActivity")) { AccountActivityContract() }

    viewModel { SignInViewModel(get(), get(), get()) }
    viewModel { SignUpViewModel(androidContext(), get(), get(), get(), get()) }
    viewModel { ForgotPasswordViewModel(get(), get(), get()) }
    viewModel { ForgotPasswordSuccessViewModel(get(), get()) }
    viewModel { ConfirmPasswordViewModel(get(), get(), get()) }
    viewModel { PartnerNumberViewModel(get(), get(), get()) }
    viewModel { BirthdayStateHolder(get(), get(), get(), get()) }
}
