/* Stand-in for the obfuscated 2D game engine (see README): no renderer, nothing is drawn. */
package d.a.f.m.k;

/** Sine ease in and out. */
public class c_2 implements f {

    private static final c_2 INSTANCE = new c_2();

    public static c_2 b() {
        return INSTANCE;
    }

    @Override
    public float ease(float t) {
        return (float) (1 - Math.cos(Math.PI * t)) / 2;
    }
}
