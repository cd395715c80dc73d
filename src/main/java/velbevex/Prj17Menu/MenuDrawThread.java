/*
 * Background loop for the menu screen on a SurfaceView, driven by the dvMenu object's status code.
 * On each pass, once BaseActivity.trueLoading is set, it runs the status-specific update calls,
 * then locks the canvas and draws the screen group for that status; before that it draws only the
 * loading screen. The loop ends when setRunning(false) is called or the status reaches 14. Menu
 * music is then paused; on 14 the shared flags are reset and Prj17GameActivity is started in place
 * of the current activity.
 */
package velbevex.Prj17Menu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.view.SurfaceHolder;

public class MenuDrawThread extends Thread{
	private boolean runFlag = false;
	private SurfaceHolder surfaceHolder;
	dvMenu mydv;
	
	public MenuDrawThread(SurfaceHolder surfaceHolder, Resources resources, dvMenu dv) {
		this.surfaceHolder = surfaceHolder;
		this.mydv = dv;
	}
	/**
	 * Takes the holder from the view and leaves mydv unset.
	 */
	public MenuDrawThread (MySurfaceView helloView) {
		surfaceHolder = helloView.getHolder();
	}

	public void setRunning(boolean run) {
		runFlag=run;
	}
	@Override
	public void run() {
		Canvas canvas;
		long ntime;
		// runFlag is checked once per frame, so setRunning(false) from another thread stops the
		// loop after the current frame ends.
		while (runFlag) {
			ntime=System.currentTimeMillis();
			
			if (BaseActivity.trueLoading){
				mydv.muzMenuPlay();
				if (mydv.getStatus()==0) {
						mydv.butSoundPlay2();
						BaseActivity.lastLevel=0;
						mydv.scaleButGame();
					} 
				else if (mydv.getStatus()==1){
					mydv.scaleButSett();
					mydv.mySoundRep();
				}
				else if (mydv.getStatus()==2) {
					if(mydv.scaleButGameTochObol()) {
						mydv.mySoundRep();
						// Status 14 means leaving for the game; the check after drawing ends the
						// loop once this frame has been posted.
						mydv.setStatus(14);
					}
				}
				else if (mydv.getStatus()==3) {
					if(mydv.scaleButSettTochObol()) {
						mydv.mySoundRep();
					}
				}
				else if (mydv.getStatus()==4) {
					mydv.butSoundPlay();
					if(mydv.scaleButLeftTochObol()) mydv.mySoundRep();
				}
				else if (mydv.getStatus()==6) {
				}
				else if (mydv.getStatus()==8) {
					mydv.butSoundPlay();
					if(mydv.scaleButLeftTochObol2()) mydv.mySoundRep();
				}
				else if (mydv.getStatus()==9) {
				}
				else if (mydv.getStatus()==10) {
					mydv.butSoundPlay();
					if(mydv.scaleButSoundTochObol()) mydv.mySoundRep();
				}
				else if (mydv.getStatus()==11) {
					mydv.butSoundPlay();
					if(mydv.scaleButMusicTochObol()) mydv.mySoundRep();
				}
			}
				
			canvas = null;
			try {
				// lockCanvas can return null while the surface is not ready. The drawing calls
				// then throw, the catch below swallows it, and finally skips the unlock.
				canvas = surfaceHolder.lockCanvas(null);
				try {
				if (BaseActivity.trueLoading){
					synchronized (surfaceHolder) {
						if ((mydv.getStatus()==0)||(mydv.getStatus()==1)||(mydv.getStatus()==2)||(mydv.getStatus()==3)){
							mydv.drawFon(canvas);
				        	mydv.drawFon2(canvas);
				        	// On status 0 the game button appears only once mydv.kol reaches 40;
				        	// on statuses 1 to 3 it is always drawn.
				        	if ((mydv.getStatus()==0)&&(mydv.kol>=40))
				        	mydv.drawButGame(canvas);
				        	else if (mydv.getStatus()!=0) mydv.drawButGame(canvas);
				        	if (mydv.getStatus()!=0) mydv.drawButSettings(canvas);
						}
						else if ((mydv.getStatus()==5)||(mydv.getStatus()==4)||(mydv.getStatus()==6)||
								(mydv.getStatus()==9)||(mydv.getStatus()==10)||(mydv.getStatus()==11)){
							mydv.drawSettings(canvas);
							mydv.drawSettings2(canvas);
						}
						else if ((mydv.getStatus()==7)||(mydv.getStatus()==8)){
							mydv.drawAbout(canvas);
							mydv.drawAbout2(canvas);
						}
						else {
							mydv.drawFon(canvas);
				        	mydv.drawFon2(canvas);
				        	mydv.drawButGame(canvas);
				        	mydv.drawButSettings(canvas);
						}
					}
				}
				else {
					synchronized (surfaceHolder) {
							mydv.drawLoading(canvas);
					}
				}
				} catch (NullPointerException e) {}
			} finally {
				if (canvas != null) {
					surfaceHolder.unlockCanvasAndPost(canvas);
				}
			}
			// Sleeps 10 ms only when the frame took more than 3 ms; faster frames go straight to
			// the next pass.
			if (System.currentTimeMillis()-ntime>3) try {sleep(10);} catch (Exception e) {}
			if(mydv.getStatus()==14) runFlag=false;
		}
		// Music is paused whenever the loop ends, whether it was stopped by setRunning or by
		// status 14.
		mydv.muzMenuPause();
		mydv.muzMenuPause2();
		if (mydv.getStatus()==14){
			Prj17GameActivity.mypause=false;
			MySurfaceView.getmeny=false;
			MySurfaceView.getmeny2=false;
			BaseActivity.getMyReset=true;
			BaseActivity.isGaming=true;
			mydv.muzMenuPause();
			mydv.muzMenuPause2();
			mydv.def();
			Context myc;
			myc=mydv.getcontextMy();
			Intent intent = new Intent(myc, Prj17GameActivity.class);
			// The context must be an Activity, because the next line casts it to finish the menu
			// after starting the game.
			myc.startActivity(intent);
			((Activity) myc).finish();
		}
		else BaseActivity.isGaming=false;
	}
}
