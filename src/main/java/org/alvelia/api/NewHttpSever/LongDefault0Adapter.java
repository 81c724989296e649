/*
 * Gson serializer and deserializer for Long; reading falls back to 0 instead of throwing, and
 * writing emits a JSON number.
 */
package org.alvelia.api.NewHttpSever;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Reads null, "" and anything that is not a number as 0.
 */
public class LongDefault0Adapter implements JsonSerializer<Long>, JsonDeserializer<Long> {

    @Override
    public Long deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        try {
            // getAsString throws on an object, so {"a":1} also reads as 0.
            if (json == null || json.isJsonNull() || "".equals(json.getAsString())) {
                return 0L;
            }
            // A JSON number is truncated, so 7.9 reads as 7, while the string "7.9" fails long
            // parsing and reads as 0.
            return json.getAsLong();
        } catch (RuntimeException e) {
            return 0L;
        }
    }

    @Override
    public JsonElement serialize(Long src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src);
    }
}
