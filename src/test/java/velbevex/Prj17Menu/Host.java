package velbevex.Prj17Menu;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiPredicate;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

/**
 * Plays the phone's part for the tests: starts the activities, creates and destroys their
 * surfaces, touches the views and waits for the game's threads.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Host {
	private final List<SurfaceView> surfaces = new ArrayList<>();

	@Before
	public void hostBefore() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		MySurfaceView.getmeny = false;
		MySurfaceView.getmeny2 = false;
		BaseActivity.SoundOn = true;
		BaseActivity.MusicOn = true;
		BaseActivity.trueLoading = false;
		BaseActivity.percentLoading = 0;
		BaseActivity.recordNew = 0;
		BaseActivity.medalNew = 0;
		BaseActivity.dvizzok = null;
		BaseActivity.getMyReset = true;
	}

	/** Takes the surfaces away, as the phone does when the screens close; their threads end. */
	@After
	public void destroySurfaces() {
		for (int i = surfaces.size() - 1; i >= 0; i--)
			for (SurfaceHolder.Callback cb : callbacks(surfaces.get(i)))
				cb.surfaceDestroyed(surfaces.get(i).getHolder());
		surfaces.clear();
	}

	static void waitFor(String what, BooleanSupplier done) {
		long end = System.currentTimeMillis() + 30000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	private static List<SurfaceHolder.Callback> callbacks(SurfaceView view) {
		ShadowSurfaceView shadow = Shadow.extract(view);
		return new ArrayList<>(shadow.getFakeSurfaceHolder().getCallbacks());
	}

	/** Creates the view's surface at the screen size, as the phone does once it is shown. */
	void surface(SurfaceView view) {
		surfaces.add(view);
		for (SurfaceHolder.Callback cb : callbacks(view)) {
			cb.surfaceCreated(view.getHolder());
			cb.surfaceChanged(view.getHolder(), 0, MenuActivity.widthMenu, MenuActivity.heightMenu);
		}
	}

	static void touch(View view, int action, float x, float y) {
		long t = System.currentTimeMillis();
		MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
		view.dispatchTouchEvent(e);
		e.recycle();
	}

	/** A press that the view keeps (it answers true): down, then up. */
	static void press(View view, float[] p) {
		touch(view, MotionEvent.ACTION_DOWN, p[0], p[1]);
		touch(view, MotionEvent.ACTION_UP, p[0], p[1]);
	}

	/** A tap on a view that does not keep the press: the phone hands it only the down. */
	static void tap(View view, float[] p) {
		touch(view, MotionEvent.ACTION_DOWN, p[0], p[1]);
	}

	/** The middle of the screen area where the hit test answers true. */
	static float[] point(BiPredicate<Integer, Integer> hit) {
		int n = 0;
		long sx = 0, sy = 0;
		for (int x = 0; x < MenuActivity.widthMenu; x += 2)
			for (int y = 0; y < MenuActivity.heightMenu; y += 2)
				if (hit.test(x, y)) {
					n++;
					sx += x;
					sy += y;
				}
		if (n == 0) fail("nothing to touch there");
		return new float[] { sx / n, sy / n };
	}

	static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	static void writeFile(String name, String text) throws Exception {
		try (OutputStreamWriter w = new OutputStreamWriter(app().openFileOutput(name, Context.MODE_PRIVATE))) {
			w.write(text);
		}
	}

	static String readFile(String name) throws Exception {
		StringBuilder sb = new StringBuilder();
		try (BufferedReader r = new BufferedReader(new InputStreamReader(app().openFileInput(name)))) {
			for (String s; (s = r.readLine()) != null;)
				sb.append(sb.length() > 0 ? "\n" : "").append(s);
		}
		return sb.toString();
	}

	/** Opens the launcher activity as the phone does and waits for the idle main menu. */
	MenuActivity startMenu() {
		Intent launch = app().getPackageManager().getLaunchIntentForPackage("velbevex.Prj17Menu");
		return showMenu(Robolectric.buildActivity(MenuActivity.class, launch));
	}

	MenuActivity showMenu(ActivityController<MenuActivity> controller) {
		MenuActivity menu = controller.setup().get();
		surface(menu.findViewById(R.id.MySurfaceView1));
		waitFor("the idle main menu", Host::menuIdle);
		return menu;
	}

	static boolean menuIdle() {
		return BaseActivity.trueLoading && MySurfaceViewMenu.mydvMenu.getStatus() == -1;
	}

	/** The activity that the given one started last, once it is there. */
	static Intent started(android.app.Activity from) {
		waitFor("the next screen", () -> shadowOf(from).peekNextStartedActivity() != null);
		return shadowOf(from).getNextStartedActivity();
	}

	/** Presses Play on the menu and opens the game screen that it starts. */
	ActivityController<Prj17GameActivity> play(MenuActivity menu) {
		View view = menu.findViewById(R.id.MySurfaceView1);
		press(view, point((x, y) -> MySurfaceViewMenu.mydvMenu.isGetPointGame(x, y)));
		Intent intent = started(menu);
		waitFor("the menu to finish", menu::isFinishing);
		return Robolectric.buildActivity(Prj17GameActivity.class, intent).setup();
	}

	static myDvizzok dv() {
		return BaseActivity.dvizzok;
	}

	static float[] doll(int i) {
		return new float[] { dv().xmatrix(i) + dv().kMatrW() / 2f, dv().ymatrix(i) + dv().kMatrH() / 2f };
	}

	/** A place on the play field beside the dolls and the buttons. */
	static float[] beside() {
		return new float[] { MenuActivity.widthMenu / 2f, MenuActivity.heightMenu - 5 };
	}

	/** Shows the candy, then shuffles, and waits until a doll can be picked. */
	static void shuffle(View view) {
		tap(view, beside());
		waitFor("the dolls to stop", () -> dv().status == 2);
	}

	/** Menu, Play and the game screen with its surface, from a save file of the given text. */
	ActivityController<Prj17GameActivity> game(String save) throws Exception {
		writeFile(BaseActivity.filename, save);
		ActivityController<Prj17GameActivity> game = play(startMenu());
		surface(game.get().msv);
		waitFor("the game screen", () -> dv().isSurfaceSize);
		return game;
	}
}
