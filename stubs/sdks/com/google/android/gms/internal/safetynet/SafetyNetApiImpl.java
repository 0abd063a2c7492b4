// Stand-in for the SafetyNet API object inside Google Play services. The attestation service is
// not on this device; this object carries no calls.
package com.google.android.gms.internal.safetynet;

import com.google.android.gms.safetynet.SafetyNetApi;

public final class SafetyNetApiImpl implements SafetyNetApi {
}
