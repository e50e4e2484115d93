// Stand-in for the 3-D Secure vendor SDK (not served by any registry): only the members this app calls.
// A bit length that does not fit in an int.
package com.solretix.a;

public class setHandwritingBoundsOffsets extends RuntimeException {
    public setHandwritingBoundsOffsets() {
    }
}
