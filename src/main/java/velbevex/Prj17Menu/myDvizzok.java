/*
 * Runs one game as a state machine on status, with status2 laid over it while paused. Touches move
 * it between phases through getCheck and setNumberMatr, and update() advances the timed parts once
 * per frame: the shuffle, page fades, the victory wait and a new game at status 7. Nothing is
 * updated or drawn until setSurfaceSize has scaled the pictures to the screen height and placed
 * every doll and button, so that call must come first. Progress goes into BaseActivity's static
 * fields as it happens, and help and shop pictures are loaded into the shared MyPicMus only when
 * their page is first shown.
 */
package velbevex.Prj17Menu;

import java.util.Random;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;

/**
 * The game engine: three dolls, one hides a candy, they shuffle and the player picks one. It
 * draws with the pictures and plays the sounds that gameLoadPicMus loaded into
 * BaseActivity.MyPicMus. DrawThread calls update() and doDraw() once a frame; MySurfaceView hands
 * it the touches.
 *
 * status: 0 show the candy, 1 shuffle, 2 choose, 3 result, 5 game over, 6 back to the menu, 7 play
 * again, 10 victory, 21-23 the help pages of a first game. status2, while paused: 0 pause menu,
 * 21-23 help pages, 24 help closing, 31 shop, 51 after the victory.
 */
public class myDvizzok {
	/**
	 * The level whose correct pick sets pobeda; urov is not raised past it.
	 */
	public static final int MAX_UROV = 30;

	/**
	 * DrawThread reads this after each frame and leaves for the menu once it is 6.
	 */
	public int status = 0;
	public int status2 = 0;
	public int statusHelpText = 0; // 0..3 the page appears, 4 shown, 41.. it leaves
	/**
	 * When set, the page that is fading out is followed by the one before it rather than the one
	 * after (see listat).
	 */
	public boolean reversHelp = false;
	/**
	 * While true, the Next or Back button is drawn with the half-transparent black paint, which
	 * shows it as pressed.
	 */
	public boolean nazatoNext = false;
	public boolean nazatoBack = false;
	public boolean isSurfaceSize = false;
	/**
	 * Lives given at every fifth level; together with BaseActivity.kolKonfKupl they stay below
	 * three gifts (see setNumberMatr and risMagazin).
	 */
	public int lifePodarok = 0;
	public boolean CandyPokup = false;
	/**
	 * Shop row statusNazatiePokupka (1..3) is drawn as pressed only while this flag is also true.
	 */
	public boolean statusNazatiePokupkaBool = false;
	public int statusNazatiePokupka = 0;

	public int urov = 1; // the level being played
	public int life = 3;
	public int medal = 0;
	public boolean pobeda = false; // the last level is passed
	public int nomerKonf = 0; // the place (0..2) of the doll with the candy
	public int nomerVybor = -1; // the place picked in this round
	public int[] sdvigA, sdvigB; // shuffle step i swaps the dolls at places sdvigA[i] and sdvigB[i]
	public int nomerSdvig = 0;
	public int kadrSdvig = 16; // frames a step takes
	/**
	 * Frames counted within the current shuffle step; it is reset to 0 when each step starts.
	 */
	public int kadr = 0;
	/**
	 * Frames since the victory began; it times the 30-frame wait and turns the confetti pictures.
	 */
	public int kadrPobeda = 0;

	/**
	 * While true, update() only advances the status2 screens and leaves status alone.
	 */
	private boolean paused = false;
	/**
	 * Set when the last life is lost; only setIsGameOver clears it.
	 */
	private boolean isGameOver = false;
	private Resources resources;
	private Context context;
	private gameLoadPicMus pm;
	private helpKoord koord;
	private Random rnd = new Random();
	private Paint paintTen, paintStr;

	/**
	 * Margin used for all layout, 10 px for every 800 px of screen height.
	 */
	private int width, height, otstup;
	private Bitmap bitMatr, bitMatrLeft, bitMatrRight, bitMatrSmile, bitMatrSad;
	private int matrW, matrH;
	/**
	 * Home x of each of the three places; xMatr and yMatr hold where each doll is drawn at this
	 * moment, and they differ only during a swap.
	 */
	private float[] xMesto = new float[3];
	private float yMesto;
	private float[] xMatr = new float[3];
	private float[] yMatr = new float[3];
	private int xPause, xHelp, xMagazin, yBut;
	private int pauseX1, pauseX2, pauseY;
	private int xEndAgain, xEndMenu, yEnd;

	private int stranica = 0; // the page whose pictures are loaded: 21-23 help, 31 shop
	private float kHelp = 1; // helpKoord's positions times this fit the page on the screen
	private int xBeresta, yBeresta, wBeresta, hBeresta;
	private int xNext, xBack, yNext;
	private Bitmap[] picKonfeti = new Bitmap[3];
	private int xKupit;
	private int[] yKupit = new int[3];

	/**
	 * The constructor starts a fresh game straight away, so BaseActivity.kolKonfKupl must already
	 * be loaded when the engine is built.
	 */
	public myDvizzok(SurfaceHolder holder, Resources resources, Context context) {
		this.resources = resources;
		this.context = context;
		pm = BaseActivity.MyPicMus;
		koord = new helpKoord();
		paintTen = new Paint();
		paintTen.setColor(Color.BLACK);
		paintTen.setAlpha(126);
		paintStr = new Paint();
		// novaIgra leaves status at 0; the help check below then replaces it with the first help
		// page.
		novaIgra();
		// A first game shows the three help pages before its first round.
		if (BaseActivity.isPokazHelp) {
			status = 21;
			statusHelpText = 0;
		}
	}

	public Context getcontextMy() {
		return context;
	}

	/**
	 * Resets the level, medals and gift lives, starts the first round, and records level 1 as the
	 * last level played without lowering the record.
	 */
	private void novaIgra() {
		urov = 1;
		medal = 0;
		lifePodarok = 0;
		// Bought candies are extra lives: with kolKonfKupl 2 the game starts with 3 + 2 = 5.
		life = 3 + BaseActivity.kolKonfKupl;
		pobeda = false;
		BaseActivity.lastLevel = urov;
		BaseActivity.recordNew = Math.max(BaseActivity.recordNew, urov);
		novyRaund();
	}

	/**
	 * Hides the candy in a random place and waits at status 0 for the touch that starts the
	 * shuffle.
	 */
	private void novyRaund() {
		nomerKonf = rnd.nextInt(3);
		nomerVybor = -1;
		kadr = 0;
		status = 0;
	}

	/** Starts the shuffle: more swaps, each faster, as the level grows. */
	private void nachatPeremeshivanie() {
		// Integer division makes the count rise every three levels: level 1 gives 3 swaps, level 9
		// gives 6 and level 30 gives 13.
		int kol = 3 + urov / 3;
		sdvigA = new int[kol];
		sdvigB = new int[kol];
		for (int i = 0; i < kol; i++) {
			sdvigA[i] = rnd.nextInt(3);
			// Adding 1 or 2 modulo 3 never lands back on sdvigA[i], so every step swaps two
			// different places; for example a = 2 plus 1 + 1 gives 4 % 3 = 1.
			sdvigB[i] = (sdvigA[i] + 1 + rnd.nextInt(2)) % 3;
		}
		// The swaps get faster as the level grows: level 1 takes 16 frames per swap and level 30
		// takes 16 - 10 = 6.
		kadrSdvig = Math.max(6, 16 - urov / 3);
		nomerSdvig = 0;
		kadr = 0;
		status = 1;
	}

	/**
	 * Scales everything to the height, with 800 px as the base: h = 1600 gives kf = 2 and a margin
	 * of 20. isSurfaceSize is set last, so update() and doDraw() do nothing until every position
	 * is known.
	 */
	public void setSurfaceSize(int w, int h) {
		width = w;
		height = h;
		float kf = h / 800f;
		otstup = (int) (10 * kf);
		bitMatr = masht(pm.matrehska, kf);
		bitMatrLeft = masht(pm.matrehskaLeft, kf);
		bitMatrRight = masht(pm.matrehskaRight, kf);
		bitMatrSmile = masht(pm.matrSmile1, kf);
		bitMatrSad = masht(pm.matrSad1, kf);
		// The loader declares the lives label but leaves it to the engine.
		pm.LifeRus = zagruzit(R.drawable.liferus, kf);
		matrW = bitMatr.getWidth();
		matrH = bitMatr.getHeight();
		// The place centres sit at 1/6, 3/6 and 5/6 of the width; with w = 1200 they are at 200,
		// 600 and 1000, minus half a doll width.
		for (int i = 0; i < 3; i++)
			xMesto[i] = w * (2 * i + 1) / 6f - matrW / 2f;
		// The dolls are centred vertically at 55% of the height.
		yMesto = h * 0.55f - matrH / 2f;
		// Puts the dolls at their homes; a new size can arrive while a swap has moved them.
		postavit();
		yBut = otstup;
		// The top-right buttons are laid out leftwards from the right edge: pause, then help, then
		// shop, one margin apart.
		xPause = w - otstup - pm.butPause.getWidth();
		xHelp = xPause - otstup - pm.helpButton.getWidth();
		xMagazin = xHelp - otstup - pm.picMagazinBut.getWidth();
		// The pause and game-over buttons sit on either side of the centre line, at mid-height.
		pauseY = h / 2;
		pauseX1 = w / 2 - otstup - pm.pauseToMenu.getWidth();
		pauseX2 = w / 2 + otstup;
		yEnd = h / 2;
		xEndAgain = w / 2 - otstup - pm.butEndAgain.getWidth();
		xEndMenu = w / 2 + otstup;
		isSurfaceSize = true;
	}

	/**
	 * Scales both sides by the same factor; the cast drops the fraction, so 101 px at 0.5 becomes
	 * 50.
	 */
	private static Bitmap masht(Bitmap b, float k) {
		return Bitmap.createScaledBitmap(b, (int) (b.getWidth() * k), (int) (b.getHeight() * k), true);
	}

	/**
	 * Moves every doll back to its home. The dolls look alike, so doing this at the end of a swap
	 * looks the same as the swap finishing, while nomerKonf keeps track of the candy.
	 */
	private void postavit() {
		for (int i = 0; i < 3; i++) {
			xMatr[i] = xMesto[i];
			yMatr[i] = yMesto;
		}
	}

	/** One frame. */
	public void update() {
		// Music is updated before the size check, so it follows the settings even before the
		// layout exists.
		muzGame();
		if (!isSurfaceSize) return;
		// Victory waits 30 frames and then pauses at status2 51, which lets getCheck's next touch
		// go to status 6. The paused test stops this from running again.
		if (status == 10) {
			kadrPobeda++;
			if (!paused && kadrPobeda >= 30) {
				paused = true;
				status2 = 51;
			}
		}
		if (paused) {
			// Help pages opened during pause advance here. When page 23 leaves, listat returns 24,
			// and the next frame unpauses and goes back to the pause-free game.
			if (status2 >= 21 && status2 <= 23) status2 = listat(status2);
			else if (status2 == 24) {
				paused = false;
				status2 = 0;
			} else if (status2 == 31 && listat(31) != 31) {
				paused = false;
				status2 = 0;
			}
			return;
		}
		// Help pages of a first game. Leaving page 23 gives 24, which clears the first-game flag
		// and starts the first round at status 0.
		if (status >= 21 && status <= 23) {
			status = listat(status);
			if (status == 24) {
				BaseActivity.isPokazHelp = false;
				novyRaund();
			}
		} else if (status == 1) peremeshat();
		else if (status == 7) novaIgra();
	}

	/**
	 * Moves page s (21-23 help, 31 shop) one frame on; gives the page to show next, s itself
	 * while it stays.
	 */
	private int listat(int s) {
		// Loads the page's pictures only when the page changes. statusHelpText goes 0 to 4 over
		// four frames of fade-in and then stays at 4 until something outside sets it to 41.
		zagruzitStranicu(s);
		// The fade-out runs 41, 42, 43, 44; on the next call ++ gives 45, which is more than 44,
		// so the counter resets and the neighbouring page is returned.
		if (statusHelpText < 4) statusHelpText++;
		else if (statusHelpText >= 41 && ++statusHelpText > 44) {
			statusHelpText = 0;
			if (reversHelp) {
				reversHelp = false;
				return s - 1;
			}
			return s + 1;
		}
		return s;
	}

	private Bitmap zagruzit(int id, float k) {
		return masht(BitmapFactory.decodeResource(resources, id), k);
	}

	/** Decodes the pictures of page s, scaled so that the page fits the screen. */
	private void zagruzitStranicu(int s) {
		// stranica caches the loaded page; risStranica and risMagazin draw only once it matches,
		// so nothing is drawn before the first load.
		if (s == stranica) return;
		stranica = s;
		Bitmap fon = BitmapFactory.decodeResource(resources,
				s == 31 ? R.drawable.magazberesta2 : R.drawable.helppageberesta);
		// The page takes helpKoord's scale unless it would then be wider than 94% of the screen.
		// With koef 1, a 720 px width and a 1000 px background, k = 0.94 * 720 / 1000 = 0.6768,
		// and kHelp becomes the same 0.6768.
		float k = Math.min(koord.koef, 0.94f * width / fon.getWidth());
		kHelp = k / koord.koef;
		fon = masht(fon, k);
		wBeresta = fon.getWidth();
		hBeresta = fon.getHeight();
		// The page is centred on the screen.
		xBeresta = (width - wBeresta) / 2;
		yBeresta = (height - hBeresta) / 2;
		xBack = xBeresta + otstup;
		// Next goes in the page's bottom-right corner; Back shares its y at the bottom-left.
		xNext = xBeresta + wBeresta - otstup - pm.picNext.getWidth();
		yNext = yBeresta + hBeresta - otstup - pm.picNext.getHeight();
		// Optional pictures are cleared first, because page 22 loads only three and risKartinka
		// skips the null ones.
		pm.picHelpPic4 = null;
		pm.picHelpPic5 = null;
		if (s == 21) {
			pm.picHelpPic1 = zagruzit(R.drawable.helppageonepic1, k);
			pm.picHelpPic2 = zagruzit(R.drawable.helppageonepic2, k);
			pm.picHelpPic3 = zagruzit(R.drawable.helppageonepic3, k);
			pm.picHelpPic4 = zagruzit(R.drawable.helppageonepic4, k);
		} else if (s == 22) {
			pm.picHelpPic1 = zagruzit(R.drawable.helppagetwopic1, k);
			pm.picHelpPic2 = zagruzit(R.drawable.helppagetwopic2, k);
			pm.picHelpPic3 = zagruzit(R.drawable.helppagetwopic3, k);
		} else if (s == 23) {
			pm.picHelpPic1 = zagruzit(R.drawable.helppagethreepic01, k);
			pm.picHelpPic2 = zagruzit(R.drawable.helppagethreepic2, k);
			pm.picHelpPic3 = zagruzit(R.drawable.helppagethreepic3, k);
			pm.picHelpPic4 = zagruzit(R.drawable.helppagethreepic4, k);
			pm.picHelpPic5 = zagruzit(R.drawable.helppagethreepic5, k);
		}
		// Shop rows sit at 25%, 45% and 65% of the page height, with the buy buttons at 70% of its
		// width. For help pages the background becomes picHelpText instead.
		if (s == 31) {
			pm.picMagazinBeresta = fon;
			pm.picMagazinSlova3 = zagruzit(R.drawable.magaznadpis3, k);
			pm.picMagazinRavno1 = zagruzit(R.drawable.magazravno1, k);
			pm.picMagazinRavno2 = zagruzit(R.drawable.magazravno2, k);
			pm.picMagazinRavno3 = zagruzit(R.drawable.magazravno3, k);
			picKonfeti[0] = zagruzit(R.drawable.magazkonfeti1, k);
			picKonfeti[1] = zagruzit(R.drawable.magazkonfeti2, k);
			picKonfeti[2] = zagruzit(R.drawable.magazkonfeti3, k);
			xKupit = xBeresta + (int) (wBeresta * 0.7f);
			for (int i = 0; i < 3; i++)
				yKupit[i] = yBeresta + (int) (hBeresta * (0.25f + 0.2f * i));
		} else pm.picHelpText = fon;
	}

	/** One frame of the shuffle; the candy goes with its doll. */
	private void peremeshat() {
		// Swaps the dolls at places a and b over kadrSdvig frames.
		int a = sdvigA[nomerSdvig], b = sdvigB[nomerSdvig];
		kadr++;
		// t runs from 1/kadrSdvig up to exactly 1, so the last frame puts each doll at the other's
		// home.
		float t = (float) kadr / kadrSdvig;
		// The dolls move along arcs: a rises and b dips by sin(pi t) times 30% of the doll height.
		// With kadrSdvig 16 and kadr 8, t = 0.5, the dolls are halfway across and each is offset
		// by 0.3 * matrH.
		float dy = (float) Math.sin(Math.PI * t) * matrH * 0.3f;
		xMatr[a] = xMesto[a] + (xMesto[b] - xMesto[a]) * t;
		yMatr[a] = yMesto - dy;
		xMatr[b] = xMesto[b] + (xMesto[a] - xMesto[b]) * t;
		yMatr[b] = yMesto + dy;
		// At the end of a step the candy follows its doll, the dolls snap back to their homes, and
		// the next step starts from frame 0.
		if (kadr >= kadrSdvig) {
			kadr = 0;
			if (nomerKonf == a) nomerKonf = b;
			else if (nomerKonf == b) nomerKonf = a;
			postavit();
			// After the last step the player may choose (status 2).
			if (++nomerSdvig >= sdvigA.length) status = 2;
		}
	}

	/** A touch on the play field. */
	public void getCheck(boolean touch) {
		if (!touch) return;
		// A touch on the candy screen starts the shuffle. While status is 1 or 2 the touch is
		// ignored here; picks arrive through setNumberMatr.
		if (status == 0) nachatPeremeshivanie();
		else if (status == 3) {
			if (life <= 0) {
				status = 5;
				isGameOver = true;
				zvuk(pm.muzGameOver);
			} else if (pobeda) {
				status = 10;
				kadrPobeda = 0;
			} else novyRaund();
		} else if (status == 10 && status2 == 51) status = 6;
	}

	/** The player picks the doll at place i (3: no doll). */
	public void setNumberMatr(int i) {
		// Picks count only in the choose phase, and 3 means the touch missed every doll.
		if (status != 2 || i > 2) return;
		nomerVybor = i;
		status = 3;
		if (i == nomerKonf) {
			zvuk(pm.candyGuess);
			zvuk(pm.dollHappy);
			// urov is still the level just passed, so medals come at levels 10, 20 and 30; three
			// at most.
			if (urov % 10 == 0) {
				medal++;
				BaseActivity.medalNew = Math.max(BaseActivity.medalNew, medal);
				zvuk(pm.muzGameWin);
			}
			// The last level sets pobeda and keeps urov at 30; the victory itself starts on the
			// next touch.
			if (urov == MAX_UROV) pobeda = true;
			else {
				urov++;
				// A gift life comes when the new level is a multiple of 5, while bought candies
				// plus gifts stay below 3. With kolKonfKupl 1, gifts come at levels 5 and 10 and
				// then stop.
				if (urov % 5 == 0 && BaseActivity.kolKonfKupl + lifePodarok < 3) {
					lifePodarok++;
					life++;
					zvuk(pm.candyBonus);
				}
				// The reached level is recorded at once, and the record never goes down.
				BaseActivity.lastLevel = urov;
				BaseActivity.recordNew = Math.max(BaseActivity.recordNew, urov);
			}
		} else {
			life--;
			zvuk(pm.candyLose);
			zvuk(pm.dollSad);
		}
	}

	/**
	 * Rewinds before playing, so a sound heard again restarts from its beginning; nothing plays
	 * without SoundOn.
	 */
	private void zvuk(MediaPlayer mp) {
		if (BaseActivity.SoundOn && mp != null) {
			mp.seekTo(0);
			mp.start();
		}
	}

	/**
	 * Starts or pauses only when the state changes, so calling it every frame leaves playback
	 * alone, and a paused track resumes where it stopped.
	 */
	private static void igrat(MediaPlayer mp, boolean on) {
		if (mp == null) return;
		if (on && !mp.isPlaying()) mp.start();
		else if (!on && mp.isPlaying()) mp.pause();
	}

	/** The game music plays in play, the final music at the victory, both only with MusicOn. */
	private void muzGame() {
		// The victory music keeps playing through the status2 51 wait but stops on any other pause
		// screen. The game music needs play that is not paused, not over and not a victory.
		boolean pobedaMuz = status == 10 && (!paused || status2 == 51);
		igrat(pm.muzGameFon, BaseActivity.MusicOn && !paused && status != 5 && status != 10);
		igrat(pm.muzGameFonCong, BaseActivity.MusicOn && pobedaMuz);
	}

	public void muzGameStop() {
		igrat(pm.muzGameFon, false);
		igrat(pm.muzGameFonCong, false);
	}

	public void myClick() {
		zvuk(pm.ButSound);
	}

	public void muzDollTochPlay() {
		zvuk(pm.dollUhh);
	}

	/**
	 * Toggles pause; the overload below sets it directly.
	 */
	public void GetPaused() {
		paused = !paused;
	}

	public void GetPaused(boolean p) {
		paused = p;
	}

	public boolean isPaused() {
		return paused;
	}

	public boolean getIsGameOver() {
		return isGameOver;
	}

	public void setIsGameOver(boolean val) {
		isGameOver = val;
	}

	public float xmatrix(int i) {
		return xMatr[i];
	}

	public float ymatrix(int i) {
		return yMatr[i];
	}

	public int kMatrW() {
		return matrW;
	}

	public int kMatrH() {
		return matrH;
	}

	public int getPauseX1() {
		return pauseX1;
	}

	public int getPauseX2() {
		return pauseX2;
	}

	public int getPauseY() {
		return pauseY;
	}

	public int getPauseI1w() {
		return pm.pauseToMenu.getWidth();
	}

	public int getPauseI1h() {
		return pm.pauseToMenu.getHeight();
	}

	public int getPauseI2w() {
		return pm.pauseToGame.getWidth();
	}

	public int getPauseI2h() {
		return pm.pauseToGame.getHeight();
	}

	/**
	 * Both edges count, so a button bw pixels wide answers for bw + 1 columns.
	 */
	private static boolean vnutri(int x, int y, int bx, int by, int bw, int bh) {
		return x >= bx && x <= bx + bw && y >= by && y <= by + bh;
	}

	private static boolean vnutri(int x, int y, int bx, int by, Bitmap b) {
		return vnutri(x, y, bx, by, b.getWidth(), b.getHeight());
	}

	public boolean isButPause(int x, int y) {
		return vnutri(x, y, xPause, yBut, pm.butPause);
	}

	public boolean isButHelp(int x, int y) {
		return vnutri(x, y, xHelp, yBut, pm.helpButton);
	}

	public boolean isButMagazin(int x, int y) {
		return vnutri(x, y, xMagazin, yBut, pm.picMagazinBut);
	}

	public boolean isbutEndAgain(int x, int y) {
		return vnutri(x, y, xEndAgain, yEnd, pm.butEndAgain);
	}

	public boolean isbutEndMenu(int x, int y) {
		return vnutri(x, y, xEndMenu, yEnd, pm.butEndMenu);
	}

	public boolean isButNext(int x, int y) {
		return vnutri(x, y, xNext, yNext, pm.picNext);
	}

	public boolean isButBack(int x, int y) {
		return vnutri(x, y, xBack, yNext, pm.picBack);
	}

	public boolean isGetBeresta(int x, int y) {
		return vnutri(x, y, xBeresta, yBeresta, wBeresta, hBeresta);
	}

	public boolean isKlik1Pokupka(int x, int y) {
		return vnutri(x, y, xKupit, yKupit[0], pm.picButKupit);
	}

	public boolean isKlik2Pokupka(int x, int y) {
		return vnutri(x, y, xKupit, yKupit[1], pm.picButKupit);
	}

	public boolean isKlik3Pokupka(int x, int y) {
		return vnutri(x, y, xKupit, yKupit[2], pm.picButKupit);
	}

	/**
	 * Layers are drawn back to front: background, level, lives, medals and buttons, then the
	 * dolls, then the messages for the status, then help pages, and the pause screens last so they
	 * cover everything.
	 */
	public void doDraw(Canvas canvas) {
		// Until the size is known no positions or scaled pictures exist.
		if (!isSurfaceSize) return;
		canvas.drawBitmap(pm.mBackgroundImage, 0, 0, null);
		canvas.drawBitmap(pm.mBackgroundImageWindow, 0, 0, null);
		canvas.drawBitmap(pm.LevelRus, otstup, otstup, null);
		risChislo(canvas, urov, 2 * otstup + pm.LevelRus.getWidth(), otstup);
		int yLife = 2 * otstup + pm.LevelRus.getHeight();
		canvas.drawBitmap(pm.LifeRus, otstup, yLife, null);
		risChislo(canvas, life, 2 * otstup + pm.LifeRus.getWidth(), yLife);
		// Medals go in a row at the bottom-left, one margin apart.
		for (int i = 0; i < medal; i++)
			canvas.drawBitmap(pm.picKartMedal, otstup + i * (otstup + pm.picKartMedal.getWidth()),
					height - otstup - pm.picKartMedal.getHeight(), null);
		canvas.drawBitmap(pm.butPause, xPause, yBut, null);
		canvas.drawBitmap(pm.helpButton, xHelp, yBut, null);
		canvas.drawBitmap(pm.picMagazinBut, xMagazin, yBut, null);
		risMatreshki(canvas);
		// The candy text and prompt show only while waiting to shuffle; the error text shows only
		// after a wrong pick.
		if (status == 0) {
			risPoCentru(canvas, pm.bitIsKonfRus, yMesto - pm.bitIsKonfRus.getHeight() - otstup);
			risPoCentru(canvas, pm.bitPressAnyKeyRus, yMesto + matrH + otstup);
		} else if (status == 3 && nomerVybor != nomerKonf)
			risPoCentru(canvas, pm.strYouError, yMesto + matrH + otstup);
		else if (status == 5) {
			canvas.drawRect(0, 0, width, height, paintTen);
			risPoCentru(canvas, pm.strEndGame, yEnd - pm.strEndGame.getHeight() - otstup);
			canvas.drawBitmap(pm.butEndAgain, xEndAgain, yEnd, null);
			canvas.drawBitmap(pm.butEndMenu, xEndMenu, yEnd, null);
		} else if (status == 10) {
			risPoCentru(canvas, pm.congratPic1, height / 4f);
			// The six confetti pictures turn one place every 5 frames: at kadrPobeda 12 the first
			// column shows congratPic[2].
			for (int i = 0; i < 6; i++)
				canvas.drawBitmap(pm.congratPic[(i + kadrPobeda / 5) % 6], i * width / 6f,
						height / 4f + pm.congratPic1.getHeight() + otstup, null);
		}
		// First-game help is drawn from status. Pages opened from pause are drawn from status2,
		// over the game and without the dark cover.
		if (status >= 21 && status <= 23) risStranica(canvas, status);
		if (paused && status2 >= 21 && status2 <= 23) risStranica(canvas, status2);
		else if (paused && status2 == 31) risMagazin(canvas);
		else if (paused && status2 == 0) {
			canvas.drawRect(0, 0, width, height, paintTen);
			risPoCentru(canvas, pm.strPause, pauseY - pm.strPause.getHeight() - otstup);
			canvas.drawBitmap(pm.pauseToMenu, pauseX1, pauseY, null);
			canvas.drawBitmap(pm.pauseToGame, pauseX2, pauseY, null);
		}
	}

	private void risPoCentru(Canvas canvas, Bitmap b, float y) {
		canvas.drawBitmap(b, (width - b.getWidth()) / 2f, y, null);
	}

	/**
	 * Draws the decimal digits left to right from numberDec, each one after the width of the one
	 * before: 25 draws numberDec[2], then numberDec[5].
	 */
	private void risChislo(Canvas canvas, int n, int x, int y) {
		for (char c : Integer.toString(n).toCharArray()) {
			Bitmap b = pm.numberDec[c - '0'];
			canvas.drawBitmap(b, x, y, null);
			x += b.getWidth();
		}
	}

	private void risMatreshki(Canvas canvas) {
		for (int i = 0; i < 3; i++) {
			Bitmap b = bitMatr;
			// The two swapping dolls face each other. Home positions decide the picture, so it
			// does not flip while they cross.
			if (status == 1 && (i == sdvigA[nomerSdvig] || i == sdvigB[nomerSdvig])) {
				int drugoe = i == sdvigA[nomerSdvig] ? sdvigB[nomerSdvig] : sdvigA[nomerSdvig];
				b = xMesto[drugoe] < xMesto[i] ? bitMatrLeft : bitMatrRight;
			} else if (status == 3 && i == nomerVybor) {
				b = i == nomerKonf ? bitMatrSmile : bitMatrSad;
				if (i == nomerKonf)
					canvas.drawBitmap(pm.bitSvet, xMatr[i] + (matrW - pm.bitSvet.getWidth()) / 2f,
							yMatr[i] + matrH - pm.bitSvet.getHeight(), null);
			}
			// The shadow stays on the ground line at yMesto while the doll hops above it.
			canvas.drawBitmap(pm.ten, xMatr[i] + (matrW - pm.ten.getWidth()) / 2f,
					yMesto + matrH - pm.ten.getHeight() / 2f, null);
			canvas.drawBitmap(b, xMatr[i], yMatr[i], null);
		}
		// The candy shows before the shuffle and at the result.
		if (status == 0 || status == 3)
			canvas.drawBitmap(pm.bonusYellow, xMatr[nomerKonf] + (matrW - pm.bonusYellow.getWidth()) / 2f,
					yMesto + matrH - pm.bonusYellow.getHeight(), null);
	}

	/** The page fades in over statusHelpText 0..3 and out from 41. */
	private void alphaStranica() {
		// Fade-in alphas are 60, 120, 180 and 240. Fade-out from 41 gives 195, 135, 75 and 15, and
		// 255 is used while the page is fully shown.
		if (statusHelpText < 4) paintStr.setAlpha(60 * (statusHelpText + 1));
		else if (statusHelpText >= 41) paintStr.setAlpha(Math.max(0, 255 - 60 * (statusHelpText - 40)));
		else paintStr.setAlpha(255);
	}

	private void risKartinka(Canvas canvas, Bitmap b, float x, float y) {
		// helpKoord positions are relative to the page and are scaled by kHelp; pictures the page
		// lacks are null and skipped.
		if (b != null) canvas.drawBitmap(b, xBeresta + x * kHelp, yBeresta + y * kHelp, paintStr);
	}

	private void risStranica(Canvas canvas, int s) {
		// Drawing waits for the pictures of this exact page, which listat loads in update() before
		// the frame is drawn.
		if (stranica != s) return;
		alphaStranica();
		canvas.drawBitmap(pm.picHelpText, xBeresta, yBeresta, paintStr);
		if (s == 21) {
			risKartinka(canvas, pm.picHelpPic1, koord.pageOnePic1x, koord.pageOnePic1y);
			risKartinka(canvas, pm.picHelpPic2, koord.pageOnePic2x, koord.pageOnePic2y);
			risKartinka(canvas, pm.picHelpPic3, koord.pageOnePic3x, koord.pageOnePic3y);
			risKartinka(canvas, pm.picHelpPic4, koord.pageOnePic4x, koord.pageOnePic4y);
		} else if (s == 22) {
			risKartinka(canvas, pm.picHelpPic1, koord.pageTwoPic1x, koord.pageTwoPic1y);
			risKartinka(canvas, pm.picHelpPic2, koord.pageTwoPic2x, koord.pageTwoPic2y);
			risKartinka(canvas, pm.picHelpPic3, koord.pageTwoPic3x, koord.pageTwoPic3y);
		} else {
			risKartinka(canvas, pm.picHelpPic1, koord.pageThreePic1x, koord.pageThreePic1y);
			risKartinka(canvas, pm.picHelpPic2, koord.pageThreePic2x, koord.pageThreePic2y);
			risKartinka(canvas, pm.picHelpPic3, koord.pageThreePic3x, koord.pageThreePic3y);
			risKartinka(canvas, pm.picHelpPic4, koord.pageThreePic4x, koord.pageThreePic4y);
			risKartinka(canvas, pm.picHelpPic5, koord.pageThreePic5x, koord.pageThreePic5y);
		}
		// Back appears only after the first page. A pressed button is drawn with the
		// half-transparent black paint.
		if (s > 21) canvas.drawBitmap(pm.picBack, xBack, yNext, nazatoBack ? paintTen : paintStr);
		canvas.drawBitmap(pm.picNext, xNext, yNext, nazatoNext ? paintTen : paintStr);
	}

	private void risMagazin(Canvas canvas) {
		if (stranica != 31) return;
		alphaStranica();
		canvas.drawBitmap(pm.picMagazinBeresta, xBeresta, yBeresta, paintStr);
		canvas.drawBitmap(pm.picMagazinSlova3, xBeresta + (wBeresta - pm.picMagazinSlova3.getWidth()) / 2f,
				yBeresta + otstup, paintStr);
		Bitmap[] ravno = { pm.picMagazinRavno1, pm.picMagazinRavno2, pm.picMagazinRavno3 };
		// Row i shows the candy picture, the = sign and, while buying is still allowed, the buy
		// button.
		for (int i = 0; i < 3; i++) {
			canvas.drawBitmap(picKonfeti[i], xBeresta + wBeresta * 0.08f, yKupit[i], paintStr);
			canvas.drawBitmap(ravno[i], xBeresta + wBeresta * 0.4f, yKupit[i], paintStr);
			// An offer is for sale while the candies and gift lives stay within three.
			if (BaseActivity.kolKonfKupl + lifePodarok <= 2 - i)
				canvas.drawBitmap(pm.picButKupit, xKupit, yKupit[i],
						statusNazatiePokupka == i + 1 && statusNazatiePokupkaBool ? paintTen : paintStr);
		}
		canvas.drawBitmap(pm.picNext, xNext, yNext, nazatoNext ? paintTen : paintStr);
	}
}
