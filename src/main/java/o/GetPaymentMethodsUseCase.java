/*
 * Declares the payment-methods use case, which takes Unit and yields a list of payment methods,
 * with a static helper that forwards a use case to the UseCase default dispatch.
 */
package o;

import com.jaldara.emea.base_kmm.data.vo.PaymentMethod;

import java.util.List;

import kotlin.Unit;

public interface GetPaymentMethodsUseCase extends UseCase<Unit, List<? extends PaymentMethod>> {

    final class Dispatcher {
        private static int sequence = 1;
        private static int lastSequence = 0;

        public static void dispatch(GetPaymentMethodsUseCase useCase) {
            // sequence never changes, so the null-array branches are never taken
            int i = sequence + 25;
            // With sequence at 1, i is 26, so lastSequence becomes 26 and i2 is 43.
            lastSequence = i % 128;
            int i2 = i % 2 != 0 ? 3 : 43;
            // Delegating to UseCase.DefaultImpls.dispatch is the helper's only effect beyond
            // updating lastSequence.
            UseCase.DefaultImpls.dispatch(useCase);
            if (i2 != 43) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int i3 = sequence + 79;
            lastSequence = i3 % 128;
            // i3 is 80, which is even, so the test picks 76 and the block is skipped, leaving
            // lastSequence at 80.
            if ((i3 % 2 != 0 ? 19 : 76) != 76) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
    }
}
