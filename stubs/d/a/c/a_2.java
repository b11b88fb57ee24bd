/* Stand-in for the obfuscated 2D game engine (see README): no renderer, nothing is drawn. */
package d.a.c;

import java.util.ArrayList;

/** An entity of the scene graph: position relative to its parent, rotation, scale, colour, children. */
public class a_2 implements b_2 {

    private a_2 parent;
    private final ArrayList<a_2> children = new ArrayList<>();
    private final ArrayList<d.a.c.d.c> modifiers = new ArrayList<>();
    private final ArrayList<d.a.b.c.c_2> handlers = new ArrayList<>();

    private float x, y;
    private float rotation, rotationCenterX, rotationCenterY;
    private float scaleX = 1, scaleY = 1, scaleCenterX, scaleCenterY;
    private float red = 1, green = 1, blue = 1, alpha = 1;
    private boolean visible = true;

    public a_2() {
    }

    public a_2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void d0(a_2 child) {
        child.parent = this;
        children.add(child);
    }

    public void i0() {
        if (parent != null) {
            parent.children.remove(this);
            parent = null;
        }
    }

    public void w(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void z(float y) {
        this.y = y;
    }

    public float K() {
        return x;
    }

    public float U() {
        return y;
    }

    public void p(float degrees) {
        rotation = degrees;
    }

    public float F() {
        return rotation;
    }

    public void B0(float centerX, float centerY) {
        rotationCenterX = centerX;
        rotationCenterY = centerY;
    }

    public void C0(float scale) {
        C0(scale, scale);
    }

    public void C0(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public void D0(float centerX, float centerY) {
        scaleCenterX = centerX;
        scaleCenterY = centerY;
    }

    public float n0() {
        return scaleY;
    }

    public void E0(boolean visible) {
        this.visible = visible;
    }

    public boolean p0() {
        return visible;
    }

    public void e(float alpha) {
        this.alpha = alpha;
    }

    public void y0(float red, float green, float blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public void z0(float red, float green, float blue, float alpha) {
        y0(red, green, blue);
        this.alpha = alpha;
    }

    public float[] k0() {
        return new float[] {red, green, blue, alpha};
    }

    public void A0(float[] color) {
        z0(color[0], color[1], color[2], color[3]);
    }

    public void w0(d.a.c.d.c modifier) {
        modifiers.add(modifier);
    }

    public void e0() {
        modifiers.clear();
    }

    public void x0(d.a.b.c.c_2 handler) {
        handlers.add(handler);
    }

    /** The per-frame update: update handlers, then modifiers, then children. */
    public void s0(float secondsElapsed) {
        for (d.a.b.c.c_2 handler : new ArrayList<>(handlers)) {
            handler.L(secondsElapsed);
        }
        for (d.a.c.d.c modifier : new ArrayList<>(modifiers)) {
            if (modifiers.contains(modifier)) {
                modifier.advance(secondsElapsed, this);
                if (modifier.isFinished()) {
                    modifiers.remove(modifier);
                }
            }
        }
        for (a_2 child : new ArrayList<>(children)) {
            child.s0(secondsElapsed);
        }
    }

    /** Disposes the entity; without a renderer there is nothing to release. */
    public void j() {
    }

    /** A point of this entity's own space in its scene's space: scale, then rotation, then position, up to the root. */
    public float[] toScene(float localX, float localY) {
        float px = scaleCenterX + (localX - scaleCenterX) * scaleX;
        float py = scaleCenterY + (localY - scaleCenterY) * scaleY;
        double radians = Math.toRadians(rotation);
        float dx = px - rotationCenterX, dy = py - rotationCenterY;
        px = rotationCenterX + (float) (dx * Math.cos(radians) - dy * Math.sin(radians)) + x;
        py = rotationCenterY + (float) (dx * Math.sin(radians) + dy * Math.cos(radians)) + y;
        return parent == null ? new float[] {px, py} : parent.toScene(px, py);
    }
}
