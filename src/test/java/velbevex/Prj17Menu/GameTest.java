/*
 * Plays whole games through Host: a save file is written, the menu is launched, Play is pressed,
 * and the game surface is created. Taps go to the game view, and the checks either read the engine
 * at once, for effects of touches, or poll it for what DrawThread advances on its own thread. The
 * tests cover a round, game over, the victory at level 30 and saving the record.
 */
package velbevex.Prj17Menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import android.content.Intent;
import android.view.View;

public class GameTest extends Host {

	@Test
	public void aRoundShufflesTheCandyWithItsDollAndScoresThePick() throws Exception {
		// The engine is reached through BaseActivity.dvizzok, and the view through the activity.
		MySurfaceView v = game("0\n0\n0\n1").get().msv;
		myDvizzok dv = dv();
		assertEquals(0, dv.status);
		int konf;
		int[] a, b;
		float start;
		// DrawThread updates under the holder's lock, so holding it here means the shuffle arrays
		// and the starting x are read before any frame can move the dolls.
		synchronized (v.getHolder()) {
			tap(v, beside());
			assertEquals(1, dv.status);
			konf = dv.nomerKonf;
			a = dv.sdvigA.clone();
			b = dv.sdvigB.clone();
			start = dv.xmatrix(a[0]);
		}
		// Shows that frames run, or that the whole shuffle already ended.
		waitFor("the dolls to move", () -> dv.status != 1 || dv.xmatrix(a[0]) != start);
		// Replays each swap as peremeshat does, which predicts where the candy ends up.
		for (int i = 0; i < a.length; i++)
			konf = konf == a[i] ? b[i] : konf == b[i] ? a[i] : konf;
		waitFor("the dolls to stop", () -> dv.status == 2);
		assertEquals(konf, dv.nomerKonf);

		// A tap beside the dolls while choosing changes nothing.
		tap(v, beside());
		assertEquals(2, dv.status);
		tap(v, doll(dv.nomerKonf));
		assertEquals(3, dv.status);
		// A correct pick at level 1 reaches level 2, records it at once and costs no life.
		assertEquals(2, dv.urov);
		assertEquals(2, BaseActivity.lastLevel);
		assertEquals(2, BaseActivity.recordNew);
		assertEquals(3, dv.life);

		tap(v, beside());
		assertEquals(0, dv.status);
		shuffle(v);
		// The place next to the candy is always a wrong pick.
		tap(v, doll((dv.nomerKonf + 1) % 3));
		assertEquals(3, dv.status);
		assertEquals(2, dv.life);
		assertEquals(2, BaseActivity.lastLevel);
	}

	static void loseLastLife(View v) {
		// With one life left, one wrong pick, followed by a touch on the result, ends the game.
		dv().life = 1;
		shuffle(v);
		tap(v, doll((dv().nomerKonf + 2) % 3));
		tap(v, beside());
		assertEquals(5, dv().status);
		assertTrue(dv().getIsGameOver());
	}

	@Test
	public void gameOverOffersAgainAndTheMenu() throws Exception {
		ActivityController<Prj17GameActivity> game = game("0\n0\n0\n1");
		View v = game.get().msv;
		myDvizzok dv = dv();
		waitFor("the game music", () -> BaseActivity.MyPicMus.muzGameFon.isPlaying());
		loseLastLife(v);
		tap(v, point(dv::isbutEndAgain));
		waitFor("a new game", () -> dv.status == 0);
		assertEquals(1, dv.urov);
		assertEquals(3, dv.life);
		assertFalse(dv.getIsGameOver());

		// The menu engine from before the game must come back unchanged, and its music must stay
		// silent while the game plays.
		dvMenu menuKept = MySurfaceViewMenu.mydvMenu;
		assertFalse(menuKept.muzGameFonDubl.isPlaying());
		loseLastLife(v);
		tap(v, point(dv::isbutEndMenu));
		Intent back = started(game.get());
		waitFor("the game to finish", game.get()::isFinishing);
		assertTrue(MySurfaceView.getmeny);
		assertFalse(BaseActivity.MyPicMus.muzGameFon.isPlaying());
		// The menu is rebuilt from the intent that the game started.
		showMenu(Robolectric.buildActivity(MenuActivity.class, back));
		game.pause().stop().destroy();
		assertSame(menuKept, MySurfaceViewMenu.mydvMenu);
		waitFor("the menu music", () -> menuKept.muzGameFonDubl.isPlaying());
	}

	@Test
	public void passingLevelThirtyWinsTheLastMedalAndLeadsToTheMenu() throws Exception {
		ActivityController<Prj17GameActivity> game = game("0\n0\n0\n1");
		View v = game.get().msv;
		myDvizzok dv = dv();
		// Starting at the last level with two medals, one correct pick brings the third medal and
		// the victory.
		dv.urov = 30;
		dv.medal = 2;
		shuffle(v);
		tap(v, doll(dv.nomerKonf));
		assertEquals(3, dv.medal);
		assertEquals(3, BaseActivity.medalNew);
		tap(v, beside());
		assertEquals(10, dv.status);
		// The victory waits 30 frames before it takes a touch.
		waitFor("the congratulations to wait for a touch", () -> dv.isPaused() && dv.status2 == 51);
		assertTrue(BaseActivity.MyPicMus.muzGameFonCong.isPlaying());
		tap(v, beside());
		started(game.get());
		assertTrue(MySurfaceView.getmeny);
		assertFalse(BaseActivity.MyPicMus.muzGameFonCong.isPlaying());
	}

	@Test
	public void theRecordIsSavedWhenTheGameClosesAndShownAtTheNextLaunch() throws Exception {
		// The first line of the saved text follows the record: reaching level 2 turns it from 1 to
		// 2.
		ActivityController<Prj17GameActivity> game = game("1\n0\n2\n1");
		View v = game.get().msv;
		assertEquals(5, dv().life);
		shuffle(v);
		tap(v, doll(dv().nomerKonf));
		// The surfaces go first, so the draw thread ends before the activity is destroyed.
		destroySurfaces();
		game.pause().stop().destroy();
		assertEquals("2\n0\n2\n1", readFile(BaseActivity.filename));

		// Cleared so that the check shows the value read from the file at the next launch.
		BaseActivity.recordDefault = 0;
		startMenu();
		assertEquals(2, BaseActivity.recordDefault);
	}
}
