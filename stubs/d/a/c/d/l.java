/* Stand-in for the obfuscated 2D game engine (see README): no renderer, nothing is drawn. */
package d.a.c.d;

/** Moves along y. */
public class l extends c {

    private final float from, to;
    private final d.a.f.m.k.f ease;

    public l(float duration, float from, float to) {
        this(duration, from, to, null);
    }

    public l(float duration, float from, float to, d.a.f.m.k.f ease) {
        super(duration);
        this.from = from;
        this.to = to;
        this.ease = ease;
    }

    @Override
    void apply(d.a.c.a_2 item, float progress) {
        item.z(from + (to - from) * ease(ease, progress));
    }
}
