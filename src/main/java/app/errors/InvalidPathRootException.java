/*
 * Decides once, while the exception is built, whether an error response reports an invalid path
 * root, and exposes the answer through isPathRootInvalid. The errorBody inherited from
 * RouteErrorException is read in one of two ways, chosen by routeBased: a plain key check, or a
 * route-specific lookup of a nested tagged error.
 */
package app.errors;

import com.google.common.collect.ImmutableMap;

import okhttp3.Response;

import app.logging.Logger2;

import java.util.Map;

/**
 * Represents an invalid_path_root error that can be returned by different route-specific
 * structs.
 */
public final class InvalidPathRootException extends RouteErrorException {
    /** Use serialVersionUID for interoperability. */
    private static final long serialVersionUID = 1L;

    /**
     * Maps a request path to the key under error that holds the tagged error for that route;
     * unlisted routes get no nested lookup.
     */
    private static final ImmutableMap<String, String> badPathByRoute;
    static {
        final ImmutableMap.Builder<String, String> builder = ImmutableMap.builder();
        builder.put("/2/files/list_revisions", "path");
        builder.put("/2/sharing/share_folder", "bad_path");
        builder.put("/2/sharing/validate_folder_path", "bad_path");
        badPathByRoute = builder.build();
    }

    private final boolean pathRootInvalid;

    public InvalidPathRootException(final Response route,
                                   final Object body,
                                   final boolean routeBased) {
        super(route, body);
        boolean pathRootInvalid = false;

        if (this.errorBody != null) {
            if (!routeBased) {
                // Presence alone counts: {"path_root_invalid": false} still sets the flag, because
                // only containsKey is tested.
                pathRootInvalid = this.errorBody.containsKey("path_root_invalid");
                Object pathRootObj = this.errorBody.get("path_root_invalid");
                if (pathRootObj instanceof String) {
                    String s = (String) pathRootObj;
                }
            } else {
                String routeName = route.request().url().encodedPath();
                String badPathKey = badPathByRoute.get(routeName);
                if (badPathKey != null) {
                    // Look for the <bad_path>: invalid_path_root structure.
                    Object errorObj = this.errorBody.get("error");
                    // Each level is cast only after an instanceof test, so a missing or non-object
                    // error or bad_path value yields null and leaves the flag false instead of
                    // throwing.
                    Map errorDict = errorObj instanceof Map
                        ? (Map) errorObj : null;
                    Object badPathObj = errorDict != null ? errorDict.get(badPathKey) : null;
                    Map badPathDict = badPathObj instanceof Map
                        ? (Map) badPathObj : null;
                    // Example: on /2/sharing/share_folder, {"error": {"bad_path": {".tag":
                    // "invalid_path_root"}}} sets the flag; any other tag leaves it false.
                    if (badPathDict != null && "invalid_path_root".equals(badPathDict.get(".tag"))) {
                        Object pathRootObj = badPathDict.get("path_root");
                        pathRootInvalid = true;
                        if (pathRootObj instanceof String) {
                            String s = (String) pathRootObj;
                        }
                    }
                }
                // Reached for unlisted routes and for listed ones whose structure did not match;
                // it only logs, leaving the flag unchanged.
                if (!pathRootInvalid && this.errorBody.get("error_summary") instanceof String
                        && ((String) this.errorBody.get("error_summary")).contains("invalid_path_root")) {
                    // Fallthrough case for unhandled route.
                    Logger2.debug("invalid_path_root", "Unhandled invalid_path_root error for route: ".concat(routeName));
                }
            }
        }
        this.pathRootInvalid = pathRootInvalid;
    }


    public final boolean isPathRootInvalid() {
        return this.pathRootInvalid;
    }
}
