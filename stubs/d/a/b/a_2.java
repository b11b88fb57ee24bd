/* Stand-in for the obfuscated 2D game engine (see README): no renderer, nothing is drawn. */
package d.a.b;

/** The engine: shows one scene at a time, runs its frames and gives it the touches. */
public class a_2 {

    private final d.a.a.g.c soundManager = new d.a.a.g.c();
    private d.a.c.f.e scene;

    public void B(d.a.c.f.e scene) {
        this.scene = scene;
    }

    public d.a.a.g.c g() {
        return soundManager;
    }

    public void onUpdate(float secondsElapsed) {
        if (scene != null) {
            scene.s0(secondsElapsed);
        }
    }

    public void onTouch(d.a.d.b.a_2 event) {
        if (scene != null) {
            scene.onSceneTouchEvent(event);
        }
    }
}
