/* Stand-in for the obfuscated 2D game engine (see README): no renderer, nothing is drawn. */
package d.a.c.i;

/** A text: its size is measured from its font and its lines. */
public class b_2 extends d.a.c.g.b_2 {

    private final org.andengine.opengl.a.a_2 font;

    public b_2(float x, float y, org.andengine.opengl.a.a_2 font, CharSequence text, org.andengine.opengl.d.e vertexBufferObjectManager) {
        super(x, y, 0, 0);
        this.font = font;
        d1(text);
        B0(N0() / 2, M0() / 2);
        D0(N0() / 2, M0() / 2);
    }

    public void d1(CharSequence text) {
        float width = 0;
        String[] lines = text.toString().split("\n", -1);
        for (String line : lines) {
            width = Math.max(width, font.measure(line));
        }
        S0(width, font.lineHeight() * lines.length);
    }
}
