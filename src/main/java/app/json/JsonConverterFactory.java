package app.json;

import fc.Gson;
import fc.TypeAdapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import jc.TypeToken;

import ko.Converter;
import ko.Retrofit;

import rm.RequestBody;
import rm.ResponseBody;

/**
 * Supplies JSON converters for both directions; each converter pairs the shared gson instance with
 * the adapter that gson resolves for the exact declared type.
 */
public final class JsonConverterFactory extends Converter.Factory {

    public final Gson gson;

    public JsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
            Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations,
            Retrofit retrofit) {
        // A fresh adapter lookup is made every time a converter is requested for a type.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new JsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
            Annotation[] annotations,
            Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new JsonResponseBodyConverter<>(gson, adapter);
    }

}
