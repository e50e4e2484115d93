/*
 * Singleton factory that wraps what scope.b006300630063c0063c returns for PaymentChallengeClient
 * under Qualifiers.challengeClientQualifier() in a PaymentChallengeServiceImpl, typed as
 * PaymentChallengeService rather than Any.
 */
package o

internal object ReadyStateMapper : Function2<parseOs, parseEventExecutionException, PaymentChallengeService> {
  fun create(scope: parseOs, params: parseEventExecutionException): PaymentChallengeService =
          PaymentChallengeServiceImpl(scope.b006300630063c0063c(PaymentChallengeClient::class, Qualifiers.challengeClientQualifier(), null))

  override fun invoke(p1: parseOs, p2: parseEventExecutionException): PaymentChallengeService = create(scope = p1, params =  p2)}
