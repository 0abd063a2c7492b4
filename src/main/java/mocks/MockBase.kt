package mocks

import android.os.Parcelable

/**
 * Base class for mock placeholders. It is always created with the builder flag set, so creation is always allowed.
 */
open class MockBase : MockViewBase<MockView, Parcelable>(true)
