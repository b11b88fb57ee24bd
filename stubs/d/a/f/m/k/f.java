/* Stand-in for the obfuscated 2D game engine (see README): no renderer, nothing is drawn. */
package d.a.f.m.k;

/** An ease function: maps a modifier's progress from 0 to 1 onto the share of its change. */
public interface f {
    float ease(float progress);
}
