/*
 * A ScopeHolder that can only be built from HelloSignScopeDependencies and adds nothing else.
 */
package listeners

import app.scoping.ScopeHolder

class HelloSignScopeHolder(dependencies: HelloSignScopeDependencies) : ScopeHolder(dependencies)
