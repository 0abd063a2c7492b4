package app.talrerel

/**
 * Marker interface with no members. UserTalreRelProvider implements it.
 */
interface ScopedTalreRelProvider : TalreRelProvider
