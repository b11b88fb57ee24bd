/*
 * Runs one round of a two-sided cake game and routes every row outcome into the score or the end
 * of the round. It builds two Launchers and two CakeRows, with the right row on direction 1 and
 * the left row on -1. A per-frame updater refreshes both launchers, advances both rows and
 * rewrites the score text. Rows report back through callbacks: onScored adds points, while
 * onMissed and onBlocked end the round. Round state lives in the GameResources singleton, which
 * the rows and launchers also read. startRound must run before play, because it clears roundOver
 * and sets the multiplier.
 */
package com.torlarel.flyffyorangeminigames.o;

import com.torlarel.flyffyorangeminigames.ConnectivityChecker;
import com.torlarel.flyffyorangeminigames.GameResources;
import com.torlarel.flyffyorangeminigames.GameUtils;
import com.torlarel.flyffyorangeminigames.MainActivity;

import d.a.c.f.e;

public abstract class CakeGameScene extends e {

	private GameResources state = GameResources.getInstance();
	private GameUtils random = GameUtils.getInstance();
	private d.a.b.b.a_2 camera;
	private d.a.e.b.b_2 context;
	private d.a.c.a_2 worldLayer;
	private d.a.c.a_2 hudLayer;
	private org.andengine.opengl.d.e vertexBufferManager;

	private d.a.c.h.d_2 backdrop;
	private d.a.c.h.d_2 floor;
	
	
	private Launcher leftLauncher;
	private Launcher rightLauncher;


	private CakeRow leftRow;
	private CakeRow rightRow;
	private d.a.c.h.d_2 doubleIcon;
	/**
	 * Stays 0 until startRound sets it to 2 (network available) or 1, so scoring before startRound
	 * adds only bonusCount.
	 */
	private int multiplier;
	private d.a.c.i.b_2 scoreText;

	public CakeGameScene(d.a.e.b.b_2 pContext, d.a.b.b.a_2 camera, org.andengine.opengl.d.e vertexBufferManager) {
		this.context = pContext;
		this.camera = camera;
		this.vertexBufferManager = vertexBufferManager;

		worldLayer = new d.a.c.a_2();
		d0(worldLayer);

		hudLayer = new d.a.c.a_2();
		d0(hudLayer);

		backdrop = GameUtils.getInstance().createSprite(0, 0, state.tileGroupF.get(8), vertexBufferManager);
		backdrop.S0(this.camera.k(), this.camera.h());
		worldLayer.d0(backdrop);

		floor = new d.a.c.h.d_2(0, 320 + 533, state.tileGroupF.get(31), vertexBufferManager);
		random.scaleSprite(floor, 2.0f);
		d0(floor);
		
		leftLauncher = new Launcher(70-37, 320+302, this, context, context.r());
		rightLauncher = new Launcher(480-160, 320+302, this, context, context.r());

		
		
	
		rightRow = new CakeRow(this, rightLauncher, 1, context, context.r()) {

			@Override
			public void onMissed() {
				state.missSound.h();
				endRound();
			}

			@Override
			public void onBlocked() {
				rightLauncher.reset();
				endRound();

			}


			@Override
			public void onScored() {
				// Each score passes a fresh random factor between 0.9 and 1.1 to q before h is
				// called.
				state.nomSound.q(random.randomFloat(0.9f, 1.1f));

				state.nomSound.h();
				rightLauncher.animatePress();
				addScore();
			}
		};

		leftRow = new CakeRow(this, leftLauncher, -1, context, context.r()) {

			@Override
			public void onMissed() {
				state.missSound.h();
				endRound();
			}

			@Override
			public void onBlocked() {
				leftLauncher.reset();
				endRound();

			}


			@Override
			public void onScored() {
				state.nomSound.q(random.randomFloat(0.9f, 1.1f));

				state.nomSound.h();
				leftLauncher.animatePress();
				addScore();
			}
		};
		// The initial text is replaced every frame by the score string in the updater.
		scoreText = new d.a.c.i.b_2(180, 50, state.fontTexture, "1234567890", context.r());
		scoreText.C0(2.0f);

		hudLayer.d0(scoreText);
		
		doubleIcon = new d.a.c.h.d_2(500, 25,state.tileGroupD.get(24), vertexBufferManager);
		d0(doubleIcon);
		
		L0(new d.a.c.f.c_2() {
			
			@Override
			public boolean e(e scene, d.a.d.b.a_2 event) {
				// The handler only records the touch position in shared state and always returns
				// true.
				state.touchX = event.d();
				state.touchY = event.e();
				return true;
			}
		});


		registerUpdater(this);
	}
	private void addScore() {
		// Each cake adds multiplier plus bonusCount; for example, multiplier 2 with bonusCount 1
		// adds 3.
		state.score = state.score + (multiplier+state.bonusCount);
		// The limit is checked before adding, so a single add can take totalScore past
		// MAX_GAME_POINTS by up to multiplier+bonusCount-1.
		if (state.totalScore<MainActivity.MAX_GAME_POINTS) {
			
		state.totalScore = state.totalScore + (multiplier+state.bonusCount);
		}
		
	}

	

	private void registerUpdater(e scene) {
		scene.x0(new d.a.b.c.c_2() {

			@Override
			public void L(float pSecondsElapsed) {
				// scale accumulates elapsed seconds and is not reset anywhere in this class.
				state.scale+=pSecondsElapsed;
	
				leftLauncher.refresh();
				rightLauncher.refresh();

				rightRow.update(pSecondsElapsed);
				leftRow.update(pSecondsElapsed);
				
				// x subtracts the full N0 (two halves) from half of camera.k(); with k 480 and N0
				// 100 it gives 140.
				scoreText.w(camera.k()*0.5f - scoreText.N0()*0.5f - scoreText.N0()*0.5f, 25+15);
				scoreText.d1(state.score+"");
			}
		});

	}

	
	public void startRound() {
		state.music.j(1.0f);
		state.score = 0;
		if (ConnectivityChecker.getInstance(context).isNetworkAvailable(context)) {
			multiplier = 2;
		}else {
			multiplier = 1;
		}
		rightRow.reset();
		leftRow.reset();
		leftLauncher.hide();
		rightLauncher.hide();

		doubleIcon.E0(ConnectivityChecker.getInstance(context).isNetworkAvailable(context));
		// roundOver is cleared only after the rows are reset and the launchers hidden.
		state.roundOver = false;
	}
	private void endRound() {
		// Set at once so rows stop their release timers and suppress further miss or block
		// callbacks, and launchers ignore touches, until the deferred cleanup runs.
		state.roundOver = true;

		w0(new d.a.c.d.b_2(1.0f) {
			@Override 
			protected void k(d.a.c.b_2 pEntity){
				super.k(pEntity);
				rightRow.reset();
				leftRow.reset();
				leftLauncher.hide();
				rightLauncher.hide();
				state.roundOver = true;
				onRoundOver();
			}
		});
	}
	
	/**
	 * Called after the cleanup inside the callback passed to w0, so subclasses see rows reset and
	 * launchers hidden.
	 */
	public abstract void onRoundOver();


}
