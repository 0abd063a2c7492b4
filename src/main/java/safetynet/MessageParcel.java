package safetynet;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Sends its message as field 2 only. This id must match MessageParcelCreator.
 */
public final class MessageParcel extends wb.a_2 {

    private final String message;

    public MessageParcel(String s) {
        message = s;
    }

    public static final Parcelable.Creator<MessageParcel> CREATOR = new MessageParcelCreator();

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int j = M.m_2.p(parcel);
        M.m_2.Q(parcel, 2, message);
        M.m_2.w(parcel, j);
    }
}
