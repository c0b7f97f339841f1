/*
 * Runs barcode detection on a Bitmap, ByteBuffer or Image through a BarhopperV2 instance and turns
 * each result into a zzmf value object. The instance follows a set order: OoooO0O creates and
 * initialises it, Oooo0oO detects with it, and OooO0o closes it. Oooo0oO picks the input path from
 * a format value in imageInfo, detectBuffer chooses how to hand over buffer bytes, and each
 * result's corner points are then mapped through a matrix before every nested payload is copied
 * into its zz counterpart. The recognitionOptions object is filled once in the constructor and
 * reused by every detection call.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.media.Image;
import android.os.Build;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.mlkit_vision_barcode.o0OO00o0;
import com.google.android.gms.internal.mlkit_vision_barcode.zzlt;
import com.google.android.gms.internal.mlkit_vision_barcode.zzlu;
import com.google.android.gms.internal.mlkit_vision_barcode.zzlv;
import com.google.android.gms.internal.mlkit_vision_barcode.zzlw;
import com.google.android.gms.internal.mlkit_vision_barcode.zzlx;
import com.google.android.gms.internal.mlkit_vision_barcode.zzly;
import com.google.android.gms.internal.mlkit_vision_barcode.zzlz;
import com.google.android.gms.internal.mlkit_vision_barcode.zzma;
import com.google.android.gms.internal.mlkit_vision_barcode.zzmb;
import com.google.android.gms.internal.mlkit_vision_barcode.zzmc;
import com.google.android.gms.internal.mlkit_vision_barcode.zzmd;
import com.google.android.gms.internal.mlkit_vision_barcode.zzme;
import com.google.android.gms.internal.mlkit_vision_barcode.zzmf;
import com.google.android.gms.internal.mlkit_vision_barcode.zzmh;
import com.google.android.gms.internal.mlkit_vision_barcode.zzna;
import com.google.android.libraries.barhopper.Barcode;
import com.google.android.libraries.barhopper.BarhopperV2;
import com.google.android.libraries.barhopper.RecognitionOptions;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class BarhopperBarcodeDetector extends o0OO00o0 {
    /**
     * Filled once by the constructor from the zzmh options, then handed unchanged to every
     * BarhopperV2 detection call in this class.
     */
    public final RecognitionOptions recognitionOptions = new RecognitionOptions();

    /**
     * Null until OoooO0O creates it, and null again after OooO0o closes it; detectBuffer and
     * Oooo0oO pass it through checkNotNull, so detecting in either null state throws.
     */
    @Nullable
    public BarhopperV2 barhopper;

    public BarhopperBarcodeDetector(zzmh options) {
        this.recognitionOptions.OooO00o(options.OooooOo());
    }

    /**
     * Copies a calendar date-time field by field into zzlu, and maps a null input to null so an
     * event without a start or end keeps that slot empty.
     */
    @Nullable
    public static zzlu convertDateTime(@Nullable Barcode.CalendarDateTime calendarDateTime) {
        if (calendarDateTime == null) {
            return null;
        }
        return new zzlu(calendarDateTime.year, calendarDateTime.month, calendarDateTime.day, calendarDateTime.hours, calendarDateTime.minutes, calendarDateTime.seconds, calendarDateTime.isUtc, calendarDateTime.rawValue);
    }

    /**
     * Closes the detector and clears the field so a later OoooO0O builds a new one; calling this
     * again, or before any load, does nothing.
     */
    @Override
    public final void OooO0o() {
        BarhopperV2 barhopperV2 = this.barhopper;
        if (barhopperV2 != null) {
            barhopperV2.close();
            this.barhopper = null;
        }
    }

    /**
     * Hands the image bytes to BarhopperV2 by the cheapest route the buffer allows, passing
     * imageInfo.Ooooooo() and zzc() through unchanged. The detector null check runs before the
     * buffer check, so an unloaded detector fails first.
     */
    public final Barcode[] detectBuffer(ByteBuffer buffer, zzna imageInfo) {
        BarhopperV2 barhopperV2 = com.google.android.gms.common.internal.Preconditions.checkNotNull(this.barhopper);
        // A direct buffer goes to OooO0oo as the ByteBuffer itself, with no copy.
        if (com.google.android.gms.common.internal.Preconditions.checkNotNull(buffer).isDirect()) {
            return barhopperV2.OooO0oo(imageInfo.Ooooooo(), imageInfo.zzc(), buffer, this.recognitionOptions);
        }
        // A heap buffer with offset 0 lends its whole backing array; with a nonzero offset, index
        // 0 of the array would not be the buffer's first byte, so that case falls through to the
        // copy.
        if (buffer.hasArray() && buffer.arrayOffset() == 0) {
            return barhopperV2.OooOO0O(imageInfo.Ooooooo(), imageInfo.zzc(), buffer.array(), this.recognitionOptions);
        }
        // Copy the remaining bytes out of a non-direct buffer that can't be read in place
        byte[] bytes = new byte[buffer.remaining()];
        // get advances the buffer's position by remaining(), so the caller's buffer reads as
        // consumed afterwards.
        buffer.get(bytes);
        return barhopperV2.OooOO0O(imageInfo.Ooooooo(), imageInfo.zzc(), bytes, this.recognitionOptions);
    }

    /**
     * Picks the input path from imageInfo.OooooOo(): -1 unwraps a Bitmap, 17 and 842094169 unwrap
     * a ByteBuffer, and 35 unwraps an Image and scans only its first plane. Format 35 below SDK
     * 19, and every other value, throw IllegalArgumentException. Results keep the detector's
     * order, and an empty array gives an empty list.
     */
    @Override
    public final List<zzmf> Oooo0oO(c61 imageWrapper, zzna imageInfo) {
        int imageFormat = imageInfo.OooooOo();
        Barcode[] barcodes;
        if (imageFormat == -1) {
            barcodes = com.google.android.gms.common.internal.Preconditions.checkNotNull(this.barhopper).OooOO0o((Bitmap) ObjectUnwrapper.unwrap(imageWrapper), this.recognitionOptions);
        } else if (imageFormat == 17 || imageFormat == 842094169) {
            barcodes = detectBuffer((ByteBuffer) ObjectUnwrapper.unwrap(imageWrapper), imageInfo);
        } else if (imageFormat == 35 && Build.VERSION.SDK_INT >= 19) {
            barcodes = detectBuffer(com.google.android.gms.common.internal.Preconditions.checkNotNull((Image) ObjectUnwrapper.unwrap(imageWrapper)).getPlanes()[0].getBuffer(), imageInfo);
        } else {
            int unsupportedFormat = imageInfo.OooooOo();
            throw new IllegalArgumentException(new StringBuilder(37).append("Unsupported image format: ").append(unsupportedFormat).toString());
        }
        ArrayList<zzmf> arrayList = new ArrayList<>();
        // The matrix is built from the same two values used for detection plus o0ooOoO(); when it
        // is null, corner points stay as the detector returned them.
        Matrix rotationMatrix = com.google.mlkit.vision.common.internal.OooO0O0.OooO0O0().OooO0o0(imageInfo.Ooooooo(), imageInfo.zzc(), imageInfo.o0ooOoO());
        for (Barcode barcode : barcodes) {
            if (!(barcode.cornerPoints == null || rotationMatrix == null)) {
                // Flattens the corners into x,y pairs: corner i fills slots 2i and 2i+1, so the
                // eight floats hold at most four corners.
                float[] points = new float[8];
                for (int i = 0; i < barcode.cornerPoints.length; i++) {
                    int index = i + i;
                    points[index] = (float) barcode.cornerPoints[i].x;
                    points[index + 1] = (float) barcode.cornerPoints[i].y;
                }
                // mapPoints transforms the pairs in place, so points now holds the mapped
                // coordinates.
                rotationMatrix.mapPoints(points);
                // Write the mapped points back, shifting the corner order by the rotation value
                int rotation = imageInfo.o0ooOoO();
                // Example with four corners and rotation 1: mapped corner 0 is stored in slot 1,
                // and mapped corner 3 wraps to slot 0. The int cast drops the fraction toward
                // zero. This edits the barcode's own Point objects, the same ones later passed
                // into zzmf.
                for (int i = 0; i < barcode.cornerPoints.length; i++) {
                    barcode.cornerPoints[(i + rotation) % barcode.cornerPoints.length].x = (int) points[i + i];
                    barcode.cornerPoints[(i + rotation) % barcode.cornerPoints.length].y = (int) points[i + 1 + i];
                }
            }
            // Each optional payload below is copied into its zz counterpart only when present; a
            // missing one stays null in the result.
            Barcode.Email email = barcode.email;
            zzly emailInfo = email != null ? new zzly(email.type, email.address, email.subject, email.body) : null;
            Barcode.Phone phone = barcode.phone;
            zzmb phoneInfo = phone != null ? new zzmb(phone.type, phone.number) : null;
            Barcode.Sms sms = barcode.sms;
            zzmc smsInfo = sms != null ? new zzmc(sms.message, sms.phoneNumber) : null;
            Barcode.WiFi wiFi = barcode.wifi;
            zzme wifiInfo = wiFi != null ? new zzme(wiFi.ssid, wiFi.password, wiFi.encryptionType) : null;
            Barcode.UrlBookmark urlBookmark = barcode.url;
            zzmd urlInfo = urlBookmark != null ? new zzmd(urlBookmark.title, urlBookmark.url) : null;
            Barcode.GeoPoint geoPoint = barcode.geoPoint;
            zzlz geoPointInfo = geoPoint != null ? new zzlz(geoPoint.lat, geoPoint.lng) : null;
            Barcode.CalendarEvent calendarEvent = barcode.calendarEvent;
            zzlv calendarEventInfo = calendarEvent != null ? new zzlv(calendarEvent.summary, calendarEvent.description, calendarEvent.location, calendarEvent.organizer, calendarEvent.status, convertDateTime(calendarEvent.start), convertDateTime(calendarEvent.end)) : null;
            Barcode.ContactInfo contactInfo = barcode.contactInfo;
            zzlw contactInfoData;
            if (contactInfo != null) {
                Barcode.PersonName personName = contactInfo.name;
                zzma personNameInfo;
                if (personName != null) {
                    personNameInfo = new zzma(personName.formattedName, personName.pronunciation, personName.prefix, personName.first, personName.middle, personName.last, personName.suffix);
                } else {
                    personNameInfo = null;
                }
                String organization = contactInfo.organization;
                String title = contactInfo.title;
                Barcode.Phone[] phones = contactInfo.phones;
                // A null array stays null rather than becoming empty, and each element is
                // converted at the same index; emails and addresses follow the same rule, while
                // urls is passed through as is.
                zzmb[] phoneInfos = phones == null ? null : new zzmb[phones.length];
                if (phones != null) {
                    for (int i = 0; i < phones.length; i++) {
                        phoneInfos[i] = new zzmb(phones[i].type, phones[i].number);
                    }
                }
                Barcode.Email[] emails = contactInfo.emails;
                zzly[] emailInfos = emails == null ? null : new zzly[emails.length];
                if (emails != null) {
                    for (int i = 0; i < emails.length; i++) {
                        emailInfos[i] = new zzly(emails[i].type, emails[i].address, emails[i].subject, emails[i].body);
                    }
                }
                String[] urls = contactInfo.urls;
                Barcode.Address[] addresses = contactInfo.addresses;
                zzlt[] addressInfos = addresses == null ? null : new zzlt[addresses.length];
                if (addresses != null) {
                    for (int i = 0; i < addresses.length; i++) {
                        addressInfos[i] = new zzlt(addresses[i].type, addresses[i].addressLines);
                    }
                }
                contactInfoData = new zzlw(personNameInfo, organization, title, phoneInfos, emailInfos, urls, addressInfos);
            } else {
                contactInfoData = null;
            }
            Barcode.DriverLicense driverLicense = barcode.driverLicense;
            zzlx driverLicenseInfo = driverLicense != null ? new zzlx(driverLicense.documentType, driverLicense.firstName, driverLicense.middleName, driverLicense.lastName, driverLicense.gender, driverLicense.addressStreet, driverLicense.addressCity, driverLicense.addressState, driverLicense.addressZip, driverLicense.licenseNumber, driverLicense.issueDate, driverLicense.expiryDate, driverLicense.birthDate, driverLicense.issuingCountry) : null;
            // The base fields go straight into zzmf; cornerPoints is the array remapped above, or
            // the untouched one when there was no matrix or no corners.
            int format = barcode.format;
            String displayValue = barcode.displayValue;
            String rawValue = barcode.rawValue;
            byte[] rawBytes = barcode.rawBytes;
            Point[] cornerPoints = barcode.cornerPoints;
            int valueFormat = barcode.valueFormat;
            arrayList.add(new zzmf(format, displayValue, rawValue, rawBytes, cornerPoints, valueFormat, emailInfo, phoneInfo, smsInfo, wifiInfo, urlInfo, geoPointInfo, calendarEventInfo, contactInfoData, driverLicenseInfo));
        }
        return arrayList;
    }

    /**
     * Creates the detector only when none exists, so repeated calls keep the first instance;
     * OooO0Oo is called after the field is assigned.
     */
    @Override
    public final void OoooO0O() {
        if (this.barhopper == null) {
            BarhopperV2 barhopperV2 = new BarhopperV2();
            this.barhopper = barhopperV2;
            barhopperV2.OooO0Oo();
        }
    }
}
