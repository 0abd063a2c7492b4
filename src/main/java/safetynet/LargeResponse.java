/*
 * Carries a string, a DataHolder, a file descriptor, a long and a byte array across a parcel as
 * fields 2 to 6, which LargeResponseCreator reads back. writeToParcel takes each value through its
 * getter, so the getters decide what is sent. The no-argument constructor gives an instance whose
 * fields are all null or zero.
 */
package safetynet;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;

public final class LargeResponse extends AbstractSafeParcelable {

    private String token;
    private DataHolder dataHolder;
    private ParcelFileDescriptor descriptor;
    private long timestamp;
    private byte[] payload;

    public LargeResponse() {
        this(null, null, null, 0L, null);
    }

    public LargeResponse(String s, DataHolder holder, ParcelFileDescriptor fileDescriptor, long l, byte[] data) {
        token = s;
        dataHolder = holder;
        descriptor = fileDescriptor;
        timestamp = l;
        payload = data;
    }

    public final byte[] getPayload() {
        return payload;
    }

    public final DataHolder getDataHolder() {
        return dataHolder;
    }

    public final ParcelFileDescriptor getDescriptor() {
        return descriptor;
    }

    public static final Parcelable.Creator<LargeResponse> CREATOR = new LargeResponseCreator();

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int j = SafeParcelWriter.beginObjectHeader(parcel);
        // The final true makes the writer emit an entry even for a null value, where the other
        // classes here pass false and leave null fields out.
        SafeParcelWriter.writeString(parcel, 2, getToken(), true);
        SafeParcelWriter.writeParcelable(parcel, 3, getDataHolder(), i, true);
        // The flags i are forwarded to the nested parcelables; with PARCELABLE_WRITE_RETURN_VALUE
        // a ParcelFileDescriptor closes itself once written.
        SafeParcelWriter.writeParcelable(parcel, 4, getDescriptor(), i, true);
        SafeParcelWriter.writeLong(parcel, 5, getTimestamp());
        SafeParcelWriter.writeByteArray(parcel, 6, getPayload(), true);
        SafeParcelWriter.finishObjectHeader(parcel, j);
        // the descriptor is dropped once it has been written
        descriptor = null;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final String getToken() {
        return token;
    }
}
