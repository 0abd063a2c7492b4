package safetynet;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable carrying a version, token and bytes. Field ids 2, 3 and 4 must match
 * TokenDataCreator.
 */
public final class TokenData extends wb.a_2 {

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
        int j = M.m_2.p(parcel);
        M.m_2.Q(parcel, 2, token);
        M.m_2.K(parcel, 3, bytes);
        M.m_2.M(parcel, 4, version);
        M.m_2.w(parcel, j);
    }
}
