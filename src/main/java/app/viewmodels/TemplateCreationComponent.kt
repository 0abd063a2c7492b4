/*
 * Marker interface for looking up the component that supplies template-creation view models.
 */
package app.viewmodels

import client.ViewModelCreatorMap

interface TemplateCreationComponent : ViewModelCreatorMap
