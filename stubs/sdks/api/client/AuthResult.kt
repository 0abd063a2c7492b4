// Stand-in for the maker's core SDK's result of a finished authorization flow; the stand-in
// PkceManager never produces one.
package api.client

class AuthResult
