package mockstate

/**
 * Holds the mocked state of the views in a mock run; one is made per holder.
 */
class MockStateHolder
