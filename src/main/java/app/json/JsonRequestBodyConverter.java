/*
 * Turns an outgoing value into a JSON request body. The adapter writes into a JsonWriter that
 * encodes UTF-8 into an in-memory okio Buffer, and the finished bytes become an application/json
 * RequestBody.
 */
package app.json;

import okio.Buffer;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import retrofit2.Converter;

import com.google.gson.stream.JsonWriter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class JsonRequestBodyConverter<T> implements Converter<T, RequestBody> {

    public static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public JsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        Buffer buffer = new Buffer();
        OutputStreamWriter osw = new OutputStreamWriter(buffer.outputStream(), UTF_8);
        // Gson's newJsonWriter applies the Gson's configured options, such as null serialization
        // and HTML escaping, to this writer.
        JsonWriter jsonWriter = gson.newJsonWriter(osw);
        adapter.write(jsonWriter, value);
        // Closing flushes characters still held by the OutputStreamWriter into the buffer; reading
        // the buffer before this could lose the tail of the JSON.
        jsonWriter.close();
        return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
    }
}
