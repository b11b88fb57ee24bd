/* Stand-in for the obfuscated 2D game engine (see README): no renderer, nothing is drawn. */
package d.a.c.d;

/** Scales from one value to another, on both axes or on each. */
public class o extends c {

    private final float fromX, toX, fromY, toY;

    public o(float duration, float from, float to) {
        this(duration, from, to, from, to);
    }

    public o(float duration, float fromX, float toX, float fromY, float toY) {
        super(duration);
        this.fromX = fromX;
        this.toX = toX;
        this.fromY = fromY;
        this.toY = toY;
    }

    @Override
    void apply(d.a.c.a_2 item, float progress) {
        item.C0(fromX + (toX - fromX) * progress, fromY + (toY - fromY) * progress);
    }
}
