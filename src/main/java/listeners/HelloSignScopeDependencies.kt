/*
 * Narrows Scope.Dependencies to this scope, adding no members of its own.
 */
package listeners

import app.scoping.Scope

interface HelloSignScopeDependencies : Scope.Dependencies
