/*
 * Runs the menu screen on a surface view backed by a static dvMenu. When neither MySurfaceView
 * flag is set, the view builds a new dvMenu and, once the surface exists, creates and starts a
 * gameLoadPicMus loader in BaseActivity.MyPicMus. When a flag is set, the existing dvMenu is
 * rebound to this holder and no loader is made. Destroying the surface stops and joins the draw
 * thread, joins the loader, then clears both flags so the next menu starts fresh.
 */
package velbevex.Prj17Menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

	/**
	 * класс меню специально для поверхностью
	 */
public class MySurfaceViewMenu extends SurfaceView implements SurfaceHolder.Callback {
	private MenuDrawThread MenudrawThread;
	Context menuContext;
	/**
	 * Static, so it outlives each view and can be reused when coming back from the game.
	 */
	static dvMenu mydvMenu;
	SurfaceHolder menuholder;
	/*
	 * создаем класс dvMenu назначаем холст,загружаем рисунки и звуки под холст
	 */

	public MySurfaceViewMenu(Context context) {
		super(context);
		// добавляем реализацию
		getHolder().addCallback(this);
	}

	public MySurfaceViewMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		menuContext = context;
        menuholder=getHolder();
        menuholder.addCallback(this);
		// The flags come from the game view's pause menu; when neither is set the old menu and
		// loader are discarded and a new dvMenu is built, otherwise dvMenu2 rebinds the existing
		// one.
		if ((!MySurfaceView.getmeny2) && (!MySurfaceView.getmeny)) {

			mydvMenu = null;
			BaseActivity.MyPicMus=null;
            mydvMenu= new dvMenu(menuholder, getResources(), menuContext);

		} else {
			mydvMenu.dvMenu2(menuholder, menuContext);
		}
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {}

	public void surfaceCreated(SurfaceHolder holder) {

		MenudrawThread = new MenuDrawThread(getHolder(), getResources(),
				mydvMenu);
		// The loader exists only on the fresh path; setRunning(true) comes before both start()
		// calls, so the draw thread's flag is set before it begins.
		if ((!MySurfaceView.getmeny2) && (!MySurfaceView.getmeny)) {
			BaseActivity.MyPicMus = new gameLoadPicMus(getResources(), menuContext);
		}
		MenudrawThread.setRunning(true);
		if ((!MySurfaceView.getmeny2) && (!MySurfaceView.getmeny)) {
			BaseActivity.MyPicMus.start();
		}
		MenudrawThread.start();
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		boolean retry = true;
		MenudrawThread.setRunning(false);
		while (retry) {
			try {
				MenudrawThread.join();
				retry = false;
			} catch (InterruptedException e) {
				// we will try it again and again...
			}
		}
		retry = true;
		while (retry) {
			try {
				// On the reuse path MyPicMus is the earlier loader; join on a thread that has
				// ended returns at once.
				BaseActivity.MyPicMus.join();
				retry = false;
			} catch (InterruptedException e) {
				// we will try it again and again...
			}
		}

		// Cleared after both threads have ended, so the next menu view takes the fresh path.
		MySurfaceView.getmeny2 = false;
		MySurfaceView.getmeny = false;

	}

	/**
	 * Always returns true, so every event of a gesture reaches this view; getIsMenu() picks the
	 * screen.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		synchronized (menuholder){
			int Action = event.getAction();
			if (mydvMenu.getIsMenu() == 1) {

					// Screen 1: a press on the game button needs trueLoading and sets status 2;
					// settings sets status 3. Releases only reset the down flag and actmove.
					if ((BaseActivity.trueLoading)&&(Action==MotionEvent.ACTION_DOWN)&&(mydvMenu.isGetPointGame(event.getX(), event.getY()))) {
						mydvMenu.butSoundPlay();
						mydvMenu.setStatus(2);
						mydvMenu.actmove=false;
						mydvMenu.setDownUp(true);
					} else if ((Action==MotionEvent.ACTION_UP)&&(mydvMenu.isGetPointGame(event.getX(), event.getY()))) {
						mydvMenu.setDownUp(false);
						mydvMenu.actmove=false;
					} else if ((Action==MotionEvent.ACTION_DOWN)&&(mydvMenu.isGetPointSettings(event.getX(), event.getY()))) {
						mydvMenu.butSoundPlay();
						mydvMenu.setStatus(3);
						mydvMenu.actmove=false;
						mydvMenu.setDownUp(true);
					} else if ((Action==MotionEvent.ACTION_UP)&&(mydvMenu.isGetPointSettings(event.getX(), event.getY()))) {
						mydvMenu.setDownUp(false);
						mydvMenu.actmove=false;
					}
					else if (((!mydvMenu.isGetPointSettings(event.getX(), event.getY()))&&mydvMenu.menuStatus==3)||((!mydvMenu.isGetPointGame(event.getX(), event.getY()))&&mydvMenu.menuStatus==2)) {
						if(Action==MotionEvent.ACTION_MOVE) {
							mydvMenu.actmove = true;
						}
					}
			} else if (mydvMenu.getIsMenu() == 2) {
				// Screen 2: left, sound and music buttons set status 4, 10 and 11 on press.
				if (Action == MotionEvent.ACTION_DOWN  && (mydvMenu.isGetPointButLeft(event.getX(), event.getY()))) {
					mydvMenu.setStatus(4);
					mydvMenu.setDownUp(true);
					mydvMenu.actmove=false;
				} else if (Action==MotionEvent.ACTION_UP &&(mydvMenu.isGetPointButLeft(event.getX(), event.getY()))) {
					mydvMenu.setDownUp(false);
					mydvMenu.actmove=false;
				} else if (Action == MotionEvent.ACTION_DOWN  && (mydvMenu.isGetPointButSound(event.getX(), event.getY()))) {
					mydvMenu.setStatus(10);
					mydvMenu.setDownUp(true);
					mydvMenu.actmove=false;
				} else if (Action==MotionEvent.ACTION_UP &&(mydvMenu.isGetPointButSound(event.getX(), event.getY()))) {
					mydvMenu.setDownUp(false);
					mydvMenu.actmove=false;
				} else if (Action == MotionEvent.ACTION_DOWN  && (mydvMenu.isGetPointButMusic(event.getX(), event.getY()))) {
					mydvMenu.setStatus(11);
					mydvMenu.setDownUp(true);
					mydvMenu.actmove=false;
				} else if (Action==MotionEvent.ACTION_UP &&(mydvMenu.isGetPointButMusic(event.getX(), event.getY()))) {
					mydvMenu.setDownUp(false);
					mydvMenu.actmove=false;
				}
				else if (((!mydvMenu.isGetPointButLeft(event.getX(), event.getY()))&&mydvMenu.menuStatus==4)
						||((!mydvMenu.isGetPointButSound(event.getX(), event.getY()))&&mydvMenu.menuStatus==10)
						||((!mydvMenu.isGetPointButMusic(event.getX(), event.getY()))&&mydvMenu.menuStatus==11)) {
					if(Action==MotionEvent.ACTION_MOVE) {
						mydvMenu.actmove = true;
					}
				}
			} else if (mydvMenu.getIsMenu() == 3) {
                    // Screen 3 has only the left button, which sets status 8, and any drag off it
                    // raises actmove.
                    if ((Action==MotionEvent.ACTION_DOWN)&& (mydvMenu.isGetPointButLeft(event.getX(), event.getY()))) {
                        mydvMenu.setStatus(8);
                        mydvMenu.setDownUp(true);
                        mydvMenu.actmove=false;
                    } else if ((Action==MotionEvent.ACTION_UP)&& (mydvMenu.isGetPointButLeft(event.getX(), event.getY()))) {
                        mydvMenu.setDownUp(false);
                        mydvMenu.actmove=false;
                    }
                    else if  ((!mydvMenu.isGetPointButLeft(event.getX(), event.getY()))&&(Action==MotionEvent.ACTION_MOVE)) {
                        mydvMenu.actmove=true;
                    }
                }

                return true;
        }
	}
}
