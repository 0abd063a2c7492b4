/*
 * Extends ViewModelProviderMap.ViewModelFactory without declaring anything further.
 */
package templates

import client.ViewModelProviderMap

interface TemplatesDependencies : ViewModelProviderMap.ViewModelFactory {
}
