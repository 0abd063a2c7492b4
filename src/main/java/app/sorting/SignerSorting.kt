package app.sorting

import app.model.SignerModel
import app.requestdetails.AscendingSignerComparator
import app.requestdetails.DescendingSignerComparator
import java.util.SortedMap

/** The signers' check states, ordered by [app.signers.sortKeyOf] in the given direction. */
fun sortedSignerMap(checkStatus: Map<SignerModel, Boolean>, ascending: Boolean): SortedMap<SignerModel, Boolean> =
    checkStatus.toSortedMap(if (ascending) AscendingSignerComparator() else DescendingSignerComparator())

/** One entry per email address: a person who signs in several roles is reminded once. */
fun prepareSigners(signers: List<SignerModel>): List<SignerModel> = signers.distinctBy { it.signerEmail }
