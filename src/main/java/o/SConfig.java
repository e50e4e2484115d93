package o;

import java.io.Serializable;

/**
 * Holds a Base64 encoded value.
 */
public class SConfig implements JsonStringConvertible, Serializable{

    public final String value;

	/**
	* @param b_64_string
	*            the Base64 value to wrap; must not be null.
	*/
	public SConfig( String b_64_string) {
	        if (b_64_string == null) {
	            throw new IllegalArgumentException(
	                    "The Base64 value must not be null");
	        }
	        this.value = b_64_string;
	    }

	
    /**
     * Returns the value escaped and wrapped in double quotes.
     */
    @Override
    public String toJsonString() {
    	// Only the JSON form is escaped; toString returns the raw value.
    	return "\"" + JsonText.escape(this.value) + "\"";
    }

    @Override
    public String toString() {
        return value;
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public boolean equals(final Object o) {
        // Equality goes through toString, so a subclass with the same value compares equal. This
        // matches hashCode, which also uses only value.
        return o != null && (o instanceof SConfig) && toString().equals(o.toString());
    }


	
}
