/*
 * Single-method factory that builds a ConnectionClient from a Context and a ConnectionClient.Stub.
 */
package o;

import android.content.Context;

public interface ClientFactory {
    ConnectionClient create(Context context, ConnectionClient.Stub stub);
}
