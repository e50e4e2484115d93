/*
 * Looks up the views of an add-card form inside an already inflated root and holds typed
 * references to them, so callers reach each widget through a field instead of repeated lookups.
 * The static bind method is the only code shown that builds an instance. It finds every child by
 * resource ID in a fixed order, casts each to its expected widget type, binds the nested layout
 * through IncludedLayoutBinding.bind, and passes everything to the private constructor. getView
 * and getRootView both return the root given to bind. The static counters are shared by all
 * instances and are updated on each call.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class AddCardFormBinding implements ViewProvider {
    // Parity counters; their values pick the guarded branches below
    private static int counter;
    private static int seed = 1;
    public final FormInput cardNumberInput;
    public final FormField cardNumberLayout;
    public final FormField cardTypeLayout;
    public final ImageView cvvIcon;
    public final FormField cvvLayout;
    public final TextView errorTextView;
    public final LinearLayout formContainer;
    public final FormInput holderNameInput;
    public final FormField nextButton;
    public final ExpiryDateEditText postalCodeInput;
    public final FormMessage scanAlert;
    public final ImageView scanButton;
    public final FormButton spinnerCountry;
    public final FormButton textView;
    public final FormInput textviewPhone;
    public final IncludedLayoutBinding toolbar;
    /**
     * The root passed to bind, cast to FormRoot; it is exposed only through getRootView and
     * getView.
     */
    private final FormRoot view;

    /**
     * Satisfies ViewProvider by delegating to getRootView, so both methods return the same stored
     * root.
     */
    @Override // o.ViewProvider
    public View getView() {
        counter = (seed + 67) % 128;
        FormRoot root = getRootView();
        seed = (counter + 77) % 128;
        return root;
    }

    /**
     * Private, so instances here come from bind, which has already null-checked every argument
     * except the root. All fields are final and never change after this.
     */
    private AddCardFormBinding(FormRoot view, FormInput cardNumberInput, FormField cardNumberLayout, FormField cardTypeLayout, FormField cvvLayout, ImageView cvvIcon, FormField nextButton, ImageView scanButton, FormInput holderNameInput, FormInput textviewPhone, LinearLayout formContainer, ExpiryDateEditText postalCodeInput, FormButton spinnerCountry, FormButton textView, TextView errorTextView, FormMessage scanAlert, IncludedLayoutBinding toolbar) {
        this.view = view;
        this.cardNumberInput = cardNumberInput;
        this.cardNumberLayout = cardNumberLayout;
        this.cardTypeLayout = cardTypeLayout;
        this.cvvLayout = cvvLayout;
        this.cvvIcon = cvvIcon;
        this.nextButton = nextButton;
        this.scanButton = scanButton;
        this.holderNameInput = holderNameInput;
        this.textviewPhone = textviewPhone;
        this.formContainer = formContainer;
        this.postalCodeInput = postalCodeInput;
        this.spinnerCountry = spinnerCountry;
        this.textView = textView;
        this.errorTextView = errorTextView;
        this.scanAlert = scanAlert;
        this.toolbar = toolbar;
    }

    /**
     * Returns the stored root without any lookup, so repeated calls give the same object.
     */
    public FormRoot getRootView() {
        counter = (seed + 35) % 128;
        FormRoot root = this.view;
        seed = (counter + 29) % 128;
        return root;
    }

    /**
     * Lookups run in a fixed order, and the first missing view ends the search. id always holds
     * the ID of the most recent lookup, and that is what the error message reports. Each result is
     * cast to its field's type, so a view of another class under a matching ID fails with a
     * ClassCastException rather than the missing-view error.
     */
    public static AddCardFormBinding bind(View view) {
        seed = (counter + 35) % 128;
        int id = AppResources.Ids.idCardNumber;
        FormInput cardNumberInput = (FormInput) ViewFinder.find(view, id);
        // Any break out of this labelled block lands on the throw below; only the successful path
        // returns from inside it.
        missing:
        {
            if (cardNumberInput == null) {
                break missing;
            }
            id = AppResources.Ids.idCardNumberInput;
            FormField cardNumberLayout = (FormField) ViewFinder.find(view, id);
            if (cardNumberLayout == null) {
                break missing;
            }
            counter = (seed + 17) % 128;
            id = AppResources.Ids.idCardType;
            FormField cardTypeLayout = (FormField) ViewFinder.find(view, id);
            if (cardTypeLayout == null) {
                break missing;
            }
            id = AppResources.Ids.idCvv;
            FormField cvvLayout = (FormField) ViewFinder.find(view, id);
            if (cvvLayout == null) {
                break missing;
            }
            seed = (counter + 95) % 128;
            id = AppResources.Ids.idCvvIcon;
            ImageView cvvIcon = (ImageView) ViewFinder.find(view, id);
            if (cvvIcon == null) {
                break missing;
            }
            id = AppResources.Ids.idNextButton;
            FormField nextButton = (FormField) ViewFinder.find(view, id);
            if (nextButton == null) {
                break missing;
            }
            seed = (counter + 53) % 128;
            id = AppResources.Ids.idToolbar;
            // scanButton is read from the view with the idToolbar ID. Several later fields also
            // take IDs whose names differ from the field names, so follow the ID constant when
            // editing a lookup.
            ImageView scanButton = (ImageView) ViewFinder.find(view, id);
            if (scanButton == null) {
                break missing;
            }
            id = AppResources.Ids.idCardholderName;
            FormInput holderNameInput = (FormInput) ViewFinder.find(view, id);
            if (holderNameInput == null) {
                break missing;
            }
            id = AppResources.Ids.idPhone;
            FormInput textviewPhone = (FormInput) ViewFinder.find(view, id);
            if (textviewPhone == null) {
                break missing;
            }
            counter = (seed + 121) % 128;
            id = AppResources.Ids.idPostalCode;
            LinearLayout formContainer = (LinearLayout) ViewFinder.find(view, id);
            if (formContainer == null) {
                break missing;
            }
            int next = counter + 93;
            seed = next % 128;
            id = AppResources.Ids.idCity;
            ExpiryDateEditText postalCodeInput = (ExpiryDateEditText) ViewFinder.find(view, id);
            if (next % 2 == 0) {
                throw new NullPointerException();
            }
            if (postalCodeInput == null) {
                break missing;
            }
            id = AppResources.Ids.idCountry;
            FormButton spinnerCountry = (FormButton) ViewFinder.find(view, id);
            if (spinnerCountry == null) {
                break missing;
            }
            next = seed + 67;
            counter = next % 128;
            id = AppResources.Ids.idErrorText;
            FormButton textView = (FormButton) ViewFinder.find(view, id);
            if (next % 2 != 0) {
                throw new NullPointerException();
            }
            if (textView == null) {
                break missing;
            }
            id = AppResources.Ids.idTitleText;
            TextView errorTextView = (TextView) ViewFinder.find(view, id);
            if (errorTextView == null) {
                break missing;
            }
            id = AppResources.Ids.idMessageText;
            FormMessage scanAlert = (FormMessage) ViewFinder.find(view, id);
            if (scanAlert == null) {
                break missing;
            }
            id = AppResources.Ids.idFormContainer;
            // The view under idFormContainer is not stored itself; it is handed to
            // IncludedLayoutBinding.bind, and the resulting nested binding becomes the toolbar
            // field.
            View toolbarView = ViewFinder.find(view, id);
            if (toolbarView == null) {
                break missing;
            }
            IncludedLayoutBinding toolbar = IncludedLayoutBinding.bind(toolbarView);
            AddCardFormBinding addCardFormBinding = new AddCardFormBinding((FormRoot) view, cardNumberInput, cardNumberLayout, cardTypeLayout, cvvLayout, cvvIcon, nextButton, scanButton, holderNameInput, textviewPhone, formContainer, postalCodeInput, spinnerCountry, textView, errorTextView, scanAlert, toolbar);
            counter = (seed + 51) % 128;
            return addCardFormBinding;
        }
        // Reached only through a break. For example, if the idCvv lookup returns null, id still
        // equals idCvv here, so the message ends with that ID's full resource name from
        // getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
