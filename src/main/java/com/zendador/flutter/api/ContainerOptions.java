/*
 * Carries four container display options (opaque, animation, present and pop-current) between
 * components. It is built either from a string-keyed map by ParcelCreator.fromMap or from a
 * Parcel. writeToParcel and the Parcel constructor must keep the same field order: opaque,
 * animation, isPresent, popCurrent. CREATOR is the Parcelable entry point the Android framework
 * uses to rebuild instances.
 */
package com.zendador.flutter.api;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.Map;

import unnamed.ArgumentValues;

@Keep
public final class ContainerOptions implements Parcelable {
   /**
    * Animation codes; 0 matches the field's default, so an options object that never had
    * setAnimation called reports ANIMATION_DEFAULT.
    */
   public static final int ANIMATION_DEFAULT = 0;
   public static final int ANIMATION_NONE = 1;
   public static final ParcelCreator CREATOR;
   private int animation;
   /**
    * Defaults to true, while the other two flags default to false and animation to 0; fromMap uses
    * the same defaults for missing keys.
    */
   private boolean opaque = true;
   private boolean isPresent;
   private boolean popCurrent;

   public final int getAnimation() {
      return this.animation;
   }

   public final boolean getOpaque() {
      return this.opaque;
   }

   public final boolean getPopCurrent() {
      return this.popCurrent;
   }

   public final boolean isPresent() {
      return this.isPresent;
   }

   public final void setAnimation(int animation) {
      this.animation = animation;
   }

   public final void setOpaque(boolean opaque) {
      this.opaque = opaque;
   }

   public final void setPopCurrent(boolean popCurrent) {
      this.popCurrent = popCurrent;
   }

   public final void setPresent(boolean isPresent) {
      this.isPresent = isPresent;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      // Booleans travel as single bytes, 1 for true and 0 for false; the constructor reads any
      // nonzero byte as true.
      parcel.writeByte((byte)(this.opaque ? 1 : 0));
      parcel.writeInt(this.animation);
      parcel.writeByte((byte)(this.isPresent ? 1 : 0));
      parcel.writeByte((byte)(this.popCurrent ? 1 : 0));
   }

   static {
      CREATOR = new ParcelCreator();
   }

   public ContainerOptions(Parcel parcel) {
      this();
      // Reads must stay in exactly the write order, or each value lands in the wrong field.
      this.opaque = parcel.readByte() != 0;
      this.animation = parcel.readInt();
      this.isPresent = parcel.readByte() != 0;
      this.popCurrent = parcel.readByte() != 0;
   }

   public ContainerOptions() {
   }

   public static final class ParcelCreator implements Parcelable.Creator<ContainerOptions> {
      public ParcelCreator() {
      }

      @Override
      public ContainerOptions createFromParcel(Parcel parcel) {
         return new ContainerOptions(parcel);
      }

      /**
       * An absent or null key leaves that field's default in place, and a present value goes
       * through ArgumentValues with that same default as fallback. For example, a map holding only
       * "animation" -> 1 yields opaque true, animation 1, isPresent false and popCurrent false.
       */
      public final ContainerOptions fromMap(Map<String, ? extends Object> map) {
         ContainerOptions options = new ContainerOptions();
         Object value = map.get("opaque");
         boolean opaque;
         if (value != null) {
            opaque = ArgumentValues.toBoolean(value, true);
         } else {
            opaque = true;
         }

         options.setOpaque(opaque);
         value = map.get("animation");
         int animation;
         if (value != null) {
            animation = ArgumentValues.toInt(value, 0);
         } else {
            animation = 0;
         }

         options.setAnimation(animation);
         value = map.get("isPresent");
         boolean present;
         if (value != null) {
            present = ArgumentValues.toBoolean(value, false);
         } else {
            present = false;
         }

         options.setPresent(present);
         Object popValue = map.get("popCurrent");
         boolean popCurrent = false;
         if (popValue != null) {
            popCurrent = ArgumentValues.toBoolean(popValue, false);
         }

         options.setPopCurrent(popCurrent);
         return options;
      }

      @Override
      public ContainerOptions[] newArray(int size) {
         return new ContainerOptions[size];
      }
   }
}
