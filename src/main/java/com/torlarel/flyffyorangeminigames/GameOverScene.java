/*
 * Abstract end-of-game scene. The constructor lays out a background, three GameButtons and a panel
 * holding the score and high-score texts, and subclasses decide what each button does and what
 * happens on a new reward level. playIntro must be called each time the scene is shown. It updates
 * the shared best score for the current mode, resets each element to its start coordinates and
 * attaches the sequences that bring the elements in and count the score up. All three buttons
 * ignore input while the scene's own 2.5f sequence runs.
 */
package com.torlarel.flyffyorangeminigames;

import d.a.c.d.o;
import d.a.c.d.p;

public abstract class GameOverScene extends d.a.c.f.e
{
	private d.a.e.b.b_2 context;
	private d.a.b.b.a_2 camera;
	private org.andengine.opengl.d.e vertexBufferManager;
	
	private d.a.c.h.d_2 background;
	
	private GameButton leftButton;
	private GameButton centerButton;
	private GameButton rightButton;
	
	private GameResources resources = GameResources.getInstance();
	
	private d.a.c.h.d_2 panel;
	private d.a.c.i.b_2 scoreText;
	
	private d.a.c.i.b_2 highScoreText;
	
	private int scoreStep;
	private int displayedScore;
	private int highScore;
	/**Description: Scene displayed at the end of a game, shows the score,
	 * the high score of the current mode and three buttons.
	 * 
	 */
	public GameOverScene(d.a.e.b.b_2 context,d.a.b.b.a_2 camera
			,org.andengine.opengl.d.e vertexBufferManager)
	{
		this.context=context;
		this.camera=camera;
		this.vertexBufferManager = vertexBufferManager;
		
		// Placed at -25,-25 and made 50 larger than the camera's k() and h(), so it overhangs by
		// 25 on every side.
		background = new d.a.c.h.d_2(-25,-25,GameResources.getInstance()
				.tileGroupD.get(5),
				this.vertexBufferManager);		
		background.S0(this.camera.k()+50.0f,this.camera.h()+50.0f);		
		
		d0(background);		
		
		// Each button uses texture group 2 at its texture size, and its onTap just forwards to the
		// matching abstract hook.
		leftButton = new GameButton(this,-300,500,0,0
				,9,2,this.context)
		{

			@Override
			public void onTap() {
				onLeftButtonClicked();
			}
			
		};
		
		centerButton = new GameButton(this,-300,650,0,0
				,11,2,this.context)
		{

			@Override
			public void onTap() {
				onCenterButtonClicked();
			}
			
		};
		
		rightButton = new GameButton(this,180,800,0,0
				,14,2,this.context)
		{

			@Override
			public void onTap() {
				onRightButtonClicked();
			}
			
		};
		
		// The panel starts at y -500, the same point playIntro resets it to.
		panel = new d.a.c.h.d_2(66,-500,resources.tileGroupF.get(15),this.vertexBufferManager);
		
		panel.S0(460.0f, 135.0f);
		d0(panel);
		
		d.a.c.i.b_2 label = new d.a.c.i.b_2(120.0f,-150.0f,resources.font
				,"Game Over",this.context.r());
		label.C0(1.5f);
		panel.d0(label);
		
		
		label = new d.a.c.i.b_2(-50.0f,8.0f,resources.font
				,"Score             High Score",this.context.r());
		label.C0(0.6f);
		panel.d0(label);
		
		
		// The placeholder text is replaced when playIntro runs.
		scoreText = new d.a.c.i.b_2(70.0f,60.0f,resources.font
				,"99999",this.context.r());
		scoreText.C0(1.2f);
		panel.d0(scoreText);
		
		highScoreText = new d.a.c.i.b_2(300.0f,60.0f,resources.font
				,"9999",this.context.r());
		highScoreText.C0(1.2f);
		panel.d0(highScoreText);
		
		// The context must also be a d.a.c.f.c_2, or this cast throws ClassCastException.
		L0((d.a.c.f.c_2) this.context);
	}
	
	public void playIntro()
	{
		resources.music.j(0.5f);	
		
		// Modes 0, 1 and 2 each keep their own best score in GameResources. Any other mode leaves
		// highScore at its value from the previous call, which starts at 0.
		switch(resources.mode)
		{
			case 0:
				// The stored best is replaced only by a strictly higher score, so a tie keeps the
				// old value.
				if(resources.score>resources.highScoreChuJump) resources.highScoreChuJump = resources.score;
				highScore = resources.highScoreChuJump;
			break;
			
			case 1:
				if(resources.score>resources.highScoreTower) resources.highScoreTower = resources.score;
				highScore = resources.highScoreTower;
			break;
			
			case 2:
				if(resources.score>resources.highScoreNomChu) resources.highScoreNomChu = resources.score;
				highScore = resources.highScoreNomChu;
			break;
		}
		
		// Resets the start coordinates so a replayed intro begins from the same points. The right
		// button goes to x 900 and keeps its y.
		leftButton.getSprite().w(-300,500);
		centerButton.getSprite().w(-300, 650);
		rightButton.getSprite().w(900,rightButton.getSprite().U());
		
		
		panel.w(66,-500);		
		panel.w0(new p
				(
				new d.a.c.d.b_2(0.5f),
				new d.a.c.d.j(0.4f,66,66,-300,285))
				);
		
		leftButton.getSprite().w0(new p
				(
				new d.a.c.d.b_2(1.7f),
				new d.a.c.d.j(0.35f,-300,170,500,500),
				new d.a.c.d.j(0.1f,170,66,500,500))
				);
		centerButton.getSprite().w0(new p
				(
				new d.a.c.d.b_2(1.9f),
				new d.a.c.d.j(0.35f,-300,170,650,650),
				new d.a.c.d.j(0.1f,170,66,650,650))
				);
				
		highScoreText.d1(""+highScore);
		
		displayedScore=0;
		// Example: a score of 47 gives a step of 4, so ten repetitions show 0, 4, up to 36, and
		// the final step shows 47. A score of 3 gives 0, so the step is forced to 1, three
		// repetitions show 0, 1 and 2, and then 3 is shown.
		scoreStep = resources.score/10;
		if(scoreStep==0)
			scoreStep=1;
		
		// count the score up in at most ten steps, then show the exact score
		scoreText.d1("0");
		scoreText.w0
		(new p
				(
				new d.a.c.d.b_2(1.5f),
				new d.a.c.d.h(
						new d.a.c.d.b_2(0.1f)
				{
					@Override
		            protected void l(d.a.c.b_2 pItem)
					{
		                super.l(pItem);
		                
		                scoreText.d1(""+displayedScore);
		                
		                displayedScore += scoreStep;
		                
		                resources.tickSound.h();
		            }
				}
				,(resources.score<10 ? resources.score : 10) )
		,new d.a.c.d.b_2(0.01f)
		{
			@Override
            protected void k(d.a.c.b_2 pItem)
			{
                super.k(pItem);
                
                scoreText.d1(""+resources.score);
                resources.tickSound.h();
            }
		},
		new d.a.c.d.b_2(0.1f)
		{
			@Override
            protected void k(d.a.c.b_2 pItem)
			{
                super.k(pItem);
                
                resources.scoreSound.h();
            }
		},
		new o(0.16f,1.2f,1.8f),
		new o(0.16f,1.8f,1.2f)
		)
		);
		
		
		
		
		// Counts how many of the first 41 REWARD_POINTS thresholds totalScore has reached, so
		// REWARD_POINTS needs at least 41 entries.
		int unlockedItemCount = 0;
		for(int i=0;i<41;i++)
		{
			if(resources.totalScore>= MainActivity.REWARD_POINTS[i])
				unlockedItemCount++;
		}
		
		// Only a count above the stored unlockedItemCount fires onNewRewardLevel. The stored count
		// is then raised, so the same level is not announced twice. Without a new level, the right
		// button stays at x 900.
		if(unlockedItemCount>resources.unlockedItemCount)
		{
			onNewRewardLevel();	
			
			resources.unlockedItemCount = unlockedItemCount;
			
			rightButton.getSprite().w0
			(new p
					(
					new d.a.c.d.b_2(2.1f),
					new d.a.c.d.j(0.5f,900,120,800,800),
					new d.a.c.d.j(0.15f,120,180,800,800)
					) {

			    // When the entry sequence ends, this plays the level-up sound and attaches a
			    // second sequence of o steps from 1.0f to 1.2f, a pause, and back to 1.0f.
			    @Override
			    protected void k(final d.a.c.b_2 pSpriteModifier) {
			            
			    		resources.levelUpSound.h();
			    		rightButton.getSprite().w0
						(new p
								(
								new d.a.c.d.o(0.08f,1.0f,1.2f),
								new d.a.c.d.b_2(0.2f),
								new o(0.15f,1.2f,1.0f)
						   )
						);
			    }
			    
			});			
		}
				
		
		// buttons stay disabled until the intro animation has finished
		w0(
				new d.a.c.d.b_2(2.5f)
				{
					@Override
		            protected void l(d.a.c.b_2 pItem) {
			                            
			                super.l(pItem);			                
			                centerButton.setInputEnabled(false);
							leftButton.setInputEnabled(false);
							rightButton.setInputEnabled(false);	
		            }
					
					@Override
					protected void k(d.a.c.b_2 pItem) {
						super.k(pItem);
						centerButton.setInputEnabled(true);
						leftButton.setInputEnabled(true);
						rightButton.setInputEnabled(true);
					}
				});
	}
	
	/**
	 * Subclasses implement these hooks, and each one runs from its button's onTap only while that
	 * button's input is enabled.
	 */
	public abstract void onLeftButtonClicked();
	
	
	public abstract void onRightButtonClicked();
	
	
	
	public abstract void onCenterButtonClicked();
	
	
	/**
	 * Called when a new reward level has been reached.
	 * */
	public abstract void onNewRewardLevel();
}
