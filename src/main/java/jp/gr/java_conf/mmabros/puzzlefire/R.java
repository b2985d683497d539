package jp.gr.java_conf.mmabros.puzzlefire;

public final class R {
    public static final class anim {
        public static final int fade_out = 0x7f040000;
    }

    public static final class id {
        public static final int imageView1 = 0x7f0c0018;
        public static final int imageView6 = 0x7f0c001d;
        public static final int imageView7 = 0x7f0c001e;
        public static final int frame = 0x7f0c0021;
        public static final int adview = 0x7f0c0023;
    }

    public static final class layout {
        public static final int puzzlefire = 0x7f030000;
        public static final int puzzlefire_dialog_image = 0x7f030002;
        public static final int puzzlefire_dialog_image_extra = 0x7f030003;
        public static final int puzzlefire_dialog_message1 = 0x7f030004;
        public static final int puzzlefire_dialog_message2 = 0x7f030005;
        public static final int titleframe = 0x7f030008;
    }

    public static final class raw {
        public static final int music_short = 0x7f060002;
    }
}
