package mocks

/** A placeholder that stands in for an empty mock. */
object EmptyMockPlaceholder : MockBase()
