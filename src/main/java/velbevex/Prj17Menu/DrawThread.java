package velbevex.Prj17Menu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * Each frame advances the game engine, then draws it. The loop ends when the surface goes away
 * (setRunning(false)) or when play asks for the menu, and then the menu is started.
 */
public class DrawThread extends Thread {
	private boolean runFlag = false;
	private SurfaceHolder surfaceHolder;
	myDvizzok dv;

	public DrawThread(SurfaceHolder surfaceHolder, Resources resources, myDvizzok dv) {
		this.surfaceHolder = surfaceHolder;
		this.dv = dv;
	}

	public void setRunning(boolean run) {
		runFlag = run;
	}

	@Override
	public void run() {
		Canvas canvas;
		boolean vMenu = false;
		while (runFlag) {
			synchronized (surfaceHolder) {
				dv.update();
			}
			// A null canvas only drops this frame.
			canvas = null;
			try {
				canvas = surfaceHolder.lockCanvas(null);
				if (canvas != null) {
					synchronized (surfaceHolder) {
						dv.doDraw(canvas);
					}
				}
			} finally {
				if (canvas != null) {
					surfaceHolder.unlockCanvasAndPost(canvas);
				}
			}
			try {
				sleep(15);
			} catch (InterruptedException e) {
			}
			// Status 6 is game over or victory -> menu; getmeny2 is pause -> menu.
			if (dv.status == 6 || MySurfaceView.getmeny2) {
				vMenu = true;
				runFlag = false;
			}
		}
		if (vMenu) {
			// Either flag keeps the loaded menu.
			if (!MySurfaceView.getmeny2) MySurfaceView.getmeny = true;
			dv.muzGameStop();
			BaseActivity.isGaming = false;
			Context myc = dv.getcontextMy();
			Intent intent = new Intent(myc, MenuActivity.class);
			myc.startActivity(intent);
			((Activity) myc).finish();
		}
	}
}
