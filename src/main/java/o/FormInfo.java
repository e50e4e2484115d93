/*
 * Immutable holder for a form's identifier, form type, response type and submitted flag, with a
 * toString that prints every field by name.
 */
package o;

public class FormInfo {

    private final String identifier;
    private final String formResponseType;
    private final String formType;
    /**
     * Boxed, so it may be null; unboxing the result of isFormSubmitted in a condition would then
     * throw a NullPointerException.
     */
    private final Boolean formSubmitted;

    /**
     * The arguments run identifier, formType, formResponseType, unlike the field order; swapping
     * the two String arguments compiles without complaint and silently mixes up the types.
     */
    public FormInfo(
            String identifier, String formType, String formResponseType, Boolean formSubmitted) {
        this.identifier = identifier;
        this.formResponseType = formResponseType;
        this.formType = formType;
        this.formSubmitted = formSubmitted;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getFormResponseType() {
        return formResponseType;
    }

    public String getFormType() {
        return formType;
    }

    public Boolean isFormSubmitted() {
        return formSubmitted;
    }

    @Override
    public String toString() {
        return "FormInfo{"
                + "identifier='"
                + identifier
                + '\''
                + ", formResponseType='"
                + formResponseType
                + '\''
                + ", formType='"
                + formType
                + '\''
                + ", isFormSubmitted="
                + formSubmitted
                + '}';
    }
}
