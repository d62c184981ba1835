package cn.zenmelia.app.dilkan;

public final class R {
	public static final class drawable {
		public static int a=2131165263;
		public static int b=2131165283;
		public static int c=2131165304;
		public static int d=2131165305;
		public static int e=2131165319;
		public static int f=2131165320;
		public static int g=2131165321;
		public static int h=2131165322;
		public static int i=2131165323;
		public static int j=2131165324;
		public static int k=2131165325;
		public static int l=2131165326;
		public static int m=2131165327;
		public static int n=2131165328;
		public static int o=2131165329;
		public static int p=2131165330;
	}
	public static final class mipmap {
		public static int a=2131492864;
		public static int b=2131492865;
	}
	public static final class string {
		public static int umeng_channel=2131623964;
	}
	public static final class style {
		public static int a=2131689637;
		public static int b=2131689638;
	}
}
