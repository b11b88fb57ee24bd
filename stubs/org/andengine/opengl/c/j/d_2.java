/* Stand-in for the obfuscated 2D game engine (see README): no renderer, nothing is drawn. */
package org.andengine.opengl.c.j;

/** A texture region on a texture, sized as its image. */
public class d_2 implements b_2 {

    private final org.andengine.opengl.c.a texture;
    private final float width, height;

    public d_2(org.andengine.opengl.c.a texture, float width, float height) {
        this.texture = texture;
        this.width = width;
        this.height = height;
    }

    public org.andengine.opengl.c.a a() {
        return texture;
    }

    @Override
    public float getWidth() {
        return width;
    }

    @Override
    public float getHeight() {
        return height;
    }
}
