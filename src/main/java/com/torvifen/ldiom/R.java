package com.torvifen.ldiom;

public final class R {
    public static final class attr {
        public static final int interval=0x7f010001;
        public static final int keywords=0x7f010000;
        public static final int type=0x7f010002;
    }
    public static final class color {
        public static final int control_back=0x7f040001;
        public static final int textview1=0x7f040000;
    }
    public static final class drawable {
        public static final int bg1=0x7f020000;
        public static final int bg2=0x7f020001;
        public static final int bg3=0x7f020002;
        public static final int come_in_header=0x7f020003;
        public static final int icon=0x7f020004;
        public static final int img_btn1=0x7f020005;
        public static final int img_btn2=0x7f020006;
        public static final int img_webview_content=0x7f020007;
        public static final int img_webview_name=0x7f020008;
        public static final int selector=0x7f020009;
        public static final int shape=0x7f02000a;
        public static final int small_kuang1=0x7f02000b;
        public static final int small_tubiao=0x7f02000c;
    }
    public static final class id {
        public static final int ad_web=0x7f060011;
        public static final int adcontainer=0x7f060001;
        public static final int banner_rl=0x7f060000;
        public static final int icon=0x7f060003;
        public static final int idiom_content=0x7f060009;
        public static final int idiom_id=0x7f060008;
        public static final int idiom_name=0x7f060007;
        public static final int idiom_state=0x7f06000a;
        public static final int idiom_url=0x7f06000b;
        public static final int image=0x7f060006;
        public static final int layout=0x7f060002;
        public static final int mybutton1=0x7f06000c;
        public static final int mybutton2=0x7f06000d;
        public static final int top_pecent=0x7f06000e;
        public static final int tvMessage=0x7f060005;
        public static final int tvTitle=0x7f060004;
        public static final int web_content=0x7f060010;
        public static final int web_name=0x7f06000f;
    }
    public static final class layout {
        public static final int ad=0x7f030000;
        public static final int layout_notification=0x7f030001;
        public static final int list_content=0x7f030002;
        public static final int listview=0x7f030003;
        public static final int main=0x7f030004;
        public static final int test=0x7f030005;
        public static final int title=0x7f030006;
        public static final int webview=0x7f030007;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int eveayday_onesing=0x7f050002;
        public static final int hello=0x7f050000;
        public static final int idiom_library=0x7f050003;
        public static final int ldiom_col=0x7f050004;
        public static final int muiscplay=0x7f050009;
        public static final int no=0x7f050007;
        public static final int noservice=0x7f050008;
        public static final int true_calce=0x7f050005;
        public static final int yes=0x7f050006;
    }
    public static final class styleable {
        public static final int[] com_dianru_sdk_AdSpace={
            0x7f010000, 0x7f010001, 0x7f010002
        };
        public static final int com_dianru_sdk_AdSpace_interval=1;
        public static final int com_dianru_sdk_AdSpace_keywords=0;
        public static final int com_dianru_sdk_AdSpace_type=2;
    }
}
