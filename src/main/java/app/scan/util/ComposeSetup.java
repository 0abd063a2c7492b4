package app.scan.util;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import app.icons.NetUtilsKt;

public final class ComposeSetup {

    /**
     * Pushes the measure policy, density, layout direction and view configuration through their
     * own composers, all while reusing is disabled on composer. The result is built from
     * returnComposer, not from composer.
     */
    public static SkippableUpdater setUpCompose(Composer composer,
                                                Composer measurePolicyComposer,
                                                MeasurePolicy measurePolicy,
                                                Composer densityComposer,
                                                Density density,
                                                Composer layoutDirectionComposer,
                                                LayoutDirection layoutDirection,
                                                Composer viewConfigurationComposer,
                                                ViewConfiguration viewConfiguration,
                                                Composer returnComposer) {
        // The four updates below run after this call and before reusing is enabled again. Keep them inside
        // that bracket.
        composer.disableReusing();

        // Each value pairs with one ComposeUiNode setter: SetMeasurePolicy, SetDensity,
        // SetLayoutDirection, SetViewConfiguration. Keep these pairings when
        // reordering.
        NetUtilsKt.updateIfChanged(
                measurePolicyComposer,
                measurePolicy,
                ComposeUiNode.Companion.getSetMeasurePolicy()
        );

        NetUtilsKt.updateIfChanged(
                densityComposer,
                density,
                ComposeUiNode.Companion.getSetDensity()
        );

        NetUtilsKt.updateIfChanged(
                layoutDirectionComposer,
                layoutDirection,
                ComposeUiNode.Companion.getSetLayoutDirection()
        );

        NetUtilsKt.updateIfChanged(
                viewConfigurationComposer,
                viewConfiguration,
                ComposeUiNode.Companion.getSetViewConfiguration()
        );

        composer.enableReusing();

        return new SkippableUpdater(returnComposer);
    }
}
