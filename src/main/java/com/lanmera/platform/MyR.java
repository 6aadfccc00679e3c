/*
 * Fixed integer identifiers for string, style, drawable, layout and view resources, grouped in
 * nested classes the way Android's generated R class is, so code can name these resources by
 * constant.
 */
package com.lanmera.platform;

/**
 * These values are literals rather than generated, so they only stay correct while the packaged
 * resources keep the same identifiers.
 */
public class MyR {
    public static final class string {
        public static final int app_name=0x7f060046;
    }

    public static final class style {
        public static final int MyDialog = 0x7f070002;
    }

    public static final class drawable {
        public static final int icon=0x7f020008;
        public static final int xgame_bg_firbg=0x7f02003a;//进度框背景
        public static final int xgame_image_line=0x7f02003b;//横线
        public static final int xgame_progressbar=0x7f02003c;//进度条图片
    }

    public static final class layout {
        public static final int notification=0x7f030001;//notification布局
        public static final int xgame_download=0x7f030002;//进度框布局
        public static final int xgame_notification=0x7f030003;
    }
    public static final class id {
        public static final int name=0x7f090001;
        public static final int image=0x7f090000;//图片
        public static final int content = 0x7f090003;
        public static final int progress = 0x7f090002;//进度
        public static final int mprogress = 0x7f090004;//进度条
        public static final int percent = 0x7f090005;//百分比
    }
}
