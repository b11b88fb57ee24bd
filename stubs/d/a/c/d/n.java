/* Stand-in for the obfuscated 2D game engine (see README): no renderer, nothing is drawn. */
package d.a.c.d;

/** Rotates from one angle to another, in degrees. */
public class n extends c {

    private final float from, to;
    private final d.a.f.m.k.f ease;

    public n(float duration, float from, float to, d.a.f.m.k.f ease) {
        super(duration);
        this.from = from;
        this.to = to;
        this.ease = ease;
    }

    @Override
    void apply(d.a.c.a_2 item, float progress) {
        item.p(from + (to - from) * ease(ease, progress));
    }
}
