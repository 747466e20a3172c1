package com.gartalix.zjbs.emp;

public final class R {
    public static final class attr {
        public static final int activeColor = 2130771969;
        public static final int activeRadius = 2130771977;
        public static final int activeType = 2130771975;
        public static final int behindOffset = 2130772007;
        public static final int behindScrollScale = 2130772009;
        public static final int behindWidth = 2130772008;
        public static final int border_inside_color = 2130772002;
        public static final int border_outside_color = 2130772003;
        public static final int border_thickness = 2130772001;
        public static final int centered = 2130771972;
        public static final int circleSeparation = 2130771976;
        public static final int clipPadding = 2130771979;
        public static final int columnWidth = 2130772021;
        public static final int customTypeface = 2130771988;
        public static final int dividerColor = 2130771996;
        public static final int dividerDrawable = 2130771999;
        public static final int dividerMarginBottom = 2130771998;
        public static final int dividerMarginTop = 2130771997;
        public static final int fadeDegree = 2130772015;
        public static final int fadeEnabled = 2130772014;
        public static final int fadeOut = 2130771973;
        public static final int fadeOutDelay = 2130771989;
        public static final int fadeOutDuration = 2130771990;
        public static final int footerColor = 2130771986;
        public static final int footerLineHeight = 2130771985;
        public static final int footerTriangleHeight = 2130771987;
        public static final int horizontalSpacing = 2130772018;
        public static final int inactiveColor = 2130771970;
        public static final int inactiveType = 2130771974;
        public static final int lineColor = 2130771992;
        public static final int lineColorSelected = 2130771993;
        public static final int lineHeight = 2130771994;
        public static final int lineHeightSelected = 2130771995;
        public static final int mode = 2130772004;
        public static final int numColumns = 2130772022;
        public static final int outsideOffset = 2130772000;
        public static final int radius = 2130771971;
        public static final int selectedBold = 2130771981;
        public static final int selectedColor = 2130771980;
        public static final int selectedSize = 2130771982;
        public static final int selectorDrawable = 2130772017;
        public static final int selectorEnabled = 2130772016;
        public static final int shadowDrawable = 2130772012;
        public static final int shadowWidth = 2130772013;
        public static final int sidebuffer = 2130771968;
        public static final int stretchMode = 2130772020;
        public static final int textColor = 2130771983;
        public static final int textColorSelected = 2130771991;
        public static final int textSize = 2130771984;
        public static final int titlePadding = 2130771978;
        public static final int touchModeAbove = 2130772010;
        public static final int touchModeBehind = 2130772011;
        public static final int verticalSpacing = 2130772019;
        public static final int viewAbove = 2130772005;
        public static final int viewBehind = 2130772006;

        public attr() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131230720;
        public static final int activity_vertical_margin = 2131230721;
        public static final int bottom_tab_font_size = 2131230724;
        public static final int bottom_tab_padding_drawable = 2131230722;
        public static final int bottom_tab_padding_up = 2131230723;
        public static final int list_divider_height = 2131230729;
        public static final int list_item_left = 2131230726;
        public static final int list_item_line_top = 2131230728;
        public static final int list_item_right = 2131230727;
        public static final int list_item_top = 2131230725;

        public dimen() {
        }
    }

    public static final class anim {
        public static final int loadingdialog = 2130968576;

        public anim() {
        }
    }

    public static final class string {
        public static final int action_settings = 2131361793;
        public static final int app_name = 2131361792;
        public static final int hello_world = 2131361794;
        public static final int main_common = 2131361800;
        public static final int main_home = 2131361797;
        public static final int main_me = 2131361798;
        public static final int main_order = 2131361799;
        public static final int title_activity_affirm_order = 2131361806;
        public static final int title_activity_collect = 2131361810;
        public static final int title_activity_cut_order = 2131361812;
        public static final int title_activity_final_detail = 2131361813;
        public static final int title_activity_finish_order = 2131361808;
        public static final int title_activity_index_common = 2131361801;
        public static final int title_activity_index_home = 2131361804;
        public static final int title_activity_index_me = 2131361802;
        public static final int title_activity_index_order = 2131361803;
        public static final int title_activity_list = 2131361809;
        public static final int title_activity_login = 2131361796;
        public static final int title_activity_logo = 2131361795;
        public static final int title_activity_news = 2131361814;
        public static final int title_activity_perfect_order = 2131361807;
        public static final int title_activity_receiver_order = 2131361805;
        public static final int title_activity_xiangqing = 2131361811;

        public string() {
        }
    }

    public static final class drawable {
        public static final int back_color_white = 2130837504;
        public static final int btn_cancelorder = 2130837505;
        public static final int btn_sureorder = 2130837506;
        public static final int down_arrow = 2130837507;
        public static final int edittext1 = 2130837508;
        public static final int edittext_bg = 2130837509;
        public static final int gougou = 2130837510;
        public static final int gouwuche = 2130837511;
        public static final int ic_2 = 2130837512;
        public static final int ic_3 = 2130837513;
        public static final int ic_6 = 2130837514;
        public static final int ic_add = 2130837515;
        public static final int ic_back = 2130837516;
        public static final int ic_backgr = 2130837517;
        public static final int ic_backgreen = 2130837518;
        public static final int ic_cccc = 2130837519;
        public static final int ic_cut = 2130837520;
        public static final int ic_fk = 2130837521;
        public static final int ic_gege = 2130837522;
        public static final int ic_gou = 2130837523;
        public static final int ic_hehehe = 2130837524;
        public static final int ic_iiii = 2130837525;
        public static final int ic_jiantou = 2130837526;
        public static final int ic_kuang1 = 2130837527;
        public static final int ic_kuang2 = 2130837528;
        public static final int ic_launcher = 2130837529;
        public static final int ic_launcher11 = 2130837530;
        public static final int ic_leaveing = 2130837531;
        public static final int ic_lianxi = 2130837532;
        public static final int ic_message = 2130837533;
        public static final int ic_moreset = 2130837534;
        public static final int ic_mymessage = 2130837535;
        public static final int ic_myorder = 2130837536;
        public static final int ic_nono = 2130837537;
        public static final int ic_ok = 2130837538;
        public static final int ic_ordername = 2130837539;
        public static final int ic_ordernum = 2130837540;
        public static final int ic_perback = 2130837541;
        public static final int ic_phome = 2130837542;
        public static final int ic_pingtai = 2130837543;
        public static final int ic_preadd = 2130837544;
        public static final int ic_preno = 2130837545;
        public static final int ic_preyes = 2130837546;
        public static final int ic_ssss = 2130837547;
        public static final int ic_startadd = 2130837548;
        public static final int ic_surepay = 2130837549;
        public static final int ic_titiel = 2130837550;
        public static final int ic_username = 2130837551;
        public static final int ic_worked = 2130837552;
        public static final int ic_working = 2130837553;
        public static final int ic_yes = 2130837554;
        public static final int ic_yuangong = 2130837555;
        public static final int ic_yuangong1 = 2130837556;
        public static final int ic_yyy = 2130837557;
        public static final int ic_yyyyy = 2130837558;
        public static final int index_main_back_color_white = 2130837559;
        public static final int iv_people = 2130837560;
        public static final int load_icon = 2130837561;
        public static final int lv_leave = 2130837562;
        public static final int msg_item = 2130837563;
        public static final int no_selector = 2130837564;
        public static final int progress_bar = 2130837565;
        public static final int room_big_rating_bar = 2130837566;
        public static final int room_select_big = 2130837567;
        public static final int room_unselect_big = 2130837568;
        public static final int round_green = 2130837569;
        public static final int round_white = 2130837570;
        public static final int singleline_item_bg = 2130837571;
        public static final int tongcheng_all_bg01 = 2130837572;
        public static final int tongzhi = 2130837573;
        public static final int wheel_bg = 2130837574;
        public static final int wheel_val = 2130837575;
        public static final int xj_grren = 2130837576;
        public static final int xj_white = 2130837577;
        public static final int xs_green = 2130837578;
        public static final int xs_white = 2130837579;

        public drawable() {
        }
    }

    public static final class id {
        public static final int action_settings = 2131034336;
        public static final int add = 2131034262;
        public static final int asd_title = 2131034265;
        public static final int auto_fit = 2131034122;
        public static final int back = 2131034216;
        public static final int btn_chgpwd = 2131034131;
        public static final int btn_login = 2131034204;
        public static final int btn_no = 2131034146;
        public static final int btn_outlogin = 2131034182;
        public static final int btn_send_cord = 2131034128;
        public static final int btn_start = 2131034233;
        public static final int btn_surepay = 2131034232;
        public static final int btn_yyy = 2131034138;
        public static final int ce_address = 2131034328;
        public static final int ce_name = 2131034326;
        public static final int ce_num = 2131034327;
        public static final int ce_order_sn = 2131034325;
        public static final int ce_pricenum = 2131034331;
        public static final int ce_time = 2131034329;
        public static final int ce_yes = 2131034332;
        public static final int collectback = 2131034132;
        public static final int columnWidth = 2131034120;
        public static final int complete = 2131034211;
        public static final int complete_yes = 2131034266;
        public static final int day = 2131034270;
        public static final int de_address = 2131034156;
        public static final int de_allprice = 2131034167;
        public static final int de_back = 2131034147;
        public static final int de_duan = 2131034169;
        public static final int de_evaluation_good_star = 2131034172;
        public static final int de_evaluation_good_star_tv = 2131034173;
        public static final int de_listview = 2131034165;
        public static final int de_message = 2131034160;
        public static final int de_order_comment = 2131034171;
        public static final int de_orderid = 2131034150;
        public static final int de_orderstate = 2131034158;
        public static final int de_phone = 2131034154;
        public static final int de_price = 2131034170;
        public static final int de_staff_message = 2131034164;
        public static final int de_time = 2131034162;
        public static final int de_username = 2131034152;
        public static final int dialog_view = 2131034297;
        public static final int double_title = 2131034126;
        public static final int doubleback = 2131034210;
        public static final int duan_name = 2131034273;
        public static final int duan_num = 2131034267;
        public static final int ed_userphone = 2131034189;
        public static final int et_code = 2131034127;
        public static final int et_cprice = 2131034136;
        public static final int et_newpwd = 2131034129;
        public static final int et_newpwd2 = 2131034130;
        public static final int et_phonenum = 2131034203;
        public static final int et_username = 2131034186;
        public static final int fill = 2131034113;
        public static final int finish_address = 2131034285;
        public static final int finish_name = 2131034278;
        public static final int finish_num = 2131034283;
        public static final int finish_order_sn = 2131034277;
        public static final int finish_price = 2131034279;
        public static final int finish_time = 2131034281;
        public static final int finishlist = 2131034174;
        public static final int fullscreen = 2131034117;
        public static final int goods_listview = 2131034227;
        public static final int goods_name = 2131034289;
        public static final int goods_num = 2131034291;
        public static final int goods_price = 2131034293;
        public static final int heji = 2131034213;
        public static final int hour = 2131034271;
        public static final int i1 = 2131034214;
        public static final int id_ll = 2131034319;
        public static final int img = 2131034335;
        public static final int img2 = 2131034184;
        public static final int img3 = 2131034187;
        public static final int img_1 = 2131034191;
        public static final int item_num = 2131034316;
        public static final int iv_dialog = 2131034298;
        public static final int iv_gou1 = 2131034137;
        public static final int iv_leave = 2131034179;
        public static final int iv_nback = 2131034207;
        public static final int iv_o0 = 2131034275;
        public static final int iv_o3 = 2131034305;
        public static final int iv_o4 = 2131034308;
        public static final int iv_o5 = 2131034311;
        public static final int iv_phone = 2131034206;
        public static final int iv_uesrback = 2131034183;
        public static final int iv_work = 2131034178;
        public static final int jia = 2131034290;
        public static final int jian = 2131034292;
        public static final int left = 2131034114;
        public static final int leftlayout = 2131034317;
        public static final int list = 2131034263;
        public static final int list_view = 2131034202;
        public static final int listback = 2131034201;
        public static final int listview = 2131034226;
        public static final int ll_finish = 2131034274;
        public static final int ll_my = 2131034324;
        public static final int lv_fragment = 2131034288;
        public static final int lv_rece_order = 2131034123;
        public static final int margin = 2131034116;
        public static final int min = 2131034272;
        public static final int month = 2131034269;
        public static final int msg_content = 2131034260;
        public static final int msg_name = 2131034259;
        public static final int msg_time = 2131034261;
        public static final int msgback = 2131034125;
        public static final int my_qq = 2131034300;
        public static final int my_qq2 = 2131034301;
        public static final int mymessage = 2131034181;
        public static final int myorder = 2131034180;
        public static final int noback = 2131034139;
        public static final int none = 2131034118;
        public static final int onpernum = 2131034215;
        public static final int orderId = 2131034134;
        public static final int orderback = 2131034205;
        public static final int orderheheback = 2131034264;
        public static final int ordername = 2131034294;
        public static final int ordernum = 2131034295;
        public static final int orderprice = 2131034296;
        public static final int pe_address = 2131034310;
        public static final int pe_cancelorder = 2131034315;
        public static final int pe_name = 2131034304;
        public static final int pe_num = 2131034307;
        public static final int pe_order_sn = 2131034302;
        public static final int pe_sureorder = 2131034314;
        public static final int pe_time = 2131034313;
        public static final int pre_address = 2131034220;
        public static final int pre_addshop = 2131034229;
        public static final int pre_allprice = 2131034228;
        public static final int pre_cardid = 2131034195;
        public static final int pre_chang = 2131034223;
        public static final int pre_chgpwd = 2131034193;
        public static final int pre_class_id_name = 2131034200;
        public static final int pre_editinfo = 2131034225;
        public static final int pre_editinfo2 = 2131034243;
        public static final int pre_emsg = 2131034245;
        public static final int pre_fk = 2131034241;
        public static final int pre_membe_truename = 2131034194;
        public static final int pre_member_birthday = 2131034196;
        public static final int pre_member_login_time = 2131034199;
        public static final int pre_member_mobile = 2131034197;
        public static final int pre_member_name = 2131034192;
        public static final int pre_member_time = 2131034198;
        public static final int pre_message = 2131034222;
        public static final int pre_no = 2131034247;
        public static final int pre_orderid = 2131034217;
        public static final int pre_orderstate = 2131034221;
        public static final int pre_phone = 2131034219;
        public static final int pre_price = 2131034231;
        public static final int pre_price_2 = 2131034235;
        public static final int pre_staff_message = 2131034242;
        public static final int pre_time = 2131034224;
        public static final int pre_username = 2131034218;
        public static final int pre_yes = 2131034246;
        public static final int pre_zhifu = 2131034240;
        public static final int q1 = 2131034151;
        public static final int q2 = 2131034153;
        public static final int q3 = 2131034155;
        public static final int q4 = 2131034157;
        public static final int q5 = 2131034159;
        public static final int q6 = 2131034161;
        public static final int r1 = 2131034148;
        public static final int r2 = 2131034149;
        public static final int rb_1 = 2131034141;
        public static final int rb_2 = 2131034142;
        public static final int rb_3 = 2131034143;
        public static final int rb_4 = 2131034144;
        public static final int rb_5 = 2131034145;
        public static final int re1 = 2131034209;
        public static final int rece_list = 2131034248;
        public static final int rg_no = 2131034140;
        public static final int right = 2131034115;
        public static final int rl_allorder = 2131034190;
        public static final int rl_gouwuche = 2131034212;
        public static final int rl_orderstate = 2131034286;
        public static final int rl_zhifu = 2131034239;
        public static final int shouyeimg = 2131034333;
        public static final int spacingWidth = 2131034119;
        public static final int spacingWidthUniform = 2131034121;
        public static final int stroke = 2131034112;
        public static final int t0 = 2131034276;
        public static final int t2 = 2131034303;
        public static final int t3 = 2131034306;
        public static final int t4 = 2131034309;
        public static final int t5 = 2131034312;
        public static final int t7 = 2131034330;
        public static final int text1 = 2131034185;
        public static final int text2 = 2131034188;
        public static final int textView1 = 2131034175;
        public static final int tt1 = 2131034133;
        public static final int tt2 = 2131034135;
        public static final int tt3 = 2131034280;
        public static final int tt4 = 2131034282;
        public static final int tt5 = 2131034284;
        public static final int tv = 2131034318;
        public static final int tv_empty = 2131034124;
        public static final int tv_orderstate1 = 2131034287;
        public static final int tv_pre_name = 2131034320;
        public static final int tv_pre_nuit = 2131034323;
        public static final int tv_pre_recenuit = 2131034322;
        public static final int tv_pre_recenum = 2131034321;
        public static final int tv_tab_title = 2131034334;
        public static final int tv_tip = 2131034299;
        public static final int tv_title_staff_message = 2131034163;
        public static final int viewflow = 2131034176;
        public static final int viewflowindic = 2131034177;
        public static final int w1 = 2131034166;
        public static final int w2 = 2131034168;
        public static final int w2_2 = 2131034234;
        public static final int w5 = 2131034244;
        public static final int web_nnn = 2131034208;
        public static final int xianshang = 2131034236;
        public static final int xianxia = 2131034237;
        public static final int xq_address = 2131034253;
        public static final int xq_allprice = 2131034258;
        public static final int xq_back = 2131034249;
        public static final int xq_listview = 2131034257;
        public static final int xq_message = 2131034255;
        public static final int xq_orderid = 2131034250;
        public static final int xq_orderstate = 2131034254;
        public static final int xq_phone = 2131034252;
        public static final int xq_time = 2131034256;
        public static final int xq_username = 2131034251;
        public static final int year = 2131034268;
        public static final int yes = 2131034230;
        public static final int yy1 = 2131034238;

        public id() {
        }
    }

    public static final class layout {
        public static final int activity_affirm_order = 2130903040;
        public static final int activity_chgpwd = 2130903041;
        public static final int activity_collect = 2130903042;
        public static final int activity_cut_order = 2130903043;
        public static final int activity_final_detail = 2130903044;
        public static final int activity_finish_order = 2130903045;
        public static final int activity_index_common = 2130903046;
        public static final int activity_index_home = 2130903047;
        public static final int activity_index_me = 2130903048;
        public static final int activity_index_order = 2130903049;
        public static final int activity_list = 2130903050;
        public static final int activity_login = 2130903051;
        public static final int activity_logo = 2130903052;
        public static final int activity_main = 2130903053;
        public static final int activity_news = 2130903054;
        public static final int activity_perfect_order = 2130903055;
        public static final int activity_perfect_orderfirst = 2130903056;
        public static final int activity_receiver_order = 2130903057;
        public static final int activity_xiangqing = 2130903058;
        public static final int adapter_msg = 2130903059;
        public static final int add_adapter = 2130903060;
        public static final int complete_view = 2130903061;
        public static final int dialog_duan = 2130903062;
        public static final int dialog_time = 2130903063;
        public static final int dialog_username = 2130903064;
        public static final int finish_item = 2130903065;
        public static final int fragment_list = 2130903066;
        public static final int goods_item = 2130903067;
        public static final int listview_itemper = 2130903068;
        public static final int loading_dialog = 2130903069;
        public static final int lv_adapter_rece = 2130903070;
        public static final int numitem = 2130903071;
        public static final int order_list_item1 = 2130903072;
        public static final int perfect_listitem = 2130903073;
        public static final int pre_list_item = 2130903074;
        public static final int recelist_item = 2130903075;
        public static final int showyebg_img = 2130903076;
        public static final int tab = 2130903077;
        public static final int viewflow_item = 2130903078;

        public layout() {
        }
    }

    public static final class color {
        public static final int black = 2131165193;
        public static final int blue = 2131165184;
        public static final int darkgray = 2131165185;
        public static final int dimgrey = 2131165187;
        public static final int ivory = 2131165189;
        public static final int lightgrey = 2131165186;
        public static final int lightslategray = 2131165191;
        public static final int list_bg = 2131165195;
        public static final int main_color = 2131165192;
        public static final int plum = 2131165190;
        public static final int red = 2131165194;
        public static final int white = 2131165188;

        public color() {
        }
    }

    public static final class menu {
        public static final int affirm_order = 2131427328;
        public static final int collect = 2131427329;
        public static final int cut_order = 2131427330;
        public static final int final_detail = 2131427331;
        public static final int finish_order = 2131427332;
        public static final int index_common = 2131427333;
        public static final int index_home = 2131427334;
        public static final int index_me = 2131427335;
        public static final int index_order = 2131427336;
        public static final int list = 2131427337;
        public static final int login = 2131427338;
        public static final int logo = 2131427339;
        public static final int main = 2131427340;
        public static final int perfect_order = 2131427341;
        public static final int receiver_order = 2131427342;
        public static final int xiangqing = 2131427343;

        public menu() {
        }
    }

    public static final class array {
        public static final int reason = 2131099648;

        public array() {
        }
    }

    public static final class style {
        public static final int AppBaseTheme = 2131296257;
        public static final int AppTheme = 2131296258;
        public static final int loading_dialog = 2131296259;
        public static final int main_tab_bottom = 2131296256;
        public static final int roomBigRatingBar = 2131296260;

        public style() {
        }
    }

    public static final class styleable {
        public static final int CircleFlowIndicator_activeColor = 0;
        public static final int CircleFlowIndicator_activeRadius = 8;
        public static final int CircleFlowIndicator_activeType = 6;
        public static final int CircleFlowIndicator_centered = 3;
        public static final int CircleFlowIndicator_circleSeparation = 7;
        public static final int CircleFlowIndicator_fadeOut = 4;
        public static final int CircleFlowIndicator_inactiveColor = 1;
        public static final int CircleFlowIndicator_inactiveType = 5;
        public static final int CircleFlowIndicator_radius = 2;
        public static final int ExpandableGridView_columnWidth = 3;
        public static final int ExpandableGridView_horizontalSpacing = 0;
        public static final int ExpandableGridView_numColumns = 4;
        public static final int ExpandableGridView_stretchMode = 2;
        public static final int ExpandableGridView_verticalSpacing = 1;
        public static final int SlidingMenu_behindOffset = 3;
        public static final int SlidingMenu_behindScrollScale = 5;
        public static final int SlidingMenu_behindWidth = 4;
        public static final int SlidingMenu_fadeDegree = 11;
        public static final int SlidingMenu_fadeEnabled = 10;
        public static final int SlidingMenu_mode = 0;
        public static final int SlidingMenu_selectorDrawable = 13;
        public static final int SlidingMenu_selectorEnabled = 12;
        public static final int SlidingMenu_shadowDrawable = 8;
        public static final int SlidingMenu_shadowWidth = 9;
        public static final int SlidingMenu_touchModeAbove = 6;
        public static final int SlidingMenu_touchModeBehind = 7;
        public static final int SlidingMenu_viewAbove = 1;
        public static final int SlidingMenu_viewBehind = 2;
        public static final int TitleFlowIndicator_clipPadding = 1;
        public static final int TitleFlowIndicator_customTypeface = 10;
        public static final int TitleFlowIndicator_footerColor = 8;
        public static final int TitleFlowIndicator_footerLineHeight = 7;
        public static final int TitleFlowIndicator_footerTriangleHeight = 9;
        public static final int TitleFlowIndicator_selectedBold = 3;
        public static final int TitleFlowIndicator_selectedColor = 2;
        public static final int TitleFlowIndicator_selectedSize = 4;
        public static final int TitleFlowIndicator_textColor = 5;
        public static final int TitleFlowIndicator_textSize = 6;
        public static final int TitleFlowIndicator_titlePadding = 0;
        public static final int ViewFlow_sidebuffer = 0;
        public static final int ViewPagerExtensions_dividerColor = 7;
        public static final int ViewPagerExtensions_dividerDrawable = 10;
        public static final int ViewPagerExtensions_dividerMarginBottom = 9;
        public static final int ViewPagerExtensions_dividerMarginTop = 8;
        public static final int ViewPagerExtensions_fadeOutDelay = 0;
        public static final int ViewPagerExtensions_fadeOutDuration = 1;
        public static final int ViewPagerExtensions_lineColor = 3;
        public static final int ViewPagerExtensions_lineColorSelected = 4;
        public static final int ViewPagerExtensions_lineHeight = 5;
        public static final int ViewPagerExtensions_lineHeightSelected = 6;
        public static final int ViewPagerExtensions_outsideOffset = 11;
        public static final int ViewPagerExtensions_textColorSelected = 2;
        public static final int roundedimageview_border_inside_color = 1;
        public static final int roundedimageview_border_outside_color = 2;
        public static final int roundedimageview_border_thickness = 0;
        public static final int[] CircleFlowIndicator = {R.attr.activeColor, R.attr.inactiveColor, R.attr.radius, R.attr.centered, R.attr.fadeOut, R.attr.inactiveType, R.attr.activeType, R.attr.circleSeparation, R.attr.activeRadius};
        public static final int[] ExpandableGridView = {R.attr.horizontalSpacing, R.attr.verticalSpacing, R.attr.stretchMode, R.attr.columnWidth, R.attr.numColumns};
        public static final int[] SlidingMenu = {R.attr.mode, R.attr.viewAbove, R.attr.viewBehind, R.attr.behindOffset, R.attr.behindWidth, R.attr.behindScrollScale, R.attr.touchModeAbove, R.attr.touchModeBehind, R.attr.shadowDrawable, R.attr.shadowWidth, R.attr.fadeEnabled, R.attr.fadeDegree, R.attr.selectorEnabled, R.attr.selectorDrawable};
        public static final int[] TitleFlowIndicator = {R.attr.titlePadding, R.attr.clipPadding, R.attr.selectedColor, R.attr.selectedBold, R.attr.selectedSize, R.attr.textColor, R.attr.textSize, R.attr.footerLineHeight, R.attr.footerColor, R.attr.footerTriangleHeight, R.attr.customTypeface};
        public static final int[] ViewFlow = {R.attr.sidebuffer};
        public static final int[] ViewPagerExtensions = {R.attr.fadeOutDelay, R.attr.fadeOutDuration, R.attr.textColorSelected, R.attr.lineColor, R.attr.lineColorSelected, R.attr.lineHeight, R.attr.lineHeightSelected, R.attr.dividerColor, R.attr.dividerMarginTop, R.attr.dividerMarginBottom, R.attr.dividerDrawable, R.attr.outsideOffset};
        public static final int[] roundedimageview = {R.attr.border_thickness, R.attr.border_inside_color, R.attr.border_outside_color};

        public styleable() {
        }
    }

    public R() {
    }
}
