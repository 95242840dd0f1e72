package com.dravorio.combat;

public final class R {

    public static final class id {
        public static final int ImageButton0001 = 2131165241;
        public static final int ImageButton0002 = 2131165242;
        public static final int ImageButton0003 = 2131165243;
        public static final int ImageButton0004 = 2131165244;
        public static final int ImageButton0005 = 2131165253;
        public static final int ImageButton0006 = 2131165254;
        public static final int ImageButton0007 = 2131165255;
        public static final int ImageButton0008 = 2131165256;
        public static final int ImageButton0009 = 2131165249;
        public static final int ImageButton0010 = 2131165250;
        public static final int ImageButton0011 = 2131165251;
        public static final int ImageButton0012 = 2131165252;
        public static final int ImageButton0013 = 2131165245;
        public static final int ImageButton0014 = 2131165246;
        public static final int ImageButton0015 = 2131165247;
        public static final int ImageButton0016 = 2131165248;
        public static final int ImageButton01 = 2131165230;
        public static final int ImageButton02 = 2131165231;
        public static final int ImageButton03 = 2131165232;
        public static final int ImageButton04 = 2131165233;
        public static final int ImageButton05 = 2131165234;
        public static final int ImageButton06 = 2131165235;
        public static final int ImageButton07 = 2131165236;
        public static final int ImageButton08 = 2131165237;
        public static final int ImageButton09 = 2131165238;
        public static final int Playone = 2131165225;
        public static final int RadioGrop1 = 2131165196;
        public static final int RadioGrop2 = 2131165199;
        public static final int TextView02 = 2131165222;
        public static final int TextView03 = 2131165223;
        public static final int TextView04 = 2131165224;
        public static final int TextView05 = 2131165221;
        public static final int allcenter = 2131165219;
        public static final int animationIV = 2131165218;
        public static final int beggame = 2131165208;
        public static final int bigimage = 2131165229;
        public static final int btnSetWallPaper = 2131165216;
        public static final int btn_cancel = 2131165202;
        public static final int btn_pick_photo = 2131165195;
        public static final int btn_take_photo = 2131165194;
        public static final int choimage = 2131165204;
        public static final int crop_back = 2131165263;
        public static final int crop_mode_select_container = 2131165212;
        public static final int crop_title = 2131165264;
        public static final int fourbutton = 2131165206;
        public static final int gamerecord = 2131165190;
        public static final int hard = 2131165198;
        public static final int hybrid = 2131165188;
        public static final int image = 2131165211;
        public static final int jiluview = 2131165220;
        public static final int juzhong = 2131165257;
        public static final int lastch = 2131165207;
        public static final int linLayoutAds = 2131165192;
        public static final int linearLayout = 2131165217;
        public static final int main = 2131165203;
        public static final int mask_scroll_mode = 2131165214;
        public static final int mask_single_mode = 2131165213;
        public static final int menu_settings = 2131165262;
        public static final int moregame = 2131165191;
        public static final int nextch = 2131165210;
        public static final int nomal = 2131165197;
        public static final int none = 2131165184;
        public static final int normal = 2131165185;
        public static final int novoice = 2131165201;
        public static final int playgame = 2131165189;
        public static final int pop_layout = 2131165193;
        public static final int puzzle = 2131165258;
        public static final int reback = 2131165226;
        public static final int satellite = 2131165186;
        public static final int save = 2131165215;
        public static final int setwallpaper = 2131165209;
        public static final int step = 2131165228;
        public static final int step1 = 2131165240;
        public static final int terrain = 2131165187;
        public static final int time = 2131165227;
        public static final int time1 = 2131165239;
        public static final int top = 2131165259;
        public static final int view = 2131165205;
        public static final int voice = 2131165200;
        public static final int xianshi = 2131165260;
        public static final int xianshiview = 2131165261;
    }

    public static final class anim {
        public static final int animation1 = 2130968576;
        public static final int nextstyle = 2130968577;
        public static final int playstyle = 2130968578;
        public static final int prevstyle = 2130968579;
        public static final int push_bottom_in = 2130968580;
        public static final int push_bottom_out = 2130968581;
        public static final int setwpstyle = 2130968582;
    }

    public static final class attr {
        public static final int adSize = 2130771968;
        public static final int adSizes = 2130771969;
        public static final int adUnitId = 2130771970;
        public static final int cameraBearing = 2130771972;
        public static final int cameraTargetLat = 2130771973;
        public static final int cameraTargetLng = 2130771974;
        public static final int cameraTilt = 2130771975;
        public static final int cameraZoom = 2130771976;
        public static final int mapType = 2130771971;
        public static final int uiCompass = 2130771977;
        public static final int uiRotateGestures = 2130771978;
        public static final int uiScrollGestures = 2130771979;
        public static final int uiTiltGestures = 2130771980;
        public static final int uiZoomControls = 2130771981;
        public static final int uiZoomGestures = 2130771982;
        public static final int useViewLifecycle = 2130771983;
        public static final int zOrderOnTop = 2130771984;
    }

    public static final class color {
        public static final int black = 2131099661;
        public static final int blankgray = 2131099662;
        public static final int common_action_bar_splitter = 2131099657;
        public static final int common_signin_btn_dark_text_default = 2131099648;
        public static final int common_signin_btn_dark_text_disabled = 2131099650;
        public static final int common_signin_btn_dark_text_focused = 2131099651;
        public static final int common_signin_btn_dark_text_pressed = 2131099649;
        public static final int common_signin_btn_default_background = 2131099656;
        public static final int common_signin_btn_light_text_default = 2131099652;
        public static final int common_signin_btn_light_text_disabled = 2131099654;
        public static final int common_signin_btn_light_text_focused = 2131099655;
        public static final int common_signin_btn_light_text_pressed = 2131099653;
        public static final int common_signin_btn_text_dark = 2131099668;
        public static final int common_signin_btn_text_light = 2131099669;
        public static final int cuilv = 2131099664;
        public static final int gl_background = 2131099658;
        public static final int hufengse = 2131099665;
        public static final int mode_text = 2131099670;
        public static final int orange = 2131099667;
        public static final int red = 2131099666;
        public static final int reg_editText_selected = 2131099660;
        public static final int white = 2131099659;
        public static final int xiangya = 2131099663;
    }

    public static final class drawable {
        public static final int blank = 2130837504;
        public static final int btn_click = 2130837505;
        public static final int btn_disable = 2130837506;
        public static final int btn_more = 2130837507;
        public static final int btn_more_s = 2130837508;
        public static final int btn_normal = 2130837509;
        public static final int btn_play = 2130837510;
        public static final int btn_play_s = 2130837511;
        public static final int btn_record = 2130837512;
        public static final int btn_record_s = 2130837513;
        public static final int btn_style_alert_dialog_background = 2130837514;
        public static final int btn_style_alert_dialog_button = 2130837515;
        public static final int btn_style_alert_dialog_button_normal = 2130837516;
        public static final int btn_style_alert_dialog_button_pressed = 2130837517;
        public static final int btn_style_alert_dialog_cancel = 2130837518;
        public static final int btn_style_alert_dialog_cancel_normal = 2130837519;
        public static final int btn_style_alert_dialog_special_normal = 2130837520;
        public static final int btn_style_alert_dialog_special_pressed = 2130837521;
        public static final int camera_crop_height = 2130837522;
        public static final int camera_crop_width = 2130837523;
        public static final int common_signin_btn_icon_dark = 2130837524;
        public static final int common_signin_btn_icon_disabled_dark = 2130837525;
        public static final int common_signin_btn_icon_disabled_focus_dark = 2130837526;
        public static final int common_signin_btn_icon_disabled_focus_light = 2130837527;
        public static final int common_signin_btn_icon_disabled_light = 2130837528;
        public static final int common_signin_btn_icon_focus_dark = 2130837529;
        public static final int common_signin_btn_icon_focus_light = 2130837530;
        public static final int common_signin_btn_icon_light = 2130837531;
        public static final int common_signin_btn_icon_normal_dark = 2130837532;
        public static final int common_signin_btn_icon_normal_light = 2130837533;
        public static final int common_signin_btn_icon_pressed_dark = 2130837534;
        public static final int common_signin_btn_icon_pressed_light = 2130837535;
        public static final int common_signin_btn_text_dark = 2130837536;
        public static final int common_signin_btn_text_disabled_dark = 2130837537;
        public static final int common_signin_btn_text_disabled_focus_dark = 2130837538;
        public static final int common_signin_btn_text_disabled_focus_light = 2130837539;
        public static final int common_signin_btn_text_disabled_light = 2130837540;
        public static final int common_signin_btn_text_focus_dark = 2130837541;
        public static final int common_signin_btn_text_focus_light = 2130837542;
        public static final int common_signin_btn_text_light = 2130837543;
        public static final int common_signin_btn_text_normal_dark = 2130837544;
        public static final int common_signin_btn_text_normal_light = 2130837545;
        public static final int common_signin_btn_text_pressed_dark = 2130837546;
        public static final int common_signin_btn_text_pressed_light = 2130837547;
        public static final int detail_bar_bg = 2130837548;
        public static final int empty_photo = 2130837549;
        public static final int fortoast = 2130837550;
        public static final int gamebg = 2130837551;
        public static final int ic_game = 2130837552;
        public static final int ic_game_s = 2130837553;
        public static final int ic_launcher = 2130837554;
        public static final int ic_next = 2130837555;
        public static final int ic_next_s = 2130837556;
        public static final int ic_plusone_medium_off_client = 2130837557;
        public static final int ic_plusone_small_off_client = 2130837558;
        public static final int ic_plusone_standard_off_client = 2130837559;
        public static final int ic_plusone_tall_off_client = 2130837560;
        public static final int ic_prev = 2130837561;
        public static final int ic_prev_s = 2130837562;
        public static final int ic_set = 2130837563;
        public static final int ic_set_s = 2130837564;
        public static final int imagebg = 2130837565;
        public static final int indicator_autocrop = 2130837566;
        public static final int load_1 = 2130837567;
        public static final int load_2 = 2130837568;
        public static final int load_3 = 2130837569;
        public static final int load_4 = 2130837570;
        public static final int load_5 = 2130837571;
        public static final int load_6 = 2130837572;
        public static final int loading = 2130837573;
        public static final int mainbg = 2130837574;
        public static final int mainplayone = 2130837575;
        public static final int mainplaythree = 2130837576;
        public static final int mainplaytwo = 2130837577;
        public static final int scroll_mode = 2130837578;
        public static final int setwallpaper_bg = 2130837579;
        public static final int single_mode = 2130837580;
        public static final int tit_game = 2130837581;
        public static final int tit_record = 2130837582;
        public static final int toastbg = 2130837583;
    }

    public static final class dimen {
        public static final int abs__action_bar_default_height = 2131361793;
        public static final int abs__action_bar_icon_vertical_padding = 2131361794;
        public static final int abs__action_bar_subtitle_bottom_margin = 2131361798;
        public static final int abs__action_bar_subtitle_text_size = 2131361796;
        public static final int abs__action_bar_subtitle_top_margin = 2131361797;
        public static final int abs__action_bar_title_text_size = 2131361795;
        public static final int abs__action_button_min_width = 2131361799;
        public static final int abs__config_prefDialogWidth = 2131361792;
        public static final int abs__dropdownitem_icon_width = 2131361802;
        public static final int abs__dropdownitem_text_padding_left = 2131361800;
        public static final int abs__dropdownitem_text_padding_right = 2131361801;
        public static final int abs__search_view_preferred_width = 2131361804;
        public static final int abs__search_view_text_min_width = 2131361803;
        public static final int activity_horizontal_margin = 2131361805;
        public static final int activity_vertical_margin = 2131361806;
        public static final int dip10 = 2131361817;
        public static final int dip20 = 2131361818;
        public static final int dip5 = 2131361816;
        public static final int diy_button_size = 2131361819;
        public static final int list_padding = 2131361808;
        public static final int lw_text_size_content = 2131361813;
        public static final int lw_text_size_small = 2131361814;
        public static final int lw_text_size_subtitle = 2131361812;
        public static final int lw_text_size_title = 2131361811;
        public static final int save_dialog_image_size = 2131361810;
        public static final int shadow_width = 2131361809;
        public static final int slider_height = 2131361815;
        public static final int slidingmenu_offset = 2131361807;
        public static final int toolbar_default_height = 2131361820;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131296256;
    }

    public static final class layout {
        public static final int activity_main = 2130903040;
        public static final int ads_linear_layout = 2130903041;
        public static final int alert_dialog = 2130903042;
        public static final int choicepic = 2130903043;
        public static final int cropimage_change_mode = 2130903044;
        public static final int exit = 2130903045;
        public static final int guid = 2130903046;
        public static final int item = 2130903047;
        public static final int mytoast = 2130903048;
        public static final int playgame1 = 2130903049;
        public static final int playgame2 = 2130903050;
        public static final int playgameeasy = 2130903051;
        public static final int record = 2130903052;
    }

    public static final class menu {
        public static final int activity_main = 2131492864;
    }

    public static final class raw {
        public static final int init_sql = 2131034112;
        public static final int step = 2131034113;
        public static final int test_sql = 2131034114;
    }

    public static final class string {
        public static final int Tip = 2131230755;
        public static final int activity_crop_name = 2131230806;
        public static final int alert_ok_button = 2131230823;
        public static final int alert_title = 2131230749;
        public static final int app_name = 2131230746;
        public static final int auth_client_needs_enabling_title = 2131230741;
        public static final int auth_client_needs_installation_title = 2131230742;
        public static final int auth_client_needs_update_title = 2131230743;
        public static final int auth_client_play_services_err_notification_msg = 2131230744;
        public static final int auth_client_requested_by_msg = 2131230745;
        public static final int auth_client_using_bad_version_title = 2131230740;
        public static final int back = 2131230798;
        public static final int backs = 2131230751;
        public static final int beggame = 2131230779;
        public static final int btn_cancel = 2131230824;
        public static final int cancel = 2131230807;
        public static final int choicetwo = 2131230773;
        public static final int cometoend = 2131230758;
        public static final int common_google_play_services_enable_button = 2131230726;
        public static final int common_google_play_services_enable_text = 2131230725;
        public static final int common_google_play_services_enable_title = 2131230724;
        public static final int common_google_play_services_install_button = 2131230723;
        public static final int common_google_play_services_install_text_phone = 2131230721;
        public static final int common_google_play_services_install_text_tablet = 2131230722;
        public static final int common_google_play_services_install_title = 2131230720;
        public static final int common_google_play_services_invalid_account_text = 2131230732;
        public static final int common_google_play_services_invalid_account_title = 2131230731;
        public static final int common_google_play_services_network_error_text = 2131230730;
        public static final int common_google_play_services_network_error_title = 2131230729;
        public static final int common_google_play_services_unknown_issue = 2131230733;
        public static final int common_google_play_services_unsupported_date_text = 2131230736;
        public static final int common_google_play_services_unsupported_text = 2131230735;
        public static final int common_google_play_services_unsupported_title = 2131230734;
        public static final int common_google_play_services_update_button = 2131230737;
        public static final int common_google_play_services_update_text = 2131230728;
        public static final int common_google_play_services_update_title = 2131230727;
        public static final int common_signin_button_text = 2131230738;
        public static final int common_signin_button_text_long = 2131230739;
        public static final int completed = 2131230759;
        public static final int crop_discard_text = 2131230804;
        public static final int crop_image = 2131230805;
        public static final int crop_save_text = 2131230803;
        public static final int cut = 2131230808;
        public static final int deleteWallTitle = 2131230810;
        public static final int desport = 2131230812;
        public static final int downWallTitle = 2131230811;
        public static final int easyorhard = 2131230792;
        public static final int endpic = 2131230791;
        public static final int exitnow = 2131230762;
        public static final int goon = 2131230770;
        public static final int hard = 2131230778;
        public static final int info_set_wallpaper_fail = 2131230767;
        public static final int info_set_wallpaper_success = 2131230769;
        public static final int info_terrible = 2131230780;
        public static final int lastp = 2131230787;
        public static final int lastpic = 2131230813;
        public static final int menu_settings = 2131230748;
        public static final int negative = 2131230783;
        public static final int new_random = 2131230764;
        public static final int nextp = 2131230794;
        public static final int nextpic = 2131230814;
        public static final int nomals = 2131230777;
        public static final int novoice = 2131230775;
        public static final int now = 2131230774;
        public static final int nowrecord = 2131230760;
        public static final int ok = 2131230750;
        public static final int old = 2131230772;
        public static final int overall = 2131230815;
        public static final int overalls = 2131230816;
        public static final int pick_another = 2131230763;
        public static final int picturesavetocard = 2131230754;
        public static final int preview_setup = 2131230768;
        public static final int puzzle = 2131230747;
        public static final int record = 2131230784;
        public static final int reset = 2131230788;
        public static final int running_face_detection = 2131230765;
        public static final int sava = 2131230817;
        public static final int savas = 2131230818;
        public static final int saveend = 2131230761;
        public static final int saving_image = 2131230782;
        public static final int score = 2131230756;
        public static final int scrollmode = 2131230766;
        public static final int setWallTitle = 2131230819;
        public static final int setwallpaper = 2131230781;
        public static final int single_Info = 2131230820;
        public static final int singlemode = 2131230771;
        public static final int step = 2131230795;
        public static final int style = 2131230797;
        public static final int text_scroll_mode = 2131230802;
        public static final int text_single_mode = 2131230801;
        public static final int time = 2131230796;
        public static final int toppic = 2131230790;
        public static final int ttxpuzzle = 2131230785;
        public static final int ttxpuzzles = 2131230786;
        public static final int txt_quit_body = 2131230826;
        public static final int txt_quit_title = 2131230825;
        public static final int type = 2131230822;
        public static final int used_step = 2131230753;
        public static final int used_time = 2131230752;
        public static final int useget = 2131230757;
        public static final int voice = 2131230776;
        public static final int voices = 2131230793;
        public static final int wallpaper = 2131230789;
        public static final int wallpaper_progress_message = 2131230800;
        public static final int wallpaper_progress_title = 2131230799;
        public static final int wallpaper_set = 2131230821;
        public static final int yulan = 2131230809;
    }

    public static final class style {
        public static final int AnimBottom = 2131427331;
        public static final int AppBaseTheme = 2131427329;
        public static final int AppTheme = 2131427330;
        public static final int dialog = 2131427328;
    }

    public static final class styleable {
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int MapAttrs_cameraBearing = 1;
        public static final int MapAttrs_cameraTargetLat = 2;
        public static final int MapAttrs_cameraTargetLng = 3;
        public static final int MapAttrs_cameraTilt = 4;
        public static final int MapAttrs_cameraZoom = 5;
        public static final int MapAttrs_mapType = 0;
        public static final int MapAttrs_uiCompass = 6;
        public static final int MapAttrs_uiRotateGestures = 7;
        public static final int MapAttrs_uiScrollGestures = 8;
        public static final int MapAttrs_uiTiltGestures = 9;
        public static final int MapAttrs_uiZoomControls = 10;
        public static final int MapAttrs_uiZoomGestures = 11;
        public static final int MapAttrs_useViewLifecycle = 12;
        public static final int MapAttrs_zOrderOnTop = 13;
        public static final int[] AdsAttrs = {R.attr.adSize, R.attr.adSizes, R.attr.adUnitId};
        public static final int[] MapAttrs = {R.attr.mapType, R.attr.cameraBearing, R.attr.cameraTargetLat, R.attr.cameraTargetLng, R.attr.cameraTilt, R.attr.cameraZoom, R.attr.uiCompass, R.attr.uiRotateGestures, R.attr.uiScrollGestures, R.attr.uiTiltGestures, R.attr.uiZoomControls, R.attr.uiZoomGestures, R.attr.useViewLifecycle, R.attr.zOrderOnTop};
    }
}
