package esign

import M.c0_2
import Y3.b_2
import sd.Z_2

/**
 * Properties written with = are built once during construction, while those with get() are rebuilt
 * on every read.
 */
data class Endpoints(private val main: Z_2, val auth: Z_2, private val files: Z_2) {

  val signatureRequests = b_2.b(main).let {
    c0_2.a(it, arrayOf("signature_request", "list"))
    it.b()
  }

  val account: Z_2
    get() {
      return b_2.b(main).let {
        c0_2.a(it, arrayOf("account"))
        it.b()
      }
    }

  val authenticate: Z_2
    get() {
      return b_2.b(main).let {
        c0_2.a(it, arrayOf("authenticate"))
        it.b()
      }
    }

  val createAccount: Z_2
    get() {
      return b_2.b(main).let {
        c0_2.a(it, arrayOf("create"))
        it.b()
      }
    }

  val templates = b_2.b(main).let {
    c0_2.a(it, arrayOf("template", "list"))
    it.b()
  }

  /**
   * The id follows "signature_request" as the final element of the segment list.
   */
  fun getSignatureRequest(id: String): Z_2 {
    return b_2.b(main).let {
      c0_2.a(it, arrayOf("signature_request", id))
      it.b()
    }
  }

  /**
   * Cancel, remind, remove and files place the id after the action name.
   */
  fun cancelSignatureRequest(id: String): Z_2 {
    return b_2.b(main).let {
      c0_2.a(it, arrayOf("signature_request", "cancel", id))
      it.b()
    }
  }

  fun remindSignatureRequest(id: String): Z_2 {
    return b_2.b(main).let {
      c0_2.a(it, arrayOf("signature_request", "remind", id))
      it.b()
    }
  }

  fun removeSignatureRequest(id: String): Z_2 {
    return b_2.b(main).let {
      c0_2.a(it, arrayOf("signature_request", "remove", id))
      it.b()
    }
  }

  /**
   * This path has no id, so it is built once like the other = properties.
   */
  val sendWithTemplate = b_2.b(main).let {
    c0_2.a(it, arrayOf("signature_request", "send_with_template"))
    it.b()
  }

  val welraRex = b_2.b(main).let {
    c0_2.a(it, arrayOf("unclaimed_draft", "create_embedded"))
    it.b()
  }

  val notificationRegister = b_2.b(main).let {
    c0_2.a(it, arrayOf("notification", "register"))
    it.b()
  }

  val notificationUnregister = b_2.b(main).let {
    c0_2.a(it, arrayOf("notification", "unregister"))
    it.b()
  }

  fun getSignatureRequestFiles(id: String): Z_2 {
    return b_2.b(main).let {
      c0_2.a(it, arrayOf("signature_request", "files", id))
      it.b()
    }
  }
}
