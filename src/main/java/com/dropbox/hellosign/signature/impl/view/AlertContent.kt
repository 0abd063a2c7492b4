/*
 * Forwards the signer list to ThemedContent, defaulting to none.
 */
package com.dropbox.hellosign.signature.impl.view

import androidx.compose.runtime.Composable
import app.model.SignerModel

@Composable
internal fun AlertContent(signers: List<SignerModel> = emptyList()) =
  ThemedContent(signers)
