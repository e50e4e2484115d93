package o;

import com.jaldara.emea.base_kmm.data.model.PaymentMethodModel;
import com.jaldara.emea.base_kmm.data.vo.RequiredActionDTO;

/**
 * View contract for showing one payment method, an empty state, or a required action.
 */
public interface PaymentMethodView extends BaseView, AutocompleteFragment {
    void onSelectionCleared();

    void showEmptyState();

    void showPaymentMethod(PaymentMethodModel paymentMethodModel);

    void showRequiredAction(RequiredActionDTO requiredActionDTO);
}
