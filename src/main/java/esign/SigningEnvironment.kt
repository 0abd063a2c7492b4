/*
 * Names each deployment environment with its base URL; the factory reads only its host.
 */
package esign

import io.ktor.http.Url


enum class SigningEnvironment(val host: Url) {
  PRODUCTION(Url("https://esign.example")),
  DEVELOPMENT(Url("https://dev-esign.example")),
  QA(Url("https://qa-esign.example")),
  STAGING(Url("https://staging-esign.example")),
}
