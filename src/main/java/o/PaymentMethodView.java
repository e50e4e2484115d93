package o;

import android.view.View;

import com.jaldara.emea.base_kmm.data.model.PaymentMethodModel;
import com.jaldara.emea.base_kmm.data.vo.RequiredActionDTO;

import host.FragmentHost;

/**
 * The payment-methods screen as its fragments see it: open the add and edit screens, continue a
 * required action, and hold a footer.
 */
public interface PaymentMethodView extends FragmentHost {
    void onAddPaymentMethod();

    void onEditPaymentMethod(PaymentMethodModel paymentMethod);

    void onRequiredAction(RequiredActionDTO requiredAction);

    void setFooter(View footer);

    void removeFooter(View footer);

    /** Closes the screen (the add or edit finished). */
    void dismiss();
}
