/*
 * Component type that the view model provider looks up to reach its view model creators.
 */
package app.requestdetails

import client.ViewModelCreatorMap

interface RequestDetailsComponent : ViewModelCreatorMap
