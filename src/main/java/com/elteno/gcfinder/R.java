package com.elteno.gcfinder;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int button_round=0x7f020000;
        public static final int elteno_darklogo=0x7f020001;
        public static final int gradientbkg=0x7f020002;
        public static final int halfroundbkg=0x7f020003;
        public static final int ic_launcher=0x7f020004;
    }
    public static final class id {
        public static final int chordView=0x7f060002;
        public static final int headerLayout=0x7f060000;
        public static final int mobfoxContent=0x7f060003;
        public static final int textViewHeader=0x7f060001;
    }
    public static final class layout {
        public static final int main=0x7f030000;
    }
    public static final class raw {
        public static final int a_2=0x7f040000;
        public static final int a_3=0x7f040001;
        public static final int ais_2=0x7f040002;
        public static final int ais_3=0x7f040003;
        public static final int c_3=0x7f040004;
        public static final int c_4=0x7f040005;
        public static final int cis_3=0x7f040006;
        public static final int cis_4=0x7f040007;
        public static final int d_3=0x7f040008;
        public static final int d_4=0x7f040009;
        public static final int dis_3=0x7f04000a;
        public static final int dis_4=0x7f04000b;
        public static final int e_2=0x7f04000c;
        public static final int e_3=0x7f04000d;
        public static final int e_4=0x7f04000e;
        public static final int f_2=0x7f04000f;
        public static final int f_3=0x7f040010;
        public static final int f_4=0x7f040011;
        public static final int fis_2=0x7f040012;
        public static final int fis_3=0x7f040013;
        public static final int fis_4=0x7f040014;
        public static final int g_2=0x7f040015;
        public static final int g_3=0x7f040016;
        public static final int g_4=0x7f040017;
        public static final int gis_2=0x7f040018;
        public static final int gis_3=0x7f040019;
        public static final int gis_4=0x7f04001a;
        public static final int h_2=0x7f04001b;
        public static final int h_3=0x7f04001c;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int hello=0x7f050000;
    }
}
