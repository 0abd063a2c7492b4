package app.features;

public final class FunctionAdapterG implements Nd.e_2 {
    public final we.l_2 mapper;

    public FunctionAdapterG(we.l_2 mapper) {
        this.mapper = mapper;
    }

    /**
     * Applies mapper and casts the result to Jd.e_2; any other result type throws
     * ClassCastException.
     */
    @Override
    public final Object apply_2(Object input) {
        we.l_2 function = this.mapper;
        xe.l_2.f("$tmp0", function);
        return (Jd.e_2) function.u(input);
    }
}
