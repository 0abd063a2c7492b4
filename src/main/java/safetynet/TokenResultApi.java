/*
 * A Play services Result that also carries a token string, which TokenClient reads.
 */
package safetynet;

import com.google.android.gms.common.api.Result;

@Deprecated
public interface TokenResultApi extends Result {
    String getToken();
}
