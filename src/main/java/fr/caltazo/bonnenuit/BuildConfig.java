package fr.caltazo.bonnenuit;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
