/*
 * Drives MenuActivity under Robolectric through three paths. The first is the loading count-up,
 * read from a written save file. The second is the settings screen's sound and music toggles and
 * how they are kept in the settings file. The third is Play starting the game. State is read from
 * BaseActivity's static fields and from the dvMenu in MySurfaceViewMenu.mydvMenu, where isMenu 1
 * with status -1 is the main menu and isMenu 2 with status 5 is settings.
 */
package velbevex.Prj17Menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import android.view.MotionEvent;
import android.view.View;

public class MenuTest extends Host {

	@Test
	public void startCountsTheLoadingUpThenShowsTheMenuWithTheSavedResults() throws Exception {
		// Save file lines, as the asserts below read them: record 17, medals 2, bought candies 1,
		// and a nonzero fourth line that marks the help as seen, so isPokazHelp ends false.
		writeFile(BaseActivity.filename, "17\n2\n1\n1");
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		surface(menu.findViewById(R.id.MySurfaceView1));
		List<Integer> seen = new ArrayList<>();
		waitFor("the idle main menu", () -> {
			int p = BaseActivity.percentLoading;
			// Keeps each percentLoading value once, and only while trueLoading is false, so the
			// asserts can demand at least two values, each above the one before.
			if (!BaseActivity.trueLoading && (seen.isEmpty() || seen.get(seen.size() - 1) != p)) seen.add(p);
			return menuIdle();
		});
		assertTrue("loading counted up: " + seen, seen.size() > 1);
		for (int i = 1; i < seen.size(); i++)
			assertTrue("loading counted up: " + seen, seen.get(i) > seen.get(i - 1));
		assertEquals(1, MySurfaceViewMenu.mydvMenu.getIsMenu());
		assertEquals(17, BaseActivity.recordDefault);
		assertEquals(2, BaseActivity.medalDefault);
		assertEquals(1, BaseActivity.kolKonfKupl);
		assertFalse(BaseActivity.isPokazHelp);
		assertFalse(menu.isFinishing());
	}

	@Test
	public void settingsFlipSoundAndMusicAreSavedAndBackReturnsToTheMenu() throws Exception {
		MenuActivity menu = startMenu();
		dvMenu dv = MySurfaceViewMenu.mydvMenu;
		View view = menu.findViewById(R.id.MySurfaceView1);
		press(view, point(dv::isGetPointSettings));
		waitFor("the settings screen", () -> dv.getStatus() == 5);
		assertEquals(2, dv.getIsMenu());

		// A press that slides off Sound before it is let go changes nothing.
		float[] sound = point(dv::isGetPointButSound);
		touch(view, MotionEvent.ACTION_DOWN, sound[0], sound[1]);
		touch(view, MotionEvent.ACTION_MOVE, 2, 2);
		waitFor("the slid-off press to end", () -> dv.getStatus() == 5);
		touch(view, MotionEvent.ACTION_UP, 2, 2);
		assertTrue(BaseActivity.SoundOn);

		press(view, sound);
		waitFor("sound off", () -> !BaseActivity.SoundOn && dv.getStatus() == 5);
		// Turning sound off leaves the menu music playing; only the music toggle below stops it.
		assertTrue(dv.muzGameFonDubl.isPlaying());
		press(view, point(dv::isGetPointButMusic));
		waitFor("music off", () -> !BaseActivity.MusicOn && dv.getStatus() == 5);
		waitFor("the menu music to stop", () -> !dv.muzGameFonDubl.isPlaying());

		press(view, point(dv::isGetPointButLeft));
		waitFor("the main menu", () -> dv.getStatus() == -1 && dv.getIsMenu() == 1);

		destroySurfaces();
		menu.onPause();
		// The settings file holds sound on the first line and music on the second, with 0 meaning
		// off.
		assertEquals("0\n0", readFile(BaseActivity.filenameSett));
		// Set back on so that only the new activity's create step, reading the file, can turn them
		// off.
		BaseActivity.SoundOn = true;
		BaseActivity.MusicOn = true;
		Robolectric.buildActivity(MenuActivity.class).create();
		assertFalse(BaseActivity.SoundOn);
		assertFalse(BaseActivity.MusicOn);

		// An empty line, as a write cut short leaves it, turns that setting on.
		writeFile(BaseActivity.filenameSett, "\n0");
		Robolectric.buildActivity(MenuActivity.class).create();
		assertTrue(BaseActivity.SoundOn);
		assertFalse(BaseActivity.MusicOn);
	}

	@Test
	public void playStartsTheGameAndFinishesTheMenu() throws Exception {
		MenuActivity menu = startMenu();
		// play returns the game activity's controller; the menu finishes, and the engine's context
		// is that game activity.
		Prj17GameActivity game = play(menu).get();
		assertTrue(menu.isFinishing());
		assertTrue(BaseActivity.isGaming);
		assertTrue(BaseActivity.dvizzok != null && BaseActivity.dvizzok.getcontextMy() == game);
	}
}
