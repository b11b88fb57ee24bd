/* Stand-in for the obfuscated 2D game engine (see README): no renderer, nothing is drawn. */
package d.a.c.h;

/** A sprite: a shape that starts at its texture region's size. */
public class d_2 extends d.a.c.g.b_2 {

    public d_2(float x, float y, org.andengine.opengl.c.j.b_2 region, org.andengine.opengl.d.e vertexBufferObjectManager) {
        this(x, y, region.getWidth(), region.getHeight(), region, vertexBufferObjectManager);
    }

    public d_2(float x, float y, float width, float height, org.andengine.opengl.c.j.b_2 region, org.andengine.opengl.d.e vertexBufferObjectManager) {
        super(x, y, width, height);
    }

    /** The pre-draw hook; no renderer calls it here. */
    protected void v0(org.andengine.opengl.util.c_2 glState, d.a.b.b.a_2 camera) {
    }
}
