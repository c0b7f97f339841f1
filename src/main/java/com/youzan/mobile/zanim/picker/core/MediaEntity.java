/*
 * Carries one media file through the picker. It is built with Builder, given selection state
 * through the setters, and passed between screens as a Parcelable. Identity is the local path
 * alone, so list lookups and removals find an entity by its file whatever its selection number or
 * checked flag.
 */
package com.youzan.mobile.zanim.picker.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picked or pickable media file: its local path, MIME type, file type (a MimeType.of* value),
 * duration in ms and size in bytes. number is its place in the selection (1-based, 0 when not
 * picked) and position its index in the grid.
 */
public class MediaEntity implements Parcelable {
    private String localPath;
    private String mimeType;
    private int fileType;
    private long duration;
    private long size;
    private int width;
    private int height;
    private int number;
    private int position;
    private boolean checked;
    /** Server id of an added sticker; 0 for a local media file. */
    private long id;

    public MediaEntity() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A new field must be added
     * at the same place in both, or every later field is read from the wrong bytes.
     */
    protected MediaEntity(Parcel in) {
        localPath = in.readString();
        mimeType = in.readString();
        fileType = in.readInt();
        duration = in.readLong();
        size = in.readLong();
        width = in.readInt();
        height = in.readInt();
        number = in.readInt();
        position = in.readInt();
        // A boolean goes through the parcel as a byte: 1 for true, 0 for false.
        checked = in.readByte() != 0;
        id = in.readLong();
    }

    /**
     * Builder fills a fresh entity through field access, not the setters.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getMimeType() {
        // Null reads as an empty string, so callers can test the type with string methods without
        // a null check.
        return mimeType == null ? "" : mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public boolean equals(Object o) {
        // Two entities with the same path are equal even when number, position, checked or id
        // differ; two with no path are also equal.
        if (this == o) return true;
        if (!(o instanceof MediaEntity)) return false;
        String other = ((MediaEntity) o).localPath;
        return localPath == null ? other == null : localPath.equals(other);
    }

    @Override
    public int hashCode() {
        // Hashes the same field that equals compares, so equal entities land in the same hash
        // bucket; a null path hashes to 0.
        return localPath == null ? 0 : localPath.hashCode();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(localPath);
        dest.writeString(mimeType);
        dest.writeInt(fileType);
        dest.writeLong(duration);
        dest.writeLong(size);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(number);
        dest.writeInt(position);
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeLong(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel uses this to rebuild entities, including the typed list inside MediaOption.
     */
    public static final Creator<MediaEntity> CREATOR = new Creator<MediaEntity>() {
        @Override
        public MediaEntity createFromParcel(Parcel in) {
            return new MediaEntity(in);
        }

        @Override
        public MediaEntity[] newArray(int size) {
            return new MediaEntity[size];
        }
    };

    /**
     * Sets only the facts about the file; number, position, checked and id stay 0 or false until
     * the setters change them.
     */
    public static final class Builder {
        private final MediaEntity entity = new MediaEntity();

        public Builder localPath(String localPath) {
            entity.localPath = localPath;
            return this;
        }

        public Builder mimeType(String mimeType) {
            entity.mimeType = mimeType;
            return this;
        }

        public Builder fileType(int fileType) {
            entity.fileType = fileType;
            return this;
        }

        public Builder duration(long duration) {
            entity.duration = duration;
            return this;
        }

        public Builder size(long size) {
            entity.size = size;
            return this;
        }

        public Builder width(int width) {
            entity.width = width;
            return this;
        }

        public Builder height(int height) {
            entity.height = height;
            return this;
        }

        /**
         * Returns the one entity this builder holds, so calling build twice gives the same object,
         * and later builder calls change it.
         */
        public MediaEntity build() {
            return entity;
        }
    }
}
