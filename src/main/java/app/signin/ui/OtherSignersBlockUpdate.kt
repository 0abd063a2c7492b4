/*
 * Composable body that calls assignFieldsStep, the block SignerChoiceContent shows for selection
 * state 1, with its stored modifier and three actions; unlike the other two block updates, its
 * addSelfAsOnlySigner may be null.
 */
package app.signin.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class OtherSignersBlockUpdate(
    private val modifier: Modifier,
    private val selectOnlyOtherSigners: () -> Unit,
    private val selectSelfAndOtherSigners: () -> Unit,
    private val addSelfAsOnlySigner: (() -> Unit)?,
    private val changed: Int,
    private val nextChanged: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        p2: Int
    ) {
        assignFieldsStep(
            modifier,
            selectOnlyOtherSigners,
            selectSelfAndOtherSigners,
            addSelfAsOnlySigner,
        )
    }
}
