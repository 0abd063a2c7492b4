/*
 * Builds two identical lookup tables, sized to VariantSource's value count, that map LOCAL_STORAGE
 * to case 1 and INITIAL_VARIANTS to case 2.
 */
package app.variants;

// These map enum ordinals to switch case values
public final class SwitchMaps {
    public static final int[] $SwitchMap$app$variants$VariantSource = new int[VariantSource.values().length];
    public static final int[] $SwitchMap$app$variants$VariantSource$;

    static {
        VariantSource localStorage = VariantSource.LOCAL_STORAGE;
        // Any other ordinal keeps the default 0, which differs from both assigned cases.
        $SwitchMap$app$variants$VariantSource[localStorage.ordinal()] = 1;
        VariantSource initialVariants = VariantSource.INITIAL_VARIANTS;
        $SwitchMap$app$variants$VariantSource[initialVariants.ordinal()] = 2;
        // The second table is filled after the first and reuses the same two constants.
        $SwitchMap$app$variants$VariantSource$ = new int[VariantSource.values().length];
        $SwitchMap$app$variants$VariantSource$[localStorage.ordinal()] = 1;
        $SwitchMap$app$variants$VariantSource$[initialVariants.ordinal()] = 2;
    }
}
