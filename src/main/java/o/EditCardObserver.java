/*
 * Takes an EditCardBinder and registers a callback that accepts a Card.
 */
package o;

import com.jaldara.emea.base_kmm.data.vo.Card;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface EditCardObserver {

  void setBinder(EditCardBinder binder);

  void observeCard(Function1<? super Card, Unit> callback);

}
