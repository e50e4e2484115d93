/*
 * Turns an object into an OkHttp request body holding UTF-8 JSON. convert casts its argument and
 * passes it to toRequestBody. That method gets a JsonOutput from Gson over an in-memory buffer,
 * lets the supplied ObjectWriter write the value, and closes the output before copying the bytes
 * out.
 */
package app;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

final class JsonRequestBodyConverter<T> implements RequestConverter {
    private static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private final Gson gson;
    private final ObjectWriter<T> objectWriter;

    @Override
    public Object convert(Object value) throws IOException {
        return toRequestBody((T) value);
    }

    JsonRequestBodyConverter(Gson gson2, ObjectWriter<T> objectWriter2) {
        this.gson = gson2;
        this.objectWriter = objectWriter2;
    }

    public RequestBody toRequestBody(T t) throws IOException {
        BufferedBody buffer = new BufferedBody();
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(buffer.outputStream(), UTF_8);
        JsonOutput jsonOutput = this.gson.b006300630063c0063c(outputStreamWriter);
        this.objectWriter.write(jsonOutput, t);
        jsonOutput.close();
        // The bytes are labeled as JSON in UTF-8, which matches the writer's encoding.
        return RequestBody.create(JSON_MEDIA_TYPE, buffer.toByteArray());
    }
}
