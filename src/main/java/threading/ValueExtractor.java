/*
 * Casts its argument to ConversionResult.AccountRecord and returns state.get(); other types throw
 * ClassCastException.
 */
package threading;

import we.l_2;

final class ValueExtractor implements l_2 {
    @Override
    public final Object u(Object accountRecord) {
        return ((ConversionResult.AccountRecord) accountRecord).state.get();
    }
}
