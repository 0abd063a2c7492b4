/*
 * Holds an int and a boolean and writes them into a SafeParcelable object header as fields 2 and
 * 3; FlagParcelCreator reads the same field ids back, so the two classes must change together.
 */
package safetynet;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

public final class FlagParcel extends AbstractSafeParcelable {

    private final int value;

    private final boolean enabled;

    public FlagParcel(int i, boolean flag) {
        value = i;
        enabled = flag;
    }

    public static final Parcelable.Creator<FlagParcel> CREATOR = new FlagParcelCreator();

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // beginObjectHeader returns the position whose size slot finishObjectHeader fills in
        // later, so every field write has to sit between these two calls.
        int j = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, value);
        SafeParcelWriter.writeBoolean(parcel, 3, enabled);
        SafeParcelWriter.finishObjectHeader(parcel, j);
    }
}
