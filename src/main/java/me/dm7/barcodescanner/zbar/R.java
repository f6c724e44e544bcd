package me.dm7.barcodescanner.zbar;

public final class R {
	
	public static final class color {
		 public static final int viewfinder_border=0x7f0600e7;
	        public static final int viewfinder_laser=0x7f0600e8;
	        public static final int viewfinder_mask=0x7f0600e9;
		private color() {
		}
	}
	public static final class id {
		public static final int camera_preview=0x7f09005b;
	        public static final int view_finder_view=0x7f09018c;
		private id() {
		}
	}
	
	public static final class integer {
		public static final int viewfinder_border_length=0x7f0a001b;
	    public static final int viewfinder_border_width=0x7f0a001c;
		private integer() {
		}
	}
	public static final class layout {
		public static final int merge_camera_preview_view_finder=0x7f0c0055;
		private layout() {
		}
	}
	private R() {
	}
}
