/* Stand-in for the obfuscated 2D game engine (see README): no renderer, nothing is drawn. */
package d.a.c.h;

/** A tiled sprite: shows one tile of a tiled region at a time, and can step through them. */
public class a_2 extends d_2 {

    private int tile;
    private long[] frameDurations;
    private boolean loop;
    private int frame;
    private float frameTime;

    public a_2(float x, float y, org.andengine.opengl.c.j.f region, org.andengine.opengl.d.e vertexBufferObjectManager) {
        super(x, y, region, vertexBufferObjectManager);
    }

    public a_2(float x, float y, float width, float height, org.andengine.opengl.c.j.f region, org.andengine.opengl.d.e vertexBufferObjectManager) {
        super(x, y, width, height, region, vertexBufferObjectManager);
    }

    public void d1(int tile) {
        this.tile = tile;
    }

    public int Z0() {
        return tile;
    }

    /** Shows tile i for frameDurations[i] ms, in turn, once or looping. */
    public void e1(long[] frameDurations, boolean loop) {
        this.frameDurations = frameDurations;
        this.loop = loop;
        frame = 0;
        frameTime = 0;
        tile = 0;
    }

    @Override
    public void s0(float secondsElapsed) {
        super.s0(secondsElapsed);
        if (frameDurations == null) {
            return;
        }
        frameTime += secondsElapsed * 1000;
        while (frameDurations != null && frameTime >= frameDurations[frame]) {
            frameTime -= frameDurations[frame];
            if (frame + 1 < frameDurations.length) {
                frame++;
            } else if (loop) {
                frame = 0;
            } else {
                frameDurations = null;
                return;
            }
            tile = frame;
        }
    }
}
