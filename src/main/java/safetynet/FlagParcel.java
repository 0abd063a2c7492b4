package safetynet;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes value as field 2 and enabled as field 3. These ids must match FlagParcelCreator.
 */
public final class FlagParcel extends wb.a_2 {

    private final int value;

    private final boolean enabled;

    public FlagParcel(int i, boolean flag) {
        value = i;
        enabled = flag;
    }

    public static final Parcelable.Creator<FlagParcel> CREATOR = new FlagParcelCreator();

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int j = M.m_2.p(parcel);
        M.m_2.M(parcel, 2, value);
        M.m_2.I(parcel, 3, enabled);
        M.m_2.w(parcel, j);
    }
}
