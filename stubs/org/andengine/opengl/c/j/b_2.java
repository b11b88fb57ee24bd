/* Stand-in for the obfuscated 2D game engine (see README): no renderer, nothing is drawn. */
package org.andengine.opengl.c.j;

/** A texture region: a part of a texture, with a size. */
public interface b_2 {
    float getWidth();

    float getHeight();
}
