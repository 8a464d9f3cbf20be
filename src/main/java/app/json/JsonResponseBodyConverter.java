/*
 * Parses a response body with the adapter, rejects any content left after the first JSON value,
 * and closes the body whether parsing succeeds or fails.
 */
package app.json;

import com.google.gson.JsonIOException;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.io.Reader;

import retrofit2.Converter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import okhttp3.ResponseBody;

public final class JsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    public final Gson gson;

    public final TypeAdapter<T> adapter;

    public JsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        Reader reader = value.charStream();
        // The reader takes the Gson's leniency setting, so which syntax is accepted depends on how
        // that Gson was built.
        JsonReader jsonReader = gson.newJsonReader(reader);
        try {
            T result = adapter.read(jsonReader);
            // 10 is the reader's end-of-document token
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                // For a body of {} {}, the adapter reads the first object, peek then sees a second
                // object start, and this throws instead of silently dropping it.
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            // Runs on success and also when the adapter or the trailing check throws.
            value.close();
        }
    }
}
