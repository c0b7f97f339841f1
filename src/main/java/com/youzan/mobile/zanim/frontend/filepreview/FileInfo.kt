/*
 * A parcelable record of a file's size, name, local path and remote path, passed between screens
 * as an intent extra.
 */
package com.youzan.mobile.zanim.frontend.filepreview

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class FileInfo(var fileSize: String? = "", var fileName: String? = "", var localPath: String? = "", var remotePath: String? = "") : Parcelable {

    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()
    )

    override fun describeContents() = 0

    /**
     * The write order must match the read order in the Parcel constructor, or the fields shift
     * into each other.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(fileSize)
        writeString(fileName)
        writeString(localPath)
        writeString(remotePath)
    }

    /**
     * Named CREATOR so Android can find it when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<FileInfo> {
        override fun createFromParcel(source: Parcel): FileInfo = FileInfo(source)
        override fun newArray(size: Int): Array<FileInfo?> = arrayOfNulls(size)
    }
}
