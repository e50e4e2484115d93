/*
 * Use case that takes no input (Unit) and returns a Flow emitting lists of payment methods.
 */
package o;

import com.jaldara.emea.base_kmm.data.vo.PaymentMethod;

import java.util.List;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

public interface PaymentMethodsProvider extends UseCase<Unit, Flow<? extends List<? extends PaymentMethod>>> {
}
