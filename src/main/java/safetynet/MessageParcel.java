/*
 * Wraps one string and writes it as field 2 of a SafeParcelable header, the only id
 * MessageParcelCreator keeps; with false passed, a null message is left out of the parcel and
 * reads back as null.
 */
package safetynet;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

public final class MessageParcel extends AbstractSafeParcelable {

    private final String message;

    public MessageParcel(String s) {
        message = s;
    }

    public static final Parcelable.Creator<MessageParcel> CREATOR = new MessageParcelCreator();

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int j = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, message, false);
        SafeParcelWriter.finishObjectHeader(parcel, j);
    }
}
