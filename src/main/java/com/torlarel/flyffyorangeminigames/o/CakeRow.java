/*
 * Drives ten cakes on one side of the screen, with direction 1 or -1 mirroring start positions,
 * velocities and the values passed to p. Each frame, update raises the speed factor toward 2.3 and
 * opens a three-second window in which launches use tile 1. It launches a ready cake only while no
 * cake's velocity is past 2 in this row's direction, then advances each cake. When a launched
 * cake's U() passes 650, the launcher's pressed state and the cake's tile decide between onScored,
 * onBlocked and onMissed. A miss also sets pendingReset, which update handles after the loop.
 */
package com.torlarel.flyffyorangeminigames.o;

import com.torlarel.flyffyorangeminigames.GameResources;
import com.torlarel.flyffyorangeminigames.GameUtils;

import d.a.c.d.l;
import d.a.c.d.p;
import d.a.c.f.e;

import org.andengine.opengl.c.j.b_2;
import org.andengine.opengl.c.j.f;

public abstract class CakeRow {  

	private GameResources gameState = GameResources.getInstance();
	private GameUtils random = GameUtils.getInstance();
	private Launcher launcher;
	/**
	 * All ten are created in the constructor; reset and update index every slot.
	 */
	private Cake[] cakes = new Cake[10];
	/**
	 * While above 0, every launch forces tile index 1; landings treat tile 1 differently from the
	 * others.
	 */
	float dropCooldown;
	/**
	 * Set by a miss and consumed at the end of the same update call.
	 */
	private boolean pendingReset;
	private int direction;
	private class Cake {
		float releaseTime;
		d.a.c.h.a_2 sprite;
		float velocity;
		float timer;
		boolean ready;
		float speedScale;
		boolean launched;
		public Cake(e scene, org.andengine.opengl.d.e vertexBufferManager) {

			b_2[] cakeSpriteOptions = new b_2[5];
			cakeSpriteOptions[0] = gameState.tileGroupF.get(26);
			cakeSpriteOptions[1] = gameState.tileGroupF.get(18);
			cakeSpriteOptions[2] = gameState.tileGroupF.get(27);
			cakeSpriteOptions[3] = gameState.tileGroupF.get(28);
			cakeSpriteOptions[4] = gameState.tileGroupF.get(29);
			sprite = new d.a.c.h.a_2(-200, 400, 80, 80, new f(gameState.tileGroupF.get(0).a(), cakeSpriteOptions), vertexBufferManager);
			// Reads the outer direction, so the constructor must assign direction before creating
			// the cakes.
			if (direction == 1) {
				sprite.w(-200, 1500);
			}
			if (direction == -1) {
				sprite.w(480+200+10, 1500);	
			}

			sprite.d1(random.randomInt(0, 4));
			scene.d0(sprite);
			
			random.log("MAKE CAKE DIR "+direction);
		}
		/**
		 * Pressed with tile 1 gives a block and pressed with another tile gives a score. Unpressed
		 * with another tile gives a miss, and unpressed with tile 1 passes silently. Every case
		 * rearms the cake with a release time of 3 to 5 seconds.
		 */
		private void checkLanding() {
			
			if (launched) {
				if (sprite.U() > 650) {
					launched = false;
					
						random.log("sprite.getCurrentTileIndex "+sprite.Z0());
					
						if(launcher.isPressed()&&  sprite.Z0()==1) {
							if (!gameState.roundOver) {
								onBlocked();
							}
							sprite.w(0, 1500);
						}
						if(launcher.isPressed()&&  sprite.Z0()!=1) {
							onScored();
							sprite.w(0, 1500);
						}
						
					if (!launcher.isPressed() && sprite.Z0() != 1) {
						if (!gameState.roundOver) {

							onMissed();
							pendingReset = true;
						}

						// 2.1 is past the launch threshold of 2, so this row makes no new launch
						// until sway lowers the value.
						velocity = (direction) * 2.1f;

					} 
					
					if (!launcher.isPressed() && sprite.Z0() == 1) {
						velocity = (direction) * 2.1f;

					}
					releaseTime = random.randomFloat(3, 5);
					ready = false;
					timer = 0.0f;
				}
			}
		}
		private void sway(float pSecondsElapsed) {
			if (sprite.U() < 1250) {
				// Velocity moves against direction by dt*speed; at speed 1 and dt 0.016 it drops
				// 0.016 per frame for direction 1.
				velocity += -((direction) * pSecondsElapsed*speed);
				sprite.w((float)(sprite.K() + Math.sin(velocity) * 5.2f*speed), (float)(sprite.U() + Math.cos(velocity) * 8.0f*speed));

			}
		}

		public void update(float pSecondsElapsed) {
			
			// Release timers freeze while the round is over, so no cake becomes ready then.
			if (!gameState.roundOver) {
				timer += pSecondsElapsed;
				if (timer > releaseTime) {
					ready = true;
				}
			}

			sway(pSecondsElapsed);
			sprite.p(sprite.F() + (pSecondsElapsed * speedScale) *- (direction));

			checkLanding();
		}

		public void launch(float pSecondsElapsed) {

			// A cake relaunches only once its U() is past 1200 and its release timer has expired.
			if (sprite.U() > 1200&& ready) {
				if (!gameState.roundOver) {
				launched = true;
				
				if (dropCooldown > 0.0f) {
					sprite.d1(1);
					
				} else {
					sprite.d1(random.randomInt(0, 4));
					
				}
				
				if (direction == 1) {
					sprite.w(-200, random.randomFloat(300, 400));
					// Starting at 2.6 blocks further launches; at speed 1 about 0.6 s of sway
					// brings it back to 2.
					velocity = 2.6f;
				}
				if (direction == -1) {
					sprite.w(480+200+10, random.randomFloat(300, 400));
					velocity = -2.6f;	
				}
				sprite.p(0);
				speedScale = random.randomFloat(100, 200);
				random.log("LAUNCH!!! direction "+direction);
				if (sprite.Z0()==1) {				
					gameState.badSound.h();
					gameState.badSound.q(random.randomFloat(0.8f,1.2f));
				}
				if (sprite.Z0()!=1) {				
					gameState.launchSound.h();
					gameState.launchSound.q(random.randomFloat(0.8f,1.2f));
				}
				}
			}
		}
	}


	/**
	 * Starts at 1.0 and grows 0.015 per second, reaching 2.3 after about 87 s; because the cap is
	 * checked first, it can end slightly above 2.3.
	 */
	float speed = 1.0f;
	
	float spawnTimer;
	/**
	 * The first tile-1 window opens after 10 s, later ones every 10 to 20 s.
	 */
	float spawnInterval = 10.0f;
	private boolean allSettled = false;
	private d.a.c.h.d_2 rail;
	
	
	
	/**
	 * spawnTimer, spawnInterval and dropCooldown are left as they are.
	 */
	public void reset() {
		speed = 1.0f;
		pendingReset = false;
		for (int i = 0; i < cakes.length; i++) {
			cakes[i].sprite.w(0, 1500);
			cakes[i].timer = 0.0f;
			// Staggers releases: cake i waits i*2 plus 0 to 5 seconds, so cake 9 waits 18 to 23.
			cakes[i].releaseTime = i * 2 + (random.randomFloat(0,5));
			cakes[i].ready = false;
			cakes[i].velocity = 0.0f;
			cakes[i].launched = false;
		}
		rail.w(rail.K(), 1500);
		rail.e0();
	}
	public CakeRow(e scene, Launcher launcher, int direction, d.a.e.b.b_2 s, org.andengine.opengl.d.e vertexBufferManager) {
		this.launcher = launcher;
		this.direction = direction;
		
		
		for (int i = 0; i < cakes.length; i++) {
			cakes[i] = new Cake(scene, vertexBufferManager);
		}
		
		
		if (direction == 1) {
			rail = new d.a.c.h.d_2(350, 320+195, gameState.tileGroupF.get(36), vertexBufferManager);
		}
		if (direction == -1) {
			rail = new d.a.c.h.d_2(60, 320+195, gameState.tileGroupF.get(36), vertexBufferManager);
		}
		
		scene.d0(rail);
		// Runs last because it touches both the rail and every cake.
		reset();
	}

	public void update(float pSecondsElapsed) {

		if (speed < 2.3f) {
			speed += pSecondsElapsed*0.015f;
			
		}

		spawnTimer += pSecondsElapsed;
		if (spawnTimer > spawnInterval) {

			spawnTimer = 0.0f;
			spawnInterval = random.randomFloat(10, 20);

			
			dropCooldown = 3;

		}
		if (dropCooldown > 0.0f) {
			dropCooldown -= pSecondsElapsed;

		}
		
		// a cake is only launched while no cake of this row has swung past the threshold
		for (int i = 0; i < cakes.length; i++) {			
			// Recomputed for each i, so once cake i launches at ±2.6, later cakes in the same
			// frame stay blocked.
			allSettled = true;

			for (int j = 0; j < cakes.length; j++) {
				if (direction == 1 && cakes[j].velocity > 2) {
					allSettled = false;
				}
				if (direction == -1 && cakes[j].velocity < -2) {
					allSettled = false;
				}
			}
			if (allSettled) {
				cakes[i].launch(pSecondsElapsed);
			}
			cakes[i].update(pSecondsElapsed);
		}

		if (pendingReset) {
			pendingReset = false;
			rail.w(rail.K(), 480+70);
			rail.w0(new p(new l(1, 480+70, 320+195, d.a.f.m.k.a_2.b())));
		}
	}
	public abstract void onMissed();
	public abstract void onBlocked();
	public abstract void onScored();
}
