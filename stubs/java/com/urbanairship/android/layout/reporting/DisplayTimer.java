// Stand-in for the Urban Airship SDK (not served by any registry): only the members this app calls.
// Only passed along as a type by the app.
package com.urbanairship.android.layout.reporting;

public class DisplayTimer {
}
