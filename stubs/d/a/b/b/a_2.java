/* Stand-in for the obfuscated 2D game engine (see README): no renderer, nothing is drawn. */
package d.a.b.b;

/** The camera: the size of the world that the screen shows. */
public class a_2 {

    private final float width, height;

    public a_2(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float k() {
        return width;
    }

    public float h() {
        return height;
    }
}
