package app.text2;

/** A shape and the state names it moves between; a {@link ChangeListener} hears its updates. */
public class Shape {
    /** The state names the shape moves between. */
    private final String[] states;

    public Shape(String[] states) {
        this.states = states;
    }
}
