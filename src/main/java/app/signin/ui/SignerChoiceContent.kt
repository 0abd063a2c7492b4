/*
 * Composable content that shows one of three step blocks depending on the integer in
 * selectionState: 1 gives assignFieldsStep, 2 gives placeFieldsStep and 3 gives sendDocumentStep,
 * while any other value shows nothing. For the shown block it builds the click actions that block
 * needs and keeps each in a remembered slot, so the same instance is reused until the callback or
 * state it captures changes. Because the content reads selectionState.value during composition,
 * the actions that write that state make it recompose and switch blocks, for example from 1 to 2
 * and back again.
 */
package app.signin.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

/**
 * selectionState is both read here to pick a block and written by the state-changing actions;
 * onSelect goes to the actions that only report a choice, and onSelectSelfAndOthers to the ones
 * that report a choice and then change the state.
 */
internal class SignerChoiceContent(
    private val selectionState: MutableState<Int>,
    private val modifier: Modifier,
    private val onSelect: (Int) -> Unit,
    private val changed: Int,
    private val onSelectSelfAndOthers: (Int) -> Unit,
) : Function2<Composer, Int, Unit> {
    /**
     * The suppression covers the casts of remembered slot values, typed Any?, back to () -> Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        composer: Composer,
        p2: Int
    ) {
        // Nothing changed since the last composition: reuse the previous output.
        if ((p2 and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Each conditional block sits in its own replaceable group with a fixed key, so when
            // the state changes the remembered slots of one block are not read by another.
            composer.startReplaceableGroup(-1393698708)
            if (selectionState.value == 1) {
                // Remember pattern: the action is rebuilt when onSelect differs from the last
                // composition or the slot is still Composer.Empty on first composition; otherwise
                // the stored instance is reused, giving the block a stable lambda.
                composer.startReplaceableGroup(1157296644)
                val selectOtherSignersChanged = composer.changed(onSelect)
                var selectOtherSigners = composer.rememberedValue()
                if (selectOtherSignersChanged || selectOtherSigners === Composer.Empty) {
                    selectOtherSigners = SelectOtherSignersAction(onSelect)
                    composer.updateRememberedValue(selectOtherSigners)
                }
                composer.endReplaceableGroup()

                composer.startReplaceableGroup(511388516)
                // or is used instead of || so both changed calls always run; each call uses a
                // slot, and skipping the second would shift every slot read after it.
                val otherSignerStateChanged =
                    composer.changed(onSelectSelfAndOthers) or composer.changed(selectionState)
                var otherSignerState = composer.rememberedValue()
                if (otherSignerStateChanged || otherSignerState === Composer.Empty) {
                    // Clicking it reports 1 to onSelectSelfAndOthers and moves the state to 2, so
                    // the next composition shows the placeFieldsStep block.
                    otherSignerState = SelectOtherSignersAndSetStateAction(selectionState, onSelectSelfAndOthers)
                    composer.updateRememberedValue(otherSignerState)
                }
                composer.endReplaceableGroup()

                // The null fourth argument gives the first block no add-self action.
                assignFieldsStep(
                    modifier,
                    selectOtherSigners as () -> Unit,
                    otherSignerState as () -> Unit,
                    null,
                )
            }
            // The group is closed whether or not the branch ran, keeping start and end calls
            // paired.
            composer.endReplaceableGroup()

            composer.startReplaceableGroup(-1393698314)
            if (selectionState.value == 2) {
                // State 2 gets three actions: report 2 to onSelect, report 2 to
                // onSelectSelfAndOthers and advance to 3, and go back to 1.
                composer.startReplaceableGroup(1157296644)
                val onlySelfAndOthersChanged = composer.changed(onSelect)
                var onlySelfAndOthers = composer.rememberedValue()
                if (onlySelfAndOthersChanged || onlySelfAndOthers === Composer.Empty) {
                    onlySelfAndOthers = SelectSelfAndOthersAction(onSelect)
                    composer.updateRememberedValue(onlySelfAndOthers)
                }
                composer.endReplaceableGroup()

                composer.startReplaceableGroup(511388516)
                val selfAndOthersStateChanged =
                    composer.changed(onSelectSelfAndOthers) or composer.changed(selectionState)
                var selfAndOthersState = composer.rememberedValue()
                if (selfAndOthersStateChanged || selfAndOthersState === Composer.Empty) {
                    selfAndOthersState = SelectSelfAndOthersAndSetStateAction(selectionState, onSelectSelfAndOthers)
                    composer.updateRememberedValue(selfAndOthersState)
                }
                composer.endReplaceableGroup()

                composer.startReplaceableGroup(1157296644)
                // This action writes only the state, so selectionState is the one input it depends
                // on.
                val setStateOneChanged = composer.changed(selectionState)
                var setStateOne = composer.rememberedValue()
                if (setStateOneChanged || setStateOne === Composer.Empty) {
                    setStateOne = SetStateOneAction(selectionState)
                    composer.updateRememberedValue(setStateOne)
                }
                composer.endReplaceableGroup()

                placeFieldsStep(
                    modifier,
                    onlySelfAndOthers as () -> Unit,
                    selfAndOthersState as () -> Unit,
                    setStateOne as () -> Unit,
                )
            }
            composer.endReplaceableGroup()

            // State 3: the first two actions both report 3 to onSelect and the third returns the
            // state to 2, for example taking the user back from sendDocumentStep to
            // placeFieldsStep.
            if (selectionState.value == 3) {
                composer.startReplaceableGroup(1157296644)
                val selectOnlyOtherChanged = composer.changed(onSelect)
                var selectOnlyOther = composer.rememberedValue()
                if (selectOnlyOtherChanged || selectOnlyOther === Composer.Empty) {
                    selectOnlyOther = SelectOnlyOtherAction(onSelect)
                    composer.updateRememberedValue(selectOnlyOther)
                }
                composer.endReplaceableGroup()

                composer.startReplaceableGroup(1157296644)
                // The alternate action behaves like the first but is remembered in its own slot,
                // so the two are separate instances.
                val selectOnlyOtherAlternateChanged = composer.changed(onSelect)
                var selectOnlyOtherAlternate = composer.rememberedValue()
                if (selectOnlyOtherAlternateChanged || selectOnlyOtherAlternate === Composer.Empty) {
                    selectOnlyOtherAlternate = SelectOnlyOtherAlternateAction(onSelect)
                    composer.updateRememberedValue(selectOnlyOtherAlternate)
                }
                composer.endReplaceableGroup()

                composer.startReplaceableGroup(1157296644)
                val setStateTwoChanged = composer.changed(selectionState)
                var setStateTwo = composer.rememberedValue()
                if (setStateTwoChanged || setStateTwo === Composer.Empty) {
                    setStateTwo = SetStateTwoAction(selectionState)
                    composer.updateRememberedValue(setStateTwo)
                }
                composer.endReplaceableGroup()

                sendDocumentStep(
                    modifier,
                    selectOnlyOther as () -> Unit,
                    selectOnlyOtherAlternate as () -> Unit,
                    setStateTwo as () -> Unit,
                )
            }
        }
    }
}
