package de.veltevel.bubblelauncherxda;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
        public static final int icon_halo=0x7f020001;
        public static final int iconempty=0x7f020002;
        public static final int iconemptyonepix=0x7f020003;
        public static final int label_blue_left=0x7f020004;
        public static final int label_blue_right=0x7f020005;
    }
    public static final class anim {
        public static final int zoom_enter=0x7f030000;
        public static final int zoom_exit=0x7f030001;
    }
    public static final class style {
        public static final int HoloTransLucent=0x7f050000;
    }
    public static final class xml {
        public static final int device_admin=0x7f040000;
    }
}
