/*
 * An injection contract with one method that receives the creation-from-templates activity to
 * inject.
 */
package templates

import com.dropbox.hellosign.templates.impl.activity.HelloSignCreationFromTemplatesActivity

interface CreationFromTemplatesInjector {
    fun inject(activity: HelloSignCreationFromTemplatesActivity)
}
