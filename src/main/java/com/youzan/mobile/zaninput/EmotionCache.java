/*
 * Resolves emotions to drawable ids by building a resource name and reading the matching static
 * field of R.drawable through reflection. Every name's result, found or zero, is cached in one
 * shared map. getResource serves the emotion pad, where a missing drawable falls back to the
 * placeholder. buildSpannable scans text left to right and spans each piece whose drawable exists.
 * Both paths go through lookup, so each name is reflected at most once per process.
 */
package com.youzan.mobile.zaninput;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import com.youzan.mobile.zanim.R;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * Maps emotions to their drawables and turns text into text with emotion spans.
 * A code point (or char) U+XXXX is drawn by drawable zaninput_emoji_xxxx, a text emotion such as
 * "[微笑]" by zaninput_qq_ followed by the hex code points of its text; the delete key by
 * zaninput_del. An emotion of the pad without such a drawable shows the plain placeholder
 * zaninput_emoji_placeholder; in text, one without a drawable stays as it is.
 */
class EmotionCache {

    private static final Map<String, Integer> RESOURCES = new HashMap<>();

    private EmotionCache() {}

    /**
     * Tests in order: delete key, an explicit resource id, a code point, a char, then a text
     * emotion; any other pairing of value and type returns 0, meaning no drawable.
     */
    static int getResource(Object value, int type) {
        if (type == Emotion.TYPE_DELETE) {
            return R.drawable.zaninput_del;
        }
        if (type == Emotion.TYPE_RESOURCE && value instanceof Integer) {
            return (Integer) value;
        }
        if (value instanceof Integer && type == Emotion.TYPE_UNICODE_CODE_POINT) {
            return drawn(lookup("zaninput_emoji_" + Integer.toHexString((Integer) value)));
        }
        if (value instanceof Character) {
            return drawn(lookup("zaninput_emoji_" + Integer.toHexString((Character) value)));
        }
        if (value instanceof String && type == Emotion.TYPE_EXTRA) {
            return drawn(lookup("zaninput_qq_" + hex((String) value)));
        }
        return 0;
    }

    private static int drawn(int id) {
        return id != 0 ? id : R.drawable.zaninput_emoji_placeholder;
    }

    private static String hex(String text) {
        StringBuilder sb = new StringBuilder();
        // Joins the hex of each code point with no separator or padding, so "[a]" becomes 5b615d.
        text.codePoints().forEach(cp -> sb.append(Integer.toHexString(cp)));
        return sb.toString();
    }

    /**
     * Synchronized because RESOURCES is a plain HashMap shared by all callers; misses are stored
     * as 0 too, so a missing name is never reflected again.
     */
    private static synchronized int lookup(String name) {
        Integer cached = RESOURCES.get(name);
        if (cached != null) {
            return cached;
        }
        int id = 0;
        try {
            Field field = R.drawable.class.getField(name);
            id = field.getInt(null);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            id = 0;
        }
        RESOURCES.put(name, id);
        return id;
    }

    /**
     * Wraps every "[...]" text emotion and every emoji code point that has a drawable in an
     * EmotionSpan of the given size; everything else is left as plain text.
     */
    static CharSequence buildSpannable(CharSequence text, Context context, int size) {
        if (text == null || text.length() == 0) {
            return text;
        }
        // A SpannableStringBuilder passed in is changed in place and returned; any other text is
        // copied first.
        SpannableStringBuilder builder = text instanceof SpannableStringBuilder
                ? (SpannableStringBuilder) text : new SpannableStringBuilder(text);
        String s = text.toString();
        int i = 0;
        while (i < s.length()) {
            int end;
            int res;
            // The assignment in the condition finds the first ']' after i. Without one, indexOf
            // gives -1 and the character goes to the code point branch. An unknown bracket text
            // advances by one char only, so a later '[' inside it still gets its own try.
            if (s.charAt(i) == '[' && (end = s.indexOf(']', i)) > i) {
                res = lookup("zaninput_qq_" + hex(s.substring(i, end + 1)));
                end = end + 1;
                if (res == 0) {
                    i++;
                    continue;
                }
            } else {
                int cp = s.codePointAt(i);
                end = i + Character.charCount(cp);
                // only symbols and emoji can have a drawable; letters and digits are skipped
                res = cp < 0x2000 ? 0 : lookup("zaninput_emoji_" + Integer.toHexString(cp));
            }
            // A range that already carries an EmotionSpan is skipped, so running this twice on the
            // same builder does not stack spans.
            if (res != 0 && builder.getSpans(i, end, EmotionSpan.class).length == 0) {
                builder.setSpan(new EmotionSpan(context, res, size), i, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            i = end;
        }
        return builder;
    }
}
