package app.strings

/**
 * Labels of the test users that a dev settings backend config names.
 */
enum class EncodedLabels {
    TestUser1,
    TestUser2,
}
