package app.twofactor

import app.auth7.DeliveryMethod
import auth2.VerificationChannel

// Maps the delivery method of a two factor code to its verification channel
fun toDeliveryMode(deliveryMethod: DeliveryMethod): VerificationChannel =
    when (deliveryMethod.type) {
      // Any type not listed maps to OTHER, so unmapped types never throw.
      DeliveryMethod.Type.OFFLINE -> VerificationChannel.OFFLINE
      DeliveryMethod.Type.SMS -> VerificationChannel.SMS
      DeliveryMethod.Type.EMAIL -> VerificationChannel.EMAIL
      else -> VerificationChannel.OTHER
    }
