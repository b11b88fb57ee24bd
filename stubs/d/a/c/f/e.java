/* Stand-in for the obfuscated 2D game engine (see README): no renderer, nothing is drawn. */
package d.a.c.f;

import java.util.ArrayList;

/** A scene: the root entity that the engine shows, with its touch areas and touch listener. */
public class e extends d.a.c.a_2 {

    private final ArrayList<d.a.c.g.b_2> touchAreas = new ArrayList<>();
    private c_2 touchListener;

    public void J0(d.a.c.g.b_2 area) {
        touchAreas.add(area);
    }

    public void L0(c_2 listener) {
        touchListener = listener;
    }

    /** Sets the background colour; nothing is drawn here. */
    public void K0(d.a.c.f.f.a_2 background) {
    }

    /** Gives a touch to the touch areas that hold its point, last registered first, else to the listener. */
    public boolean onSceneTouchEvent(d.a.d.b.a_2 event) {
        for (int i = touchAreas.size() - 1; i >= 0; i--) {
            float[] box = touchAreas.get(i).sceneBounds();
            if (event.d() >= box[0] && event.d() <= box[2] && event.e() >= box[1] && event.e() <= box[3]
                    && touchAreas.get(i).n(event, event.d() - box[0], event.e() - box[1])) {
                return true;
            }
        }
        return touchListener != null && touchListener.e(this, event);
    }
}
