package safetynet;

import android.os.Parcel;

public final class MessageParcelCreator implements android.os.Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // If field 2 never appears, the result is a MessageParcel with a null message.
        String s = null;
        int p = wb.b_2.q(parcel);
        while (parcel.dataPosition() < p) {
            int l = parcel.readInt();
            // The low 16 bits of the header int are the field id. Every id other than 2 takes the
            // else branch.
            char c = (char) l;
            if (c == 2)
                s = wb.b_2.c(parcel, l);
            else
                wb.b_2.p(parcel, l);
        }
        wb.b_2.f(parcel, p);
        return new MessageParcel(s);
    }

    @Override
    public final Object[] newArray(int i) {
        return new MessageParcel[i];
    }

    public MessageParcelCreator() {
    }
}
