/*
 * Declares card storage operations in the Kotlin coroutine calling convention. Methods that take a
 * Continuation are suspend functions whose Object return is either the result or a suspension
 * marker. The observe methods return Flows that emit the sync state, one card or the card list as
 * they change. Cards can be replaced in bulk, added, renamed, given a new balance or deleted by
 * id.
 */
package o;

import com.jaldara.emea.base_kmm.data.vo.Card;
import com.jaldara.emea.cards_kmm.data.vo.CardBalanceEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface CardRepository {

    Flow<Boolean> observeSyncState();

    Object replaceCards(List<Card> cards, Continuation<? super Unit> continuation);

    Object addCard(Card card, Continuation<? super Unit> continuation);

    Object updateNickname(String cardId, String nickname, Continuation<? super Unit> continuation);

    Object updateBalance(CardBalanceEntity cardBalanceEntity, Continuation<? super Unit> continuation);

    /**
     * Sets the balance from a card id, an amount and a timestamp, whereas updateBalance takes a
     * whole CardBalanceEntity.
     */
    Object updateBalanceAmount(String cardId, double amount, long timestamp, Continuation<? super Unit> continuation);

    Object getCard(Continuation<? super Card> continuation);

    Flow<Card> observeCard(String cardId);

    Object getCardIds(Continuation<? super List<String>> continuation);

    Flow<List<Card>> observeCards();

    Object deleteCard(String cardId, Continuation<? super Unit> continuation);
}
