/*
 * Bundles a long, an array of TokenData and an optional int index for parceling as fields 2 to 5;
 * ResponseBatchCreator reads the same ids back in any order. Example: constructing with index 7
 * and flag false stores -1, and -1 is what gets written as field 4.
 */
package safetynet;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResponseBatch extends AbstractSafeParcelable {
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
        int j = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeLong(parcel, 2, timestamp);
        // writeTypedArray has each TokenData write itself with the same flags; false means a null
        // array is left out, so a reader sees null.
        SafeParcelWriter.writeTypedArray(parcel, 3, entries, i, false);
        SafeParcelWriter.writeInt(parcel, 4, index);
        SafeParcelWriter.writeBoolean(parcel, 5, hasIndex);
        SafeParcelWriter.finishObjectHeader(parcel, j);
    }
}
