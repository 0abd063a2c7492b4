/*
 * Composable body that calls placeFieldsStep, the block SignerChoiceContent shows for selection
 * state 2, with its stored modifier and three non-null actions, in the order it received them.
 */
package app.signin.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class SelfOnlyBlockUpdate(
    private val modifier: Modifier,
    private val selectOnlyOtherSigners: () -> Unit,
    private val selectSelfAndOtherSigners: () -> Unit,
    private val addSelfAsOnlySigner: () -> Unit,
    private val changed: Int,
    private val nextChanged: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        p2: Int
    ) {
        placeFieldsStep(
            modifier,
            selectOnlyOtherSigners,
            selectSelfAndOtherSigners,
            addSelfAsOnlySigner,
        )
    }
}
