/* Stand-in for the obfuscated 2D game engine (see README): no renderer, nothing is drawn. */
package d.a.d.b;

/** A touch on the shown scene, in camera coordinates; the action is MotionEvent's. */
public class a_2 {

    private final int action;
    private final float x, y;

    public a_2(int action, float x, float y) {
        this.action = action;
        this.x = x;
        this.y = y;
    }

    public int a() {
        return action;
    }

    public float d() {
        return x;
    }

    public float e() {
        return y;
    }

    public boolean f() {
        return action == android.view.MotionEvent.ACTION_DOWN;
    }

    public boolean h() {
        return action == android.view.MotionEvent.ACTION_UP;
    }
}
