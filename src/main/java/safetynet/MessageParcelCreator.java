/*
 * Reads a MessageParcel back by looping over tagged fields up to the end the header records,
 * keeping field id 2 as the string and skipping every other id, so the message stays null when
 * field 2 is missing.
 */
package safetynet;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import android.os.Parcel;

public final class MessageParcelCreator implements android.os.Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        String s = null;
        int p = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < p) {
            int l = parcel.readInt();
            // The char cast keeps the low 16 bits of the header int, where the field id sits.
            char c = (char) l;
            if (c == 2)
                s = SafeParcelReader.createString(parcel, l);
            else
                SafeParcelReader.skipUnknownField(parcel, l);
        }
        SafeParcelReader.ensureAtEnd(parcel, p);
        return new MessageParcel(s);
    }

    @Override
    public final Object[] newArray(int i) {
        return new MessageParcel[i];
    }

    public MessageParcelCreator() {
    }
}
