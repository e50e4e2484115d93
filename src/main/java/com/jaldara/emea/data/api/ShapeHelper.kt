/*
 * Links HTTP traffic to one APIGuard instance kept in the companion object and shared by every
 * ShapeHelper. Construction initializes it, addShapeHeader copies its headers onto outgoing
 * requests, and processResponse feeds response headers back to it. Both calls catch and log
 * exceptions instead of throwing.
 */
package com.jaldara.emea.data.api

import android.app.Application
import android.util.Log

import com.apiguard3.APIGuard

import java.io.IOException
import java.security.cert.Certificate



import okhttp3.Request
import okhttp3.Response

class ShapeHelper(application: Application) {

    init {
        // The instance is fetched only once per process, and later ShapeHelper objects reuse it.
        if (sApiGuard == null) {
            sApiGuard = APIGuard.getSharedInstance()
        }
        // The shared instance is (re)initialized on every construction
        sApiGuard!!.initialize(application, object : APIGuard.Callback {
            override fun log(msg: String) {
                // Messages from the SDK are ignored
            }

            @Throws(IOException::class)
            override fun checkCertificates(
                certificateChain: MutableList<out Certificate>, host: String
            ) {
                // No additional certificate checks
            }

        }, configResource(), environment)
    }

    private fun configResource(): Int {
        return com.jaldara.uk.R.raw.apiguard_config
    }

    fun processResponse(response: Response) {
        try {
            // headers[name] gives the last value for a name, so a header sent twice reaches the
            // SDK with only one value.
            val headerMap: MutableMap<String, String?> = HashMap()
            for (name in response.headers.names()) {
                headerMap[name] = response.headers[name]
            }
            sApiGuard?.parseResponseHeaders(headerMap)
        } catch (e: Exception) {
            Log.d(TAG, "processResponseShape: " + e.localizedMessage)
        }
    }

    fun addShapeHeader(request: Request, requestBuilder: Request.Builder) {
        try {
            // A null result is treated as no headers, so the request is sent unchanged.
            var headers: Map<String, String>? = sApiGuard?.getRequestHeaders(request.url.toString(), null)
            if (headers == null) {
                headers = emptyMap()
            }

            for (key in headers.keys) {
                // addHeader appends rather than replaces, and a null value is sent as an empty
                // string.
                requestBuilder.addHeader(key, headers[key] ?: "")
            }
        } catch (e: Exception) {
            Log.d(TAG, "addShapeHeader: " + e.localizedMessage)
        }
    }

    private val environment: String
        get() = "prod"

    companion object {
        private val TAG = "ShapeHelper"
        private var sApiGuard: APIGuard? = null
    }
}
