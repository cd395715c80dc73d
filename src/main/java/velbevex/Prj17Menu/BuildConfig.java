package velbevex.Prj17Menu;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
