/* Stand-in for the obfuscated 2D game engine (see README): no renderer, nothing is drawn. */
package d.a.c.d;

/** Moves along x. */
public class k extends c {

    private final float from, to;

    public k(float duration, float from, float to) {
        super(duration);
        this.from = from;
        this.to = to;
    }

    @Override
    void apply(d.a.c.a_2 item, float progress) {
        item.w(from + (to - from) * progress, item.U());
    }
}
