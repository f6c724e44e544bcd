package me.dm7.barcodescanner.core;

public final class R {

	public static final class color {
		public static final int viewfinder_border = 2131099879;
		public static final int viewfinder_laser = 2131099880;
		public static final int viewfinder_mask = 2131099881;
		private color() {
		}
	}
	public static final class id {
		public static final int camera_preview = 2131296347;
		public static final int view_finder_view = 2131296652;
		private id() {
		}
	}
	
	public static final class integer {
		public static final int viewfinder_border_length = 2131361819;
		public static final int viewfinder_border_width = 2131361820;
		private integer() {
		}
	}
	public static final class layout {
		public static final int merge_camera_preview_view_finder = 2131492949;
		private layout() {
		}
	}
	private R() {
	}
}
