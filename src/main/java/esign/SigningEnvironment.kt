package esign

import Y3.b_2
import sd.Z_2

/**
 * Each host value is built once, when the enum class is initialized.
 */
enum class SigningEnvironment(val host: Z_2) {
  PRODUCTION(b_2.c("https://esign.example")),
  DEVELOPMENT(b_2.c("https://dev-esign.example")),
  QA(b_2.c("https://qa-esign.example")),
  STAGING(b_2.c("https://staging-esign.example")),
}
