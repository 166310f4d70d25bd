/*
 * Writes an ErrorModel as a flat JSON object with result, message and error string members, the
 * same three names ErrorModelDeserializer reads back.
 */
package com.welmerix.mobil.error;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class ErrorModelSerializer implements JsonSerializer<ErrorModel> {
    @Override
    public JsonElement serialize(ErrorModel src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject jsonObject = new JsonObject();
        // The order of these calls fixes the key order in the output.
        jsonObject.addProperty("result", src.getResult());
        jsonObject.addProperty("message", src.getMessage());
        jsonObject.addProperty("error", src.getError());
        return jsonObject;
    }
}
