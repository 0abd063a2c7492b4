package app.auth10

import app.model.UserState
import com.dropbox.hellosign.api.api.model.DropboxAuthToken

/**
 * The maker's own mail domain: the second part of its package names, with ".com".
 */
private val internalDomain = DropboxAuthToken::class.java.name.split('.')[1] + ".com"

/** An address on the maker's own domain. */
val UserState.LoggedInUser.isInternalEmail: Boolean
    get() = userEmail.substringAfterLast('@').lowercase() == internalDomain

/** An internal address, or a test address on it ("name+test@…"). */
val UserState.LoggedInUser.isInternalOrTestEmail: Boolean
    get() = isInternalEmail || userEmail.substringBefore('@').contains("+test")
