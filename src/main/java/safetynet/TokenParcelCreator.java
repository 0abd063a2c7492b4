/*
 * Reads a TokenParcel back by scanning the header's tagged fields up to the recorded end, taking
 * id 2 as the token and skipping every other id; ensureAtEnd then fails the read if scanning
 * overshot that end.
 */
package safetynet;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import android.os.Parcel;

public final class TokenParcelCreator implements android.os.Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int p = SafeParcelReader.validateObjectHeader(parcel);
        String s = null;
        while (parcel.dataPosition() < p) {
            int l = parcel.readInt();
            char c = (char) l;
            if (c == 2)
                s = SafeParcelReader.createString(parcel, l);
            else
                SafeParcelReader.skipUnknownField(parcel, l);
        }
        SafeParcelReader.ensureAtEnd(parcel, p);
        return new TokenParcel(s);
    }

    @Override
    public final Object[] newArray(int i) {
        return new TokenParcel[i];
    }
}
