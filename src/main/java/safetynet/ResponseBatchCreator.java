/*
 * Rebuilds a ResponseBatch by scanning the tagged fields inside the object header: id 2 gives the
 * long, 3 the TokenData array, 4 the index, 5 the flag, and other ids are skipped. The values go
 * through the ResponseBatch constructor, which applies its rule again, so a flag of false yields
 * index -1 whatever field 4 held.
 */
package safetynet;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import android.os.Parcel;

public final class ResponseBatchCreator implements android.os.Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = 0;
        boolean flag = false;
        int p = SafeParcelReader.validateObjectHeader(parcel);

        long timestamp = 0L;
        TokenData tokens[] = null;
        while (parcel.dataPosition() < p) {
            int l = parcel.readInt();
            char c = (char) l;
            if (c != 2) {
                if (c != 3) {
                    if (c != 4) {
                        if (c != 5) {
                            SafeParcelReader.skipUnknownField(parcel, l);
                        } else {
                            flag = SafeParcelReader.readBoolean(parcel, l);
                        }
                    } else {
                        i = SafeParcelReader.readInt(parcel, l);
                    }
                } else {
                    // Each array element is built through TokenData.CREATOR, so the layout of an
                    // element is set by TokenData and TokenDataCreator.
                    tokens = SafeParcelReader.createTypedArray(parcel, l, TokenData.CREATOR);
                }
            } else {
                timestamp = SafeParcelReader.readLong(parcel, l);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, p);
        return new ResponseBatch(timestamp, tokens, i, flag);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ResponseBatch[i];
    }

    public ResponseBatchCreator() {
    }
}
