/* Stand-in for the obfuscated 2D game engine (see README): no renderer, nothing is drawn. */
package d.a.f.m.k;

/** Quadratic ease in and out. */
public class d_2 implements f {

    private static final d_2 INSTANCE = new d_2();

    public static d_2 b() {
        return INSTANCE;
    }

    @Override
    public float ease(float t) {
        return t < 0.5f ? 2 * t * t : 1 - 2 * (1 - t) * (1 - t);
    }
}
