/*
 * Assembles the scene's objects and wires a BlockStack subclass to scoring, sounds, the perfect
 * label and the Mascot. Each touch-down calls stacker.update(); past six pieces it also attaches
 * moves, derived from the piece count, to the stack layer, sun and clouds. A per-update handler
 * repositions the score label from camera.k() and its N0() and shows gameState.score. restart
 * returns every object to its starting coordinates, sets score to -2 and has the stacker reseed
 * its first two pieces.
 */
package com.torlarel.flyffyorangeminigames.stacking;

import android.view.MotionEvent;

import com.torlarel.flyffyorangeminigames.MainActivity;
import com.torlarel.flyffyorangeminigames.GameResources;
import com.torlarel.flyffyorangeminigames.GameUtils;

import d.a.c.d.h;
import d.a.c.d.l;
import d.a.c.d.n;
import d.a.c.d.p;
import d.a.c.f.e;
import d.a.c.h.d_2;

public abstract class StackScene extends e {
	private GameResources gameState = GameResources.getInstance();
	/**
	 * Added together with bonusCount to both scores on every onBlockPlaced; restart sets it back
	 * to 1.
	 */
	private int combo = 1;
	private d.a.e.b.b_2 activity;
	private d.a.b.b.a_2 camera;
	private org.andengine.opengl.d.e bufferManager;
	private d_2 background, sun;
	private d_2 cloudOne, cloudTwo, cloudThree, cloudFour;
	d.a.c.a_2 stackLayer;
	private d_2 ground;

	BlockStack stacker;
	Mascot mascot;
	private d.a.c.i.b_2 scoreLabel;
	private d.a.c.i.b_2 perfectLabel;

	public abstract void onGameOver();

	public StackScene(d.a.e.b.b_2 activity, d.a.b.b.a_2 camera,
			org.andengine.opengl.d.e bufferManager) {

		this.activity = activity;
		this.camera = camera;
		this.bufferManager = bufferManager;

		background = GameUtils.getInstance().createSprite(0, 0,
				gameState.tileGroupD.get(0), bufferManager);
		background.S0(this.camera.k(), this.camera.h());
		d0(background);

		sun = GameUtils.getInstance().createSprite(0, 641,
				gameState.tileGroupF.get(5), bufferManager);
		d0(sun);
		GameUtils.getInstance().scaleSprite(sun, 2);

		cloudOne = GameUtils.getInstance().createSprite(350, -320,
				gameState.tileGroupF.get(2), bufferManager);
		d0(cloudOne);

		cloudTwo = GameUtils.getInstance().createSprite(0, -100,
				gameState.tileGroupF.get(2), bufferManager);
		d0(cloudTwo);

		cloudThree = GameUtils.getInstance().createSprite(200, 100,
				gameState.tileGroupF.get(2), bufferManager);
		d0(cloudThree);

		cloudFour = GameUtils.getInstance().createSprite(50, 300,
				gameState.tileGroupF.get(2), bufferManager);
		d0(cloudFour);

		/* the layer holding the block stack. */
		d0(stackLayer = new d.a.c.a_2());

		/* the ground. */
		this.stackLayer.d0(ground = new d_2(0, 926,
				gameState.tileGroupF.get(4), bufferManager));

		d_2 floatingSprite;
		d0(floatingSprite = new d_2(60, 140, gameState.tileGroupF.get(3),
				bufferManager));
		floatingSprite.B0(floatingSprite.N0() / 2, 50);
		floatingSprite.w0(new h(new p(new n(3, -5, 5, d.a.f.m.k.c_2.b()),
				new n(3, 5, -5, d.a.f.m.k.c_2.b()))));

		floatingSprite.w0(new h(new p(new l(5, 100, 160, d.a.f.m.k.c_2.b()), new l(
				5, 160, 100, d.a.f.m.k.c_2.b()))));

		/* create (stacker). */
		stacker = new BlockStack(this.activity, this.stackLayer,
				this.bufferManager) {

			// A miss goes to onGameOver. Each appended piece adds the bonus, a perfect adds one
			// point, and the intro motion's first step animates the mascot.
			@Override
			public void onMiss() {
				onGameOver();
			}

			@Override
			public void onBlockPlaced() {

				addBonusScore();
			}

			@Override
			public void onPerfect() {

				addScore();

				gameState.perfectSound.h();
				perfectLabel.e0();
				// This call goes through the label's override, so y0 receives 1, 1, 1 before the
				// step from 1 to 0 is attached.
				perfectLabel.e(1);
				perfectLabel.w0(new d.a.c.d.a_2(1, 1, 0));
			};

			@Override
			public void onBlockReset() {

				// mascot is assigned after stacker. This works because the BlockStack constructor
				// never calls update, so no callback can run first.
				mascot.animate();
			};

		};

		/* create mascot. */
		mascot = new Mascot(this, bufferManager);

		/* create labels. */
		scoreLabel = new d.a.c.i.b_2(180, 50, gameState.fontTexture,
				"1234567890", this.activity.r());
		scoreLabel.C0(2f);
		d0(scoreLabel);

		perfectLabel = new d.a.c.i.b_2(150, 400, gameState.font,
				"Perfect! +1 point", this.activity.r()) {

			@Override
			public void e(float dt) {

				super.e(dt);
				super.y0(dt, dt, dt);
			}
		};
		perfectLabel.C0(1.4f);
		perfectLabel.e(0);
		d0(perfectLabel);

		L0(new d.a.c.f.c_2() {

			@Override
			public boolean e(e pTouchArea,
					d.a.d.b.a_2 pSceneTouchEvent) {

				// Touch coordinates are stored for every event, but only ACTION_DOWN advances the
				// game; true is returned for all events.
				gameState.touchX = pSceneTouchEvent.d();
				gameState.touchY = pSceneTouchEvent.e();
				if (pSceneTouchEvent.a() == MotionEvent.ACTION_DOWN) {

	         		gameState.scale += 1;
					stacker.update();

					/* if more than 6 blocks, scroll the scene. */
					if (stacker.blockCount() > 6) {

						// With n pieces the layer target is -420 + 80n, matching BlockStack's 80
						// step, so 7 pieces give 140. The sun's target grows by 40 per piece.
						stackLayer.w0(new l(1,
								stackLayer.U(),
								-420
										+ (stacker.blockCount() * 80)));

						sun.w0(new l(1, sun.U(),
								401 + (stacker.blockCount() * 40)));

						/* move the clouds. */
						cloudOne.w0(new l(1, cloudOne.U(),
								cloudOne.U() + 50));
						cloudTwo.w0(new l(1, cloudTwo.U(),
								cloudTwo.U() + 50));
						cloudThree.w0(new l(1, cloudThree.U(),
								cloudThree.U() + 50));
						cloudFour.w0(new l(1, cloudFour.U(),
								cloudFour.U() + 50));

						// These checks read U() as it is now, not the target just set. A cloud
						// past 1000 gets e0() and goes to -260 at its own starting x.
						if (cloudOne.U() > 1000) {

							cloudOne.e0();
							cloudOne.w(350, -260);
						}
						if (cloudTwo.U() > 1000) {

							cloudTwo.e0();
							cloudTwo.w(0, -260);
						}
						if (cloudThree.U() > 1000) {

							cloudThree.e0();
							cloudThree.w(200, -260);
						}
						if (cloudFour.U() > 1000) {

							cloudFour.e0();
							cloudFour.w(50, -260);
						}
					}
				}

				return true;
			}
		});

		attachUpdateHandler(this);
	}

	private void attachUpdateHandler(e scene) {

		scene.x0(new d.a.b.c.c_2() {

			@Override
			public void L(float pSecondsElapsed) {

				// Recomputed each update from the label's current N0(): half of camera.k(), minus
				// half of N0(), minus 30.
				scoreLabel.w(camera.k() * 0.5f
						- scoreLabel.N0() * 0.5f - 30, 40);

				scoreLabel.d1(gameState.score + "");

			}
		});
	}

	/**
	 * Both counters rise by 1, but only totalScore is clamped to MAX_GAME_POINTS.
	 */
	private void addScore() {

		gameState.score++;
		gameState.totalScore++;

		if (gameState.totalScore > MainActivity.MAX_GAME_POINTS) {
			gameState.totalScore = MainActivity.MAX_GAME_POINTS;
		}
	}

	/**
	 * Applied for each appended piece, including reset's two seeded ones.
	 */
	private void addBonusScore() {

		gameState.score += combo + gameState.bonusCount;
		gameState.totalScore += combo + gameState.bonusCount;

		if (gameState.totalScore > MainActivity.MAX_GAME_POINTS) {
			gameState.totalScore = MainActivity.MAX_GAME_POINTS;
		}
	}

	public void restart() {

		gameState.music.j(1);
		stackLayer.e0();
		sun.e0();
		cloudOne.e0();
		cloudTwo.e0();
		cloudThree.e0();
		cloudFour.e0();

		combo = 1;
		// Must be set before stacker.reset(), whose two onBlockPlaced calls add combo + bonusCount
		// each; with bonusCount 0 that brings -2 back to 0.
		gameState.score = -2;
		stacker.reset();

		ground.w(0, 926);
		stackLayer.w(0, 0);

		sun.w(0, 641);

		cloudOne.w(350, -320);
		cloudTwo.w(0, -100);
		cloudThree.w(200, 100);
		cloudFour.w(50, 300);

		background.z0(1, 1, 1, 1);

		gameState.gameStopped = true;
	}
}
