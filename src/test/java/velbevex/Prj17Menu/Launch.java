package velbevex.Prj17Menu;

import org.junit.Test;

/**
 * The start (README): opens the manifest's launcher activity in Robolectric, creates its surface
 * as the phone would, waits for the loading to end and prints the menu it reached. The plain test
 * run leaves it out; `mvn -q test -Dtest=Launch` runs it.
 */
public class Launch extends Host {
	@Test
	public void start() {
		MenuActivity menu = startMenu();
		System.out.println("Prj17Menu: " + menu.getClass().getSimpleName()
				+ " finished loading and shows the main menu (status "
				+ MySurfaceViewMenu.mydvMenu.getStatus() + "): Play and Settings; record "
				+ BaseActivity.recordDefault + ", level " + BaseActivity.lastLevel + ", medals "
				+ BaseActivity.medalDefault + ", sound " + (BaseActivity.SoundOn ? "on" : "off")
				+ ", music " + (BaseActivity.MusicOn ? "on" : "off"));
	}
}
