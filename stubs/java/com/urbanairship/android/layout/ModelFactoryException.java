// Stand-in for the Urban Airship SDK (not served by any registry): only the members this app calls.
package com.urbanairship.android.layout;

public class ModelFactoryException extends Exception {
    public ModelFactoryException(String message) {
        super(message);
    }
}
