// Stand-in for the device-risk vendor SDK (not served by any registry): only the members this app calls.
// Only used as a list element type by the app.
package com.belnevio.sse.models;

public class WhiteBoxPolicyLog {
}
