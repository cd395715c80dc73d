/*
 * Checks the game's rules on a laid-out engine by setting status and calling setNumberMatr,
 * getCheck, update and doDraw directly, in place of touches and frames. It covers save-file
 * merging and parsing, gift lives, medals and the victory, shuffle scaling, play again, drawing
 * and sounds. Each engine comes from a fresh game activity after the menu's surfaces are
 * destroyed. BaseActivity's static fields carry state between them.
 */
package velbevex.Prj17Menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/** The game's rules, driven one step at a time with no draw thread. */
public class RulesTest extends Host {

	@Test
	public void theSaveFileKeepsTheHigherRecordAndMedal() throws Exception {
		startMenu();
		destroySurfaces();
		// Each case is {recordNew, medalNew} against a stored record of 3 and medal of 1, and the
		// file keeps the larger of each. So {5,0} saves 5 and 1, and {2,2} saves 3 and 2.
		int[][] cases = { { 5, 2 }, { 5, 0 }, { 2, 2 }, { 2, 1 } };
		String[] saved = { "5\n2\n0\n1", "5\n1\n0\n1", "3\n2\n0\n1", "3\n1\n0\n1" };
		for (int i = 0; i < cases.length; i++) {
			BaseActivity.getMyReset = true;
			BaseActivity.recordDefault = 3;
			BaseActivity.medalDefault = 1;
			BaseActivity.kolKonfKupl = 0;
			ActivityController<Prj17GameActivity> game = Robolectric.buildActivity(Prj17GameActivity.class).setup();
			BaseActivity.recordNew = cases[i][0];
			BaseActivity.medalNew = cases[i][1];
			game.pause().stop().destroy();
			assertEquals(saved[i], readFile(BaseActivity.filename));
			assertEquals(0, BaseActivity.recordNew);
		}
	}

	@Test
	public void theSaveFileReadsMissingOrBadLinesAsZero() throws Exception {
		MenuActivity menu = startMenu();
		// The bad second line and the missing lines read as 0, and a missing fourth line means the
		// help is unseen; a fourth line of 5 counts as seen.
		writeFile(BaseActivity.filename, "7\nx");
		menu.myInPutInt(BaseActivity.filename);
		assertEquals(7, BaseActivity.recordDefault);
		assertEquals(0, BaseActivity.medalDefault);
		assertEquals(0, BaseActivity.kolKonfKupl);
		assertTrue(BaseActivity.isPokazHelp);
		writeFile(BaseActivity.filename, "1\n2\n3\n5");
		menu.myInPutInt(BaseActivity.filename);
		assertEquals(3, BaseActivity.kolKonfKupl);
		assertFalse(BaseActivity.isPokazHelp);
	}

	/** A game engine as the game screen makes it, with bought candies, laid out, not running. */
	myDvizzok engine(int kolKonfKupl) {
		startMenu();
		destroySurfaces();
		BaseActivity.kolKonfKupl = kolKonfKupl;
		BaseActivity.isPokazHelp = false;
		BaseActivity.getMyReset = true;
		Robolectric.buildActivity(Prj17GameActivity.class).setup();
		dv().setSurfaceSize(MenuActivity.widthMenu, MenuActivity.heightMenu);
		return dv();
	}

	static void pickRight(myDvizzok dv) {
		dv.status = 2;
		dv.setNumberMatr(dv.nomerKonf);
	}

	static void win(myDvizzok dv) {
		pickRight(dv);
		dv.getCheck(true);
	}

	@Test
	public void giftLivesComeEveryFifthLevelWhileCandiesAndGiftsStayUnderThree() {
		// Bought candies add to the three starting lives. With none bought, levels up to 20 bring
		// three gifts, for 6 lives. With two bought, the game starts at 5 lives, and one gift by
		// level 10 makes three, for 6 lives.
		myDvizzok dv = engine(0);
		assertEquals(3, dv.life);
		while (dv.urov < 20)
			win(dv);
		assertEquals(3, dv.lifePodarok);
		assertEquals(6, dv.life);

		dv = engine(2);
		assertEquals(5, dv.life);
		while (dv.urov < 10)
			win(dv);
		assertEquals(1, dv.lifePodarok);
		assertEquals(6, dv.life);
	}

	@Test
	public void medalsComeAtLevelsTenTwentyThirtyAndThirtyIsTheVictory() {
		myDvizzok dv = engine(0);
		// Medals are passed levels divided by 10 in whole numbers: 9 passed gives 0, 10 gives 1,
		// and 29 gives 2. Status returns to 0 each time.
		for (int passed = 1; passed < myDvizzok.MAX_UROV; passed++) {
			win(dv);
			assertEquals(passed / 10, dv.medal);
			assertEquals(0, dv.status);
		}
		// The thirtieth right pick sets medal 3 and recordNew 30 before getCheck, which then holds
		// status at 10. Thirty updates later the game is paused with status2 51, and a further
		// getCheck gives status 6.
		pickRight(dv);
		assertEquals(3, dv.medal);
		assertEquals(30, BaseActivity.recordNew);
		dv.getCheck(true);
		assertEquals(10, dv.status);
		dv.getCheck(true);
		assertEquals(10, dv.status);
		for (int i = 0; i < 30; i++)
			dv.update();
		assertTrue(dv.isPaused());
		assertEquals(51, dv.status2);
		dv.getCheck(true);
		assertEquals(6, dv.status);
	}

	@Test
	public void theShuffleGrowsLongerAndFasterWithTheLevelAndIgnoresPicks() {
		myDvizzok dv = engine(0);
		// At level 1 the shuffle is 3 moves of 16 frames, and a pick during it leaves status at 1.
		// At level 30 it is 13 moves of 6 frames, each between two different places, so 78 updates
		// end it at status 2.
		dv.getCheck(true);
		assertEquals(3, dv.sdvigA.length);
		assertEquals(16, dv.kadrSdvig);
		dv.setNumberMatr(dv.nomerKonf);
		assertEquals(1, dv.status);
		dv.status = 0;
		dv.urov = 30;
		dv.getCheck(true);
		assertEquals(13, dv.sdvigA.length);
		assertEquals(6, dv.kadrSdvig);
		for (int i = 0; i < dv.sdvigA.length; i++)
			assertNotEquals(dv.sdvigA[i], dv.sdvigB[i]);
		for (int i = 0; i < 13 * 6; i++)
			dv.update();
		assertEquals(2, dv.status);
	}

	@Test
	public void playAgainRestoresLevelOneAndTheBoughtLives() {
		myDvizzok dv = engine(1);
		while (dv.urov < 5)
			win(dv);
		assertEquals(5, dv.life);
		// Wrong picks, using the next of the three dolls, cost a life each until none remain and
		// status is 5. Status 7 then restarts at level 1 without the gift, keeping the bought
		// life, for 4 lives.
		while (dv.life > 0) {
			dv.status = 2;
			dv.setNumberMatr((dv.nomerKonf + 1) % 3);
			dv.getCheck(true);
		}
		assertEquals(5, dv.status);
		dv.status = 7;
		dv.update();
		assertEquals(0, dv.status);
		assertEquals(1, dv.urov);
		assertEquals(0, dv.lifePodarok);
		assertEquals(4, dv.life);
	}

	static int middle(Bitmap b) {
		return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
	}

	/**
	 * Native graphics make getPixel return what doDraw painted, so pictures can be found on the
	 * screen by their centre colour.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void everyScreenOfTheGameDraws() {
		myDvizzok dv = engine(0);
		gameLoadPicMus pm = BaseActivity.MyPicMus;
		Bitmap screen = Bitmap.createBitmap(MenuActivity.widthMenu, MenuActivity.heightMenu, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(screen);
		dv.doDraw(canvas);
		float[] candy = doll(dv.nomerKonf);
		// The candy picture sits at the doll's x, with its middle row half its height above
		// ymatrix plus kMatrH.
		int yCandy = (int) (dv.ymatrix(dv.nomerKonf) + dv.kMatrH() - pm.bonusYellow.getHeight() / 2);
		assertEquals(middle(pm.bonusYellow), screen.getPixel((int) candy[0], yCandy));
		dv.getCheck(true);
		dv.update();
		dv.doDraw(canvas);
		while (dv.status != 2)
			dv.update();
		dv.setNumberMatr((dv.nomerKonf + 1) % 3);
		dv.doDraw(canvas);
		float[] picked = doll(dv.nomerVybor);
		assertEquals(middle(pm.matrSad1), screen.getPixel((int) picked[0], (int) picked[1]));
		dv.GetPaused(true);
		dv.doDraw(canvas);
		for (int page : new int[] { 21, 22, 23, 31 }) {
			dv.status2 = page;
			dv.statusHelpText = 0;
			for (int i = 0; i < 5; i++)
				dv.update();
			dv.doDraw(canvas);
			if (page == 21) {
				// The first picture stands at helpKoord's place on the page, scaled with the page.
				float[] middle = point(dv::isGetBeresta);
				int left = (int) middle[0], top = (int) middle[1];
				// Walks left and up from the page's centre while still on it, to find its top-left
				// corner.
				while (dv.isGetBeresta(left - 1, (int) middle[1]))
					left--;
				while (dv.isGetBeresta((int) middle[0], top - 1))
					top--;
				helpKoord koord = new helpKoord();
				// The page scale is the help text picture's width over koef times 780; the +2
				// below keeps the sampled pixel inside the picture despite rounding.
				float k = pm.picHelpText.getWidth() / (koord.koef * 780f);
				assertEquals(middle(pm.picHelpPic1), screen.getPixel((int) (left + koord.pageOnePic1x * k) + 2,
						(int) (top + koord.pageOnePic1y * k) + 2));
			}
		}
		dv.GetPaused(false);
		dv.status2 = 0;
		dv.status = 5;
		dv.doDraw(canvas);
		dv.status = 10;
		for (int i = 0; i < 30; i++)
			dv.update();
		dv.doDraw(canvas);
	}

	@Test
	public void soundsFollowSoundOnAndTheGameMusicMusicOn() {
		myDvizzok dv = engine(0);
		gameLoadPicMus pm = BaseActivity.MyPicMus;
		// With both flags off, an update and a click start neither the game music nor the button
		// sound; with both on, both play.
		BaseActivity.SoundOn = false;
		BaseActivity.MusicOn = false;
		dv.update();
		dv.myClick();
		assertFalse(pm.muzGameFon.isPlaying());
		assertFalse(pm.ButSound.isPlaying());
		BaseActivity.SoundOn = true;
		BaseActivity.MusicOn = true;
		dv.update();
		dv.myClick();
		assertTrue(pm.muzGameFon.isPlaying());
		assertTrue(pm.ButSound.isPlaying());
	}
}
