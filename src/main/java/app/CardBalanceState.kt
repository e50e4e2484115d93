/*
 * Represents a card balance as loaded with a DTO, failed with its throwable, or empty.
 */
package app

import com.jaldara.emea.base_kmm.data.vo.CardBalanceDTO

sealed class CardBalanceState {

    class Loaded(private val cardBalance: CardBalanceDTO): CardBalanceState()

    class Failure(private val throwable: Throwable): CardBalanceState()

    object Empty: CardBalanceState()
}
