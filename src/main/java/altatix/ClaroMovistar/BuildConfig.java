package altatix.ClaroMovistar;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
