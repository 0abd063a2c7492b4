/*
 * Subclass of ConversionResult.MasterAccountRecord that reads H_2.a once at construction;
 * computeOutcome then ignores its flag and wraps that same object with Outcome.of.
 */
package threading;

import le.H_2;
import we.a_2;

// Always yields the same fixed value as its outcome.
final class ConstantValueNode extends ConversionResult.MasterAccountRecord<Object> {
    final Object value;

    ConstantValueNode(ConversionResult owner, a_2 computation) {
        super(owner, computation);
        this.value = H_2.a;
    }

    @Override
    protected final ConversionResult.Outcome<Object> computeOutcome(boolean flag) {
        return ConversionResult.Outcome.of(this.value);
    }
}
