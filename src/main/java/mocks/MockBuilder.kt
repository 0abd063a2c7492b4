/*
 * Creates an instance of the given view class through BoundViewInstantiator and fails if it has no
 * canonical name. It then touches the shared mock objects and logs a warning, and it always
 * returns null.
 */
package mocks

import android.util.Log

internal object MockBuilder {


    fun buildMock(viewClass: Class<Any>) : ArrayList<*>?{
        val emptyMockPlaceholder = EmptyMockPlaceholder
        val createMock = ViewInstantiator
        val boundMock = BoundViewInstantiator(createMock,viewClass)
        val it = boundMock.invoke(null,null)
        val queryViewName = it.javaClass.canonicalName
        if(queryViewName==null) error("Null canonical name for $it")
        System.currentTimeMillis()
        // Makes sure the shared mock state is initialized
        MockViewBase
        MockHolder
        Log.w("MockBuilder","Mocks accessed in non debug build")
        return null
    }
}
