/*
 * Plays the game activity's pause, help and shop overlays through taps and presses on its surface
 * view. Each game starts from save-file text, where a fourth line of 1 skips the first-game help.
 * The engine from dv() shows where play stands: status for the round, and status2 for the overlay
 * page (0 none, 21 to 23 help, 31 shop). The tests wait for statusHelpText to reach 4 before
 * acting on a page.
 */
package velbevex.Prj17Menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import android.view.View;

public class PauseHelpShopTest extends Host {

	@Test
	public void pauseStopsPlayUntilProceedAndExitGoesToTheMenu() throws Exception {
		ActivityController<Prj17GameActivity> game = game("0\n0\n0\n1");
		View v = game.get().msv;
		myDvizzok dv = dv();
		shuffle(v);
		tap(v, point(dv::isButPause));
		assertTrue(dv.isPaused());
		assertEquals(0, dv.status2);
		// While paused, a tap on the doll over the candy leaves status at 2; after Proceed, the
		// same tap moves it to 3.
		tap(v, doll(dv.nomerKonf));
		assertEquals(2, dv.status);

		// Centre of the second pause picture, Proceed; the first picture, tapped below, leaves for
		// the menu and sets getmeny2.
		tap(v, new float[] { dv.getPauseX2() + dv.getPauseI2w() / 2f, dv.getPauseY() + dv.getPauseI2h() / 2f });
		assertFalse(dv.isPaused());
		tap(v, doll(dv.nomerKonf));
		assertEquals(3, dv.status);

		// Pausing the activity also pauses the engine.
		game.pause();
		assertTrue(dv.isPaused());
		tap(v, new float[] { dv.getPauseX1() + dv.getPauseI1w() / 2f, dv.getPauseY() + dv.getPauseI1h() / 2f });
		started(game.get());
		assertTrue(MySurfaceView.getmeny2);
		waitFor("the game to finish", game.get()::isFinishing);
	}

	static void nextPage(View v, int page) {
		press(v, point(dv()::isButNext));
		waitFor("help page " + page, () -> dv().status2 == page && dv().statusHelpText == 4);
	}

	@Test
	public void helpPagesGoForwardAndBackThenPlayGoesOn() throws Exception {
		View v = game("0\n0\n0\n1").get().msv;
		myDvizzok dv = dv();
		gameLoadPicMus pm = BaseActivity.MyPicMus;
		// Help pictures are held per page: page 1 loads picHelpPic4 but not picHelpPic5, page 2
		// drops picHelpPic4, and page 3 loads picHelpPic5.
		tap(v, point(dv::isButHelp));
		assertTrue(dv.isPaused());
		waitFor("help page 1", () -> dv.status2 == 21 && dv.statusHelpText == 4);
		assertNotNull(pm.picHelpText);
		assertNotNull(pm.picHelpPic4);
		assertNull(pm.picHelpPic5);
		nextPage(v, 22);
		assertNull(pm.picHelpPic4);
		press(v, point(dv::isButBack));
		waitFor("help page 1 again", () -> dv.status2 == 21 && dv.statusHelpText == 4);
		// A tap on the page itself goes forward, as Next does.
		tap(v, point(dv::isGetBeresta));
		waitFor("help page 2 again", () -> dv.status2 == 22 && dv.statusHelpText == 4);
		nextPage(v, 23);
		assertNotNull(pm.picHelpPic5);
		press(v, point(dv::isButNext));
		waitFor("play to go on", () -> !dv.isPaused() && dv.status2 == 0);
		assertEquals(0, dv.status);
	}

	@Test
	public void aFirstGameShowsTheHelpBeforeItsFirstRoundAndRecordsItSeen() throws Exception {
		ActivityController<Prj17GameActivity> game = game("0\n0\n0\n0");
		View v = game.get().msv;
		// With a fourth line of 0, the help opens as round status 21 to 23 rather than as a paused
		// overlay. After its last page, the fourth save line becomes 1.
		assertEquals(21, dv().status);
		waitFor("help page 1", () -> dv().statusHelpText == 4);
		for (int page = 22; page <= 23; page++) {
			int next = page;
			press(v, point(dv()::isButNext));
			waitFor("help page " + page, () -> dv().status == next && dv().statusHelpText == 4);
		}
		press(v, point(dv()::isButNext));
		waitFor("the first round", () -> dv().status == 0);
		assertFalse(BaseActivity.isPokazHelp);
		shuffle(v);
		destroySurfaces();
		game.pause().stop().destroy();
		assertEquals("1", readFile(BaseActivity.filename).split("\n")[3]);
	}

	@Test
	public void theShopAsksTheBillingStandInOnlyForTheOffersWithinTheLimit() throws Exception {
		Prj17GameActivity game = game("0\n0\n0\n1").get();
		View v = game.msv;
		myDvizzok dv = dv();
		List<String> asked = new ArrayList<>();
		// ResponseHandler keeps a single observer, so this one takes the place of any the game
		// registered and records each billing answer.
		ResponseHandler.register(new PurchaseObserver(game, null) {
			public void onBillingSupported(boolean supported, String type) {
			}

			public void onPurchaseStateChange(Consts.PurchaseState state, String itemId, int quantity,
					long time, String payload) {
				asked.add("bought " + itemId);
			}

			public void onRequestPurchaseResponse(BillingService.RequestPurchase request,
					Consts.ResponseCode responseCode) {
				asked.add(request.mProductId + " " + responseCode);
			}

			public void onRestoreTransactionsResponse(BillingService.RestoreTransactions request,
					Consts.ResponseCode responseCode) {
			}
		});
		tap(v, point(dv::isButMagazin));
		waitFor("the shop", () -> dv.isPaused() && dv.status2 == 31 && dv.statusHelpText == 4);
		press(v, point(dv::isKlik1Pokupka));
		dv.lifePodarok = 1;
		press(v, point(dv::isKlik3Pokupka));
		press(v, point(dv::isKlik2Pokupka));
		assertEquals(List.of("candy1 RESULT_BILLING_UNAVAILABLE", "candy2 RESULT_BILLING_UNAVAILABLE"), asked);
		assertEquals(0, BaseActivity.kolKonfKupl);
		assertEquals(3, dv.life);
		press(v, point(dv::isButNext));
		waitFor("play to go on", () -> !dv.isPaused() && dv.status2 == 0);
	}
}
