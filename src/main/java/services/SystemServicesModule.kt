package services

/**
 * The module behind auth3.ProviderFactory for id 0; the factory checks its type before it hands
 * out the UserManager.
 */
class SystemServicesModule
