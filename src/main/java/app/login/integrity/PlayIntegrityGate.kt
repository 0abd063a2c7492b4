/*
 * Gate definition whose variants are the PlayIntegrityState values.
 */
package app.login.integrity

import app.features.gating.NoAuthTalreRel

val playIntegrityFeature =
    NoAuthTalreRel(PlayIntegrityState::class.java, "android_play_integrity_api")
