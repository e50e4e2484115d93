/*
 * Configures a BaseRequest from fixed numeric arguments plus the stub request's auth id and client
 * secret; results are ignored.
 */
package o

import android.content.Context
import android.os.Bundle

class SignInRequest(context: Context, stubRequest: Constants.Request) :
        BaseRequest(context, 65536, 65537,
                20121101, stubRequest.authId(), stubRequest.clientSecret()) {

    override fun onResult(result: Bundle) {
        // Unused
    }
}
