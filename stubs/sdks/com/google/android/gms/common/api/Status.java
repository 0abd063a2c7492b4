// Stand-in for Google Play services base (com.google.android.gms.common). Play services are not
// rebuilt here; only the members this app calls.
package com.google.android.gms.common.api;

import com.google.android.gms.common.ConnectionResult;

import android.os.Parcel;
import android.os.Parcelable;

/** The outcome of a Play services call: a status code and an optional message. */
public final class Status implements Parcelable {
    public static final Status RESULT_SUCCESS = new Status(CommonStatusCodes.SUCCESS);
    public static final Status RESULT_INTERRUPTED = new Status(CommonStatusCodes.INTERRUPTED);
    public static final Status RESULT_INTERNAL_ERROR = new Status(CommonStatusCodes.INTERNAL_ERROR);
    public static final Status RESULT_TIMEOUT = new Status(CommonStatusCodes.TIMEOUT);
    public static final Status RESULT_CANCELED = new Status(CommonStatusCodes.CANCELED);

    private final int statusCode;
    private final String statusMessage;

    public Status(int statusCode) {
        this(statusCode, null);
    }

    public Status(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    /** The failed connection this status tells of; none here, as no connection to Play services is made. */
    public ConnectionResult getConnectionResult() {
        return null;
    }

    public boolean isSuccess() {
        return statusCode <= 0;
    }

    public boolean isCanceled() {
        return statusCode == CommonStatusCodes.CANCELED;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Status)) {
            return false;
        }
        Status that = (Status) o;
        return statusCode == that.statusCode
                && (statusMessage == null ? that.statusMessage == null : statusMessage.equals(that.statusMessage));
    }

    @Override
    public int hashCode() {
        return 31 * statusCode + (statusMessage == null ? 0 : statusMessage.hashCode());
    }

    @Override
    public String toString() {
        // Always shows the code's name and adds the message as its own part, unlike the library's
        // Status, which shows the message in place of the name when there is one and adds a
        // resolution part.
        return "Status{statusCode=" + CommonStatusCodes.getStatusCodeString(statusCode) + ", message=" + statusMessage + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This stub writes a bare int and string, while the library's Status writes a
        // SafeParcelWriter object with a header, so a Status parceled by one cannot be read by the
        // other.
        dest.writeInt(statusCode);
        dest.writeString(statusMessage);
    }

    public static final Creator<Status> CREATOR = new Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel source) {
            return new Status(source.readInt(), source.readString());
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };
}
