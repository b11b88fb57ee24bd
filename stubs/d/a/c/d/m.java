/* Stand-in for the obfuscated 2D game engine (see README): no renderer, nothing is drawn. */
package d.a.c.d;

/** Rotates by an angle from where the entity stands when it starts, in degrees. */
public class m extends c {

    private final float delta;
    private float start;

    public m(float duration, float delta) {
        super(duration);
        this.delta = delta;
    }

    @Override
    void begin(d.a.c.a_2 item) {
        start = item.F();
    }

    @Override
    void apply(d.a.c.a_2 item, float progress) {
        item.p(start + delta * progress);
    }
}
