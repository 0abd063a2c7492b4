package api.manager;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Base of the API client wrappers that hand their calls to a GoogleApi.
 */
public abstract class UpdateResult extends GoogleApiClient {
}
