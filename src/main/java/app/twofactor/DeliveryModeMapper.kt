package app.twofactor

import app.auth7.DeliveryMethod
import auth2.VerificationChannel

// Maps the delivery method of a two factor code to its verification channel
fun toDeliveryMode(deliveryMethod: DeliveryMethod): VerificationChannel =
    when (deliveryMethod.type) {
      // Any type not listed maps to OTHER, so unmapped types never throw.
      DeliveryMethod.Type2.OFFLINE -> VerificationChannel.OFFLINE
      DeliveryMethod.Type2.SMS -> VerificationChannel.SMS
      DeliveryMethod.Type2.EMAIL -> VerificationChannel.EMAIL
      else -> VerificationChannel.OTHER
    }
