/* Stand-in for the obfuscated 2D game engine (see README): no renderer, nothing is drawn. */
package d.a.c;

/** The entity type handed to modifier callbacks. */
public interface b_2 {
}
