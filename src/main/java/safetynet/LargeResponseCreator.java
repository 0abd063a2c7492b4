/*
 * Rebuilds a LargeResponse by walking the tagged fields in the object header, matching ids 2 to 6
 * to the string, DataHolder, file descriptor, long and byte array that LargeResponse.writeToParcel
 * emits, and skipping unknown ids. Fields never seen stay null or 0L.
 */
package safetynet;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;

import com.google.android.gms.common.data.DataHolder;

public final class LargeResponseCreator implements android.os.Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        long timestamp = 0L;
        String s = null;
        DataHolder dh = null;
        ParcelFileDescriptor pfd = null;
        byte [] bytes = null;
        int p = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < p) {
            int l = parcel.readInt();
            // The char cast keeps only the low 16 bits of the header, which are the field id.
            char c = (char) l;
            if (c != 2) {
                if (c != 3) {
                    if (c != 4) {
                        if (c != 5) {
                            if (c != 6) {
                                SafeParcelReader.skipUnknownField(parcel, l);
                            } else {
                                // readSize gives the byte length of the field; 0 is the empty
                                // entry written for a null array, so it maps back to null.
                                int k = SafeParcelReader.readSize(parcel, l);
                                int position = parcel.dataPosition();
                                if (k == 0)
                                    bytes = null;
                                else {
                                    // Setting the position to the recorded start plus k puts the
                                    // cursor on the next field header wherever createByteArray
                                    // left it. Example: a 5-byte array takes 4 bytes of length
                                    // plus 8 padded bytes, so k is 12.
                                    bytes = parcel.createByteArray();
                                    parcel.setDataPosition(position + k);
                                }
                            }
                        } else {
                            timestamp = SafeParcelReader.readLong(parcel, l);
                        }
                    } else {
                        pfd = SafeParcelReader.createParcelable(parcel, l, ParcelFileDescriptor.CREATOR);
                    }
                } else {
                    dh = SafeParcelReader.createParcelable(parcel, l, DataHolder.CREATOR);
                }
            } else {
                s = SafeParcelReader.createString(parcel, l);
            }
        }
        // ensureAtEnd fails if reading overshot the end the header recorded.
        SafeParcelReader.ensureAtEnd(parcel, p);
        return new LargeResponse(s, dh, pfd, timestamp, bytes);
    }

    @Override
    public final Object[] newArray(int i) {
        return new LargeResponse[i];
    }

    public LargeResponseCreator() {
    }
}
