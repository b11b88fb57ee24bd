/*
 * Keeps an ordered list of stacked pieces and, on each update call, judges the newest one against
 * the one below it, then appends and launches the next. update compares the K() and N0() values of
 * the last two entries to choose between perfect, almost aligned, a cut on either side and a miss,
 * and reports each through callbacks a subclass supplies. Every cut-off part is copied onto the
 * one shared fallingPiece object. After a miss sets finished, update stops appending until reset
 * empties the list and calls update twice to seed two new pieces.
 */
package com.torlarel.flyffyorangeminigames.stacking;

import com.torlarel.flyffyorangeminigames.GameResources;
import com.torlarel.flyffyorangeminigames.GameUtils;

import d.a.c.d.h;
import d.a.c.d.i;
import d.a.c.d.k;
import d.a.c.d.p;
import d.a.c.h.d_2;

import java.util.ArrayList;

import org.andengine.opengl.d.e;

public abstract class BlockStack {
	/**
	 * Set on the first miss and cleared only by reset; while true, update skips onPerfect, onMiss
	 * and appending a piece.
	 */
	private boolean finished;
	GameResources gameState = GameResources.getInstance();
	GameUtils utils = GameUtils.getInstance();
	public ArrayList<d_2> blocks = new ArrayList<d_2>();
	/**
	 * Starts at 2 and drops by 0.025 for each appended piece while still above 1.2, so it settles
	 * near 1.2 after roughly 32 pieces.
	 */
	float slideDuration = 2;
	d.a.c.a_2 stack;
	e bufferManager;
	/**
	 * Created once here and reconfigured from the current piece on every cut, left or right,
	 * rather than creating a new object per cut.
	 */
	d_2 fallingPiece;

	/**
	 * blocks starts empty, so update or reset must run before currentBlock or previousBlock can be
	 * called without an index error.
	 */
	public BlockStack(d.a.e.b.b_2 activity, d.a.c.a_2 scene, e bufferManager) {
		stack = new d.a.c.a_2();
		this.bufferManager = bufferManager;

		scene.d0(stack);

		d_2 piece = new d_2(0, 0, gameState.tileGroupF.get(1), bufferManager) {
			@Override
			public void e(float dt) {
				super.e(dt);
				super.y0(dt, dt, dt);
			}
		};

		stack.d0(piece);
		// This call goes through the override above, so y0 receives 0, 0, 0.
		piece.e(0);
		fallingPiece = piece;
	}

	/**
	 * Needs at least two entries; update calls it only inside the size > 1 branch or after adding
	 * a piece when size is not 1.
	 */
	private d_2 previousBlock() {
		return blocks.get(blocks.size() - 2);
	}

	/**
	 * Builds the second piece's motion from x (its centred x) and s (the signed offset), using the
	 * value pairs (x - s, x), (200, x - s), (x - s, x + s) and (x + s, x - s). onBlockReset runs
	 * from the first step's overridden k callback. With x = 200 and s = 150, the pairs are (50,
	 * 200), (200, 50), (50, 350) and (350, 50).
	 */
	private h createIntroSwing(float x, float s) {

		/* first move, notifying when it finishes. */
		k slideToCentre = new k(
				slideDuration * 0.5f, x - s, x) {
			@Override
			protected void k(d.a.c.b_2 e) {

				super.k(e);
				onBlockReset();
			}
		};

		float halfDuration = slideDuration * 0.5f;

		k slideIn = new k(halfDuration,
				200, x - s);
		k swingRight = new k(slideDuration,
				x - s, x + s);
		k swingLeft = new k(slideDuration,
				x + s, x - s);

		/* move, pause, then swing back and forth, in a loop. */
		p sequence = new p(slideToCentre, new d.a.c.d.b_2(3),
				slideIn, swingRight, swingLeft);

		return new h(sequence);

	}

	/**
	 * Called once per touch-down and twice by reset: first judges the newest piece, then appends
	 * the next one unless finished.
	 */
	public void update() {
		if (blocks.size() > 0)
			currentBlock().e0();

		// Nothing is judged until there are two pieces, so reset's calls on an empty list and on a
		// one-piece list only append.
		if (blocks.size() > 1) {

			/* previous block end x coordinate. */
			float prevPoint = previousBlock().K()
					+ previousBlock().N0();
			/* current block end x coordinate. */
			float point = currentBlock().K() + currentBlock().N0();

			// Within 2 of the lower K() counts as perfect and within 8 as almost aligned. Lower at
			// 100 and current at 105 is almost aligned, with no cut unless the right end passes
			// the lower end by more than 8.
			float tolerance = 2;

			/* if within tolerance, count a perfect placement. */
			if (currentBlock().K() >= previousBlock()
					.K() - tolerance
					&& currentBlock().K() <= previousBlock()
					.K() + tolerance) {

				// The second piece landing on the first never earns a perfect; only the third
				// onward can.
				if (blocks.size() > 2 && !finished) {
					onPerfect();
				}
			} else if (currentBlock().K() >= previousBlock()
					.K() - 8
					&& currentBlock().K() <= previousBlock()
					.K() + 8) {

				onAlmostAligned();
			}

			/* block hangs out */
			if (point > prevPoint + 8) {

				/* fix block width. */
				currentBlock().S0(
						currentBlock().N0() - (point - prevPoint),//
						previousBlock().M0()//
						);
				 // Right end more than 8 past the lower end: the current piece keeps N0 minus the
				 // overhang, and fallingPiece gets the overhang. Lower end 300 and current end 350
				 // give an overhang of 50.
				 fallingPiece.e0();
				 // The cut is capped at the lower piece's N0, so an overhang of 250 over a lower
				 // N0 of 200 gives 200.
				 if((point - prevPoint) < previousBlock().N0()){
					 fallingPiece.S0((point - prevPoint), //
							 currentBlock().M0());
				 }else{
					 fallingPiece.S0((previousBlock().N0()), //
							 currentBlock().M0());
				 }


				/* set falling block color to block color. */
				fallingPiece.A0(currentBlock().k0());
				fallingPiece.p(0);

				fallingPiece.w(currentBlock().K()
						+ currentBlock().N0(), currentBlock().U());

				fallingPiece.w0(new i(1, 10, 80));
				fallingPiece.w0(new d.a.c.d.a_2(1, 1, 0));
				fallingPiece.w0(new d.a.c.d.m(1, 30));

			}

			/* piece on left side. */
			if (currentBlock().K() < previousBlock().K() - 8) {

				// Left cut: lower at 100 with N0 200, current at 60 with N0 200 gives point 260, a
				// cut of 40, and a remaining width of 260 - 100 = 160, moved to 100.
				fallingPiece.e0();
				if (previousBlock().K() - currentBlock().K() < previousBlock().N0()) {
					fallingPiece.S0(previousBlock().K() - currentBlock().K(), //
							currentBlock().M0());
				} else {
					fallingPiece.S0((previousBlock().N0()), //
							currentBlock().M0());
				}

				/* set falling block color to block color. */
				fallingPiece.A0(currentBlock().k0());

				fallingPiece.p(0);

				// Runs before the current piece is moved to the lower K(), so fallingPiece takes
				// the pre-move left edge.
				fallingPiece.w(currentBlock().K(),
						currentBlock().U());

				fallingPiece.w0(new i(1, -10, 80));
				fallingPiece.w0(new d.a.c.d.a_2(1, 1, 0));
				fallingPiece.w0(new d.a.c.d.m(1, -30));

				/* fix block size and position */
				currentBlock().S0(
						point - previousBlock().K(), //
						currentBlock().M0()//
						);

				currentBlock().w(previousBlock().K(),
						currentBlock().U());
			}

			/* if no block underneath or block size too small -> game over. */
			if (currentBlock().K() > previousBlock().K() + previousBlock().N0()
					|| currentBlock().K() + currentBlock().N0() < previousBlock().K()
					|| currentBlock().N0() < 3) {

				// The check runs after any cut. A piece wholly right or wholly left of the lower
				// one, or with N0 under 3, misses. onMiss fires only once, while E0(false) is
				// applied on each such call.
				if (!finished)
					onMiss();

				finished = true;

				currentBlock().E0(false);
			}
		}

		if (!finished) {

			if (blockCount() > 1) {
				// blockCount is read before the add, so the two pieces seeded by reset are silent
				// and the sound starts with the third.
				gameState.placeSound.h();
			}

			/* add block. */
			blocks.add(new d_2(0, 0, gameState.tileGroupF.get(1), bufferManager));

			/* place the block. */
			int xBoundsOffset = 150 * utils.randomSign();
			// The first piece is 200 wide and later ones copy the lower N0, so a trimmed width
			// carries upward. initialX puts the middle at 300; width 160 gives 220.
			float localBlockWidth = (blocks.size() == 1) ? 200 : previousBlock()
					.N0();
			float initialX = 300 - localBlockWidth / 2;

			/* shift the block sideways unless it is the first one. */
			float x = (blocks.size() == 1) ? initialX : initialX + xBoundsOffset;
			currentBlock().S0(localBlockWidth, 80);

			// blockCount already includes the new piece, so the first gets y 847, the second 767
			// and the tenth 127, stepping 80 each time.
			currentBlock().w(x, -80 * (blockCount() - 1) + 847);

			/* color the block. */
			currentBlock().z0(utils.randomFloat(0.9f, 1f), utils.randomFloat(0.9f, 1f),
					utils.randomFloat(0.9f, 1f), 1f);

			/* Add the sliding movement to the block. */
			if (blockCount() == 2) {
				// Only the second piece gets the intro motion, and in normal play that piece comes
				// from reset's second update.
				currentBlock().w0(createIntroSwing(initialX, xBoundsOffset));
			} else {

				// Later pieces start from their current K() and go to initialX - offset, then
				// initialX + offset, wrapped in h.
				currentBlock().w0(new h(new p(//
						new k(slideDuration, currentBlock().K(), initialX - xBoundsOffset),//
						new k(slideDuration, initialX - xBoundsOffset, initialX + xBoundsOffset)//
						)));
			}
			// onBlockPlaced fires for every appended piece, including both seeded by reset.
			stack.d0(blocks.get(blocks.size() - 1));
			onBlockPlaced();

			/*
			 * The tower gets harder: the blocks move faster.
			 */
			if (slideDuration > 1.2f) {
				slideDuration -= 0.025f;
			}
		}
	}

	public abstract void onPerfect();

	public abstract void onMiss();

	public void onAlmostAligned() {
	};

	public abstract void onBlockPlaced();

	public abstract void onBlockReset();

	public int blockCount() {
		return blocks.size();
	}

	public d_2 currentBlock() {
		return blocks.get(blocks.size() - 1);
	}

	/**
	 * Calls i0() and j() on every piece before clearing the list. Then two update calls append the
	 * first piece and the second with its intro motion.
	 */
	public void reset() {
		finished = false;
        slideDuration = 2;

		utils.log("reset: block size " + blocks.size());
		if (blocks != null) {

			for (int i = 0; i < blocks.size(); i++) {

				blocks.get(i).i0();
				blocks.get(i).j();
			}

			utils.log("reset: clear ");
			blocks.clear();

			utils.log("reset: block size " + blocks.size());
			update();
			update();

			utils.log("reset: block size " + blocks.size());
		}
	}
}
