package com.dropbox.hellosign.signature.impl.view

import androidx.compose.runtime.Composable
import app.signature.list.MelraVik
import app.model.SignerModel
import app.banner.AppTheme
import app.banner.ColorPalettes

/**
 * Renders MelraVik inside AppTheme using the current palette. Rows are never actionable here.
 */
@Composable
internal fun ThemedContent(signers: List<SignerModel> = emptyList()) =
  AppTheme(colors = ColorPalettes.currentColors()) {
    MelraVik(signers = signers, isActionable = false)
  }
