/*
 * Builds a sprite from one of the three shared tile groups in GameResources and attaches it to a
 * scene as a button, in either a plain or a toggle form. When a touch event reports f(), the
 * handler writes its position to the shared touchX/touchY, passes 0.9f to C0 and raises isPressed.
 * When the event reports h(), the plain form calls onTap and the toggle form flips its state and
 * shows frame 1 or 0. Each frame, s0 cancels the press when the stored coordinates fall outside
 * the sprite's K/U/N0/M0 rectangle. Subclasses override the hooks, and setInputEnabled switches
 * touch handling off.
 */
package com.torlarel.flyffyorangeminigames;

public class GameButton extends d.a.c.a_2{

	private d.a.c.h.a_2 sprite;	
	private org.andengine.opengl.c.j.f textureRegion;
	
	/**
	 * When this is false the handler still returns true, so events are consumed but change
	 * nothing.
	 */
	private boolean inputEnabled = true;
	
	/**
	 * Shared between the touch handler and the per-frame check, so a press whose position leaves
	 * the sprite is cancelled.
	 */
	private boolean isPressed;
	private boolean toggled;
	
	private GameResources resources = GameResources.getInstance();

	/**Description: A sprite that works as a button, triggers an event on tap
	 *  Parameters: scene-the scene to attach to,x,y positions,width,height 0 to keep the texture size
	 *     index: texture id from the texture list, 
	 *     textureGroup: from which texture group to load (0, 1 or 2),
	 *     context: current activity
	 */
	public GameButton(d.a.c.f.e scene,int x,int y,int width,int height,int index
			,int textureGroup,d.a.e.b.b_2 context)
	{
		// Only groups 0, 1 and 2 set textureRegion. Entry 0 of the group supplies the a()
		// argument, and entry index becomes the single frame.
		if(textureGroup==0)
		{
			textureRegion = new org.andengine.opengl.c.j.f(
			GameResources.getInstance().tileGroupD.get(0).a(),
			new org.andengine.opengl.c.j.b_2[] {GameResources.getInstance().tileGroupD.get(index)});			
		}
		if(textureGroup==1)
		{			
			textureRegion = new org.andengine.opengl.c.j.f(
			GameResources.getInstance().tileGroupE.get(0).a(),
			new org.andengine.opengl.c.j.b_2[] {GameResources.getInstance().tileGroupE.get(index)});
		}
		
		if(textureGroup==2)
		{			
			textureRegion = new org.andengine.opengl.c.j.f(
			GameResources.getInstance().tileGroupF.get(0).a(),
			new org.andengine.opengl.c.j.b_2[] {GameResources.getInstance().tileGroupF.get(index)});
		}
		
		sprite = new d.a.c.h.a_2(0,0,textureRegion,context.r())
		{
			@Override
			public boolean n(final d.a.d.b.a_2 pSceneTouchEvent
					, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
			
				// isPressed is not checked before h(), so an h() event without an earlier f()
				// still fires onTap.
				if(this.p0() && inputEnabled)
				{
					if (pSceneTouchEvent.f())
					{						
						resources.touchX = pSceneTouchEvent.d();
						resources.touchY = pSceneTouchEvent.e();						
						sprite.C0(0.9f);
						isPressed=true;					
					}
					
					if (pSceneTouchEvent.h()) {
						
						onTap();						
						sprite.C0(1.0f);
						isPressed=false;					
				    }
				}
					
				// Returns true even when the checks fail, so the event counts as handled either
				// way.
				return true;
			}
			
			@Override
			public void s0(final float pSecondsElapsed) {
				// restore the normal scale when the touch has left the sprite's bounds
				super.s0(pSecondsElapsed);
				if(isPressed)
				{
					// Example: with K() 100 and N0() 200 the accepted x range is 100 to 300, so a
					// stored touchX of 320 sets C0 back to 1.0f and clears isPressed.
					if(resources.touchX<sprite.K() 
							|| resources.touchX>sprite.K()+sprite.N0())
					{
						sprite.C0(1.0f);
						isPressed=false;
					}
					
					if(resources.touchY<sprite.U() ||
					resources.touchY>sprite.U()+sprite.M0())
					{
						sprite.C0(1.0f);
						isPressed=false;
					}
				}
			}		
		};
	
		// A zero width or height keeps the texture's own size; both must be non-zero for S0 to
		// apply.
		if(width!=0 && height!=0)
		sprite.S0(width,height);
		
		sprite.w(x,y);		
		// D0 receives half of N0() and half of M0(), the sprite's midpoint.
		sprite.D0(sprite.N0()/2,sprite.M0()/2);
		
		// The sprite becomes a child of this button, the button is added to the scene, and the
		// scene's J0 receives the sprite itself.
		d0(sprite);		
		scene.d0(this);		
		scene.J0(sprite);		
	}
	
	/**Description: Toggle button constructor, index and index2 are the
	 *  textures of the off and on states
	 */
	public GameButton(d.a.c.f.e scene,int x,int y,int width,int height,int index,int index2 
			,int textureGroup,d.a.e.b.b_2 context,boolean toggled)
	{		
		// The starting state picks the first frame below, and each tap then inverts it.
		this.toggled=toggled;
		
		if(textureGroup==0)
		{
			// The frame array holds index then index2, so frame 0 is the off texture and frame 1
			// is the on texture.
			textureRegion = new org.andengine.opengl.c.j.f(
			GameResources.getInstance().tileGroupD.get(index).a(),
			new org.andengine.opengl.c.j.b_2[] {GameResources.getInstance().tileGroupD.get(index),
					GameResources.getInstance().tileGroupD.get(index2)});			
		}
		if(textureGroup==1)
		{			
			textureRegion = new org.andengine.opengl.c.j.f(
			GameResources.getInstance().tileGroupE.get(index).a(),
			new org.andengine.opengl.c.j.b_2[] {GameResources.getInstance().tileGroupE.get(index),
					GameResources.getInstance().tileGroupE.get(index2)});
		}		
		
		sprite = new d.a.c.h.a_2(0,0,textureRegion,context.r())
		{
			@Override
			public boolean n(final d.a.d.b.a_2 pSceneTouchEvent
					, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
			
				if(this.p0() && inputEnabled)
				{
					if (pSceneTouchEvent.f())
					{
						resources.touchX = pSceneTouchEvent.d();
						resources.touchY = pSceneTouchEvent.e();
						sprite.C0(0.9f);
						isPressed=true;
					}
					
					if (pSceneTouchEvent.h()) {
						
						isPressed=false;
						sprite.C0(1.0f);
						// The state flips before the hook runs. Starting off, one tap calls
						// onToggleOn and shows frame 1, and a second tap calls onToggleOff and
						// shows frame 0.
						GameButton.this.toggled=!GameButton.this.toggled;
						if(GameButton.this.toggled)
						{
							onToggleOn();
							sprite.d1(1);
						}	
						else
						{										
							onToggleOff();
							sprite.d1(0);
						}
				    }
				}
					
				return true;
			}
			
			@Override
			public void s0(final float pSecondsElapsed) {			
				// restore the normal scale when the touch has left the sprite's bounds
				super.s0(pSecondsElapsed);
				if(isPressed)
				{
					if(resources.touchX<sprite.K() 
							|| resources.touchX>sprite.K()+sprite.N0())
					{
						isPressed=false;
						sprite.C0(1.0f);
					}
					
					if(resources.touchY<sprite.U() ||
					resources.touchY>sprite.U()+sprite.M0())
					{
						isPressed=false;
						sprite.C0(1.0f);
					}
				}
			}		
		};
		
		if(toggled)
			sprite.d1(1);
		else
			sprite.d1(0);
		
		if(width!=0 && height!=0)
		sprite.S0(width,height);
		
		sprite.w(x,y);		
		sprite.D0(sprite.N0()/2,sprite.M0()/2);
			
		// Unlike the plain constructor, this one adds the sprite to the scene directly rather than
		// to this button.
		scene.d0(sprite);		
		scene.J0(sprite);		
	}
	
	/**
	 * Forwards E0 to the sprite, which reaches it in the toggle form where the sprite is not this
	 * button's child.
	 */
	@Override
	public void E0(boolean pVisible) {
		if(sprite!=null)	
		{
			sprite.E0(pVisible);
		}
	}
	
	public float getHeight()
	{
		return sprite.M0();
	}
	
	public d.a.c.h.a_2 getSprite()
	{
		return sprite;
	}	
	
	public float getWidth()
	{
		return sprite.N0();
	}
	
	/**
	 * These empty hooks are for anonymous subclasses to override, each choosing the one that
	 * matches the constructor it used.
	 */
	public void onTap()
	{
	
	}
	
	public void onToggleOn()
	{
		
	}
	
	public void onToggleOff()
	{
		
	}
	
	public void setInputEnabled(boolean enabled)
	{
		inputEnabled=enabled;
	}
}
