/*
 * Three backends, restored from saved state by exact constant name through valueOf.
 */
package app.devsettings

enum class BackendType {
  PRODUCTION, DEVBOX, SANDCASTLE
}
