package safetynet;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Batch of TokenData entries with an optional index. Field ids 2 to 5 must match
 * ResponseBatchCreator.
 */
public final class ResponseBatch extends wb.a_2 {
    public final long timestamp;
    public final TokenData entries[];

    private final boolean hasIndex;
    public final int index;

    public ResponseBatch(long l, TokenData tokens[], int i, boolean flag) {
        timestamp = l;
        entries = tokens;
        hasIndex = flag;
        // the index is only kept when the flag is set
        if (flag) {
            index = i;
        } else {
            index = -1;
        }
    }

    public static final Parcelable.Creator<ResponseBatch> CREATOR = new ResponseBatchCreator();

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int j = M.m_2.p(parcel);
        M.m_2.O(parcel, 2, timestamp);
        M.m_2.T(parcel, 3, entries, i);
        // When hasIndex is false, -1 is written here. Reading it back with the flag false gives -1
        // again.
        M.m_2.M(parcel, 4, index);
        M.m_2.I(parcel, 5, hasIndex);
        M.m_2.w(parcel, j);
    }
}
