/*
 * Holds name-to-int constants, one per name, as public static final fields that callers read
 * directly. The 122 values cover 0x7f090000 to 0x7f090079 with each value used exactly once, but
 * the fields are listed by name while the values are grouped by prefix, so neighbouring lines
 * often carry distant numbers. Declaration order has no effect on any value, and as compile-time
 * constants the numbers are copied into reading classes when those are compiled. The 0x7f09 high
 * half keeps these apart from the values in the other id classes.
 */
package cn.altelio.deliver;

public final class StringIds {

	/**
	 * The first ten abc_ names take 0x7f090000 to 0x7f090009 in name order; the abc_ run then
	 * breaks for the font family names before resuming at 0x7f09000a with abc_search_hint.
	 */
	public static final int abc_action_bar_home_description = 0x7f090000;

	public static final int abc_action_bar_home_description_format = 0x7f090001;

	public static final int abc_action_bar_home_subtitle_description_format = 0x7f090002;

	public static final int abc_action_bar_up_description = 0x7f090003;

	public static final int abc_action_menu_overflow_description = 0x7f090004;

	public static final int abc_action_mode_done = 0x7f090005;

	public static final int abc_activity_chooser_view_see_all = 0x7f090006;

	public static final int abc_activitychooserview_choose_application = 0x7f090007;

	public static final int abc_capital_off = 0x7f090008;

	public static final int abc_capital_on = 0x7f090009;

	/**
	 * The twelve abc_font_family_ names sit at 0x7f09005c to 0x7f090067, between ucrop_menu_crop
	 * at 0x7f09005b and action_settings at 0x7f090068, not next to the other abc_ values.
	 */
	public static final int abc_font_family_body_1_material = 0x7f09005c;

	public static final int abc_font_family_body_2_material = 0x7f09005d;

	public static final int abc_font_family_button_material = 0x7f09005e;

	public static final int abc_font_family_caption_material = 0x7f09005f;

	public static final int abc_font_family_display_1_material = 0x7f090060;

	public static final int abc_font_family_display_2_material = 0x7f090061;

	public static final int abc_font_family_display_3_material = 0x7f090062;

	public static final int abc_font_family_display_4_material = 0x7f090063;

	public static final int abc_font_family_headline_material = 0x7f090064;

	public static final int abc_font_family_menu_material = 0x7f090065;

	public static final int abc_font_family_subhead_material = 0x7f090066;

	public static final int abc_font_family_title_material = 0x7f090067;

	/**
	 * Resumes the abc_ block: abc_search_hint through abc_toolbar_collapse_description take
	 * 0x7f09000a to 0x7f090012, followed by search_menu_title at 0x7f090013,
	 * status_bar_notification_info_overflow at 0x7f090014 and gif_tag at 0x7f090015.
	 */
	public static final int abc_search_hint = 0x7f09000a;

	public static final int abc_searchview_description_clear = 0x7f09000b;

	public static final int abc_searchview_description_query = 0x7f09000c;

	public static final int abc_searchview_description_search = 0x7f09000d;

	public static final int abc_searchview_description_submit = 0x7f09000e;

	public static final int abc_searchview_description_voice = 0x7f09000f;

	public static final int abc_shareactionprovider_share_with = 0x7f090010;

	public static final int abc_shareactionprovider_share_with_application = 0x7f090011;

	public static final int abc_toolbar_collapse_description = 0x7f090012;

	/**
	 * First of sixteen names that take 0x7f090068 to 0x7f090077 one by one in name order: the
	 * seven from here to default_progressbar, the seven from hello_world to
	 * path_password_strike_through, then server_execption and settings.
	 */
	public static final int action_settings = 0x7f090068;

	public static final int app_name = 0x7f090069;

	public static final int appbar_scrolling_view_behavior = 0x7f09006a;

	public static final int bottom_sheet_behavior = 0x7f09006b;

	public static final int cancel = 0x7f09006c;

	public static final int character_counter_pattern = 0x7f09006d;

	public static final int default_progressbar = 0x7f09006e;

	/**
	 * Breaks the surrounding run with 0x7f090015, the slot right after
	 * status_bar_notification_info_overflow.
	 */
	public static final int gif_tag = 0x7f090015;

	public static final int hello_world = 0x7f09006f;

	public static final int net_work_connect_fial = 0x7f090070;

	public static final int password_toggle_content_description = 0x7f090071;

	public static final int path_password_eye = 0x7f090072;

	public static final int path_password_eye_mask_strike_through = 0x7f090073;

	public static final int path_password_eye_mask_visible = 0x7f090074;

	public static final int path_password_strike_through = 0x7f090075;

	/**
	 * The seven permission_ names fill 0x7f090016 to 0x7f09001c, continuing directly after
	 * gif_tag.
	 */
	public static final int permission_cancel = 0x7f090016;

	public static final int permission_message_permission_failed = 0x7f090017;

	public static final int permission_message_permission_rationale = 0x7f090018;

	public static final int permission_resume = 0x7f090019;

	public static final int permission_setting = 0x7f09001a;

	public static final int permission_title_permission_failed = 0x7f09001b;

	public static final int permission_title_permission_rationale = 0x7f09001c;

	/**
	 * The picture_ names take the 35 values 0x7f09001d to 0x7f09003f in name order, with the one
	 * exception of picture_message_video_max_num.
	 */
	public static final int picture_all_audio = 0x7f09001d;

	public static final int picture_audio = 0x7f09001e;

	public static final int picture_audio_empty = 0x7f09001f;

	public static final int picture_camera = 0x7f090020;

	public static final int picture_camera_roll = 0x7f090021;

	public static final int picture_cancel = 0x7f090022;

	public static final int picture_completed = 0x7f090023;

	public static final int picture_done = 0x7f090024;

	public static final int picture_done_front_num = 0x7f090025;

	public static final int picture_empty = 0x7f090026;

	public static final int picture_empty_audio_title = 0x7f090027;

	public static final int picture_empty_title = 0x7f090028;

	public static final int picture_jurisdiction = 0x7f090029;

	public static final int picture_long_chart = 0x7f09002a;

	public static final int picture_message_max_num = 0x7f09002b;

	/**
	 * Set apart at 0x7f090058, just after the str block ends at 0x7f090057, instead of between
	 * picture_message_max_num at 0x7f09002b and picture_min_img_num at 0x7f09002c.
	 */
	public static final int picture_message_video_max_num = 0x7f090058;

	public static final int picture_min_img_num = 0x7f09002c;

	public static final int picture_min_video_num = 0x7f09002d;

	public static final int picture_pause_audio = 0x7f09002e;

	public static final int picture_photograph = 0x7f09002f;

	public static final int picture_play_audio = 0x7f090030;

	public static final int picture_please = 0x7f090031;

	public static final int picture_please_select = 0x7f090032;

	public static final int picture_preview = 0x7f090033;

	public static final int picture_prompt = 0x7f090034;

	public static final int picture_prompt_content = 0x7f090035;

	public static final int picture_quit_audio = 0x7f090036;

	public static final int picture_record_video = 0x7f090037;

	public static final int picture_rule = 0x7f090038;

	public static final int picture_save_error = 0x7f090039;

	public static final int picture_save_success = 0x7f09003a;

	public static final int picture_stop_audio = 0x7f09003b;

	public static final int picture_take_picture = 0x7f09003c;

	public static final int picture_tape = 0x7f09003d;

	public static final int picture_video_toast = 0x7f09003e;

	public static final int picture_warning = 0x7f09003f;

	public static final int search_menu_title = 0x7f090013;

	public static final int server_execption = 0x7f090076;

	public static final int settings = 0x7f090077;

	public static final int status_bar_notification_info_overflow = 0x7f090014;

	/**
	 * The 24 str names run 0x7f090040 to 0x7f090057, picking up right after picture_warning at
	 * 0x7f09003f.
	 */
	public static final int strNetworkTipsCancelBtn = 0x7f090040;

	public static final int strNetworkTipsConfirmBtn = 0x7f090041;

	public static final int strNetworkTipsMessage = 0x7f090042;

	public static final int strNetworkTipsTitle = 0x7f090043;

	public static final int strNotificationClickToContinue = 0x7f090044;

	public static final int strNotificationClickToInstall = 0x7f090045;

	public static final int strNotificationClickToRetry = 0x7f090046;

	public static final int strNotificationClickToView = 0x7f090047;

	public static final int strNotificationDownloadError = 0x7f090048;

	public static final int strNotificationDownloadSucc = 0x7f090049;

	public static final int strNotificationDownloading = 0x7f09004a;

	public static final int strNotificationHaveNewVersion = 0x7f09004b;

	public static final int strToastCheckUpgradeError = 0x7f09004c;

	public static final int strToastCheckingUpgrade = 0x7f09004d;

	public static final int strToastYourAreTheLatestVersion = 0x7f09004e;

	public static final int strUpgradeDialogCancelBtn = 0x7f09004f;

	public static final int strUpgradeDialogContinueBtn = 0x7f090050;

	public static final int strUpgradeDialogFeatureLabel = 0x7f090051;

	public static final int strUpgradeDialogFileSizeLabel = 0x7f090052;

	public static final int strUpgradeDialogInstallBtn = 0x7f090053;

	public static final int strUpgradeDialogRetryBtn = 0x7f090054;

	public static final int strUpgradeDialogUpdateTimeLabel = 0x7f090055;

	public static final int strUpgradeDialogUpgradeBtn = 0x7f090056;

	public static final int strUpgradeDialogVersionLabel = 0x7f090057;

	/**
	 * The five ucrop_ names are split: ucrop_label_edit_photo, ucrop_label_original and
	 * ucrop_menu_crop hold 0x7f090059 to 0x7f09005b, while this one and
	 * ucrop_mutate_exception_hint hold the two highest values.
	 */
	public static final int ucrop_error_input_data_is_absent = 0x7f090078;

	public static final int ucrop_label_edit_photo = 0x7f090059;

	public static final int ucrop_label_original = 0x7f09005a;

	public static final int ucrop_menu_crop = 0x7f09005b;

	/**
	 * 0x7f090079 is the highest value in the class, so the first unused value above the block is
	 * 0x7f09007a.
	 */
	public static final int ucrop_mutate_exception_hint = 0x7f090079;
}
