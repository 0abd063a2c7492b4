package build;

/**
 * The kinds of build the app is made as: DEBUG and ALPHA (internal) are the development builds,
 * BETA and RELEASE go to users.
 */
public enum BuildType {
    DEBUG,
    ALPHA,
    BETA,
    RELEASE
}
