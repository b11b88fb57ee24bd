/* Stand-in for the obfuscated 2D game engine (see README): no renderer, nothing is drawn. */
package d.a.c.g;

/** A rectangular shape: an entity with a size, collisions and touch. */
public class b_2 extends d.a.c.a_2 {

    private float width, height;

    public b_2(float x, float y, float width, float height) {
        super(x, y);
        this.width = width;
        this.height = height;
        B0(width / 2, height / 2);
        D0(width / 2, height / 2);
    }

    public void S0(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public void T0(float width) {
        this.width = width;
    }

    public void R0(float height) {
        this.height = height;
    }

    public float N0() {
        return width;
    }

    public float M0() {
        return height;
    }

    /** The bounding box in scene coordinates: left, top, right, bottom. */
    public float[] sceneBounds() {
        float[] box = {Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE};
        for (float[] corner : new float[][] {{0, 0}, {width, 0}, {0, height}, {width, height}}) {
            float[] p = toScene(corner[0], corner[1]);
            box[0] = Math.min(box[0], p[0]);
            box[1] = Math.min(box[1], p[1]);
            box[2] = Math.max(box[2], p[0]);
            box[3] = Math.max(box[3], p[1]);
        }
        return box;
    }

    public boolean L0(b_2 other) {
        float[] a = sceneBounds(), b = other.sceneBounds();
        return a[0] <= b[2] && b[0] <= a[2] && a[1] <= b[3] && b[1] <= a[3];
    }

    /** A touch inside the shape, when it is a touch area; returns whether it took the touch. */
    public boolean n(d.a.d.b.a_2 event, float localX, float localY) {
        return false;
    }
}
