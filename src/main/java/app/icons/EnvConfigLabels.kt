/*
 * Picks the testing-issue message by whether the build is internal.
 */
package app.icons

import app.envconfig.EnvConfig

fun EnvConfig.getTestingIssueMessage(): String =
    if (isInternalBuild) "Internal testing issue" else "Impacts external users"
