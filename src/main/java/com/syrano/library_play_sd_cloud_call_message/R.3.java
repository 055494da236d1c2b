package com.syrano.library_play_sd_cloud_call_message;

// Resource ID constants for strings, styles, styleables and xml files,
// together with the styleable attribute arrays.
public final class R {

	public static final class string {
		public static int ipc_sdcard_status_abnormal = 2131887538;
		public static int ipc_sdcard_status_abnormal_tips = 2131887539;
		public static int ipc_sdcard_status_formatting = 2131887540;
		public static int ipc_sdcard_status_no_card = 2131887541;
		public static int ipc_sdcard_status_no_card_2 = 2131887542;
		public static int ipc_sdcard_status_no_card_2_help = 2131887543;
		public static int ipc_sdcard_status_no_card_hint = 2131887544;
		public static int ipc_sdcard_status_no_space = 2131887545;
		public static int ipc_sdcard_status_normal = 2131887546;
		public static int ipc_sdcard_try_again = 2131887547;
		public static int ipc_standby_screen_settings = 2131887548;
		public static int ipc_standby_screen_settings_help = 2131887549;
		public static int ipc_standby_screen_settings_picture = 2131887550;
		public static int ipc_standby_screen_settings_slide = 2131887551;
		public static int ipc_standby_screen_settings_slide_time_option_1 = 2131887552;
		public static int ipc_standby_screen_settings_slide_time_option_2 = 2131887553;
		public static int ipc_standby_screen_settings_slide_time_option_3 = 2131887554;
		public static int log_off = 2131887603;
		public static int log_off_dialog_hint = 2131887604;
		public static int log_off_dialog_title = 2131887605;
		public static int log_off_hint = 2131887606;
		public static int log_off_success = 2131887607;
		public static int log_out = 2131887608;
		public static int login_forget_password = 2131887611;
		public static int login_get_code = 2131887612;
		public static int login_input_validate_code = 2131887613;
		public static int login_login_button = 2131887614;
		public static int login_mobile_number_register = 2131887615;
		public static int login_no_account = 2131887616;
		public static int login_phone_no_register = 2131887617;
		public static int login_phone_registered = 2131887618;
		public static int login_privacy_link = 2131887619;
		public static int login_register = 2131887620;
		public static int manual_input_check_hint = 2131887639;
		public static int manual_input_hint = 2131887640;
		public static int manual_input_title = 2131887641;
		public static int mark_as_read = 2131887642;
		public static int message_delete_failed = 2131887677;
		public static int message_delete_success = 2131887678;
		public static int message_detail_more = 2131887679;
		public static int message_detail_more_yes = 2131887680;
		public static int message_details = 2131887681;
		public static int message_mark_failed = 2131887682;
		public static int message_mark_success = 2131887683;
		public static int message_network_error = 2131887684;
		public static int message_select_time_invalid_hint = 2131887685;
		public static int message_select_title = 2131887686;
		public static int message_type_all = 2131887687;
		public static int message_type_filter = 2131887688;
		public static int message_type_low_power = 2131887689;
		public static int message_type_pir = 2131887690;
		public static int message_type_screen_dome = 2131887691;
		public static int message_type_screen_gunbolt = 2131887692;
		public static int mine_about = 2131887710;
		public static int mine_agreement = 2131887711;
		public static int mine_cloud = 2131887712;
		public static int mine_device_number = 2131887713;
		public static int mine_feedback = 2131887714;
		public static int mine_help = 2131887715;
		public static int mine_message = 2131887716;
		public static int mine_order = 2131887717;
		public static int mine_privacy = 2131887718;
		public static int mine_setting = 2131887719;
		public static int mine_system_message = 2131887720;
		public static int mnPlayerMobileNetHint = 2131887721;
		public static int mnPlayerNoNetHint = 2131887722;
		public static int mnPlayerPlayFailHint = 2131887723;
		public static int mnPlayerUrlEmptyHint = 2131887724;
		public static int modify_device_name = 2131887745;
		public static int modify_device_name_hint = 2131887746;
		public static int modify_device_name_length_hint = 2131887747;
		public static int modify_device_name_success = 2131887748;
		public static int modify_share = 2131887749;
		public static int modify_share_successfully = 2131887750;
		public static int my_cancel = 2131887815;
		public static int my_continue = 2131887816;
		public static int my_open = 2131887817;
		public static int my_save = 2131887818;
		public static int my_submit = 2131887819;
		public static int my_sure = 2131887820;
		public static int nickname = 2131887825;
		public static int no_alarm_messages = 2131887826;
		public static int no_devices = 2131887828;
		public static int no_message_selected = 2131887830;
		public static int no_sharing_user = 2131887832;
		public static int no_system_message = 2131887834;
		public static int no_system_messages = 2131887835;
		public static int offline_help = 2131887843;
		public static int offline_help_tips_electricity = 2131887844;
		public static int offline_help_tips_low_power = 2131887845;
		public static int offline_help_tips_wifi = 2131887846;
		public static int other_login_methods = 2131887853;
		public static int password = 2131887854;
		public static int password_error_tips = 2131887855;
		public static int password_format_error_tips = 2131887856;
		public static int password_modified_successfully = 2131887857;
		public static int password_rule_1 = 2131887858;
		public static int password_rule_2 = 2131887859;
		public static int password_rule_3 = 2131887860;
		public static int password_tips = 2131887861;
		public static int permission_back_pop_hint = 2131887867;
		public static int permission_back_pop_title = 2131887868;
		public static int permission_bluetooth_hint = 2131887869;
		public static int permission_bluetooth_title = 2131887870;
		public static int permission_camera_hint = 2131887871;
		public static int permission_camera_title = 2131887872;
		public static int permission_location_hint = 2131887873;
		public static int permission_location_title = 2131887874;
		public static int permission_lock_pop_hint = 2131887875;
		public static int permission_lock_pop_title = 2131887876;
		public static int permission_manager = 2131887877;
		public static int permission_microphone_hint = 2131887878;
		public static int permission_microphone_title = 2131887879;
		public static int permission_notification_hint = 2131887880;
		public static int permission_notification_title = 2131887881;
		public static int permission_off = 2131887882;
		public static int permission_on = 2131887883;
		public static int permission_picture_hint = 2131887884;
		public static int permission_picture_title = 2131887885;
		public static int permission_window_hint = 2131887886;
		public static int permission_window_title = 2131887887;
		public static int phone_tips = 2131887891;
		public static int phone_tips_error = 2131887892;
		public static int play_menu_anti_flicker = 2131887902;
		public static int play_menu_bringhtness = 2131887903;
		public static int play_menu_cruise_mode = 2131887904;
		public static int play_menu_data_usage = 2131887905;
		public static int play_menu_device_volume = 2131887906;
		public static int play_menu_device_volume_increase = 2131887907;
		public static int play_menu_dialog_video_call = 2131887908;
		public static int play_menu_dialog_voice_call = 2131887909;
		public static int play_menu_dormancy = 2131887910;
		public static int play_menu_expand = 2131887911;
		public static int play_menu_full_screen = 2131887912;
		public static int play_menu_human_detection = 2131887913;
		public static int play_menu_illuminator = 2131887914;
		public static int play_menu_motion_detection = 2131887915;
		public static int play_menu_pilot_lamp = 2131887916;
		public static int play_menu_reboot = 2131887917;
		public static int play_menu_record = 2131887918;
		public static int play_menu_screen_off = 2131887919;
		public static int play_menu_screenshot = 2131887920;
		public static int play_menu_settings = 2131887921;
		public static int play_menu_siren = 2131887922;
		public static int play_menu_stow = 2131887923;
		public static int play_menu_video_call = 2131887924;
		public static int play_menu_voice_call = 2131887925;
		public static int play_menu_volume = 2131887926;
		public static int play_sd_no_data = 2131887927;
		public static int play_tab_cloud = 2131887928;
		public static int play_tab_collection = 2131887929;
		public static int play_tab_message = 2131887930;
		public static int play_tab_more = 2131887931;
		public static int play_tab_panel = 2131887932;
		public static int play_tab_playback = 2131887933;
		public static int play_tab_real_time = 2131887934;
		public static int play_tab_sd = 2131887935;
		public static int pleas_verification_code = 2131887937;
		public static int please_agreement_policy = 2131887938;
		public static int please_enter_login_password = 2131887939;
		public static int please_select_your_region = 2131887940;
		public static int rebinding_device = 2131888063;
		public static int recharge = 2131888065;
		public static int recharge_copy = 2131888066;
		public static int recharge_copy_success = 2131888067;
		public static int recharge_hint_step_1 = 2131888068;
		public static int recharge_hint_step_2 = 2131888069;
		public static int recharge_hint_step_3 = 2131888070;
		public static int recharge_hint_yiwen_1 = 2131888071;
		public static int recharge_hint_yiwen_2 = 2131888072;
		public static int recharge_no_card_number_available = 2131888073;
		public static int recharge_no_card_org_available = 2131888074;
		public static int recharge_not_support = 2131888075;
		public static int recharge_not_supported_third_party = 2131888076;
		public static int recharge_package = 2131888077;
		public static int region_china = 2131888078;
		public static int register_title_account = 2131888079;
		public static int register_title_account_tips = 2131888080;
		public static int register_title_confirm_password = 2131888081;
		public static int register_title_email = 2131888082;
		public static int register_title_password = 2131888083;
		public static int register_title_verification_code = 2131888084;
		public static int register_title_verification_code_hint = 2131888085;
		public static int remember_password = 2131888086;
		public static int remove_message = 2131888087;
		public static int retrieve_after = 2131888099;
		public static int retrieve_verification_code = 2131888100;
		public static int retry = 2131888101;
		public static int save_image_successful = 2131888104;
		public static int save_video_successful = 2131888105;
		public static int scan_hint = 2131888106;
		public static int scan_manual = 2131888107;
		public static int scan_manual_hint = 2131888108;
		public static int select_all = 2131888269;
		public static int select_wifi_title = 2131888270;
		public static int service_agreement = 2131888272;
		public static int set_password = 2131888288;
		public static int share_account = 2131888297;
		public static int share_account_hint = 2131888298;
		public static int share_permission = 2131888299;
		public static int share_permission_all = 2131888300;
		public static int share_permission_call = 2131888301;
		public static int share_permission_see = 2131888302;
		public static int share_remark = 2131888303;
		public static int share_remark_hint = 2131888304;
		public static int sharing_user_limit_hint = 2131888305;
		public static int sure = 2131888337;
		public static int system_setting_device_info = 2131888339;
		public static int system_setting_title = 2131888340;
		public static int tab_menu_equipment = 2131888341;
		public static int tab_menu_me = 2131888342;
		public static int tips = 2131888345;
		public static int two_passwords_inconsistent = 2131888355;
		public static int update_download_right_now = 2131888365;
		public static int update_install_right_now = 2131888366;
		public static int update_new_version = 2131888367;
		public static int verification_code = 2131888392;
		public static int verification_code_hint = 2131888393;
		public static int verification_code_tips_error = 2131888394;
		public static int wechat_install_hint = 2131888399;

		private string() {
		}
	}

	public static final class style {
		public static int BottomSheetDialog = 2131951928;
		public static int MyCheckBox = 2131951998;
		public static int SplashThemeLayer = 2131952112;
		public static int Theme_OptoCloud = 2131952341;
		public static int Transparent = 2131952456;
		public static int app_optocloud_def_btn_empty = 2131952870;
		public static int app_optocloud_def_btn_full = 2131952871;
		public static int app_optocloud_et_input = 2131952872;
		public static int app_optocloud_et_login = 2131952873;
		public static int app_optocloud_popup_window_style_bottom = 2131952874;
		public static int bottomSheetStyleWrapper = 2131952881;
		public static int dialogStyle = 2131952885;

		private style() {
		}
	}

	public static final class styleable {
		public static int[] DragPolygonView = {
			2130969122, 2130969123, 2130969124, 2130969125,
			2130969126, 2130969127, 2130969128, 2130969129,
			2130969130, 2130969131, 2130969132, 2130969133,
			2130969134, 2130969135, 2130969136, 2130969137,
			2130969138, 2130969139, 2130969140, 2130969141,
			2130969142, 2130969143, 2130969144
		};
		public static int DragPolygonView_dpvAllowDragOutView = 0;
		public static int DragPolygonView_dpvAllowableOffsets = 1;
		public static int DragPolygonView_dpvChangeAngleEnabled = 2;
		public static int DragPolygonView_dpvClickToggleSelected = 3;
		public static int DragPolygonView_dpvDragEnabled = 4;
		public static int DragPolygonView_dpvFakeBoldText = 5;
		public static int DragPolygonView_dpvFillNormalColor = 6;
		public static int DragPolygonView_dpvFillPressedColor = 7;
		public static int DragPolygonView_dpvFillSelectedColor = 8;
		public static int DragPolygonView_dpvLineNormalColor = 9;
		public static int DragPolygonView_dpvLinePressedColor = 10;
		public static int DragPolygonView_dpvLineSelectedColor = 11;
		public static int DragPolygonView_dpvMultipleSelection = 12;
		public static int DragPolygonView_dpvPointNormalColor = 13;
		public static int DragPolygonView_dpvPointPressedColor = 14;
		public static int DragPolygonView_dpvPointSelectedColor = 15;
		public static int DragPolygonView_dpvPointStrokeWidthMultiplier = 16;
		public static int DragPolygonView_dpvShowText = 17;
		public static int DragPolygonView_dpvStrokeWidth = 18;
		public static int DragPolygonView_dpvTextNormalColor = 19;
		public static int DragPolygonView_dpvTextPressedColor = 20;
		public static int DragPolygonView_dpvTextSelectedColor = 21;
		public static int DragPolygonView_dpvTextSize = 22;
		public static int[] OverScrollLayout = {
			2130968654, 2130968854, 2130969091, 2130969917,
			2130969918, 2130969919, 2130969920, 2130969921,
			2130970339, 2130970342, 2130970358
		};
		public static int OverScrollLayout_animDuration = 0;
		public static int OverScrollLayout_canOverScroll = 1;
		public static int OverScrollLayout_damping = 2;
		public static int OverScrollLayout_overScrollChangeText = 3;
		public static int OverScrollLayout_overScrollColor = 4;
		public static int OverScrollLayout_overScrollSize = 5;
		public static int OverScrollLayout_overScrollStateChangeSize = 6;
		public static int OverScrollLayout_overScrollText = 7;
		public static int OverScrollLayout_textColor = 8;
		public static int OverScrollLayout_textDamping = 9;
		public static int OverScrollLayout_textSize = 10;
		public static int[] ProgressWheel = {
			2130969729, 2130969730, 2130969731, 2130969732,
			2130969733, 2130969734, 2130969735, 2130969736,
			2130969737, 2130969738
		};
		public static int ProgressWheel_matProg_barColor = 0;
		public static int ProgressWheel_matProg_barSpinCycleTime = 1;
		public static int ProgressWheel_matProg_barWidth = 2;
		public static int ProgressWheel_matProg_circleRadius = 3;
		public static int ProgressWheel_matProg_fillRadius = 4;
		public static int ProgressWheel_matProg_linearProgress = 5;
		public static int ProgressWheel_matProg_progressIndeterminate = 6;
		public static int ProgressWheel_matProg_rimColor = 7;
		public static int ProgressWheel_matProg_rimWidth = 8;
		public static int ProgressWheel_matProg_spinSpeed = 9;
		public static int[] RoundRelativeLayout = {
			2130970078, 2130970079
		};
		public static int RoundRelativeLayout_rlClipBackground = 0;
		public static int RoundRelativeLayout_rlRadius = 1;
		public static int[] TimeSliderView = {
			2130969672, 2130969673, 2130969681, 2130969682,
			2130969728, 2130970067, 2130970068, 2130970378,
			2130970382
		};
		public static int TimeSliderView_leftThumbDrawable = 0;
		public static int TimeSliderView_leftThumbIndex = 1;
		public static int TimeSliderView_lineColor = 2;
		public static int TimeSliderView_lineHeight = 3;
		public static int TimeSliderView_maskColor = 4;
		public static int TimeSliderView_rightThumbDrawable = 5;
		public static int TimeSliderView_rightThumbIndex = 6;
		public static int TimeSliderView_thumbWidth = 7;
		public static int TimeSliderView_tickCount = 8;
		public static int[] VerificationCodeView = {
			2130969362, 2130969363, 2130969364, 2130969365,
			2130969366, 2130969367, 2130969368, 2130969369,
			2130969370
		};
		public static int VerificationCodeView_icv_et_bg_focus = 0;
		public static int VerificationCodeView_icv_et_bg_normal = 1;
		public static int VerificationCodeView_icv_et_divider_drawable = 2;
		public static int VerificationCodeView_icv_et_number = 3;
		public static int VerificationCodeView_icv_et_pwd = 4;
		public static int VerificationCodeView_icv_et_pwd_radius = 5;
		public static int VerificationCodeView_icv_et_text_color = 6;
		public static int VerificationCodeView_icv_et_text_size = 7;
		public static int VerificationCodeView_icv_et_width = 8;
		public static int[] VideoPlayer = {
			2130970455
		};
		public static int VideoPlayer_video_autoPlay = 0;
		public static int[] app_optocloud_RockerView = {
			2130968662, 2130968670, 2130968671
		};
		public static int app_optocloud_RockerView_app_optocloud_areaBackground = 0;
		public static int app_optocloud_RockerView_app_optocloud_rockerBackground = 1;
		public static int app_optocloud_RockerView_app_optocloud_rockerRadius = 2;
		public static int[] app_optocloud_ViewfinderView = {
			2130968672, 2130968673, 2130968674, 2130968675,
			2130968676, 2130968677, 2130968678, 2130968679,
			2130968680, 2130968681, 2130968682, 2130968683
		};
		public static int app_optocloud_ViewfinderView_app_optocloud_scan_line_color = 0;
		public static int app_optocloud_ViewfinderView_app_optocloud_scan_line_move_speed = 1;
		public static int app_optocloud_ViewfinderView_app_optocloud_scan_line_res = 2;
		public static int app_optocloud_ViewfinderView_app_optocloud_scan_rect_corner_color = 3;
		public static int app_optocloud_ViewfinderView_app_optocloud_scan_rect_corner_length = 4;
		public static int app_optocloud_ViewfinderView_app_optocloud_scan_rect_corner_width = 5;
		public static int app_optocloud_ViewfinderView_app_optocloud_scan_rect_padding_top = 6;
		public static int app_optocloud_ViewfinderView_app_optocloud_scan_text_above_rect = 7;
		public static int app_optocloud_ViewfinderView_app_optocloud_scan_text_padding_rect = 8;
		public static int app_optocloud_ViewfinderView_app_optocloud_scan_tip_text = 9;
		public static int app_optocloud_ViewfinderView_app_optocloud_scan_tip_text_size = 10;
		public static int app_optocloud_ViewfinderView_app_optocloud_scan_view_title_text = 11;
		public static int[] app_optocloud_titleView = {
			2130968663, 2130968664, 2130968665, 2130968666,
			2130968667, 2130968668, 2130968669
		};
		public static int app_optocloud_titleView_app_optocloud_ctv_centerText = 0;
		public static int app_optocloud_titleView_app_optocloud_ctv_centerTextColor = 1;
		public static int app_optocloud_titleView_app_optocloud_ctv_hideLeftImage = 2;
		public static int app_optocloud_titleView_app_optocloud_ctv_leftImageSrc = 3;
		public static int app_optocloud_titleView_app_optocloud_ctv_leftText = 4;
		public static int app_optocloud_titleView_app_optocloud_ctv_rightImageSrc = 5;
		public static int app_optocloud_titleView_app_optocloud_ctv_rightText = 6;

		private styleable() {
		}
	}

	public static final class xml {
		public static int asnp_file_paths = 2132082689;
		public static int base_network_security_config = 2132082690;
		public static int beizi_file_path = 2132082692;
		public static int gdt_file_path = 2132082697;
		public static int pangle_file_paths = 2132082702;

		private xml() {
		}
	}
}
