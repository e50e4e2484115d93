package sdk

import com.jaldara.emea.data.api.ShapeHelper
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The bot-defence SDK's headers: with the stand-in, requests go out with only their own headers and answers are read without failing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BotDefenceHeadersTest {
    @Test
    fun requestsKeepTheirOwnHeaders() {
        val helper = ShapeHelper(RuntimeEnvironment.getApplication())
        val request = Request.Builder().url("http://localhost/v1/me").header("Accept", "application/json").build()
        val builder = request.newBuilder()
        helper.addShapeHeader(request, builder)
        assertEquals(request.headers, builder.build().headers)
        helper.processResponse(Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK").header("X-Test", "1").build())
    }
}
