package account;

import we.l_2;

public final class SwitchConsumer implements Nd.d_2 {
    public final int kind;
    public final l_2 consumer;

    public SwitchConsumer(int kind, l_2 consumer) {
        this.kind = kind;
        this.consumer = consumer;
    }

    /**
     * Both branches forward to u and drop its result; exceptions propagate.
     */
    @Override
    public final void accept(Object paramObject) {
        switch (kind) {
            case 0:
                l_2 func1 = consumer;
                Object result1 = func1.u(paramObject);
                break;
            default:
                l_2 func2 = consumer;
                Object result2 = func2.u(paramObject);
                break;
        }
    }
}
