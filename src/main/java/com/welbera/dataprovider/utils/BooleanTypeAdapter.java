/*
 * Gson deserializer that turns a JSON primitive into a Boolean and accepts either a numeric flag
 * or an ordinary boolean value.
 */
package com.welbera.dataprovider.utils;

import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.io.Serializable;
import java.lang.reflect.Type;

public final class BooleanTypeAdapter implements JsonDeserializer<Boolean> {
    // Numbers count as true only when they equal 1; anything else is read as a boolean
    @Override
    public final Boolean deserialize(JsonElement jsonElement, Type type, com.google.gson.JsonDeserializationContext context) {
        // Throws IllegalStateException when the element is a JSON object or array, because only
        // primitives are accepted.
        JsonPrimitive jsonPrimitive = jsonElement.getAsJsonPrimitive();
        Serializable value = jsonPrimitive.isNumber() ? jsonPrimitive.getAsNumber() : null;
        boolean result = true;
        if (value instanceof Number) {
            // intValue truncates first, so 1.9 becomes 1 and gives true, while 0 or 2 give false.
            if ((value instanceof Number ? jsonPrimitive.getAsNumber().intValue() : Integer.parseInt(jsonPrimitive.getAsString())) != 1) {
                result = false;
            }
        } else {
            // For a string primitive, Gson parses the text, so "TRUE" gives true and any other
            // text gives false.
            result = jsonPrimitive.getAsBoolean();
        }
        return Boolean.valueOf(result);
    }
}
