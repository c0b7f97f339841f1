/*
 * Immutable settings for an upload list: item limit, item layout type, footer view, file filters,
 * spacing, column count and drag support. The eleven-argument constructor fills each field whose
 * bit is set in defaultsMask with a default value. The no-argument constructor sets all bits.
 * equals, hashCode and toString cover all nine fields.
 */
package unnamed;

import android.view.View;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 文件上传的配置类
 *
 * @property maxCount 允许上传的最大个数
 * @property itemType 每个上传item的布局类型
 * @property footerView 上传列表的footerView
 * @property filterImageSize 过滤大文件的阈值
 * @property filterImageMimeType 过滤图片的mimeType
 * @property rowSpaceItemDecoration 横向item间距
 * @property columnSpaceItemDecoration 纵向item间距
 * @property column 列表的列数
 * @property canDrag [canDrag] 表示这一组图片是不是可以拖拽
 * */
public final class UploadConfig {

    /**
     * 默认的item间距
     */
    public static final int defaultSpacing;

    public final int maxCount;

    public final int itemType;

    public final View footerView;

    public final int filterImageSize;

    public final String filterImageMimeType;

    public final int rowSpaceItemDecoration;

    public final int columnSpaceItemDecoration;

    public final int column;

    public final boolean canDrag;

    static {
        // Creates a Companion and discards it, because nothing keeps a reference.
        new Companion(null);
        // Computed once at class load from DensityUtils.dp2px(8), and used as the default for both
        // spacing fields.
        defaultSpacing = DensityUtils.dp2px(8);
    }

	public UploadConfig(int maxCount, int itemType, View footerView, int filterImageSize, String filterImageMimeType,
			int rowSpaceItemDecoration, int columnSpaceItemDecoration, int column, boolean canDrag) {
		this.maxCount = maxCount;
		this.itemType = itemType;
		this.footerView = footerView;
		this.filterImageSize = filterImageSize;
		this.filterImageMimeType = filterImageMimeType;
		this.rowSpaceItemDecoration = rowSpaceItemDecoration;
		this.columnSpaceItemDecoration = columnSpaceItemDecoration;
		this.column = column;
		this.canDrag = canDrag;
	}

	public final int getRowSpaceItemDecoration() {
		return this.rowSpaceItemDecoration;
	}

    public final boolean getCanDrag() {
		return this.canDrag;
	}

	public final int getColumn() {
		return this.column;
	}

	public final int getColumnSpaceItemDecoration() {
		return this.columnSpaceItemDecoration;
	}

	public final String getFilterImageMimeType() {
		return this.filterImageMimeType;
	}

	public final View getFooterView() {
		return this.footerView;
	}

	public final int getFilterImageSize() {
		return this.filterImageSize;
	}

	public final int getItemType() {
		return this.itemType;
	}

	public final int getMaxCount() {
		return this.maxCount;
	}

	// Each set bit of defaultsMask selects the default value for the matching parameter
	public UploadConfig(int maxCount, int itemType, View footerView, int filterImageSize, String filterImageMimeType,
			int rowSpaceItemDecoration, int columnSpaceItemDecoration, int column, boolean canDrag,
			int defaultsMask, DefaultConstructorMarker marker) {
		// Example: mask 5 (bits 1 and 4) gives maxCount 1 and a newly created default footer,
		// while the other seven values come from the arguments. createDefaultFooterView runs only
		// when bit 4 is set.
		this((defaultsMask & 1) != 0 ? 1 : maxCount,
				(defaultsMask & 2) != 0 ? 0 : itemType,
				(defaultsMask & 4) != 0 ? UploadFooterFactory.companion.createDefaultFooterView() : footerView,
				(defaultsMask & 8) != 0 ? 0xa00000 : filterImageSize,
				(defaultsMask & 16) != 0 ? "image/gif" : filterImageMimeType,
				(defaultsMask & 32) != 0 ? UploadConfig.defaultSpacing : rowSpaceItemDecoration,
				(defaultsMask & 64) != 0 ? UploadConfig.defaultSpacing : columnSpaceItemDecoration,
				(defaultsMask & 128) != 0 ? 3 : column,
				(defaultsMask & 256) != 0 ? false : canDrag);
	}

	public UploadConfig() {
		// 511 is 1 + 2 + ... + 256, so all nine bits are set and every argument is replaced. The
		// result is maxCount 1, itemType 0, the default footer, size threshold 0xa00000, mime type
		// image/gif, defaultSpacing for both gaps, 3 columns and dragging off.
		this(0, 0, null, 0, null, 0, 0, 0, false, 511, null);
	}

	/**
	 * footerView and filterImageMimeType are compared with Intrinsics.areEqual, which treats two
	 * nulls as equal and otherwise uses equals.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof UploadConfig)) {
			return false;
		}
		if (this.maxCount != ((UploadConfig) other).maxCount) {
			return false;
		}
		if (this.itemType != ((UploadConfig) other).itemType) {
			return false;
		}
		if (!Intrinsics.areEqual(this.footerView, ((UploadConfig) other).footerView)) {
			return false;
		}
		if (this.filterImageSize != ((UploadConfig) other).filterImageSize) {
			return false;
		}
		if (!Intrinsics.areEqual(this.filterImageMimeType, ((UploadConfig) other).filterImageMimeType)) {
			return false;
		}
		if (this.rowSpaceItemDecoration != ((UploadConfig) other).rowSpaceItemDecoration) {
			return false;
		}
		if (this.columnSpaceItemDecoration != ((UploadConfig) other).columnSpaceItemDecoration) {
			return false;
		}
		if (this.column != ((UploadConfig) other).column) {
			return false;
		}
		return this.canDrag == ((UploadConfig) other).canDrag;
	}

	@Override
	public int hashCode() {
		// Folds the first eight fields in declaration order with multiplier 31, then shifts the
		// result once more for the canDrag term.
		int result = (((((((this.maxCount * 31 + this.itemType) * 31 + this.footerView.hashCode()) * 31
				+ this.filterImageSize) * 31 + this.filterImageMimeType.hashCode()) * 31
				+ this.rowSpaceItemDecoration) * 31 + this.columnSpaceItemDecoration) * 31 + this.column) * 31;
		int dragFlag = this.canDrag ? 1 : 0;
		// Both branches yield dragFlag itself, so this adds 1 when canDrag is true and 0
		// otherwise.
		return result + (dragFlag != 0 ? 1 : dragFlag);
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// The printed label is GuangShopPublishUploadConfig, not this class's name, so log output
		// shows that label.
		builder.append("GuangShopPublishUploadConfig(maxCount=");
		builder.append(this.maxCount);
		builder.append(", itemType=");
		builder.append(this.itemType);
		builder.append(", footerView=");
		builder.append(this.footerView);
		builder.append(", filterImageSize=");
		builder.append(this.filterImageSize);
		builder.append(", filterImageMimeType=");
		builder.append(this.filterImageMimeType);
		builder.append(", rowSpaceItemDecoration=");
		builder.append(this.rowSpaceItemDecoration);
		builder.append(", columnSpaceItemDecoration=");
		builder.append(this.columnSpaceItemDecoration);
		builder.append(", column=");
		builder.append(this.column);
		builder.append(", canDrag=");
		builder.append(this.canDrag);
		builder.append(')');
		return builder.toString();
	}

    /**
     * Has no members. The static block creates the only instance made here, and the marker
     * constructor just delegates.
     */
    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
