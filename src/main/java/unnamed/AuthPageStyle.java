/*
 * Immutable value object that holds the text pieces, up to three PrivacyLink entries and the
 * check-box images used to render a privacy agreement line. The constructor rejects null for the
 * six String parameters, while any of the three links may be null. equals, hashCode and toString
 * all cover the same ten fields, so two instances built from equal arguments compare equal and
 * hash alike.
 */
package unnamed;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * auth style for user privacy protocol
 */
public final class AuthPageStyle {
    /** 隐私协议内容之前的文案 */
    public final String privacyBefore;
    /** 隐私协议内容之后的文案 */
    public final String privacyEnd;
    /** 隐私协议1 */
    public final PrivacyLink privacyOne;
    /** 隐私协议2 */
    public final PrivacyLink privacyTwo;
    /** 隐私协议3 */
    public final PrivacyLink privacyThree;
    /** 隐私协议前缀 */
    public final String privacyPrefix;
    /** 隐私协议后缀 */
    public final String privacySuffix;
    /** 选中图标 */
    public final String checkedImgPath;
    /** 未选中图标 */
    public final String unCheckedImgPath;
    /** 图片尺寸 */
    public final int checkedImgSizeDp;

    /**
     * The links are not null-checked, and checkedImgSizeDp is stored as given with no range check.
     */
    public AuthPageStyle(@NonNull String privacyBefore, @NonNull String privacyEnd, PrivacyLink privacyOne,
                         PrivacyLink privacyTwo, PrivacyLink privacyThree, @NonNull String privacyPrefix,
                         @NonNull String privacySuffix, @NonNull String checkedImgPath, @NonNull String unCheckedImgPath, int checkedImgSizeDp) {
        // Each check throws at construction if its argument is null, before any field is assigned.
        Intrinsics.checkNotNullParameter(privacyBefore, "privacyBefore");
        Intrinsics.checkNotNullParameter(privacyEnd, "privacyEnd");
        Intrinsics.checkNotNullParameter(privacyPrefix, "privacyPrefix");
        Intrinsics.checkNotNullParameter(privacySuffix, "privacySuffix");
        Intrinsics.checkNotNullParameter(checkedImgPath, "checkedImgPath");
        Intrinsics.checkNotNullParameter(unCheckedImgPath, "unCheckedImgPath");
        this.privacyBefore = privacyBefore;
        this.privacyEnd = privacyEnd;
        this.privacyOne = privacyOne;
        this.privacyTwo = privacyTwo;
        this.privacyThree = privacyThree;
        this.privacyPrefix = privacyPrefix;
        this.privacySuffix = privacySuffix;
        this.checkedImgPath = checkedImgPath;
        this.unCheckedImgPath = unCheckedImgPath;
        this.checkedImgSizeDp = checkedImgSizeDp;
    }

    public final String getCheckedImgPath() {
        return checkedImgPath;
    }

    public final int getCheckedImgSizeDp() {
        return checkedImgSizeDp;
    }

    public final String getPrivacyBefore() {
        return privacyBefore;
    }

    public final String getPrivacyEnd() {
        return privacyEnd;
    }

    public final PrivacyLink getPrivacyThree() {
        return privacyThree;
    }

    public final PrivacyLink getPrivacyOne() {
        return privacyOne;
    }

    public final PrivacyLink getPrivacyTwo() {
        return privacyTwo;
    }

    public final String getUnCheckedImgPath() {
        return unCheckedImgPath;
    }

    @Override
    public boolean equals(Object o) {
        // Identity returns true at once. A null argument or one that is not an AuthPageStyle
        // returns false.
        if (this != o) {
            if (o instanceof AuthPageStyle) {
                AuthPageStyle other = (AuthPageStyle)o;
                // Intrinsics.areEqual treats two nulls as equal, which matters for the optional
                // links. The size is compared as a plain int.
                if (Intrinsics.areEqual(this.privacyBefore, other.privacyBefore) && Intrinsics.areEqual(this.privacyEnd, other.privacyEnd) && Intrinsics.areEqual(this.privacyOne, other.privacyOne) && Intrinsics.areEqual(this.privacyTwo, other.privacyTwo) && Intrinsics.areEqual(this.privacyThree, other.privacyThree) && Intrinsics.areEqual(this.privacyPrefix, other.privacyPrefix) && Intrinsics.areEqual(this.privacySuffix, other.privacySuffix) && Intrinsics.areEqual(this.checkedImgPath, other.checkedImgPath) && Intrinsics.areEqual(this.unCheckedImgPath, other.unCheckedImgPath) && this.checkedImgSizeDp == other.checkedImgSizeDp) {
                    return true;
                }

                return false;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Folds the fields with a multiplier of 31 in the same order equals uses, and each null
        // adds 0. With every reference null and size 0 the result is 0; with size 5 alone it is 5.
        String text = this.privacyBefore;
        int lastHash = 0;
        int result = (text != null ? text.hashCode() : 0) * 31;
        text = this.privacyEnd;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        PrivacyLink link = this.privacyOne;
        result = (result + (link != null ? link.hashCode() : 0)) * 31;
        link = this.privacyTwo;
        result = (result + (link != null ? link.hashCode() : 0)) * 31;
        link = this.privacyThree;
        result = (result + (link != null ? link.hashCode() : 0)) * 31;
        text = this.privacyPrefix;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.privacySuffix;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.checkedImgPath;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.unCheckedImgPath;
        if (text != null) {
            lastHash = text.hashCode();
        }

        // The size is added after the final multiply, so it changes only the lowest term of the
        // hash.
        result = (result + lastHash) * 31 + this.checkedImgSizeDp;
        return result;
    }

    @Override
    public String toString() {
        // The output is labeled OneKeyPrivacy rather than with the class name, so logs show that
        // label.
        return "OneKeyPrivacy(privacyBefore=" + this.privacyBefore + ", privacyEnd=" + this.privacyEnd + ", privacyOne=" + this.privacyOne + ", privacyTwo=" + this.privacyTwo + ", privacyThree=" + this.privacyThree + ", privacyPrefix=" + this.privacyPrefix + ", privacySuffix=" + this.privacySuffix + ", checkedImgPath=" + this.checkedImgPath + ", unCheckedImgPath=" + this.unCheckedImgPath + ", checkedImgSizeDp=" + this.checkedImgSizeDp + ")";
    }
}
