// Stand-in for the maker's core SDK's sign-in options (package api.client in the app): whether granted
// scopes of the user or the team are asked for again, and whether the token may be refreshed offline.
package api.client

enum class GrantedScopesMode { USER, TEAM }

enum class TokenAccessType { ONLINE, OFFLINE }
