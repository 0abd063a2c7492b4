/*
 * Rebuilds a FlagParcel by walking the tagged fields inside the object header: id 2 fills the int,
 * id 3 the boolean, and any other id is skipped, so a missing field keeps its default of 0 or
 * false.
 */
package safetynet;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import android.os.Parcel;

public final class FlagParcelCreator implements android.os.Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = 0;
        boolean flag = false;
        int p = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < p) {
            int l = parcel.readInt();
            // The char cast keeps the low 16 bits of the header int, which hold the field id; the
            // reader calls use the full header to find the field's size.
            char c = (char) l;
            if (c != 2) {
                if (c != 3) {
                    SafeParcelReader.skipUnknownField(parcel, l);
                } else {
                    flag = SafeParcelReader.readBoolean(parcel, l);
                }
            } else {
                i = SafeParcelReader.readInt(parcel, l);
            }
        }
        // ensureAtEnd fails the read unless the loop stopped exactly at the end the header
        // recorded.
        SafeParcelReader.ensureAtEnd(parcel, p);
        return new FlagParcel(i, flag);
    }

    @Override
    public final Object[] newArray(int i) {
        return new FlagParcel[i];
    }

    public FlagParcelCreator() {
    }
}
