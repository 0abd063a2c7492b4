// Stand-in for Epoxy (com.airbnb.epoxy): thrown on a misuse of a model or controller.
package com.airbnb.epoxy;

public class IllegalEpoxyUsage extends RuntimeException {
    public IllegalEpoxyUsage(String message) {
        super(message);
    }
}
