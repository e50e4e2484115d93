/*
 * Adds a JSON Accept header and the ShapeHelper headers to each outgoing request, then passes the
 * response's headers to ShapeHelper before returning the response unchanged.
 */
package com.jaldara.emea.data.api.interceptor

import com.jaldara.emea.data.api.ShapeHelper

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class ShapeInterceptor(private val shapeHelper: ShapeHelper) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val builder: Request.Builder = request.newBuilder()
        builder.header("Accept", "application/json")
        chain.request().let { shapeHelper.addShapeHeader(it, builder) }
        // Keeps the original method and body on the rebuilt request.
        builder.method(request.method, request.body)
        return chain.proceed(builder.build()).let { response ->
            shapeHelper.processResponse(response)
            response
        }
    }
}
