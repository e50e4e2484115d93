/*
 * Builds a dependency registry for a challenge and payment flow and exposes it through registry().
 * Each run block pairs a definition lambda, which resolves its own dependencies from the scope
 * when it is invoked, with a ServiceDefinition naming the bound type and lifetime. It then indexes
 * the binding and wraps it in a BindingEntry. Factory lifetimes use ScopeBinding, while Singleton
 * lifetimes use SingletonBinding and are prepared early when isCreatedAtStart() is true. The three
 * challenge factories all share the UrlRewriter singleton and the FontScale string, and
 * PaymentsClient is derived from the PaymentsGateway singleton.
 */
package o

import com.google.android.gms.wallet.PaymentsClient
import org.json.JSONArray

object PaymentFlowHolder {

	/**
	 * Built once, when the object is first initialised; the blocks inside register their bindings
	 * in the order written.
	 */
	private val bindingDelegate = ScopeBuilder.build {
		run {
			// Resolves UrlRewriter, the String qualified by FontScale and the TileSettings
			// qualified by CreateTile, then passes them to ChallengeController as rewriter,
			// tileSettings, fontScale, which is not the order they are fetched in.
			val definition: (Scope, ScopeParams) -> ChallengeTap = { scope, params ->
				val rewriter = scope.get<UrlRewriter>(UrlRewriter::class, null, null)
				val fontScale = scope.get<String>(String::class, ClientConfig.FontScale, null)
				val tileSettings = scope.get<TileSettings>(TileSettings::class, ClientConfig.CreateTile, null)
				ChallengeController(
					rewriter,
					tileSettings,
					fontScale
				)
			}
			val rootQualifier = Core.DEFAULT.rootQualifier()
			val factory1 = ServiceDefinition(rootQualifier, ChallengeTap::class, null, definition, ServiceLifetime.Factory, emptyList())
			val binding = ScopeBinding(factory1)
			indexFactory(binding)
			BindingEntry(this, binding)
		}

		run {
			// Same as the ChallengeTap definition, except that a ClearBasket takes the place of
			// TileSettings.
			val definition: (Scope, ScopeParams) -> ChallengeMode = { scope, params ->
				ChallengeModeConfig(
					scope.get<UrlRewriter>(UrlRewriter::class, null, null),
					scope.get<String>(String::class, ClientConfig.FontScale, null),
					scope.get<ClearBasket>(ClearBasket::class, null, null)
				)
			}
			val rootQualifier = Core.DEFAULT.rootQualifier()
			val factory1 = ServiceDefinition(rootQualifier, ChallengeMode::class, null, definition, ServiceLifetime.Factory, emptyList())
			val binding = ScopeBinding(factory1)
			indexFactory(binding)
			BindingEntry(this, binding)
		}

		run {
			// Combines both earlier variants, taking ClearBasket as well as the
			// CreateTile-qualified TileSettings.
			val definition: (Scope, ScopeParams) -> ChallengeStep = { scope, params ->
				ChallengeStepConfig(
					scope.get<UrlRewriter>(UrlRewriter::class, null, null),
					scope.get<String>(String::class, ClientConfig.FontScale, null),
					scope.get<ClearBasket>(ClearBasket::class, null, null),
					scope.get<TileSettings>(TileSettings::class, ClientConfig.CreateTile, null)
				)
			}
			val rootQualifier = Core.DEFAULT.rootQualifier()
			val factory1 = ServiceDefinition(rootQualifier, ChallengeStep::class, null, definition, ServiceLifetime.Factory, emptyList())
			val binding = ScopeBinding(factory1)
			indexFactory(binding)
			BindingEntry(this, binding)
		}

		run {
			val definition: (Scope, ScopeParams) -> DefaultChallengeHandler = { scope, params ->
				DefaultChallengeHandler()
			}
			val rootQualifier = Core.DEFAULT.rootQualifier()
			val factory1 = ServiceDefinition(rootQualifier, DefaultChallengeHandler::class, null, definition, ServiceLifetime.Factory, emptyList())
			val binding = ScopeBinding(factory1)
			indexFactory(binding)
			// The entry is passed through BindingOptions.configure with null and then bound to
			// ChallengeHandler::class as well as its own type.
			BindingTypes.bind(BindingOptions.configure(BindingEntry(this, binding), null), ChallengeHandler::class)
		}

		run {
			// Because this binding is a Singleton, ZoomSetting is read only when this definition
			// runs, so the host is chosen at that point.
			val definition: (Scope, ScopeParams) -> UrlRewriter = { scope, params ->
				val configuredRetrofit = UrlRewriter()

				// the TEST setting selects the staging environment
				val host = if (scope.get<ZoomSetting>(ZoomSetting::class, null, null) == ZoomSetting.TEST) {
                    Threads.STAGING
                } else {
                    Threads.PRODUCTION
                }
				configuredRetrofit.setThreads(host)
				configuredRetrofit.setTimeout(8000)

				configuredRetrofit.setMode(5)

				configuredRetrofit.addOption(
					JSONArray()
						.put(ActionType.OTP)
						.put(ActionType.SINGLE_SELECT)
						.put(ActionType.MULTI_SELECT)
						.put(ActionType.OOB)
						.put(ActionType.HTML)
				)
				configuredRetrofit.setRequestKind(RequestKind.BOTH)
				configuredRetrofit.setInstallationCache(InstallationCache())
				configuredRetrofit
			}
			val rootQualifier = Core.DEFAULT.rootQualifier()
			val factory1 = ServiceDefinition(rootQualifier, UrlRewriter::class, null, definition, ServiceLifetime.Singleton, emptyList())
			val binding = SingletonBinding(factory1)
			indexFactory(binding)
			// Only the Singleton blocks consult isCreatedAtStart(); Factory bindings are never
			// prepared here.
			if (isCreatedAtStart()) {
				prepareAtStart(binding)
			}
			BindingEntry(this, binding)
		}

		run {
			// The merchant ID and base URL are read from an AssetConfig built on the scope's
			// context.
			val definition: (Scope, ScopeParams) -> PaymentsGateway = { scope, params ->
                val config = AssetConfig(scope.asContext())
                DefaultPaymentsGateway(
                    config.getMopGatewayMerchantId(),
                    config.getBaseUrl())
			}
			val rootQualifier = Core.DEFAULT.rootQualifier()
			val factory1 = ServiceDefinition(rootQualifier, PaymentsGateway::class, null, definition, ServiceLifetime.Singleton, emptyList())
			val binding = SingletonBinding(factory1)
			indexFactory(binding)
			if (isCreatedAtStart()) {
				prepareAtStart(binding)
			}
			BindingEntry(this, binding)
		}

		run {
			// Resolving PaymentsClient first resolves the PaymentsGateway singleton, then asks it
			// to build the client for the scope's context.
			val definition: (Scope, ScopeParams) -> PaymentsClient = { scope, params ->
				scope.get<PaymentsGateway>(PaymentsGateway::class, null, null).createPaymentsClient(scope.asContext())
			}
			val rootQualifier = Core.DEFAULT.rootQualifier()
			val factory1 = ServiceDefinition(rootQualifier, PaymentsClient::class, null, definition, ServiceLifetime.Singleton, emptyList())
			val binding = SingletonBinding(factory1)
			indexFactory(binding)
			if (isCreatedAtStart()) {
				prepareAtStart(binding)
			}
			BindingEntry(this, binding)
		}

		run {
			val definition: (Scope, ScopeParams) -> CombinedStateHolder = { scope, params ->
				CombinedStateHolder(
					scope.get<StateSource>(StateSource::class, null, null),
					scope.get<ILocationSourceDelegate>(ILocationSourceDelegate::class, null, null)
				)
			}
			val rootQualifier = Core.DEFAULT.rootQualifier()
			val factory1 = ServiceDefinition(rootQualifier, CombinedStateHolder::class, null, definition, ServiceLifetime.Factory, emptyList())
			val binding = ScopeBinding(factory1)
			indexFactory(binding)
			// Configured with null like the DefaultChallengeHandler entry, but no extra type is
			// bound.
			BindingOptions.configure(BindingEntry(this, binding), null)
		}
	}

	@JvmStatic
	fun registry(): Registry = bindingDelegate
}
