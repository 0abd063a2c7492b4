/*
 * Holds an int, a string and a byte array, written as fields 2 (string), 3 (bytes) and 4 (int);
 * TokenDataCreator matches these ids, and ResponseBatch parcels arrays of these objects. With
 * writeNull false, a null string or array is left out and reads back as null.
 */
package safetynet;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

public final class TokenData extends AbstractSafeParcelable {

    public final int version;
    public final String token;
    public final byte[] bytes;
    public static final Parcelable.Creator<TokenData> CREATOR = new TokenDataCreator();

    public TokenData(int i, String s, byte[] data) {
        token = s;
        bytes = data;
        version = i;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int j = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, token, false);
        SafeParcelWriter.writeByteArray(parcel, 3, bytes, false);
        SafeParcelWriter.writeInt(parcel, 4, version);
        SafeParcelWriter.finishObjectHeader(parcel, j);
    }
}
