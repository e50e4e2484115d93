package o;

import java.util.List;

public abstract class NamedValues {

    /**
     * Name of the value
     */
    public abstract String getName();

    /**
     * Values for the name
     */
    public abstract List<String> getValues();

    /**
     * Creates an instance holding the given name and values.
     */
    public static NamedValues of(final String name, final List<String> values){

        // This method passes the name and list to NamedValuesImpl without checking either.
        return new NamedValuesImpl(name, values);
    }
}
