/*
 * The component type the request list factory looks up to get its map of view model creators.
 */
package app.requestdetails

import client.ViewModelCreatorMap

interface RequestListViewModelHost : ViewModelCreatorMap
