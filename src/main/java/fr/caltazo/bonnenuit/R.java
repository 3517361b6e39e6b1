package fr.caltazo.bonnenuit;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int background_fill=0x7f020000;
        public static final int fond=0x7f020001;
        public static final int ic_action_search=0x7f020002;
        public static final int ic_launcher=0x7f020003;
        public static final int mylayers=0x7f020004;
        public static final int playpause=0x7f020005;
        public static final int progress=0x7f020006;
        public static final int progress_fill=0x7f020007;
        public static final int stop=0x7f020008;
        public static final int testimage=0x7f020009;
        public static final int thumb=0x7f02000a;
        public static final int thumb_fill=0x7f02000b;
    }
    public static final class id {
        public static final int controles=0x7f080001;
        public static final int menu_settings=0x7f080005;
        public static final int playpause=0x7f080002;
        public static final int position=0x7f080000;
        public static final int stop=0x7f080003;
        public static final int webview=0x7f080004;
    }
    public static final class layout {
        public static final int activity_bonne_nuit=0x7f030000;
    }
    public static final class menu {
        public static final int activity_bonne_nuit=0x7f070000;
    }
    public static final class raw {
        public static final int sommeil=0x7f040000;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
        public static final int avant=0x7f050003;
        public static final int fin=0x7f050005;
        public static final int menu_settings=0x7f050001;
        public static final int pause=0x7f050004;
        public static final int title_activity_bonne_nuit=0x7f050002;
    }
    public static final class style {
        public static final int AppTheme=0x7f060000;
        public static final int CustomProgressBarHorizontal=0x7f060001;
    }
}
