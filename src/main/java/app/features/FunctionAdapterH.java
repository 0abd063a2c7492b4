package app.features;

public final class FunctionAdapterH implements Nd.e_2 {
    public final we.l_2 mapper;

    public FunctionAdapterH(we.l_2 mapper) {
        this.mapper = mapper;
    }

    /**
     * Applies mapper and casts the result to Boolean; any other result type throws
     * ClassCastException.
     */
    @Override
    public final Object apply_2(Object input) {
        we.l_2 function = this.mapper;
        xe.l_2.f("$tmp0", function);
        return (Boolean) function.u(input);
    }
}
