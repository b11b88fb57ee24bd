/* Stand-in for the obfuscated 2D game engine (see README): no renderer, nothing is drawn. */
package d.a.c.d;

/** Moves from one point to another. */
public class j extends c {

    private final float fromX, toX, fromY, toY;
    private final d.a.f.m.k.f ease;

    public j(float duration, float fromX, float toX, float fromY, float toY) {
        this(duration, fromX, toX, fromY, toY, null);
    }

    public j(float duration, float fromX, float toX, float fromY, float toY, d.a.f.m.k.f ease) {
        super(duration);
        this.fromX = fromX;
        this.toX = toX;
        this.fromY = fromY;
        this.toY = toY;
        this.ease = ease;
    }

    @Override
    void apply(d.a.c.a_2 item, float progress) {
        float t = ease(ease, progress);
        item.w(fromX + (toX - fromX) * t, fromY + (toY - fromY) * t);
    }
}
