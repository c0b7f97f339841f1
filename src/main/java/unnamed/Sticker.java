/*
 * Models a sticker that Gson reads from the JSON keys sequence, id and pic_url, with equality,
 * hashing and toString built over all three values.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * 贴纸
 */
public final class Sticker {
    @SerializedName("sequence") public int sequence;
    @SerializedName("id") public long id;
    @SerializedName("pic_url") public String picUrl;

    public final long getId() {
        return this.id;
    }

    public final String getPicUrl() {
        return this.picUrl;
    }

    @Override
    public boolean equals(Object other) {
        boolean result;
        // The same reference skips straight to true. Otherwise only a Sticker that matches in
        // sequence, id and picUrl breaks out of the check block to true, and every other path
        // returns false. The matches flags are true whenever they are tested, so they never change
        // the outcome.
        if (this != other) {
            check: {
                if (other instanceof Sticker) {
                    Sticker sticker = (Sticker)other;
                    if (this.sequence == sticker.sequence) {
                        boolean matches = true;
                        if (matches && this.id == sticker.id) {
                            matches = true;
                            if (matches && Intrinsics.areEqual(this.picUrl, sticker.picUrl)) {
                                break check;
                            }

                            return false;
                        }

                        matches = false;
                        if (matches) {
                            break check;
                        }

                        return false;
                    }
                }

                return false;
            }
        }

        result = true;
        return result;
    }

    @Override
    public int hashCode() {
        int seed = this.sequence * 31;
        String url = this.picUrl;
        // Folds the long id into an int the way Long.hashCode does: for sequence 0, id 0x100000003
        // and a null picUrl, id ^ (id >>> 32) keeps the low bits 2, giving (0 + 2) * 31 + 0 = 62.
        return ((seed + (int)(this.id ^ this.id >>> 32)) * 31 + (url != null ? url.hashCode() : 0));
    }

    @Override
    public String toString() {
        return "Sticker(sequence=" + this.sequence + ", id=" + this.id + ", picUrl=" + this.picUrl + ")";
    }
}
