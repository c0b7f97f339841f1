/*
 * Mutable builder that collects six nullable settings through chained setters, each returning
 * this. build() passes the builder itself, with null as the second argument, to a new nw4. The
 * static getters read each field back from a given builder. Any field whose setter is never called
 * stays null.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.oo0oO0;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OptionsBuilder2 {
    @Nullable
    public com.google.android.gms.internal.mlkit_vision_barcode.o00000O<oo0oO0> third;


    @Nullable
    public com.google.android.gms.internal.mlkit_vision_barcode.o00000O<com.google.android.gms.internal.mlkit_vision_barcode.o0OO000o> fourth;


    @Nullable
    public com.google.android.gms.internal.mlkit_vision_barcode.o0O primary;


    /**
     * A boxed Boolean, so null (never set) remains distinct from false.
     */
    @Nullable
    public Boolean enabled;


    @Nullable
    public w35 first;


    @Nullable
    public u65 second;

    /**
     * Each call creates a new nw4 from the same builder, so repeated builds share one source of
     * settings.
     */
    @NotNull
    public final nw4 build() {
        return new nw4(this, null);
    }

    @Nullable
    public static Boolean getEnabled(OptionsBuilder2 builder) {
        return builder.enabled;
    }

    @Nullable
    public static com.google.android.gms.internal.mlkit_vision_barcode.o0O getPrimary(OptionsBuilder2 builder) {
        return builder.primary;
    }

    @Nullable
    public static w35 getFirst(OptionsBuilder2 builder) {
        return builder.first;
    }

    @Nullable
    public static u65 getSecond(OptionsBuilder2 builder) {
        return builder.second;
    }

    /**
     * Returns the raw o00000O type, dropping the generic parameter that the field declares.
     */
    @Nullable
    public static com.google.android.gms.internal.mlkit_vision_barcode.o00000O getFourth(OptionsBuilder2 builder) {
        return builder.fourth;
    }

    /**
     * Also raw-typed, like getFourth.
     */
    @Nullable
    public static com.google.android.gms.internal.mlkit_vision_barcode.o00000O getThird(OptionsBuilder2 builder) {
        return builder.third;
    }

    @NotNull
    public final OptionsBuilder2 setPrimary(@Nullable com.google.android.gms.internal.mlkit_vision_barcode.o0O primary) {
        this.primary = primary;
        return this;
    }

    @NotNull
    public final OptionsBuilder2 setEnabled(@Nullable Boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    @NotNull
    public final OptionsBuilder2 setFirst(@Nullable w35 first) {
        this.first = first;
        return this;
    }

    @NotNull
    public final OptionsBuilder2 setSecond(@Nullable u65 second) {
        this.second = second;
        return this;
    }

    /**
     * The parameter is marked NotNull even though the field is nullable; the field is null only
     * before this setter is called.
     */
    @NotNull
    public final OptionsBuilder2 setThird(@NotNull com.google.android.gms.internal.mlkit_vision_barcode.o00000O<oo0oO0> third) {
        this.third = third;
        return this;
    }

    @NotNull
    public final OptionsBuilder2 setFourth(@NotNull com.google.android.gms.internal.mlkit_vision_barcode.o00000O<com.google.android.gms.internal.mlkit_vision_barcode.o0OO000o> fourth) {
        this.fourth = fourth;
        return this;
    }
}
