/*
 * A parcelable value pairing a payload object with a type tag and a drawable resource id, which
 * EmotionCache looks up once from that pair when the object is built. The static factories wrap a
 * char, a code point or a string with the matching type. Equality and hashing use only type and
 * value, so the resource id is not part of identity. A parcel holds type, value and resource in
 * that order, and the Parcel constructor reads them back in the same order.
 */
package com.youzan.mobile.zaninput;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Emotion Object (Unicode code point, Characters, String or PNG image).
 */

public class Emotion implements Parcelable {

    public static final int TYPE_CHAR = 1;

    public static final int TYPE_DELETE = 3;

    public static final int TYPE_IMAGE = 4;

    public static final int TYPE_EXTRA = 2;

    public static final int TYPE_RESOURCE = 5;

    public static final int TYPE_UNICODE_CODE_POINT = 0;

    /**
     * Shared instance that EmotionPadAdapter returns for the delete cell; its value is null.
     */
    public static Emotion DELETE = new Emotion(null, TYPE_DELETE);

    private int type;
    private Object value;
    private int resource;

    public static Emotion fromChar(char fixedChar) {
        return new Emotion(fixedChar, TYPE_CHAR);
    }

    public static Emotion fromCodePoint(int codePoint) {
        return new Emotion(codePoint, TYPE_UNICODE_CODE_POINT);
    }

    public static Emotion fromString(String string) {
        return new Emotion(string, TYPE_EXTRA);
    }

    public Emotion(Object value, int type) {
        this.value = value;
        this.type = type;
        // Resolved once here; changing the value or type later would not refresh it, and there are
        // no setters.
        this.resource = EmotionCache.getResource(value, type);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Emotion emotion = (Emotion) o;

        if (type != emotion.getType()) return false;
        // Both type and value must match, so a char and a string emotion are never equal even when
        // they show the same text.
        return value.equals(emotion.getValue());
    }

    public int getResource() {
        return resource;
    }

    public int getType() {
        return type;
    }

    public Object getValue() {
        return value;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: combines only type and value, ignoring the resource id.
        return type * 31 + value.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Emotion(Parcel in) {
        ClassLoader classLoader = Emotion.class.getClassLoader();
        // Read order must stay in step with writeToParcel (int, value, int), or fields come back
        // shifted.
        type = in.readInt();
        value = in.readValue(classLoader);
        resource = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeValue(value);
        dest.writeInt(resource);
    }

    public static final Creator<Emotion> CREATOR = new Creator<Emotion>() {
        @Override
        public Emotion createFromParcel(Parcel in) {
            return new Emotion(in);
        }

        @Override
        public Emotion[] newArray(int size) {
            return new Emotion[size];
        }
    };
}
