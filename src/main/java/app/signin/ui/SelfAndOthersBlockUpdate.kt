/*
 * Composable body that calls sendDocumentStep, the block SignerChoiceContent shows for selection
 * state 3, with its stored modifier and three non-null actions, in the order it received them.
 */
package app.signin.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class SelfAndOthersBlockUpdate(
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
        sendDocumentStep(
            modifier,
            selectOnlyOtherSigners,
            selectSelfAndOtherSigners,
            addSelfAsOnlySigner,
        )
    }
}
