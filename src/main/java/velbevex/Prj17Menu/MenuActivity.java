package velbevex.Prj17Menu;

import android.os.Bundle;
import android.util.DisplayMetrics;

/**
 * The launcher: the main menu with its loading screen, settings and Play.
 */
public class MenuActivity extends BaseActivity {
	public static int widthMenu = 0;
	public static int heightMenu = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// dvMenu, gameLoadPicMus and helpKoord read the screen size, so it is set before the
		// view is made.
		DisplayMetrics dm = getResources().getDisplayMetrics();
		widthMenu = dm.widthPixels;
		heightMenu = dm.heightPixels;
		myInPutInt(filename);
		myInPutSett(filenameSett);
		setContentView(R.layout.menu);
	}

	@Override
	public void onPause() {
		super.onPause();
		myOutPutSettings(filenameSett);
	}
}
