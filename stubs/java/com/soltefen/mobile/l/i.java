// Stand-in for the session-recording vendor SDK (not served by any registry): only the members this app calls.
// The app names it only in a throws clause.
package com.soltefen.mobile.l;

public class i extends RuntimeException {
}
