package safetynet;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes only the token, as field 2. TokenParcelCreator reads it back by that same id.
 */
public final class TokenParcel extends wb.a_2 {

    private final String token;

    public TokenParcel(String s) {
        token = s;
    }

    public final String getToken() {
        return token;
    }

    public static final Parcelable.Creator<TokenParcel> CREATOR = new TokenParcelCreator();

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int j = M.m_2.p(parcel);
        M.m_2.Q(parcel, 2, token);
        M.m_2.w(parcel, j);
    }
}
