/*
 * Holds the settings of a picker session as public fields with defaults, filled by Builder and
 * sent to PickerActivity as a Parcelable intent extra. The Builder's start methods write the pick
 * mode into the option, put the option in an intent under EXTRA_OPTION, and launch the picker for
 * a result. The Parcel constructor and writeToParcel share one field order, so they must change
 * together.
 */
package com.youzan.mobile.zanim.picker.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.youzan.mobile.zanim.picker.ui.PickerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The settings of one picker session, built with PictureMedia.with() and handed to PickerActivity
 * in its intent (EXTRA_OPTION). theme is the color of the title bar and buttons.
 */
public class MediaOption implements Parcelable {
    /**
     * Colors are ARGB ints with full alpha: 0xFF in the top byte, then red, green and blue.
     */
    public static final int THEME_DEFAULT = 0xFF393A3E;
    public static final int THEME_BLUE = 0xFF2E8AF8;

    public static final String EXTRA_OPTION = "zanim_picker_option";
    public static final String EXTRA_RESULT = "zanim_picker_result";

    public int theme = THEME_DEFAULT;
    public int fileType = MimeType.ofImage();
    /**
     * A fresh option allows up to 9 picks with no minimum. The Builder setters store values as
     * given, with no range checks.
     */
    public int maxPickNumber = 9;
    public int minPickNumber = 0;
    public int spanCount = 4;
    public boolean enablePreview = true;
    public boolean enableCamera = true;
    public boolean enableAnimation = true;
    public boolean enableCompress = false;
    public int compressPictureFilterSize = 1024;
    public int compressVideoFilterSize = 2048;
    public int thumbnailHeight = 160;
    public int thumbnailWidth = 160;
    public boolean enableClickSound = false;
    /**
     * Media already picked when the session opens; Builder replaces this list with its own copy of
     * the list passed in.
     */
    public ArrayList<MediaEntity> pickedMediaList = new ArrayList<>();
    /** Videos longer than this many seconds are left out; 0 keeps all. */
    public int videoFilterTime = 0;
    /** Files bigger than this many bytes are left out; 0 keeps all. */
    public long mediaFilterSize = 0;
    /** Whether GIFs are shown. */
    public boolean isGif = true;
    public boolean screening = false;
    /**
     * Stays 1 until a start call overwrites it.
     */
    public int pickMode = 1;

    public MediaOption() {
    }

    /**
     * Reads in writeToParcel's order. The picked list sits between enableClickSound and
     * videoFilterTime, so a field added on only one side shifts every read after it.
     */
    protected MediaOption(Parcel in) {
        theme = in.readInt();
        fileType = in.readInt();
        maxPickNumber = in.readInt();
        minPickNumber = in.readInt();
        spanCount = in.readInt();
        // Booleans come back from bytes, with any non-zero value meaning true.
        enablePreview = in.readByte() != 0;
        enableCamera = in.readByte() != 0;
        enableAnimation = in.readByte() != 0;
        enableCompress = in.readByte() != 0;
        compressPictureFilterSize = in.readInt();
        compressVideoFilterSize = in.readInt();
        thumbnailHeight = in.readInt();
        thumbnailWidth = in.readInt();
        enableClickSound = in.readByte() != 0;
        // If the list was null when written, writeTypedList records that, and this yields null
        // rather than an empty list.
        pickedMediaList = in.createTypedArrayList(MediaEntity.CREATOR);
        videoFilterTime = in.readInt();
        mediaFilterSize = in.readLong();
        isGif = in.readByte() != 0;
        screening = in.readByte() != 0;
        pickMode = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(theme);
        dest.writeInt(fileType);
        dest.writeInt(maxPickNumber);
        dest.writeInt(minPickNumber);
        dest.writeInt(spanCount);
        dest.writeByte((byte) (enablePreview ? 1 : 0));
        dest.writeByte((byte) (enableCamera ? 1 : 0));
        dest.writeByte((byte) (enableAnimation ? 1 : 0));
        dest.writeByte((byte) (enableCompress ? 1 : 0));
        dest.writeInt(compressPictureFilterSize);
        dest.writeInt(compressVideoFilterSize);
        dest.writeInt(thumbnailHeight);
        dest.writeInt(thumbnailWidth);
        dest.writeByte((byte) (enableClickSound ? 1 : 0));
        // Writes the list size, then each entity through MediaEntity's own writeToParcel.
        dest.writeTypedList(pickedMediaList);
        dest.writeInt(videoFilterTime);
        dest.writeLong(mediaFilterSize);
        dest.writeByte((byte) (isGif ? 1 : 0));
        dest.writeByte((byte) (screening ? 1 : 0));
        dest.writeInt(pickMode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaOption> CREATOR = new Creator<MediaOption>() {
        @Override
        public MediaOption createFromParcel(Parcel in) {
            return new MediaOption(in);
        }

        @Override
        public MediaOption[] newArray(int size) {
            return new MediaOption[size];
        }
    };

    public static final class Builder {
        private final MediaOption option = new MediaOption();

        public Builder theme(int theme) {
            option.theme = theme;
            return this;
        }

        public Builder fileType(int fileType) {
            option.fileType = fileType;
            return this;
        }

        public Builder maxPickNumber(int maxPickNumber) {
            option.maxPickNumber = maxPickNumber;
            return this;
        }

        public Builder minPickNumber(int minPickNumber) {
            option.minPickNumber = minPickNumber;
            return this;
        }

        public Builder spanCount(int spanCount) {
            option.spanCount = spanCount;
            return this;
        }

        public Builder enablePreview(boolean enable) {
            option.enablePreview = enable;
            return this;
        }

        public Builder enableCamera(boolean enable) {
            option.enableCamera = enable;
            return this;
        }

        public Builder enableAnimation(boolean enable) {
            option.enableAnimation = enable;
            return this;
        }

        public Builder enableCompress(boolean enable) {
            option.enableCompress = enable;
            return this;
        }

        public Builder compressPictureFilterSize(int size) {
            option.compressPictureFilterSize = size;
            return this;
        }

        public Builder compressVideoFilterSize(int size) {
            option.compressVideoFilterSize = size;
            return this;
        }

        public Builder thumbnailHeight(int height) {
            option.thumbnailHeight = height;
            return this;
        }

        public Builder thumbnailWidth(int width) {
            option.thumbnailWidth = width;
            return this;
        }

        public Builder enableClickSound(boolean enable) {
            option.enableClickSound = enable;
            return this;
        }

        public Builder pickedMediaList(List<MediaEntity> list) {
            // A null list becomes an empty one, and a given list is copied, so later changes to
            // the caller's list do not reach the option.
            option.pickedMediaList = list == null ? new ArrayList<MediaEntity>() : new ArrayList<>(list);
            return this;
        }

        public Builder videoFilterTime(int seconds) {
            option.videoFilterTime = seconds;
            return this;
        }

        public Builder mediaFilterSize(long bytes) {
            option.mediaFilterSize = bytes;
            return this;
        }

        public Builder gif(boolean isGif) {
            option.isGif = isGif;
            return this;
        }

        public Builder screening(boolean screening) {
            option.screening = screening;
            return this;
        }

        /**
         * Returns the builder's single option, so options built twice from one builder are the
         * same object.
         */
        public MediaOption build() {
            return option;
        }

        /**
         * pickMode is set here rather than by a setter, so each start call writes its own mode
         * into the shared option before the option goes into the intent.
         */
        private Intent intent(android.content.Context context, int pickMode) {
            option.pickMode = pickMode;
            return new Intent(context, PickerActivity.class).putExtra(EXTRA_OPTION, option);
        }

        /**
         * Opens the picker; the picked media come back to onActivityResult under requestCode (see
         * PictureMedia.result).
         */
        public void start(Activity activity, int pickMode, int requestCode) {
            activity.startActivityForResult(intent(activity, pickMode), requestCode);
        }

        public void start(Fragment fragment, int pickMode, int requestCode) {
            // requireContext throws IllegalStateException when the fragment is not attached; the
            // result goes to the fragment's onActivityResult.
            fragment.startActivityForResult(intent(fragment.requireContext(), pickMode), requestCode);
        }
    }
}
