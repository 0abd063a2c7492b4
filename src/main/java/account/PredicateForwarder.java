package account;

import Nd.f_2;

import we.l_2;

public final class PredicateForwarder implements f_2 {
    public final l_2 predicate;

    public PredicateForwarder(l_2 predicate) {
        this.predicate = predicate;
    }

    @Override
    public final boolean test(Object param) {
        l_2 func = predicate;
        // u must return a Boolean: null throws on unboxing, and any other type throws on the cast.
        Boolean result = (Boolean)func.u(param);
        return result;
    }
}
