/*
 * Builds the information screen. It holds a background with an overlay, a title, a text block, a
 * group of three powerup icons with descriptions, soundtrack credits, and a button that opens the
 * privacy policy page in a browser. Each createScene call makes a new scene and stores it, and
 * getScene returns that stored scene. clearNewSignInfo lowers a flag in the shared GameResources.
 */
package com.torlarel.flyffyorangeminigames;

import android.content.Intent;
import android.net.Uri;

import java.net.MalformedURLException;
import java.net.URL;

public class InfoScene {

	private d.a.c.f.e scene;
	
	private GameResources resources = GameResources.getInstance();
	
	private MainActivity activity;
	private d.a.b.b.a_2 camera;
	private org.andengine.opengl.d.e vertexBufferManager;
	
	public InfoScene(MainActivity activity,d.a.b.b.a_2 camera
			,org.andengine.opengl.d.e vertexBufferManager)
	{
		this.activity = activity;
		this.camera = camera;
		this.vertexBufferManager = vertexBufferManager;
	}
	
	public d.a.c.f.e createScene()
	{
		scene = new d.a.c.f.e();
		
		// The tile indexes used here (5, 16, 24, 35 and 36, plus 41 for the button) must exist in
		// tileGroupD.
		d.a.c.g.b_2 background = new d.a.c.h.d_2(0.0f,0.0f,resources.tileGroupD.get(5)
				,vertexBufferManager);
		background.S0(camera.k(),camera.h());
		scene.d0(background);
		
		d.a.c.h.d_2 overlay = new d.a.c.h.d_2(-5.0f,-5.0f,resources.tileGroupD.get(16)
				,vertexBufferManager);
		// Offset by -5 and grown by 10, so it overhangs the camera's k() by h() area by 5 on each
		// side before e(0.8f) is applied.
		overlay.S0(camera.k()+10.0f,camera.h()+10.0f);
		overlay.e(0.8f);
		scene.d0(overlay);
		
		d.a.c.i.b_2 titleText = new d.a.c.i.b_2(0.0f,0.0f,resources.font
				,"Information",vertexBufferManager);
		titleText.C0(1.8f);
		// The x is half of camera.k() minus half of the text's N0(); for example, k() 720 and N0()
		// 300 give 210.
		titleText.w(camera.k()/2.0f-titleText.N0()/2.0f,50.0f);
		scene.d0(titleText);
		
		d.a.c.a_2 descriptionText = new d.a.c.i.b_2(-210.0f,40.0f,resources.font
				,"Fluffy Orange mini games are directly connected\nto Fluffy Orange Live Wallpaper! You can unlock\nlots of items and features for Fluffy\nOrange Live Wallpaper by playing mini games.\n\n               Have fun!"
				,vertexBufferManager);
		descriptionText.C0(0.5f);
		scene.d0(descriptionText);
		
		// group holding the powerup icons and their descriptions
		d.a.c.a_2 powerupList = new d.a.c.a_2();
		scene.d0(powerupList);
		powerupList.w(0.0f,-160.0f);
		
		d.a.c.h.d_2 doubleIcon = new d.a.c.h.d_2(50.0f,490.0f,resources.tileGroupD.get(24)
				,vertexBufferManager);
		GameUtils.getInstance().scaleSprite(doubleIcon,0.8f);
		powerupList.d0(doubleIcon);
		
		d.a.c.a_2 doubleText = new d.a.c.i.b_2(-32.0f,490.0f,resources.font
				,"Powerup to double point count",vertexBufferManager);
		doubleText.C0(0.5f);
		powerupList.d0(doubleText);
		
		d.a.c.h.d_2 tripleIcon = new d.a.c.h.d_2(50.0f,590.0f,resources.tileGroupD.get(35)
				,vertexBufferManager);
		GameUtils.getInstance().scaleSprite(tripleIcon,0.8f);
		powerupList.d0(tripleIcon);
		
		d.a.c.a_2 tripleText = new d.a.c.i.b_2(-60.0f,560.0f,resources.font
				,"Special x3 powerup to triple\npoint count! INTERNET must be ON!",vertexBufferManager);
		tripleText.C0(0.5f);
		powerupList.d0(tripleText);
		
		d.a.c.h.d_2 quadrupleIcon = new d.a.c.h.d_2(50.0f,690.0f,resources.tileGroupD.get(36)
				,vertexBufferManager);
		GameUtils.getInstance().scaleSprite(quadrupleIcon,0.8f);
		powerupList.d0(quadrupleIcon);
		
		d.a.c.a_2 quadrupleText = new d.a.c.i.b_2(-75.0f,635.0f,resources.font
				,"New special x4 powerup to quadruple\npoint count for 20 seconds!\nINTERNET must be ON!"
				,vertexBufferManager);
		quadrupleText.C0(0.5f);
		powerupList.d0(quadrupleText);
		
		d.a.c.a_2 creditsTitle = new d.a.c.i.b_2(-40.0f,800.0f,resources.font
				,"Soundtrack credits:",vertexBufferManager);
		creditsTitle.C0(0.7f);
		scene.d0(creditsTitle);
		
		d.a.c.a_2 creditsText = new d.a.c.i.b_2(-275.0f,800.0f,resources.font
				,"'Daily Beetle'\nKevin MacLeod (incompetech.com)\nLicensed under Creative Commons: By Attribution 3.0\nhttp://creativecommons.org/licenses/by/3.0/"
				,vertexBufferManager);
		creditsText.C0(0.48f);
		scene.d0(creditsText);
		
		// privacy policy button, opens the policy page in the browser
		new GameButton(scene,200,700,0,0,41,0,activity)
		{
			@Override
			public void onTap()
			{
				try {
					// Starts the activity on the Android UI thread. If the URL object cannot be
					// built, url stays null and no page is opened.
					InfoScene.this.activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							URL url;
							try {
								url = new URL("http://developer.example/p/privacy.html");
							} catch (MalformedURLException e) {
								e.printStackTrace();
								url = null;
							}
							if (url != null) {
								Intent intent = new Intent(Intent.ACTION_VIEW,
										Uri.parse("http://developer.example/p/privacy-policy.html"));
								InfoScene.this.activity.startActivity(intent);
							}
						}
					});
				} catch (Exception e) {}
			}
		};
		
		return scene;
	}
	
	/**
	 * Returns the scene from the last createScene call, or null if none has been made.
	 */
	public d.a.c.f.e getScene()
	{
		return scene;
	}
	
	public void clearNewSignInfo()
	{
		resources.newSignInfo = false;
	}
}
