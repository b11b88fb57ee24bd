/* Stand-in for the obfuscated 2D game engine (see README): no renderer, nothing is drawn. */
package d.a.c.d;

/** Fades the alpha from one value to another. */
public class a_2 extends c {

    private final float from, to;

    public a_2(float duration, float from, float to) {
        super(duration);
        this.from = from;
        this.to = to;
    }

    @Override
    void apply(d.a.c.a_2 item, float progress) {
        item.e(from + (to - from) * progress);
    }
}
