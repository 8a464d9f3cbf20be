package app.json;

import com.google.gson.JsonIOException;

import fc.Gson;
import fc.TypeAdapter;

import java.io.IOException;
import java.io.Reader;

import ko.Converter;

import kc.JsonReader;

import rm.ResponseBody;

/**
 * Parses one whole JSON document from a response body; extra content after the first value is an
 * error.
 */
public final class JsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    public final Gson gson;

    public final TypeAdapter<T> adapter;

    public JsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    /**
     * The body is closed in the finally block whether parsing succeeds or throws.
     */
    @Override
    public T convert(ResponseBody value) throws IOException {
        Reader reader = value.charStream();
        JsonReader jsonReader = new JsonReader(reader);
        jsonReader.d = gson.k;
        try {
            T result = adapter.read(jsonReader);
            // 10 is the reader's end-of-document token
            if (jsonReader.m0() != 10) {
                // Input such as "{}{}" parses its first value and then fails here.
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            value.close();
        }
    }
}
