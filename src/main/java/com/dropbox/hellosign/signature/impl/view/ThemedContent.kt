package com.dropbox.hellosign.signature.impl.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.melravik.SignerList
import com.dropbox.app.hellosign.R
import app.model.SignerModel
import app.banner.AppTheme
import app.banner.ColorPalettes

/**
 * Renders SignerList inside AppTheme using the current palette, under a Signers header.
 */
@Composable
internal fun ThemedContent(signers: List<SignerModel> = emptyList()) =
  AppTheme(colors = ColorPalettes.currentColors()) {
    SignerList(signerModels = signers, headerText = stringResource(R.string.signers_label))
  }
