/*
 * Rebuilds a TokenData from the tagged fields within the object header: id 2 is the string, 3 the
 * byte array, 4 the int, and unknown ids are skipped. It is the CREATOR that ResponseBatchCreator
 * uses for every array element.
 */
package safetynet;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import android.os.Parcel;

public final class TokenDataCreator implements android.os.Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        String s = null;
        byte bytes[] = null;
        int p = SafeParcelReader.validateObjectHeader(parcel);
        int i=0;
        while (parcel.dataPosition() < p) {
            int l = parcel.readInt();
            char c = (char) l;
            if (c != 2) {
                if (c != 3) {
                    if (c != 4) {
                        SafeParcelReader.skipUnknownField(parcel, l);
                    } else {
                        i = SafeParcelReader.readInt(parcel, l);
                    }
                } else {
                    // A size of zero means the field has no array content and gives null.
                    // Otherwise the array is read and the cursor is set to the field start plus k,
                    // so the next header is read from the boundary the writer recorded, however
                    // much createByteArray consumed.
                    int k = SafeParcelReader.readSize(parcel, l);
                    int position = parcel.dataPosition();
                    if (k == 0)
                        bytes = null;
                    else {
                        bytes = parcel.createByteArray();
                        parcel.setDataPosition(position + k);
                    }
                }
            } else {
                s = SafeParcelReader.createString(parcel, l);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, p);
        return new TokenData(i, s, bytes);
    }

    @Override
    public final Object[] newArray(int i) {
        return new TokenData[i];
    }
}
