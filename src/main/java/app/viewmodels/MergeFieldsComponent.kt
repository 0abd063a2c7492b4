/*
 * Component type whose creator map the merge-fields view model factory looks up.
 */
package app.viewmodels

import client.ViewModelCreatorMap

interface MergeFieldsComponent : ViewModelCreatorMap
