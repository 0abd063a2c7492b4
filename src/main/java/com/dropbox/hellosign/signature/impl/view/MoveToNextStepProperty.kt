/*
 * Property reference to moveToTheNextStep on the embedded-sign view state, usable wherever that
 * value is selected from the state.
 */
package com.dropbox.hellosign.signature.impl.view

import signature.viewmodel.EmbeddedSignViewState

internal val MoveToNextStepProperty = EmbeddedSignViewState::moveToTheNextStep
