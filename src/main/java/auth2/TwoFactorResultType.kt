package auth2

/**
 * Marks the failure results of the sign-in flows (password, Google, Apple, SSO, magic link,
 * account creation, two-factor) so a two-factor screen can hand any of them back.
 */
interface TwoFactorResultType
