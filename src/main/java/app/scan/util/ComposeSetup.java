package app.scan.util;

import C0.I_2;
import E0.LayoutNodeCompanion;
import Y.O0_2;
import Y.i_2;
import a1.b_2;
import a1.k_2;
import androidx.compose.ui.platform.q1_2;
import app.icons.NetUtilsKt;

public final class ComposeSetup {

    /**
     * Pushes the measure policy, density, layout direction and view configuration through their
     * own composers, all between composer.r() and composer.h(). The result is built from
     * returnComposer, not from composer.
     */
    public static O0_2 setUpCompose(i_2 composer,
                                                i_2 measurePolicyComposer,
                                                I_2 measurePolicy,
                                                i_2 densityComposer,
                                                b_2 density,
                                                i_2 layoutDirectionComposer,
                                                k_2 layoutDirection,
                                                i_2 viewConfigurationComposer,
                                                q1_2 viewConfiguration,
                                                i_2 returnComposer) {
        // The four updates below run after this call and before composer.h(). Keep them inside
        // that bracket.
        composer.r();

        // Each value pairs with one LayoutNodeConstructor accessor: d for measure policy, b for
        // density, c for layout direction, f for view configuration. Keep these pairings when
        // reordering.
        NetUtilsKt.updateIfChanged(
                measurePolicyComposer,
                measurePolicy,
                LayoutNodeCompanion.LayoutNodeConstructor.d()
        );

        NetUtilsKt.updateIfChanged(
                densityComposer,
                density,
                LayoutNodeCompanion.LayoutNodeConstructor.b()
        );

        NetUtilsKt.updateIfChanged(
                layoutDirectionComposer,
                layoutDirection,
                LayoutNodeCompanion.LayoutNodeConstructor.c()
        );

        NetUtilsKt.updateIfChanged(
                viewConfigurationComposer,
                viewConfiguration,
                LayoutNodeCompanion.LayoutNodeConstructor.f()
        );

        composer.h();

        return O0_2.a(returnComposer);
    }
}
