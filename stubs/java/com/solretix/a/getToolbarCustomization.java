// Stand-in for the 3-D Secure vendor SDK (not served by any registry): only the members this app calls.
// A JSON text that does not parse: where, which kind of error, and a detail.
package com.solretix.a;

public class getToolbarCustomization extends RuntimeException {
    public getToolbarCustomization(int position, int errorType, String detail) {
        super("Unexpected " + detail + " at position " + position + " (error " + errorType + ")");
    }
}
