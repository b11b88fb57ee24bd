/*
 * A single shared instance holds the game's common state: texture tile lists, sounds, music and
 * font, the stored touch position, scores and settings flags. Scenes and buttons read and write
 * the public fields directly through getInstance, and only the creation of the instance is
 * synchronized.
 */
package com.torlarel.flyffyorangeminigames;

import java.util.ArrayList;

public class GameResources {

	// ===========================================================
	// Fields
	// ===========================================================
	
    private static GameResources instance;

	public float scale = 50;
	
	/**
	 * These lists start empty and must be filled before any scene is built. GameButton maps
	 * texture groups 0, 1 and 2 to lists D, E and F, and callers index into them directly.
	 */
	public ArrayList<org.andengine.opengl.c.j.d_2> tileGroupD = new ArrayList<org.andengine.opengl.c.j.d_2>();
	public ArrayList<org.andengine.opengl.c.j.d_2> tileGroupE = new ArrayList<org.andengine.opengl.c.j.d_2>();
	public ArrayList<org.andengine.opengl.c.j.d_2> tileGroupF = new ArrayList<org.andengine.opengl.c.j.d_2>();
	
	public d.a.a.g.a_2 launchSound;
	public d.a.a.g.a_2 resetSound;
	public d.a.a.g.a_2 nomSound;
	public d.a.a.g.a_2 missSound;	
	public d.a.a.g.a_2 tickSound;
	public d.a.a.g.a_2 scoreSound;
	d.a.a.g.a_2 sound5;
	public d.a.a.g.a_2 hitSound;
	public d.a.a.g.a_2 flapSound;
	public d.a.a.g.a_2 pointSound;
	public d.a.a.g.a_2 powerupSound;
	public d.a.a.g.a_2 dieSound;
	public d.a.a.g.a_2 levelUpSound;
	public d.a.a.g.a_2 placeSound;
	public d.a.a.g.a_2 perfectSound;
	public d.a.a.g.a_2 badSound;
	
	public d.a.a.f.a_2 music;
	
	public org.andengine.opengl.a.g fontTexture;
	public org.andengine.opengl.a.a_2 font;
	
	/**
	 * GameButton writes these when a touch event reports f(), and each button's per-frame check
	 * reads them.
	 */
	public float touchX;
	public float touchY;	
	
	int appVersion;
	public int totalScore;
	int sound;
	boolean showRewardInfo;
	boolean newItemsAdded;
	boolean newSignInfo;
	public int highScoreChuJump;
	public int highScoreTower;
	public int highScoreNomChu;	
	boolean newSaveSystem;	
	String preferencesName;	
	public int bonusCount;
	
	String touchState = "";		
	public boolean gameStopped = true;	
	public boolean roundOver;	
	public int score;
	/**
	 * Selects which best score GameOverScene updates: 0 for highScoreChuJump, 1 for
	 * highScoreTower, 2 for highScoreNomChu.
	 */
	public int mode = 0;
	
	public int skin;
	public int unlockedItemCount;
	
	int newMessageId = 0;	
		
	// ===========================================================
    // Constructors
    // ===========================================================
    
    private GameResources() 
    {    	 	   
    	 
    }
    
    /**
     * Synchronized so that two threads making the first call cannot create two instances.
     */
    public synchronized static GameResources getInstance() 
    {    	
        if (instance == null) 
        {
            instance = new GameResources();
        }
         
        return instance;
    }
}
