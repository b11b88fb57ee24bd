/*
 * Holds three objects added straight to the given scene and, on animate, attaches a fresh sequence
 * of timed steps to each. Both eyes get the same three-step sequence: 0.3, a wait of 2, then 0.3.
 * The mouth is first put back at (245, 920) and given a six-step sequence, so repeated calls start
 * it from the same point.
 */
package com.torlarel.flyffyorangeminigames.stacking;

import com.torlarel.flyffyorangeminigames.GameResources;

import d.a.c.d.l;
import d.a.c.d.o;
import d.a.c.d.p;
import d.a.c.h.d_2;

import org.andengine.opengl.d.e;

public class Mascot {

	d_2 leftEye, rightEye;
	d_2 mouth;
	GameResources gameState = GameResources.getInstance();

	public Mascot(d.a.c.a_2 scene,
			e bufferManager) {

		scene.d0(leftEye = new d_2(190, 734,
				gameState.tileGroupF.get(7), bufferManager) {
			@Override
			public void e(float dt) {
				super.e(dt);
				super.y0(dt, dt, dt);
			}
		});

		scene.d0(rightEye = new d_2(400, 734,
				gameState.tileGroupF.get(7), bufferManager) {
			@Override
			public void e(float dt) {
				super.e(dt);
				super.y0(dt, dt, dt);
			}
		});

		scene.d0(mouth = new d_2(245, 920, gameState.tileGroupF.get(6), bufferManager) {
			@Override
			public void e(float dt) {
				super.e(dt);
				super.y0(dt, dt, dt);
			}
		});

		// Each call goes through the matching override, so y0 receives 0 for all three arguments.
		leftEye.e(0);
		rightEye.e(0);
		mouth.e(0);
	}

	public void animate() {

		leftEye.w0(new p(new d.a.c.d.a_2(0.3f, 0, 1), //
				new d.a.c.d.b_2(2f),//
				new d.a.c.d.a_2(0.3f, 1, 0)));

		rightEye.w0(new p(new d.a.c.d.a_2(0.3f, 0, 1), //
				new d.a.c.d.b_2(2f),//
				new d.a.c.d.a_2(0.3f, 1, 0)));

		mouth.w(245, 920);
		mouth.w0(new p(//
				new d.a.c.d.a_2(0.3f, 0, 1), //
				new l(0.5f, 920, 820), //
				new o(0.1f, 1, 0.7f),
				new o(0.1f, 0.7f, 1), //
				new d.a.c.d.b_2(1.3f),//
				new d.a.c.d.a_2(0.3f, 1, 0)//
				));
	}
}
