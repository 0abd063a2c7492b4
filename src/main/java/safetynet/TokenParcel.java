/*
 * Wraps one string, returned by getToken, and writes it as field 2 of a SafeParcelable header for
 * TokenParcelCreator to read back; with writeNull false, a null token is left out and arrives as
 * null.
 */
package safetynet;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

public final class TokenParcel extends AbstractSafeParcelable {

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
        int j = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, token, false);
        SafeParcelWriter.finishObjectHeader(parcel, j);
    }
}
