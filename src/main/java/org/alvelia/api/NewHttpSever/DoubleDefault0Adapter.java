/*
 * Gson serializer and deserializer for Double; reading falls back to 0 instead of throwing, and
 * writing emits the value as a JSON number.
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
public class DoubleDefault0Adapter implements JsonSerializer<Double>, JsonDeserializer<Double> {

    @Override
    public Double deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        try {
            // getAsString throws on an object, so {"a":1} also ends in the catch and reads as 0.
            if (json == null || json.isJsonNull() || "".equals(json.getAsString())) {
                return 0D;
            }
            // The string "2.5" still reads as 2.5; "abc" throws NumberFormatException into the
            // catch.
            return json.getAsDouble();
        } catch (RuntimeException e) {
            return 0D;
        }
    }

    @Override
    public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src);
    }
}
