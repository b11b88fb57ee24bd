/* Stand-in for the obfuscated 2D game engine (see README): no renderer, nothing is drawn. */
package d.a.e.b;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/**
 * The base game activity: builds the engine with the subclass's camera, has the subclass load its
 * resources and create its scenes, shows the engine's view, runs a frame about every 16 ms on the
 * main thread while resumed, and turns the view's touches into touches in camera coordinates.
 */
public abstract class b_2 extends Activity {

    private final d.a.b.a_2 engine = new d.a.b.a_2();
    private final org.andengine.opengl.d.e vertexBufferObjectManager = new org.andengine.opengl.d.e();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long lastFrame;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            engine.onUpdate((now - lastFrame) / 1000f);
            lastFrame = now;
            handler.postDelayed(this, 16);
        }
    };

    protected abstract d.a.b.b.a_2 onCreateCamera();

    protected abstract void onCreateResources() throws java.io.IOException;

    protected abstract void onCreateScene();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final d.a.b.b.a_2 camera = onCreateCamera();
        try {
            onCreateResources();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        onCreateScene();
        setContentView(new View(this) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                engine.onTouch(new d.a.d.b.a_2(event.getActionMasked(),
                        event.getX() * camera.k() / getWidth(), event.getY() * camera.h() / getHeight()));
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        lastFrame = SystemClock.uptimeMillis();
        handler.postDelayed(frame, 16);
    }

    @Override
    protected void onPause() {
        handler.removeCallbacks(frame);
        super.onPause();
    }

    public d.a.b.a_2 n() {
        return engine;
    }

    public org.andengine.opengl.d.e r() {
        return vertexBufferObjectManager;
    }
}
