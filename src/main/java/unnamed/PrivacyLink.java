/*
 * Immutable value pairing a display title with a target key. Both must be non-null, and equality,
 * hashing and toString use exactly these two fields.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class PrivacyLink {
    public final String title;

    public final String targetKey;

    public PrivacyLink(String title, String targetKey) {
        // Throws on null, so every instance holds two non-null strings.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(targetKey, "targetKey");
        this.title = title;
        this.targetKey = targetKey;
    }

    public final String getTargetKey() {
        return targetKey;
    }

    public final String getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object o) {
        // The same reference is equal straight away. Otherwise the other object must be a
        // PrivacyLink with matching title and targetKey.
        if (this != o) {
            if (o instanceof PrivacyLink) {
                PrivacyLink other = (PrivacyLink) o;
                if (Intrinsics.areEqual(title, other.title) && Intrinsics.areEqual(targetKey, other.targetKey)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String titleValue = title;
        // Example: title "a" (hash 97) and targetKey "b" (hash 98) give 97 * 31 + 98 = 3105.
        int result = (titleValue != null ? titleValue.hashCode() : 0) * 31;
        String targetKeyValue = targetKey;
        return result + (targetKeyValue != null ? targetKeyValue.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Privacy(title=" + title + ", targetKey=" + targetKey + ")";
    }
}
