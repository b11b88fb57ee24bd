/* Stand-in for the obfuscated 2D game engine (see README): no renderer, nothing is drawn. */
package d.a.c.d;

/** Waits for its duration. */
public class b_2 extends c {

    public b_2(float duration) {
        super(duration);
    }
}
