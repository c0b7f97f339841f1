/*
 * Builds EmptyView placeholders from a page type, which is used as an index into three static
 * tables: images, descriptions and sub-descriptions. The static methods forward to the Companion
 * singleton. Its three-argument createEmptyView looks up each table, sets text only for non-zero
 * ids and then picks the image. Type -1 skips both text lookups and gets a separate image, while
 * types 0 to 12 index the tables directly. The two public creators differ only in the pageType
 * they pass to the view, 0 or 1.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;

import com.zendador.max.widget.state.view.EmptyView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EmptyStateHelper {
    public static final EmptyStateHelper.Companion Companion = new EmptyStateHelper.Companion((DefaultConstructorMarker)null);
    public static final int pageTypeNone = -1;
    public static final int pageType1 = 1;
    public static final int pageType2 = 2;
    public static final int pageType8 = 8;
    public static final int pageType9 = 9;
    public static final int pageType10 = 10;
    public static final int pageType12 = 12;
    public static int[] imageResIds;
    public static int[] descResIds;
    public static int[] subDescResIds;

    // 按 type 下标对应的图片、描述、副描述资源
    static {
        // There are thirteen slots, one per type from 0 to 12, and several types share an image:
        // types 1, 4 and 8 all show type1Image, and types 3, 6, 9, 10 and 11 show type3Image.
        int[] images = new int[13];
        images[0] = EmptyImages.type0Image;
        int type1Image = EmptyImages.type1Image;
        images[1] = type1Image;
        images[2] = EmptyImages.type2Image;
        int type3Image = EmptyImages.type3Image;
        images[3] = type3Image;
        images[4] = type1Image;
        images[5] = EmptyImages.type5Image;
        images[6] = type3Image;
        images[7] = EmptyImages.type7Image;
        images[8] = type1Image;
        images[9] = type3Image;
        images[10] = type3Image;
        images[11] = type3Image;
        images[12] = EmptyImages.type12Image;
        imageResIds = images;
        int[] descs = new int[13];
        descs[0] = EmptyStrings.type0Desc;
        descs[1] = EmptyStrings.type1Desc;
        descs[2] = EmptyStrings.type2Desc;
        // type3Desc and type4Desc are kept for reuse: slot 11 repeats type3Desc, and the
        // sub-description table puts type4Desc in its slot 4.
        int type3Desc = descs[3] = EmptyStrings.type3Desc;
        int type4Desc = descs[4] = EmptyStrings.type4Desc;
        descs[5] = EmptyStrings.type5Desc;
        descs[6] = EmptyStrings.type6Desc;
        descs[7] = EmptyStrings.type7Desc;
        descs[8] = EmptyStrings.type8Desc;
        descs[9] = EmptyStrings.type9Desc;
        descs[10] = EmptyStrings.type10Desc;
        descs[11] = type3Desc;
        descs[12] = EmptyStrings.type12Desc;
        descResIds = descs;
        // A 0 entry means no sub-description, so createEmptyView skips setSubDesc and recolours
        // the title instead. Types 1, 2, 3, 5, 7 and 8 have 0 here.
        subDescResIds = new int[]{EmptyStrings.type0SubDesc, 0, 0, 0, type4Desc, 0, EmptyStrings.type6SubDesc, 0, 0,
                EmptyStrings.type9SubDesc, EmptyStrings.type10SubDesc, EmptyStrings.type11SubDesc,
                EmptyStrings.type12SubDesc};
    }

    public EmptyStateHelper() {
    }

    /**
     * Returns 10, the same value as pageType10.
     */
    public static final int getDefaultPageType() {
        return pageType10;
    }

    public static final int[] getDescResIds() {
        return descResIds;
    }

    public static final int[] getImageResIds() {
        return imageResIds;
    }

    public static final int[] getSubDescResIds() {
        return subDescResIds;
    }

    public static final int getPageType2() {
        return pageType2;
    }

    public static final int getPageType9() {
        return pageType9;
    }

    public static final int getPageType1() {
        return pageType1;
    }

    public static final int getPageTypeNone() {
        return pageTypeNone;
    }

    public static final int getPageType12() {
        return pageType12;
    }

    public static final EmptyView createEmptyView(Context context, Integer type) {
        return Companion.createEmptyView(context, type);
    }

    public static final EmptyView createEmptyViewWithDesc(Context context, Integer type) {
        return Companion.createEmptyViewWithDesc(context, type);
    }

    public static final int getPageType8() {
        return pageType8;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Each Companion getter forwards to the outer static getter, so both paths return the same
         * constants.
         */
        public final int getPageType12() {
            return EmptyStateHelper.getPageType12();
        }

        public final int getPageType2() {
            return EmptyStateHelper.getPageType2();
        }

        public final int getPageType9() {
            return EmptyStateHelper.getPageType9();
        }

        public final int getPageType1() {
            return EmptyStateHelper.getPageType1();
        }

        public final int getPageTypeNone() {
            return EmptyStateHelper.getPageTypeNone();
        }

        public final int getDefaultPageType() {
            return EmptyStateHelper.getDefaultPageType();
        }

        public final int getPageType8() {
            return EmptyStateHelper.getPageType8();
        }

        // 掩码第 2 位表示未传 type，此时使用 pageTypeNone
        public static EmptyView createEmptyView$default(EmptyStateHelper.Companion companion, Context context, Integer type, int mask, Object marker) {
            if ((mask & 2) != 0) {
                type = companion.getPageTypeNone();
            }

            // Goes through the two-argument createEmptyView, so the view gets pageType 0.
            return companion.createEmptyView(context, type);
        }

        /**
         * Builds the view for one type. type must be -1 or between 0 and 12: a null type fails
         * checkNotNull at the description lookup, and any other value throws
         * ArrayIndexOutOfBoundsException at that same lookup.
         */
        public final EmptyView createEmptyView(Context context, Integer type, int pageType) {
            int descRes = 0;
            int subDescRes = 0;

            int pageTypeNone = getPageTypeNone();
            // Only -1 skips the description. For null the first condition holds, so the branch
            // runs and checkNotNull throws.
            if (type == null || type != pageTypeNone) {
                int[] descResIds = getDescResIds();
                Intrinsics.checkNotNull(type);
                descRes = descResIds[type];
            }

            int pageTypeNone1 = getPageTypeNone();
            // Example: type -1 gets no sub-description, while type 4 gets type4Desc as both its
            // description and its sub-description.
            if (type != null && type == pageTypeNone1) {
                subDescRes = 0;
            } else {
                int[] subDescResIds = getSubDescResIds();
                Intrinsics.checkNotNull(type);
                subDescRes = subDescResIds[type];
            }


            EmptyView empty = new EmptyView(context);
            empty.setPageType(pageType);
            if (descRes != 0) {
                empty.setDesc(empty.getResources().getString(descRes));
            }

            if (subDescRes != 0) {
                String subDesc = empty.getResources().getString(subDescRes);
                empty.setSubDesc(subDesc);
            } else {
                // Without a sub-description the title gets this fixed colour. When there is one,
                // the title colour is left unchanged here.
                empty.setTitleColor(Color.parseColor("#969799"));
            }

            Intrinsics.checkNotNull(type);
            // -1 passes this bound and gets noneTypeImage. For example, type 2 gets
            // imageResIds[2], which is type2Image.
            if (type < getImageResIds().length) {
                int imageRes;
                if (type == EmptyStateHelper.Companion.getPageTypeNone()) {
                    imageRes = EmptyImages.noneTypeImage;
                } else {
                    int[] imageResIds = getImageResIds();
                    imageRes = imageResIds[(int)type];
                }

                empty.setImgRes(imageRes);
            }

            return empty;
        }

        public final EmptyView createEmptyView(Context context, Integer type) {
            return createEmptyView(context, type, 0);
        }

        public final EmptyView createEmptyViewWithDesc(Context context, Integer type) {
            // Passing pageType 1 here, instead of 0 in createEmptyView, is the only difference
            // between the two creators.
            return createEmptyView(context, type, 1);
        }

        /**
         * Takes the marker argument that the static Companion field passes in, and ignores it.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
