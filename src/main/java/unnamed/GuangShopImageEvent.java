/*
 * Immutable value holding a position, an image file and a callback that receives a
 * GuangShopUploadImage. Equality, hashing and toString cover all three fields. Two events are
 * equal only when their positions match and both file and callback compare equal.
 */
package unnamed;

import com.zendador.max.goods.publish.data.GuangShopUploadImage;

import java.io.File;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class GuangShopImageEvent {

    public final int pos;

    public final File file;

    public final Function1<GuangShopUploadImage, Unit> onFinished;

    /**
     * The wildcard lets callers pass a function declared on a supertype of GuangShopUploadImage.
     * The cast narrows the stored type, and such a function can still accept the upload result.
     */
    public GuangShopImageEvent(int pos, File file, Function1<? super GuangShopUploadImage, Unit> onFinished) {
        this.pos = pos;
        this.file = file;
        this.onFinished = (Function1<GuangShopUploadImage, Unit>) onFinished;
    }

    public final File getFile() {
        return file;
    }

    public final Function1<GuangShopUploadImage, Unit> getOnFinished() {
        return onFinished;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GuangShopImageEvent)) return false;
        GuangShopImageEvent that = (GuangShopImageEvent) other;
        if (pos != that.pos) return false;
        if (!Intrinsics.areEqual(file, that.file)) return false;
        if (!Intrinsics.areEqual(onFinished, that.onFinished)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields with the usual multiplier of 31. file and onFinished are
        // dereferenced directly, so hashing requires both to be non-null, even though equals
        // accepts nulls through Intrinsics.areEqual.
        return ((31 * pos + file.hashCode()) * 31) + onFinished.hashCode();
    }

    @Override
    public String toString() {
        return "GuangShopImageEvent(pos=" + pos + ", file=" + file + ", onFinished=" + onFinished + ')';
    }
}
