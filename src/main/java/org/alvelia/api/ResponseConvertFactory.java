/*
 * For each return type Retrofit asks for, takes that type's TypeAdapter from one shared Gson and
 * wraps it in a converter that streams the body into it.
 */
package org.alvelia.api;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson converter for replies. Every reply is parsed into its result class whatever its netCode,
 * so callers see netCode and errorMessage themselves in onNext.
 */
public class ResponseConvertFactory extends Converter.Factory {

    private final Gson gson;

    private ResponseConvertFactory(Gson gson) {
        this.gson = gson;
    }

    public static ResponseConvertFactory create() {
        // A plain Gson: none of the Default0 adapters is registered here.
        return new ResponseConvertFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Only response bodies are handled; request bodies fall to the base Factory, which returns
        // null.
        return new GsonResponseBodyConverter<>(gson.getAdapter(TypeToken.get(type)));
    }

    static final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
        private final TypeAdapter<T> adapter;

        GsonResponseBodyConverter(TypeAdapter<T> adapter) {
            this.adapter = adapter;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            try {
                return adapter.fromJson(value.charStream());
            } finally {
                // In finally so the body is closed even when fromJson throws.
                value.close();
            }
        }
    }
}
