package com.zendador.max.share.bean;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

/**
 * Lets Gson fill CharSequence fields with the JSON string, which keeps ShareParams serializable.
 */
public final class ShareParamsAdapter implements JsonDeserializer<CharSequence> {

    @Override
    public CharSequence deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        String asString;
        // A null element yields a null string.
        if (json != null) {
            asString = json.getAsString();
        } else {
            asString = null;
        }
        return asString;
    }

}
