/*
 * Rebuilds GoogleSignInOptions from a Parcel laid out as tagged fields. readHeader gives the
 * position where this object ends. The loop then reads each field header and dispatches on its id
 * to a typed reader, so fields may arrive in any order, and any field that is absent keeps its
 * initial value. enforceSizeEnd checks the final position before the options object is
 * constructed.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

public final class GoogleSignInOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Data past this position belongs to whatever surrounds this object in the parcel.
        int end = ParcelReader.readHeader(parcel);
        // These initial values (0, null, false) are what the options receive for any field the
        // parcel does not contain.
        int versionCode = 0;
        Account account = null;
        String serverClientId = null;
        String hostedDomain = null;
        ArrayList<Scope> scopes = null;
        ArrayList<GoogleSignInOptionsExtensionParcelable> googleSignInOptionsExtensionParcelable = null;
        String logSessionId = null;
        boolean idTokenRequested = false;
        boolean serverAuthRequested = false;
        boolean forceCodeRequested = false;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readInt(parcel);
            // The header is passed to each reader so it can read that field's content.
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = ParcelReader.readSizedInt(parcel, header);
                    break;
                case 2:
                    scopes = ParcelReader.readTypedArrayList(parcel, header, Scope.CREATOR);
                    break;
                case 3:
                    account = ParcelReader.readParcelable(parcel, header, Account.CREATOR);
                    break;
                case 4:
                    idTokenRequested = ParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    serverAuthRequested = ParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    forceCodeRequested = ParcelReader.readBoolean(parcel, header);
                    break;
                case 7:
                    serverClientId = ParcelReader.readString(parcel, header);
                    break;
                case 8:
                    hostedDomain = ParcelReader.readString(parcel, header);
                    break;
                case 9:
                    googleSignInOptionsExtensionParcelable = ParcelReader.readTypedArrayList(parcel, header, GoogleSignInOptionsExtensionParcelable.CREATOR);
                    break;
                case 10:
                    logSessionId = ParcelReader.readString(parcel, header);
                    break;
                // Unknown field ids are skipped rather than rejected, so parcels carrying extra
                // fields still parse.
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.enforceSizeEnd(parcel, end);
        GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions(versionCode, scopes, account, idTokenRequested, serverAuthRequested, forceCodeRequested, serverClientId, hostedDomain, googleSignInOptionsExtensionParcelable, logSessionId);
        return googleSignInOptions;
    }

    @Override
    public final Object[] newArray(int n) {
        // Parcelable.Creator requires this; every element of the returned array is null.
        return new GoogleSignInOptions[n];
    }
}
