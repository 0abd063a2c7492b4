package safetynet;

import android.os.Parcel;

public final class FlagParcelCreator implements android.os.Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Absent fields give value 0 and enabled false.
        int i = 0;
        boolean flag = false;
        int p = wb.b_2.q(parcel);
        while (parcel.dataPosition() < p) {
            int l = parcel.readInt();
            char c = (char) l;
            // Ids other than 2 and 3 take the innermost else branch. New fields need a branch here
            // too.
            if (c != 2) {
                if (c != 3) {
                    wb.b_2.p(parcel, l);
                } else {
                    flag = wb.b_2.g(parcel, l);
                }
            } else {
                i = wb.b_2.l(parcel, l);
            }
        }
        wb.b_2.f(parcel, p);
        return new FlagParcel(i, flag);
    }

    @Override
    public final Object[] newArray(int i) {
        return new FlagParcel[i];
    }

    public FlagParcelCreator() {
    }
}
