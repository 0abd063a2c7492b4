/*
 * A MultiBindingViewModelFactory built from TemplatesDependencies that adds no members of its own.
 */
package templates

import client.MultiBindingViewModelFactory

class TemplatesComponentProvider (dependencies: TemplatesDependencies
) : MultiBindingViewModelFactory(dependencies)
