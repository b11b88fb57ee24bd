/* Stand-in for the obfuscated 2D game engine (see README): no renderer, nothing is drawn. */
package d.a.c.d;

/** Moves by an offset from where the entity stands when it starts. */
public class i extends c {

    private final float dx, dy;
    private float startX, startY;

    public i(float duration, float dx, float dy) {
        super(duration);
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    void begin(d.a.c.a_2 item) {
        startX = item.K();
        startY = item.U();
    }

    @Override
    void apply(d.a.c.a_2 item, float progress) {
        item.w(startX + dx * progress, startY + dy * progress);
    }
}
