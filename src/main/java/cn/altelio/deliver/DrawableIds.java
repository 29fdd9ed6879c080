/*
 * Maps each name to a fixed int identifier through public static final constants and holds nothing
 * else; callers read the fields directly. The values are compile-time constants, so Java copies
 * them into each class that reads them, and a changed value only reaches code that is recompiled.
 * All values share the 0x7f03 high half, which differs from the 0x7f07, 0x7f08 and 0x7f09 used by
 * XmlIds, RawIds and StringIds, so an id from one of these classes never equals one from another.
 */
package cn.altelio.deliver;

public final class DrawableIds {

	/**
	 * Values start at 0x7f030000 and rise by exactly one per field in declaration order, which is
	 * also name order, ending at 0x7f030033 on wait_order_unselect: 52 constants with no gaps or
	 * repeats.
	 */
	public static final int add = 0x7f030000;

	public static final int add_gray = 0x7f030001;

	public static final int arrow_right_img = 0x7f030002;

	public static final int back = 0x7f030003;

	public static final int black_back = 0x7f030004;

	public static final int change_icon = 0x7f030005;

	public static final int checked_a = 0x7f030006;

	public static final int checkout_payment_chose = 0x7f030007;

	public static final int custom_grid_scan_line2 = 0x7f030008;

	public static final int deliver_icon = 0x7f030009;

	public static final int deliver_splash = 0x7f03000a;

	public static final int deliver_splash2 = 0x7f03000b;

	public static final int deliver_splash22222222222222222 = 0x7f03000c;

	public static final int deliver_user_icon = 0x7f03000d;

	public static final int first_order_icon = 0x7f03000e;

	public static final int horn = 0x7f03000f;

	public static final int ic_launcher = 0x7f030010;

	public static final int item_refund_product_del_bg = 0x7f030011;

	public static final int jpush_ic_richpush_actionbar_back = 0x7f030012;

	public static final int jpush_ic_richpush_actionbar_divider = 0x7f030013;

	public static final int jpush_richpush_btn_selector = 0x7f030014;

	public static final int jpush_richpush_progressbar = 0x7f030015;

	public static final int jsbridge_web_error_imge = 0x7f030016;

	public static final int left_last_mounth_img = 0x7f030017;

	public static final int logo = 0x7f030018;

	public static final int mq_icon = 0x7f030019;

	public static final int on_deliver_bottom_icon = 0x7f03001a;

	public static final int on_deliver_selected_bottom_icon = 0x7f03001b;

	public static final int over_time_icon = 0x7f03001c;

	public static final int qrcode_default_grid_scan_line = 0x7f03001d;

	public static final int qrcode_default_scan_line = 0x7f03001e;

	public static final int reduce = 0x7f03001f;

	public static final int reduce_gray = 0x7f030020;

	public static final int return_icon = 0x7f030021;

	public static final int right3 = 0x7f030022;

	public static final int right_next_mounth_img = 0x7f030023;

	public static final int scan_icon = 0x7f030024;

	public static final int search_open_img_bg = 0x7f030025;

	public static final int search_title_clear_img = 0x7f030026;

	public static final int sign_checked_img = 0x7f030027;

	public static final int sign_duty_calendar_book_img = 0x7f030028;

	public static final int title_black_back_img = 0x7f030029;

	public static final int u_app_logo = 0x7f03002a;

	public static final int userinfo_bottom_icon = 0x7f03002b;

	public static final int userinfo_bottom_selected_icon = 0x7f03002c;

	/**
	 * Uses the same words as userinfo_bottom_selected_icon in another order but has a different
	 * value, 0x7f03002d against 0x7f03002c, so the two names are not interchangeable.
	 */
	public static final int userinfo_selected_bottom_icon = 0x7f03002d;

	public static final int vip_icon = 0x7f03002e;

	public static final int wait_deliver_bottom_icon = 0x7f03002f;

	public static final int wait_deliver_selected_bottom_icon = 0x7f030030;

	public static final int wait_delivery_empty_icon = 0x7f030031;

	public static final int wait_order_selected = 0x7f030032;

	public static final int wait_order_unselect = 0x7f030033;
}
