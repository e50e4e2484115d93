// Stand-in for the device-risk vendor SDK (not served by any registry): only the members this app calls.
package com.belnevio.sse.models;

public interface IApplicationObject {
}
