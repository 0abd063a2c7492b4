package mocks

import app.flow2.FlowView

/**
 * Holds what is needed to create a mocked view: its name, a view factory and an optional view model mock.
 * @param V is the view that is mocked.
 */
data class MockedViewProvider<V: FlowView>(
    val viewName: String? = null,
    val createView : ((MockBehavior)->MockViewFactory<V>)? = null,
    val mock : MockViewModel<V,*>?=null
)
