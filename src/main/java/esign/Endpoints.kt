/*
 * Builds API addresses by copying the main base URL and appending segments after its existing
 * path, so a main path of /mobile gives /mobile/signature_request/list. The list, template, send,
 * draft and notification addresses are built once when the object is created. The account,
 * authenticate and create getters rebuild on every read, and per-request methods take an id as the
 * last segment.
 */
package esign

import io.ktor.http.appendPathSegments
import io.ktor.http.URLBuilder
import io.ktor.http.Url

/**
 * As a data class, equals and hashCode compare main, auth and files together.
 */
data class Endpoints(private val main: Url, val auth: Url, private val files: Url) {

  val signatureRequests = URLBuilder(main).let {
    it.appendPathSegments("signature_request", "list")
    it.build()
  }

  /**
   * Unlike the initialized properties above, a new Url is built from main on each read.
   */
  val account: Url
    get() {
      return URLBuilder(main).let {
        it.appendPathSegments("account")
        it.build()
      }
    }

  val authenticate: Url
    get() {
      return URLBuilder(main).let {
        it.appendPathSegments("authenticate")
        it.build()
      }
    }

  val createAccount: Url
    get() {
      return URLBuilder(main).let {
        it.appendPathSegments("create")
        it.build()
      }
    }

  val templates = URLBuilder(main).let {
    it.appendPathSegments("template", "list")
    it.build()
  }

  /**
   * The id becomes the final segment, so id abc gives /mobile/signature_request/abc under the
   * /mobile base.
   */
  fun getSignatureRequest(id: String): Url {
    return URLBuilder(main).let {
      it.appendPathSegments("signature_request", id)
      it.build()
    }
  }

  /**
   * The action segment comes before the id, giving /signature_request/cancel/<id>; the remind and
   * remove methods follow the same shape.
   */
  fun cancelSignatureRequest(id: String): Url {
    return URLBuilder(main).let {
      it.appendPathSegments("signature_request", "cancel", id)
      it.build()
    }
  }

  fun remindSignatureRequest(id: String): Url {
    return URLBuilder(main).let {
      it.appendPathSegments("signature_request", "remind", id)
      it.build()
    }
  }

  fun removeSignatureRequest(id: String): Url {
    return URLBuilder(main).let {
      it.appendPathSegments("signature_request", "remove", id)
      it.build()
    }
  }

  val sendWithTemplate = URLBuilder(main).let {
    it.appendPathSegments("signature_request", "send_with_template")
    it.build()
  }

  val unclaimedDraft = URLBuilder(main).let {
    it.appendPathSegments("unclaimed_draft", "create_embedded")
    it.build()
  }

  val notificationRegister = URLBuilder(main).let {
    it.appendPathSegments("notification", "register")
    it.build()
  }

  val notificationUnregister = URLBuilder(main).let {
    it.appendPathSegments("notification", "unregister")
    it.build()
  }

  fun getSignatureRequestFiles(id: String): Url {
    return URLBuilder(main).let {
      it.appendPathSegments("signature_request", "files", id)
      it.build()
    }
  }
}
