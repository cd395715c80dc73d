/*
 * Runs the game screen: touches on this surface view are turned into state changes on the shared
 * engine object held in BaseActivity.dvizzok. The constructor reuses that engine on a resume and
 * rebuilds it on a new game. The surface callbacks pass it the surface size and start and stop a
 * DrawThread bound to it. onTouchEvent, holding a lock on the holder, checks the engine's pause
 * flag, status, status2 and statusHelpText in a fixed order and changes those fields or its press
 * flags. The static getmeny2 flag it sets is read and cleared by MySurfaceViewMenu.
 */
package velbevex.Prj17Menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.flurry.android.FlurryAgent;

/** Класс для работы с сенсором в игре*/
public class MySurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * Both flags are read by MySurfaceViewMenu, which reuses its menu instead of building a new
     * one while either is true, and clears both in its surfaceDestroyed; here only getmeny2 is
     * set, by the first pause-menu button.
     */
    public  static boolean getmeny=false;
    public  static boolean getmeny2=false;
	/**
	 * A new DrawThread is made each time the surface is created and is joined when it is
	 * destroyed.
	 */
	private DrawThread drawThread;
	private Context myContext;
    /**
     * The same object getHolder() returns; onTouchEvent synchronizes on it.
     */
    SurfaceHolder holder;
	/*
	 * создаем класс myDvizzok назначаем холст,загружаем рисунки и звуки под холст
	 */
	public MySurfaceView(Context context) {
		// добавляем реализацию
		this(context, null);
	}
	
	/**
	 * The engine is shared through a static field, so a recreated view either keeps the running
	 * game or replaces it, depending on getMyReset.
	 */
	public MySurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		myContext = context;
        holder=getHolder();
		holder.addCallback(this);
		// First start: no engine yet, so one is built on this view's holder, and the reset request
		// is cleared.
		if (BaseActivity.dvizzok == null) {
			BaseActivity.dvizzok = new myDvizzok(getHolder(),
					getResources(), myContext);
			BaseActivity.getMyReset = false;
		} else { // если нет нового запуска, а resume
			// getMyReset - если true – новая игра, если false – resume
			if (BaseActivity.getMyReset == false) {
				// Resume: the existing engine and its state are kept, and only the activity's
				// isOnStop flag is raised.
				Prj17GameActivity.isOnStop = true;
			} else {
				// New game requested: the old engine is dropped and rebuilt, then getMyReset is
				// cleared so the next recreation counts as a resume.
				BaseActivity.dvizzok = null;
				BaseActivity.dvizzok = new myDvizzok(getHolder(),
						getResources(), myContext);
				BaseActivity.getMyReset = false;
			}
		}

	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		// The size is passed on only while isSurfaceSize is false. Once it is set, later size
		// changes do not reach the engine.
		if (!BaseActivity.dvizzok.isSurfaceSize) {
			BaseActivity.dvizzok.setSurfaceSize(width, height);
		}

	}

	/**
	 * A thread cannot be started twice, so every new surface gets a fresh DrawThread;
	 * setRunning(true) comes before start() so the flag is already set when the thread begins.
	 */
	public void surfaceCreated(SurfaceHolder holder) {

		drawThread = new DrawThread(getHolder(), getResources(),
				BaseActivity.dvizzok);

		drawThread.setRunning(true);
		drawThread.start();
	}

	/**
	 * The running flag is cleared first, then join is retried until it succeeds, so this callback
	 * returns only after the draw thread has ended; an interrupt is ignored and the join simply
	 * repeats.
	 */
	public void surfaceDestroyed(SurfaceHolder holder) {
		boolean retry = true;
		drawThread.setRunning(false);
		while (retry) {
			try {
				drawThread.join();
				retry = false;
			} catch (InterruptedException e) {
				// we will try it again and again...
			}
		}

	}

    public void mypause(){
        BaseActivity.dvizzok.GetPaused(true);
        }

	/**
	 * Branches are tried in order: pause button, help button, store button, then the paused
	 * screens, then game-over buttons, then help status 21 to 23, and otherwise the three touch
	 * rectangles. Only the first match acts.
	 */
	public boolean onTouchEvent(MotionEvent event) {

		// Holding the holder's lock makes each event's reads and writes of engine fields one step.
		synchronized (holder) {
			int Action = event.getAction();
			// The pause button is active only while not paused and with status other than 10 and
			// 5.
			if (!BaseActivity.dvizzok.isPaused()
					&& BaseActivity.dvizzok.isButPause((int) event.getX(),
							(int) event.getY())
					&& BaseActivity.dvizzok.status != 10
					&& BaseActivity.dvizzok.status != 5) {
				BaseActivity.dvizzok.myClick();
				BaseActivity.dvizzok.GetPaused();

			} else if (!BaseActivity.dvizzok.isPaused()
					&& BaseActivity.dvizzok.isButHelp((int) event.getX(),
							(int) event.getY())
					&& BaseActivity.dvizzok.status != 10
					&& BaseActivity.dvizzok.status != 5
					&& BaseActivity.dvizzok.status != 21
					&& BaseActivity.dvizzok.status != 22
					&& BaseActivity.dvizzok.status != 23) {
				// Help shares the pause conditions and also excludes status 21, 22 and 23; it
				// pauses and opens status2 21 with statusHelpText reset to 0.
				BaseActivity.dvizzok.myClick();
				BaseActivity.dvizzok.GetPaused();
				BaseActivity.dvizzok.status2 = 21;
                BaseActivity.dvizzok.statusHelpText = 0;
                BaseActivity.isPokazHelp=false;
                
			} else if (!BaseActivity.dvizzok.isPaused()
					&& BaseActivity.dvizzok.isButMagazin((int) event.getX(),
							(int) event.getY())
					&& BaseActivity.dvizzok.status != 10
					&& BaseActivity.dvizzok.status != 5
					&& BaseActivity.dvizzok.status != 21
					&& BaseActivity.dvizzok.status != 22
					&& BaseActivity.dvizzok.status != 23) {
                // FlurryAgent.onEvent logs a named analytics event; the store then opens as
                // status2 31 with pokazatButNext set, which the status2 31 branch below requires.
                FlurryAgent.onEvent("Went to the store");
				BaseActivity.dvizzok.myClick();
				BaseActivity.dvizzok.GetPaused();
				BaseActivity.dvizzok.status2 = 31;
                BaseActivity.dvizzok.statusHelpText = 0;
                BaseActivity.pokazatButNext=true;
                BaseActivity.nebilKuplen=false;
			} else if (BaseActivity.dvizzok.isPaused()) {

				// Paused with status2 outside 21 to 24, 31 and 51: the plain pause menu with two
				// buttons side by side at the same top edge getPauseY().
				if (!((BaseActivity.dvizzok.status2 == 21)
						|| (BaseActivity.dvizzok.status2 == 22)
						|| (BaseActivity.dvizzok.status2 == 23)
						|| (BaseActivity.dvizzok.status2 == 24)
						|| (BaseActivity.dvizzok.status2 == 31) || (BaseActivity.dvizzok.status2 == 51))) {

					// Bounds are strict, so edges do not count: with getPauseX1() 100 and
					// getPauseI1w() 200, x must lie strictly between 100 and 300.
					if (BaseActivity.dvizzok.getPauseX1() < event.getX()
							&& event.getX() < BaseActivity.dvizzok.getPauseX1()
									+ BaseActivity.dvizzok.getPauseI1w()
							&& BaseActivity.dvizzok.getPauseY() < event.getY()
							&& event.getY() < BaseActivity.dvizzok.getPauseY()
									+ BaseActivity.dvizzok.getPauseI1h()) {
						BaseActivity.dvizzok.myClick();
						getmeny2=true;
					} else if (BaseActivity.dvizzok.getPauseX2() < event.getX()
							&& event.getX() < BaseActivity.dvizzok.getPauseX2()
									+ BaseActivity.dvizzok.getPauseI2w()
							&& BaseActivity.dvizzok.getPauseY() < event.getY()
							&& event.getY() < BaseActivity.dvizzok.getPauseY()
									+ BaseActivity.dvizzok.getPauseI2h()) {
						// The second pause button calls GetPaused again without setting getmeny2.
						BaseActivity.dvizzok.myClick();
						BaseActivity.dvizzok.GetPaused();
					}

				}

				else if ((BaseActivity.dvizzok.status2 == 21)
						|| (BaseActivity.dvizzok.status2 == 22)
						|| (BaseActivity.dvizzok.status2 == 23)
						|| (BaseActivity.dvizzok.status2 == 24)) {
					// A press sets nazatoBack and clicks once, and a release sets statusHelpText
					// to 41 with reversHelp true.
					// Returning true on the press is what lets the rest of the gesture reach this
					// view.
					if (BaseActivity.dvizzok.isButBack((int) event.getX(),
							(int) event.getY())
							&& BaseActivity.dvizzok.status2 > 21
							&& BaseActivity.dvizzok.statusHelpText == 4) {

						// Back needs status2 above 21 and Next at most 23, so at 21 only Next can
						// match, at 24 only Back, and at 22 or 23 both; either needs
						// statusHelpText 4.
						if (Action == MotionEvent.ACTION_DOWN && !BaseActivity.dvizzok.nazatoBack) {
							BaseActivity.dvizzok.nazatoBack = true;
							BaseActivity.dvizzok.myClick();
						} else if (Action == MotionEvent.ACTION_UP) {

                            BaseActivity.dvizzok.statusHelpText = 41;
							BaseActivity.dvizzok.reversHelp = true;
							BaseActivity.dvizzok.nazatoBack = false;
						}

						return true;

					}
					else if (BaseActivity.dvizzok.isButNext((int) event.getX(), (int) event.getY())
							&& BaseActivity.dvizzok.status2 <= 23
							&& BaseActivity.dvizzok.statusHelpText == 4)
					{

						if (Action == MotionEvent.ACTION_DOWN
								&& !BaseActivity.dvizzok.nazatoNext) {
							BaseActivity.dvizzok.nazatoNext = true;
							BaseActivity.dvizzok.myClick();

						} else if (Action == MotionEvent.ACTION_UP) {


                            BaseActivity.dvizzok.statusHelpText = 41;
							BaseActivity.dvizzok.reversHelp = false;
							BaseActivity.dvizzok.nazatoNext = false;

						}

						return true;
					} else if (Action == MotionEvent.ACTION_MOVE) {
						BaseActivity.dvizzok.nazatoNext = false;
						BaseActivity.dvizzok.nazatoBack = false;
						return super.onTouchEvent(event);
					}
					else if (BaseActivity.dvizzok.isGetBeresta((int) event
							.getX(), (int) event.getY())
							&& BaseActivity.dvizzok.status2 <= 23
							&& BaseActivity.dvizzok.statusHelpText == 4
							&& Action == MotionEvent.ACTION_DOWN) {
						// This control acts at once on ACTION_DOWN, with no press flag, and gives
						// the same result as releasing Next.
						BaseActivity.dvizzok.myClick();

                        BaseActivity.dvizzok.statusHelpText = 41;
						BaseActivity.dvizzok.reversHelp = false;

					}

				} else if (BaseActivity.dvizzok.status2 == 31) {

					// The store controls are live only while pokazatButNext is true, as the store
					// button above sets it.
					if (BaseActivity.pokazatButNext) {

						if (BaseActivity.dvizzok.isButNext((int) event.getX(),
								(int) event.getY())
								&& BaseActivity.dvizzok.statusHelpText == 4) {
							if (Action == MotionEvent.ACTION_DOWN
									&& !BaseActivity.dvizzok.nazatoNext) {
								BaseActivity.dvizzok.nazatoNext = true;
								BaseActivity.dvizzok.myClick();
							} else if (Action == MotionEvent.ACTION_UP) {
                                BaseActivity.dvizzok.statusHelpText = 41;
								BaseActivity.dvizzok.nazatoNext = false;

							}

							return true;

						}
                        else if (BaseActivity.dvizzok.isKlik1Pokupka(
                                (int) event.getX(), (int) event.getY())
                                && BaseActivity.dvizzok.statusHelpText == 4
                                && BaseActivity.kolKonfKupl
                                + BaseActivity.dvizzok.lifePodarok
                                <= 2 && !BaseActivity.dvizzok.CandyPokup) {
                            // Each purchase button needs CandyPokup false and kolKonfKupl plus
                            // lifePodarok under a limit: at most 2 for button 1, 1 for button 2
                            // and 0 for button 3. With kolKonfKupl 1 and lifePodarok 0 the sum is
                            // 1, so buttons 1 and 2 respond and button 3 does not.
                            if (Action == MotionEvent.ACTION_DOWN
                                    && !BaseActivity.dvizzok.statusNazatiePokupkaBool) {
                                BaseActivity.dvizzok.statusNazatiePokupkaBool = true;
                                // statusNazatiePokupka records which button, 1 to 3, is held down,
                                // and statusNazatiePokupkaBool keeps a repeated down from clicking
                                // again.
                                BaseActivity.dvizzok.statusNazatiePokupka = 1;
                                BaseActivity.dvizzok.myClick();
                            } else if (Action == MotionEvent.ACTION_UP) {

                                FlurryAgent.onEvent("Pressed candy 1");
                                // The request is sent on release over the button, with the id
                                // "candy1" and type "inapp"; a release elsewhere does not reach
                                // this branch.
                                Prj17GameActivity.mBillingService.requestPurchase(
                                        "candy1", "inapp", null);
                                BaseActivity.dvizzok.statusNazatiePokupkaBool = false;
                            }

                            return true;

                        }
                        else if (BaseActivity.dvizzok.isKlik2Pokupka(
                                (int) event.getX(), (int) event.getY())
                                && BaseActivity.dvizzok.statusHelpText == 4
                                && BaseActivity.kolKonfKupl
                                + BaseActivity.dvizzok.lifePodarok
                                <= 1 && !BaseActivity.dvizzok.CandyPokup) {

                            if (Action == MotionEvent.ACTION_DOWN
                                    && !BaseActivity.dvizzok.statusNazatiePokupkaBool) {
                                BaseActivity.dvizzok.statusNazatiePokupkaBool = true;
                                BaseActivity.dvizzok.statusNazatiePokupka = 2;
                                BaseActivity.dvizzok.myClick();
                            } else if (Action == MotionEvent.ACTION_UP) {

                                FlurryAgent.onEvent("Pressed candy 2");
                                Prj17GameActivity.mBillingService.requestPurchase("candy2", "inapp", null);
                                BaseActivity.dvizzok.statusNazatiePokupkaBool = false;
                            }

                            return true;

                        }
                        else if (BaseActivity.dvizzok.isKlik3Pokupka(
                                (int) event.getX(), (int) event.getY()) && BaseActivity.dvizzok.statusHelpText == 4
                                		&& BaseActivity.kolKonfKupl
                                        + BaseActivity.dvizzok.lifePodarok
                                        <= 0 && !BaseActivity.dvizzok.CandyPokup) {
                            if (Action == MotionEvent.ACTION_DOWN
                                    && !BaseActivity.dvizzok.statusNazatiePokupkaBool) {
                                BaseActivity.dvizzok.statusNazatiePokupkaBool = true;
                                BaseActivity.dvizzok.statusNazatiePokupka = 3;
                                BaseActivity.dvizzok.myClick();
                            } else if (Action == MotionEvent.ACTION_UP) {

                                FlurryAgent.onEvent("Pressed candy 3");

                                Prj17GameActivity.mBillingService.requestPurchase(
                                        "candy3", "inapp", null);
                                BaseActivity.dvizzok.statusNazatiePokupkaBool = false;
                            }

                            return true;

                        }

						else if (Action == MotionEvent.ACTION_MOVE) {
							// A drag off every store button clears the Next flag and both purchase
							// press fields.
							BaseActivity.dvizzok.nazatoNext = false;
							BaseActivity.dvizzok.statusNazatiePokupka = 0;
							BaseActivity.dvizzok.statusNazatiePokupkaBool = false;
							return super.onTouchEvent(event);
						}
						else if (BaseActivity.dvizzok.isGetBeresta((int) event
								.getX(), (int) event.getY())
								&& BaseActivity.kolKonfKupl == 3
								&& Action == MotionEvent.ACTION_DOWN) {
							// This control acts on ACTION_DOWN only when kolKonfKupl is exactly 3.
							BaseActivity.dvizzok.myClick();
                            BaseActivity.dvizzok.statusHelpText = 41;
							BaseActivity.dvizzok.reversHelp = false;

						}
					}
				}

				else if (BaseActivity.dvizzok.status2 == 51) { // если меню
																// после
																// победы
					BaseActivity.dvizzok.getCheck(true);
				}
			}

			else if (BaseActivity.dvizzok.getIsGameOver()
					&& BaseActivity.dvizzok.isbutEndAgain((int) event.getX(),
							(int) event.getY())) {
				// Game over: one button sets status 7 and the other status 6, and both clear the
				// game-over flag first.
				BaseActivity.dvizzok.myClick();
				BaseActivity.dvizzok.setIsGameOver(false);
				BaseActivity.dvizzok.status = 7;

			}

			else if (BaseActivity.dvizzok.getIsGameOver()
					&& BaseActivity.dvizzok.isbutEndMenu((int) event.getX(),
							(int) event.getY())) {
				BaseActivity.dvizzok.myClick();
				BaseActivity.dvizzok.setIsGameOver(false);
				BaseActivity.dvizzok.status = 6;

			}
			else if (BaseActivity.dvizzok.status == 21
					|| BaseActivity.dvizzok.status == 22
					|| BaseActivity.dvizzok.status == 23) {

				// Help pages shown without pausing, keyed on status rather than status2, with the
				// same Back and Next limits: at 21 only Next, at 23 both.
				if (BaseActivity.dvizzok.isButBack((int) event.getX(),
						(int) event.getY())
						&& BaseActivity.dvizzok.status > 21
						&& BaseActivity.dvizzok.statusHelpText == 4) {

					if (Action == MotionEvent.ACTION_DOWN && !BaseActivity.dvizzok.nazatoBack) {
						BaseActivity.dvizzok.nazatoBack = true;
						BaseActivity.dvizzok.myClick();
					} else if (Action == MotionEvent.ACTION_UP) {

                        BaseActivity.dvizzok.statusHelpText = 41;
						BaseActivity.dvizzok.reversHelp = true;
						BaseActivity.dvizzok.nazatoBack = false;
					}

					return true;

				}

				else if (BaseActivity.dvizzok.isButNext((int) event.getX(),
						(int) event.getY()) && BaseActivity.dvizzok.status <= 23
						&& BaseActivity.dvizzok.statusHelpText == 4) {

					if (Action == MotionEvent.ACTION_DOWN && !BaseActivity.dvizzok.nazatoNext) {
						BaseActivity.dvizzok.nazatoNext = true;
						BaseActivity.dvizzok.myClick();

					} else if (Action == MotionEvent.ACTION_UP) {


                        BaseActivity.dvizzok.statusHelpText = 41;
						BaseActivity.dvizzok.reversHelp = false;
						BaseActivity.dvizzok.nazatoNext = false;

					}

					return true;
				} else if (Action == MotionEvent.ACTION_MOVE) {
					BaseActivity.dvizzok.nazatoNext = false;
					BaseActivity.dvizzok.nazatoBack = false;
					return super.onTouchEvent(event);
				}
				// Not an else branch, but every branch above it returns, so it runs only when
				// neither button matched and the action is not a move.
				if (BaseActivity.dvizzok.isGetBeresta((int) event.getX(),
						(int) event.getY())
						&& BaseActivity.dvizzok.status <= 23
						&& BaseActivity.dvizzok.statusHelpText == 4
						&& Action == MotionEvent.ACTION_DOWN) {
					BaseActivity.dvizzok.myClick();

                    BaseActivity.dvizzok.statusHelpText = 41;
					BaseActivity.dvizzok.reversHelp = false;

				}

			}

			else {
				// getCheck(true) is called on every touch that reaches this branch. Rectangle i
				// starts at xmatrix(i), ymatrix(i) and has size kMatrW() by kMatrH(), inclusive at
				// all edges.
				BaseActivity.dvizzok.getCheck(true);
				for (int i = 0; i < 3; i++) {
					if ((BaseActivity.dvizzok.xmatrix(i) <= event.getX())
							&& ((event.getX()) <= (BaseActivity.dvizzok
									.xmatrix(i) + BaseActivity.dvizzok
									.kMatrW()))
							&& (BaseActivity.dvizzok.ymatrix(i) <= event.getY())
							&& ((event.getY()) <= (BaseActivity.dvizzok
									.ymatrix(i) + BaseActivity.dvizzok
									.kMatrH()))) {
						// The loop stops at the first hit, so where rectangles overlap the lower
						// index wins.
						BaseActivity.dvizzok.setNumberMatr(i);
						BaseActivity.dvizzok.muzDollTochPlay();
						return super.onTouchEvent(event);
					}
				}
				// 3 records a touch that hit none of the three rectangles.
				BaseActivity.dvizzok.setNumberMatr(3);

			}
            return super.onTouchEvent(event);
		}    }}
