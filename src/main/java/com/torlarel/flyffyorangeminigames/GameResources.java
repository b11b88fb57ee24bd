package com.torlarel.flyffyorangeminigames;

import java.util.ArrayList;

public class GameResources {

	// ===========================================================
	// Fields
	// ===========================================================
	
    private static GameResources instance;

	public float scale = 50;
	
	public ArrayList<org.andengine.opengl.c.j.d_2> regionGroup0 = new ArrayList<org.andengine.opengl.c.j.d_2>();
	public ArrayList<org.andengine.opengl.c.j.d_2> regionGroup1 = new ArrayList<org.andengine.opengl.c.j.d_2>();
	public ArrayList<org.andengine.opengl.c.j.d_2> regionGroup2 = new ArrayList<org.andengine.opengl.c.j.d_2>();
	
	public d.a.a.g.a_2 sound1;
	public d.a.a.g.a_2 sound2;
	public d.a.a.g.a_2 sound3;
	public d.a.a.g.a_2 sound4;	
	public d.a.a.g.a_2 tickSound;
	public d.a.a.g.a_2 scoreSound;
	d.a.a.g.a_2 sound5;
	public d.a.a.g.a_2 sound6;
	public d.a.a.g.a_2 sound7;
	public d.a.a.g.a_2 sound8;
	public d.a.a.g.a_2 sound9;
	public d.a.a.g.a_2 sound10;
	public d.a.a.g.a_2 levelUpSound;
	public d.a.a.g.a_2 sound11;
	public d.a.a.g.a_2 sound12;
	public d.a.a.g.a_2 sound13;
	
	public d.a.a.f.a_2 music;
	
	public org.andengine.opengl.a.g fontTexture;
	public org.andengine.opengl.a.a_2 font;
	
	public float touchX;
	public float touchY;	
	
	int level;
	public int totalScore;
	int counter;
	boolean flag1;
	boolean flag2;
	boolean tutorialShown;
	public int highScoreMode0;
	public int highScoreMode1;
	public int highScoreMode2;	
	boolean flag3;	
	String text;	
	public int count;
	
	String name = new String();		
	public boolean soundEnabled = true;	
	public boolean musicEnabled;	
	public int score;
	public int mode = 0;
	
	public int lives;
	public int bestLevel;
	
	int pendingCount = 0;	
		
	// ===========================================================
    // Constructors
    // ===========================================================
    
    private GameResources() 
    {    	 	   
    	 
    }
    
    public synchronized static GameResources getInstance() 
    {    	
        if (instance == null) 
        {
            instance = new GameResources();
        }
         
        return instance;
    }
}
