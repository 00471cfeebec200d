package com.bradetro.fox.scannerradio;

public final class R {

    public static final class anim {
        public static final int push_left_in2 = 2130968576;
        public static final int push_left_out2 = 2130968577;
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
        public static final int black = 2131034129;
        public static final int blue = 2131034124;
        public static final int buttonBack = 2131034125;
        public static final int common_action_bar_splitter = 2131034121;
        public static final int common_signin_btn_dark_text_default = 2131034112;
        public static final int common_signin_btn_dark_text_disabled = 2131034114;
        public static final int common_signin_btn_dark_text_focused = 2131034115;
        public static final int common_signin_btn_dark_text_pressed = 2131034113;
        public static final int common_signin_btn_default_background = 2131034120;
        public static final int common_signin_btn_light_text_default = 2131034116;
        public static final int common_signin_btn_light_text_disabled = 2131034118;
        public static final int common_signin_btn_light_text_focused = 2131034119;
        public static final int common_signin_btn_light_text_pressed = 2131034117;
        public static final int common_signin_btn_text_dark = 2131034135;
        public static final int common_signin_btn_text_light = 2131034136;
        public static final int darkyellow = 2131034122;
        public static final int deleteB = 2131034128;
        public static final int editB = 2131034127;
        public static final int editBack = 2131034126;
        public static final int gray = 2131034130;
        public static final int lightyellow = 2131034123;
        public static final int tabDark = 2131034133;
        public static final int tabMedium = 2131034132;
        public static final int tabTransparent = 2131034134;
        public static final int white = 2131034131;
    }

    public static final class dimen {
        public static final int corner_radius = 2131296256;
        public static final int tab_space = 2131296258;
        public static final int tab_space_bottom_line = 2131296260;
        public static final int tab_space_plus1 = 2131296259;
        public static final int tab_space_top = 2131296257;
        public static final int tab_space_unselected_top = 2131296261;
    }

    public static final class drawable {
        public static final int alert200 = 2130837504;
        public static final int alert_d = 2130837505;
        public static final int app_background = 2130837506;
        public static final int back40 = 2130837507;
        public static final int background = 2130837508;
        public static final int bell76 = 2130837509;
        public static final int common_signin_btn_icon_dark = 2130837510;
        public static final int common_signin_btn_icon_disabled_dark = 2130837511;
        public static final int common_signin_btn_icon_disabled_focus_dark = 2130837512;
        public static final int common_signin_btn_icon_disabled_focus_light = 2130837513;
        public static final int common_signin_btn_icon_disabled_light = 2130837514;
        public static final int common_signin_btn_icon_focus_dark = 2130837515;
        public static final int common_signin_btn_icon_focus_light = 2130837516;
        public static final int common_signin_btn_icon_light = 2130837517;
        public static final int common_signin_btn_icon_normal_dark = 2130837518;
        public static final int common_signin_btn_icon_normal_light = 2130837519;
        public static final int common_signin_btn_icon_pressed_dark = 2130837520;
        public static final int common_signin_btn_icon_pressed_light = 2130837521;
        public static final int common_signin_btn_text_dark = 2130837522;
        public static final int common_signin_btn_text_disabled_dark = 2130837523;
        public static final int common_signin_btn_text_disabled_focus_dark = 2130837524;
        public static final int common_signin_btn_text_disabled_focus_light = 2130837525;
        public static final int common_signin_btn_text_disabled_light = 2130837526;
        public static final int common_signin_btn_text_focus_dark = 2130837527;
        public static final int common_signin_btn_text_focus_light = 2130837528;
        public static final int common_signin_btn_text_light = 2130837529;
        public static final int common_signin_btn_text_normal_dark = 2130837530;
        public static final int common_signin_btn_text_normal_light = 2130837531;
        public static final int common_signin_btn_text_pressed_dark = 2130837532;
        public static final int common_signin_btn_text_pressed_light = 2130837533;
        public static final int dot = 2130837534;
        public static final int gg = 2130837535;
        public static final int heart40 = 2130837536;
        public static final int heart76 = 2130837537;
        public static final int heartplus30 = 2130837538;
        public static final int home76 = 2130837539;
        public static final int ic_launcher = 2130837540;
        public static final int ic_plusone_medium_off_client = 2130837541;
        public static final int ic_plusone_small_off_client = 2130837542;
        public static final int ic_plusone_standard_off_client = 2130837543;
        public static final int ic_plusone_tall_off_client = 2130837544;
        public static final int icon = 2130837545;
        public static final int option80_40 = 2130837546;
        public static final int play64 = 2130837547;
        public static final int play64p = 2130837548;
        public static final int playing76 = 2130837549;
        public static final int point = 2130837550;
        public static final int progress_horizontal = 2130837551;
        public static final int progress_horizontal2 = 2130837552;
        public static final int seekback1 = 2130837553;
        public static final int seekback2 = 2130837554;
        public static final int select = 2130837555;
        public static final int selected = 2130837556;
        public static final int selected23 = 2130837557;
        public static final int setting76 = 2130837558;
        public static final int share64 = 2130837559;
        public static final int sleep200 = 2130837560;
        public static final int stop64 = 2130837561;
        public static final int stop64p = 2130837562;
        public static final int tab_ara = 2130837563;
        public static final int tab_fav = 2130837564;
        public static final int tab_focus = 2130837565;
        public static final int tab_home = 2130837566;
        public static final int tab_indicator = 2130837567;
        public static final int tab_pla = 2130837568;
        public static final int tab_press = 2130837569;
        public static final int tab_selected = 2130837570;
        public static final int tab_set = 2130837571;
        public static final int tab_unselected = 2130837572;
        public static final int thumb = 2130837573;
        public static final int topband40 = 2130837574;
        public static final int unselected = 2130837575;
        public static final int unselected21 = 2130837576;
        public static final int v = 2130837577;
        public static final int yuanjiao2 = 2130837578;
        public static final int yuanjiao_del = 2130837579;
        public static final int yuanjiao_edit = 2130837580;
        public static final int yuanjiao_item = 2130837581;
    }

    public static final class id {
        public static final int AdmainLayout2 = 2131099704;
        public static final int CurrentRadio = 2131099655;
        public static final int LinearLayout01 = 2131099702;
        public static final int RelativeLayout01 = 2131099661;
        public static final int RelativeLayout02 = 2131099688;
        public static final int RelativeLayout03 = 2131099685;
        public static final int SEPTextView01 = 2131099678;
        public static final int TextView01 = 2131099676;
        public static final int absoluteLayout1 = 2131099673;
        public static final int absoluteLayout2 = 2131099667;
        public static final int advertLayout = 2131099654;
        public static final int back = 2131099659;
        public static final int bg = 2131099682;
        public static final int button1 = 2131099669;
        public static final int button2 = 2131099670;
        public static final int hybrid = 2131099652;
        public static final int icon = 2131099706;
        public static final int imageView = 2131099656;
        public static final int imageView1 = 2131099664;
        public static final int imageViewAlertDisplay = 2131099686;
        public static final int labCount = 2131099677;
        public static final int labHomeDir = 2131099674;
        public static final int labStaCount = 2131099681;
        public static final int linearLayout1 = 2131099663;
        public static final int linearLayout2 = 2131099662;
        public static final int linearLayout3 = 2131099693;
        public static final int linearLayout4 = 2131099696;
        public static final int linearLayout5 = 2131099699;
        public static final int linearLayoutListView = 2131099705;
        public static final int listView1 = 2131099660;
        public static final int main2 = 2131099679;
        public static final int none = 2131099648;
        public static final int normal = 2131099649;
        public static final int password = 2131099672;
        public static final int progressBar1 = 2131099708;
        public static final int satellite = 2131099650;
        public static final int set1 = 2131099653;
        public static final int terrain = 2131099651;
        public static final int text = 2131099683;
        public static final int textDes = 2131099675;
        public static final int textSeparator = 2131099680;
        public static final int textTitle = 2131099684;
        public static final int textView = 2131099657;
        public static final int textView1 = 2131099658;
        public static final int textView10 = 2131099698;
        public static final int textView11 = 2131099700;
        public static final int textView12 = 2131099701;
        public static final int textView2 = 2131099666;
        public static final int textView3 = 2131099668;
        public static final int textView4 = 2131099665;
        public static final int textView5 = 2131099691;
        public static final int textView6 = 2131099692;
        public static final int textView7 = 2131099694;
        public static final int textView8 = 2131099695;
        public static final int textView9 = 2131099697;
        public static final int textViewCurrentTitle = 2131099703;
        public static final int textViewGenre = 2131099687;
        public static final int textViewLocation = 2131099690;
        public static final int textViewlisteners = 2131099689;
        public static final int title = 2131099707;
        public static final int user = 2131099671;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131230720;
    }

    public static final class layout {
        public static final int adapte = 2130903040;
        public static final int airpush_notify = 2130903041;
        public static final int alarm = 2130903042;
        public static final int alarm_item1 = 2130903043;
        public static final int alarm_item2 = 2130903044;
        public static final int custom = 2130903045;
        public static final int home_item = 2130903046;
        public static final int home_item_dir = 2130903047;
        public static final int home_item_sepa = 2130903048;
        public static final int index = 2130903049;
        public static final int item_dir = 2130903050;
        public static final int item_lev = 2130903051;
        public static final int item_sc = 2130903052;
        public static final int item_settings = 2130903053;
        public static final int main = 2130903054;
        public static final int settings_1 = 2130903055;
        public static final int settings_2 = 2130903056;
        public static final int settings_3 = 2130903057;
        public static final int settings_4 = 2130903058;
        public static final int settings_5 = 2130903059;
        public static final int tab_home = 2130903060;
        public static final int tab_home1 = 2130903061;
        public static final int tab_home_recent = 2130903062;
        public static final int tab_indicator = 2130903063;
        public static final int z_sa = 2130903064;
    }

    public static final class string {
        public static final int app_name = 2131165212;
        public static final int auth_client_needs_enabling_title = 2131165205;
        public static final int auth_client_needs_installation_title = 2131165206;
        public static final int auth_client_needs_update_title = 2131165207;
        public static final int auth_client_play_services_err_notification_msg = 2131165208;
        public static final int auth_client_requested_by_msg = 2131165209;
        public static final int auth_client_using_bad_version_title = 2131165204;
        public static final int common_google_play_services_enable_button = 2131165190;
        public static final int common_google_play_services_enable_text = 2131165189;
        public static final int common_google_play_services_enable_title = 2131165188;
        public static final int common_google_play_services_install_button = 2131165187;
        public static final int common_google_play_services_install_text_phone = 2131165185;
        public static final int common_google_play_services_install_text_tablet = 2131165186;
        public static final int common_google_play_services_install_title = 2131165184;
        public static final int common_google_play_services_invalid_account_text = 2131165196;
        public static final int common_google_play_services_invalid_account_title = 2131165195;
        public static final int common_google_play_services_network_error_text = 2131165194;
        public static final int common_google_play_services_network_error_title = 2131165193;
        public static final int common_google_play_services_unknown_issue = 2131165197;
        public static final int common_google_play_services_unsupported_date_text = 2131165200;
        public static final int common_google_play_services_unsupported_text = 2131165199;
        public static final int common_google_play_services_unsupported_title = 2131165198;
        public static final int common_google_play_services_update_button = 2131165201;
        public static final int common_google_play_services_update_text = 2131165192;
        public static final int common_google_play_services_update_title = 2131165191;
        public static final int common_signin_button_text = 2131165202;
        public static final int common_signin_button_text_long = 2131165203;
        public static final int falsePlay = 2131165237;
        public static final int hello = 2131165211;
        public static final int home_item_des1 = 2131165223;
        public static final int home_item_des2 = 2131165224;
        public static final int home_item_des3 = 2131165225;
        public static final int home_item_des4 = 2131165226;
        public static final int home_item_des5 = 2131165227;
        public static final int home_item_des6 = 2131165228;
        public static final int home_item_des7 = 2131165229;
        public static final int home_item_des8 = 2131165230;
        public static final int home_item_title1 = 2131165215;
        public static final int home_item_title2 = 2131165216;
        public static final int home_item_title3 = 2131165217;
        public static final int home_item_title4 = 2131165218;
        public static final int home_item_title5 = 2131165219;
        public static final int home_item_title6 = 2131165220;
        public static final int home_item_title7 = 2131165221;
        public static final int home_item_title8 = 2131165222;
        public static final int location_client_powered_by_google = 2131165210;
        public static final int msg_search_null = 2131165231;
        public static final int option1 = 2131165213;
        public static final int option2 = 2131165214;
        public static final int truePlay = 2131165236;
        public static final int weather_item_des1 = 2131165234;
        public static final int weather_item_des2 = 2131165235;
        public static final int weather_item_title1 = 2131165232;
        public static final int weather_item_title2 = 2131165233;
    }

    public static final class style {
        public static final int app_theme = 2131361792;
    }

    public static final class styleable {
        public static final int[] AdsAttrs = {attr.adSize, attr.adSizes, attr.adUnitId};
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] MapAttrs = {attr.mapType, attr.cameraBearing, attr.cameraTargetLat, attr.cameraTargetLng, attr.cameraTilt, attr.cameraZoom, attr.uiCompass, attr.uiRotateGestures, attr.uiScrollGestures, attr.uiTiltGestures, attr.uiZoomControls, attr.uiZoomGestures, attr.useViewLifecycle, attr.zOrderOnTop};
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
    }
}
