/*
 * Gson serializer and deserializer for Integer; reading falls back to 0 instead of throwing, and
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
public class IntegerDefault0Adapter implements JsonSerializer<Integer>, JsonDeserializer<Integer> {

    @Override
    public Integer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        try {
            // getAsString throws on an object, so {"a":1} also reads as 0.
            if (json == null || json.isJsonNull() || "".equals(json.getAsString())) {
                return 0;
            }
            // A JSON number is truncated, so 2.5 reads as 2, while the string "2.5" fails integer
            // parsing and reads as 0.
            return json.getAsInt();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    @Override
    public JsonElement serialize(Integer src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src);
    }
}
