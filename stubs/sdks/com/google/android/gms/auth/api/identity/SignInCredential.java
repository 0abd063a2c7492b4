// Stand-in for Google Identity sign-in (com.google.android.gms.auth.api.identity, One Tap). The
// sign-in service is not rebuilt here: a credential comes back only in a result intent that a test
// itself sets. Only the members this app calls.
package com.google.android.gms.auth.api.identity;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/** What One Tap returns: the account id, and a saved password or a Google ID token. */
public final class SignInCredential implements Parcelable {
    private final String id;
    private final String password;
    private final String googleIdToken;
    private final String displayName;
    private final Uri profilePictureUri;

    private SignInCredential(String id, String password, String googleIdToken, String displayName, Uri profilePictureUri) {
        this.id = id;
        this.password = password;
        this.googleIdToken = googleIdToken;
        this.displayName = displayName;
        this.profilePictureUri = profilePictureUri;
    }

    /** Test only: the credential a test puts into a One Tap result; no app code makes credentials. */
    public static SignInCredential createForTest(String id, String password, String googleIdToken) {
        return new SignInCredential(id, password, googleIdToken, null, null);
    }

    /** Test only: a credential with the account's display name and profile picture. */
    public static SignInCredential createForTest(String id, String password, String googleIdToken, String displayName, Uri profilePictureUri) {
        return new SignInCredential(id, password, googleIdToken, displayName, profilePictureUri);
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getProfilePictureUri() {
        return profilePictureUri;
    }

    public String getId() {
        return id;
    }

    public String getPassword() {
        return password;
    }

    public String getGoogleIdToken() {
        return googleIdToken;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(password);
        dest.writeString(googleIdToken);
        dest.writeString(displayName);
        dest.writeParcelable(profilePictureUri, flags);
    }

    public static final Creator<SignInCredential> CREATOR = new Creator<SignInCredential>() {
        @Override
        public SignInCredential createFromParcel(Parcel source) {
            return new SignInCredential(source.readString(), source.readString(), source.readString(), source.readString(), source.readParcelable(Uri.class.getClassLoader()));
        }

        @Override
        public SignInCredential[] newArray(int size) {
            return new SignInCredential[size];
        }
    };
}
