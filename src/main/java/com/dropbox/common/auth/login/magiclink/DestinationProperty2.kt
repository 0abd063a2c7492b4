/*
 * Exposes the destination property of MagicLinkRequestEmailViewState as a property reference.
 */
package com.dropbox.common.auth.login.magiclink

import app.auth.magiclink.MagicLinkRequestEmailViewState

val DestinationProperty2 = MagicLinkRequestEmailViewState::destination
