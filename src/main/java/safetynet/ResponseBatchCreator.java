package safetynet;

import android.os.Parcel;

public final class ResponseBatchCreator implements android.os.Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Absent fields give timestamp 0, null entries, index 0 and flag false.
        int i = 0;
        boolean flag = false;
        int p = wb.b_2.q(parcel);

        long timestamp = 0L;
        TokenData tokens[] = null;
        while (parcel.dataPosition() < p) {
            int l = parcel.readInt();
            // The low 16 bits of the header are the field id.
            char c = (char) l;
            if (c != 2) {
                if (c != 3) {
                    if (c != 4) {
                        if (c != 5) {
                            wb.b_2.p(parcel, l);
                        } else {
                            // Field 5 holds the flag. The constructor uses it to decide whether
                            // the index read from field 4 is kept.
                            flag = wb.b_2.g(parcel, l);
                        }
                    } else {
                        i = wb.b_2.l(parcel, l);
                    }
                } else {
                    tokens = wb.b_2.d(parcel, l, TokenData.CREATOR);
                }
            } else {
                timestamp = wb.b_2.m(parcel, l);
            }
        }
        wb.b_2.f(parcel, p);
        // The raw index and flag are passed on, so the -1 rule in ResponseBatch applies to read
        // data too.
        return new ResponseBatch(timestamp, tokens, i, flag);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ResponseBatch[i];
    }

    public ResponseBatchCreator() {
    }
}
