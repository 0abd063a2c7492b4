package app.features;

public final class FunctionAdapterE implements Nd.e_2 {
    public final we.l_2 mapper;

    public FunctionAdapterE(we.l_2 mapper) {
        this.mapper = mapper;
    }

    /**
     * Applies mapper and casts the result to Jd.q_2; any other result type throws
     * ClassCastException.
     */
    @Override
    public final Object apply_2(Object input) {
        we.l_2 function = this.mapper;
        xe.l_2.f("$tmp0", function);
        return (Jd.q_2) function.u(input);
    }
}
