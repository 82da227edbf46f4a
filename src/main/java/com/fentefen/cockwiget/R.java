package com.fentefen.cockwiget;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int a01=0x7f020000;
        public static final int a02=0x7f020001;
        public static final int a03=0x7f020002;
        public static final int a04=0x7f020003;
        public static final int a05=0x7f020004;
        public static final int a06=0x7f020005;
        public static final int a07=0x7f020006;
        public static final int a08=0x7f020007;
        public static final int a09=0x7f020008;
        public static final int a10=0x7f020009;
        public static final int a11=0x7f02000a;
        public static final int a12=0x7f02000b;
        public static final int a13=0x7f02000c;
        public static final int a14=0x7f02000d;
        public static final int a15=0x7f02000e;
        public static final int icon=0x7f02000f;
        public static final int menubackground04=0x7f020010;
    }
    public static final class id {
        public static final int AM_PM=0x7f06001a;
        public static final int Date=0x7f06001b;
        public static final int Date2=0x7f06001c;
        public static final int Time=0x7f060019;
        public static final int bgcolor=0x7f060018;
        public static final int button1=0x7f06000d;
        public static final int button2=0x7f06000e;
        public static final int button3=0x7f060015;
        public static final int button5=0x7f060016;
        public static final int gridView1=0x7f060004;
        public static final int imageView1=0x7f060002;
        public static final int linearLayout2=0x7f060001;
        public static final int linearLayout3=0x7f060000;
        public static final int linearLayout4=0x7f060003;
        public static final int radio0=0x7f060010;
        public static final int radio1=0x7f060011;
        public static final int radio2=0x7f060012;
        public static final int radio3=0x7f060013;
        public static final int radio4=0x7f060014;
        public static final int radioGroup1=0x7f06000f;
        public static final int relativeLayout1=0x7f060005;
        public static final int seekBar1=0x7f060006;
        public static final int seekBar2=0x7f060008;
        public static final int seekBar3=0x7f060009;
        public static final int textView1=0x7f060007;
        public static final int textView2=0x7f06000a;
        public static final int textView3=0x7f06000c;
        public static final int textView4=0x7f06000b;
        public static final int textView5=0x7f060017;
    }
    public static final class layout {
        public static final int cghome=0x7f030000;
        public static final int colorpicker=0x7f030001;
        public static final int main=0x7f030002;
        public static final int moeclock=0x7f030003;
    }
    public static final class string {
        public static final int app_name=0x7f050002;
        public static final int date_format=0x7f050001;
        public static final int date_format2=0x7f050003;
        public static final int widget_name=0x7f050000;
    }
    public static final class xml {
        public static final int clock_widget=0x7f040000;
    }
}
