package com.zendador.max.share.bean;

import android.text.SpannableStringBuilder;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

/**
 * Lets Gson fill CharSequence fields by wrapping the JSON string in an editable
 * SpannableStringBuilder.
 */
public final class ShareParamsAdapter implements JsonDeserializer<CharSequence> {

    @Override
    public CharSequence deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        String asString;
        // A null element yields a null string, which the builder is then given as its text.
        if (json != null) {
            asString = json.getAsString();
        } else {
            asString = null;
        }
        return new SpannableStringBuilder(asString);
    }

}
