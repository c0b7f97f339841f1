/*
 * Builds the two-part description span shown by the video rows. Its single shared instance is
 * passed as the initializer of each holder's lazy title span.
 */
package com.zendador.max.homepage.luckybag.fragment.vh;

import android.text.SpannableStringBuilder;

import com.zendador.max.widget.utils.span.SpanUtils;

import unnamed.Colors;
import unnamed.DensityUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.Strings;

public final class TitleSpanProvider extends Lambda<SpannableStringBuilder> implements Function0<SpannableStringBuilder> {
    /**
     * Holds no state, so one instance serves every holder. super(0) marks it as a function taking
     * no arguments.
     */
    public static final TitleSpanProvider INSTANCE = new TitleSpanProvider();

    public TitleSpanProvider() {
        super(0);
    }

    // Two text parts, each 14 in size with its own color
    @Override
    public final SpannableStringBuilder invoke() {
        // Makes a new builder on each call, so each caller gets its own span object. Each 14 goes
        // through DensityUtils.toPx before use.
        return new SpanUtils().append(DensityUtils.getString(Strings.videoTitleFirst)).setFontSize(DensityUtils.toPx(14)).setForegroundColor(DensityUtils.getColor(Colors.videoTitleFirst)).append(DensityUtils.getString(Strings.videoTitleSecond)).setFontSize(DensityUtils.toPx(14)).setForegroundColor(DensityUtils.getColor(Colors.videoTitleSecond)).create();
    }
}
