/* Stand-in for the obfuscated 2D game engine (see README): no renderer, nothing is drawn. */
package org.andengine.opengl.d;

/** The vertex buffer object manager; without a renderer it holds nothing. */
public class e {
}
