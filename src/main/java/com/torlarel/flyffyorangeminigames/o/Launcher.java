/*
 * Groups a touch button, a lever sprite and an animated base that one CakeRow consults through
 * isPressed when a cake lands. The touch override sets pressed on f() events and clears it on h()
 * events, but only while the round is running. The scene calls refresh every frame to clear the
 * press once the round is over. reset shows the lever and base and starts the base frames. hide
 * clears the press and hides both.
 */
package com.torlarel.flyffyorangeminigames.o;

import com.torlarel.flyffyorangeminigames.GameResources;
import com.torlarel.flyffyorangeminigames.GameUtils;

import d.a.c.d.o;
import d.a.c.d.p;
import d.a.c.f.e;

import org.andengine.opengl.c.j.b_2;
import org.andengine.opengl.c.j.f;

public class Launcher {
	private e scene;
	private d.a.c.h.a_2 buttonSprite;
	private d.a.c.h.d_2 leverSprite;
	private boolean pressed;
	private d.a.c.h.a_2 baseSprite;
	private GameResources state = GameResources.getInstance();
	private GameUtils random = GameUtils.getInstance();
	/**
	 * Seven entries, one per base tile, each set to 100.
	 */
	private long[] frameDurations = new long[7];
	public boolean isPressed() {
		return pressed;
	}

	public Launcher(float x, float y, e scene, d.a.e.b.b_2 s, org.andengine.opengl.d.e vertexBufferManager) {
		frameDurations[0] = 100;
		frameDurations[1] = 100;
		frameDurations[2] = 100;
		frameDurations[3] = 100;
		frameDurations[4] = 100;
		frameDurations[5] = 100;
		frameDurations[6] = 100;
		
		this.scene = scene;
		

		b_2[] buttonStateSprites = new b_2[2];
		buttonStateSprites[0] = state.tileGroupF.get(34);
		buttonStateSprites[1] = state.tileGroupF.get(33);
		
		buttonSprite = new d.a.c.h.a_2(x, y, new f(state.tileGroupF.get(0).a(), buttonStateSprites), vertexBufferManager) {

			@Override
			public boolean n(d.a.d.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Touches during a finished round change neither the tile nor pressed, but are
				// still reported as handled.
				if (!state.roundOver) {
					if(pSceneTouchEvent.f()) {
						
						// Tile 1 always goes with pressed true and tile 0 with pressed false, here
						// and in every other method.
						d1(1);
						pressed = true;
					}

					if(pSceneTouchEvent.h()) {
						d1(0);
						pressed = false;
					}

				}
				
				return true;
			}
			
		};
		scene.d0(buttonSprite);
		buttonSprite.S0(134  * 2,  123 * 2);
		buttonSprite.d1(0);
		// D0 receives half of N0 and the full M0.
		buttonSprite.D0(buttonSprite.N0()/2, buttonSprite.M0());
		
		leverSprite = new d.a.c.h.d_2(x, y, state.tileGroupF.get(17), vertexBufferManager);
		scene.d0(leverSprite);
		leverSprite.S0(134  * 2,  123 * 2);
		// The lever starts with E0(false) and gets E0(true) only in reset.
		leverSprite.E0(false);

		baseSprite = new d.a.c.h.a_2(x, y-100, new f(state.tileGroupF.get(0).a(), new b_2[]{state.tileGroupF.get(19),state.tileGroupF.get(20),state.tileGroupF.get(21),state.tileGroupF.get(22),state.tileGroupF.get(23),state.tileGroupF.get(24),state.tileGroupF.get(30)}), vertexBufferManager);
		scene.d0(baseSprite);
		random.scaleSprite(baseSprite, 5);
		scene.J0(buttonSprite);

	}

	public void reset() {
		leverSprite.E0(true);
		buttonSprite.d1(0);
		pressed = false;
		state.resetSound.h();
		baseSprite.E0(true);
		// Frame durations are handed to e1 along with false.
		baseSprite.e1(frameDurations, false);
		
	}

	public void animatePress() {	
		// Both use 0.1 and mirrored 1.0/0.8 values, chained in that order inside p.
		o grow = new o(0.1f, 1.0f, 1.0f, 1.0f, 0.8f);
		o shrink = new o(0.1f,  1.0f, 1.0f, 0.8f, 1.0f);
		p ease = new p(grow, shrink);
		buttonSprite.w0(ease);

	}

	public void hide() {
		buttonSprite.d1(0);
		pressed = false;
		leverSprite.E0(false);
		scene.J0(buttonSprite);
		baseSprite.E0(false);
	}

	/**
	 * Called every frame, so a button held as the round ends cannot keep pressed true.
	 */
	public void refresh() {
		if (state.roundOver) {
			buttonSprite.d1(0);
			pressed = false;

		}
	}
}
