package com.yanzhenjie.album;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.yanzhenjie.album.util.AlbumUtils;

import java.io.File;

/**
 * The camera returns the object encapsulation.
 */
public class AlbumCameraFile implements Parcelable {
    /**
     * Parcelable factory; createFromParcel uses the Parcel constructor, so both must read fields
     * in the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<AlbumCameraFile> CREATOR = new Parcelable.Creator<AlbumCameraFile>() {
        @Override
        public AlbumCameraFile createFromParcel(Parcel in) {
            return new AlbumCameraFile(in);
        }

        @Override
        public AlbumCameraFile[] newArray(int size) {
            return new AlbumCameraFile[size];
        }
    };

    public Uri uri;
    public String path;

    /**
     * Leaves both uri and path null.
     */
    public AlbumCameraFile() {
    }

    public AlbumCameraFile(Uri uri, String path) {
        this.uri = uri;
        this.path = path;
    }

    /**
     * 创建照片
     *
     * @param context context
     * @param path    文件地址
     */
    public static AlbumCameraFile create(Context context, String path) {
        // Pairs the given path with the uri the album library gives the file.
        return new AlbumCameraFile(AlbumUtils.getUri(context, new File(path)), path);
    }

    /**
     * Returns the camera file path.
     *
     * @return the path.
     */
    public String getPath() {
        return path;
    }

    /**
     * Returns the camera file uri.
     *
     * @return the uri.
     */
    public Uri getUri() {
        return uri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The uri is written before the path; the Parcel constructor reads them back in this same
        // order.
        dest.writeParcelable(this.uri, flags);
        dest.writeString(this.path);
    }

    public AlbumCameraFile(Parcel in) {
        // Uses the Uri class loader so the stored Uri can be recreated.
        this.uri = in.readParcelable(Uri.class.getClassLoader());
        this.path = in.readString();
    }

    @Override
    public String toString() {
        return "AlbumCameraFile{uri=" + this.uri + ", path='" + this.path + '\'' + '}';
    }
}
