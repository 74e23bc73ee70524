package com.obtania;

/**
 * Drawable resource IDs, type byte 0x02. The entries are numbered in name order, from add (0x0000)
 * to xml_buttom_btn_press (0x0057), so there are 88 drawables.
 */
public final class R$drawable {
    public static final int add=0x7f020000;
    public static final int appwidget_paused=0x7f020001;
    public static final int appwidget_played=0x7f020002;
    public static final int bottom=0x7f020003;
    public static final int cancel=0x7f020004;
    public static final int confirm=0x7f020005;
    public static final int delete=0x7f020006;
    public static final int divide=0x7f020007;
    public static final int divide1=0x7f020008;
    public static final int divide_new=0x7f020009;
    public static final int edit=0x7f02000a;
    public static final int go=0x7f02000b;
    public static final int home=0x7f02000c;
    public static final int hr=0x7f02000d;
    public static final int ic_internal_music=0x7f02000e;
    public static final int ic_menu_home=0x7f02000f;
    public static final int ic_sdcard=0x7f020010;
    /**
     * Worked example: 0x7f020011 is package 0x7f, type 0x02 and entry 0x11, which is entry 17 of
     * the drawables.
     */
    public static final int icon=0x7f020011;
    public static final int icon_minilyric_contract=0x7f020012;
    public static final int icon_minilyric_next=0x7f020013;
    public static final int icon_minilyric_pause=0x7f020014;
    public static final int icon_minilyric_play=0x7f020015;
    public static final int icon_minilyric_prev=0x7f020016;
    public static final int icon_minilyric_setting=0x7f020017;
    public static final int img_buttom_bg_press=0x7f020018;
    public static final int img_control_backgroud=0x7f020019;
    public static final int img_none=0x7f02001a;
    public static final int img_volume_bt_normal=0x7f02001b;
    public static final int index=0x7f02001c;
    /**
     * The jr_* drawables share names with some R$id.jr_* constants but have different values,
     * because the type byte differs (0x02 here, 0x07 there). Passing one where the other is
     * expected compiles, since both are int, but refers to a different resource.
     */
    public static final int jr_cj=0x7f02001d;
    public static final int jr_cyj=0x7f02001e;
    public static final int jr_dwj=0x7f02001f;
    public static final int jr_etj=0x7f020020;
    public static final int jr_fnj=0x7f020021;
    public static final int jr_fqj=0x7f020022;
    public static final int jr_gqj=0x7f020023;
    public static final int jr_jsj=0x7f020024;
    public static final int jr_ldj=0x7f020025;
    public static final int jr_mqj=0x7f020026;
    public static final int jr_qmj=0x7f020027;
    public static final int jr_qnj=0x7f020028;
    public static final int jr_qrj=0x7f020029;
    public static final int jr_qx=0x7f02002a;
    public static final int jr_sdj=0x7f02002b;
    public static final int jr_wsj=0x7f02002c;
    public static final int jr_yd=0x7f02002d;
    public static final int jr_yrj=0x7f02002e;
    public static final int jr_yxj=0x7f02002f;
    public static final int jr_zqj=0x7f020030;
    public static final int notify=0x7f020031;
    public static final int old_umeng_analyse_write_feedback_normal=0x7f020032;
    public static final int old_umeng_analyse_write_feedback_pressed=0x7f020033;
    public static final int save=0x7f020034;
    public static final int shape=0x7f020035;
    public static final int shape1=0x7f020036;
    public static final int shichun_icon_title=0x7f020037;
    public static final int sms_zr=0x7f020038;
    public static final int tapjoy_buttonnormal=0x7f020039;
    public static final int tapjoy_buttonselected=0x7f02003a;
    public static final int tapjoy_gradientline=0x7f02003b;
    public static final int tapjoy_tablerowstates=0x7f02003c;
    public static final int tapjoy_virtualgoods_error=0x7f02003d;
    public static final int tapjoy_virtualgoods_row_bg=0x7f02003e;
    public static final int timer_android=0x7f02003f;
    public static final int timer_android_notify_icon=0x7f020040;
    public static final int top1=0x7f020041;
    public static final int umeng_analyse_blank_selector=0x7f020042;
    public static final int umeng_analyse_bottom_banner=0x7f020043;
    public static final int umeng_analyse_dev_bubble=0x7f020044;
    public static final int umeng_analyse_feedback_bar_bg=0x7f020045;
    public static final int umeng_analyse_feedback_list_item=0x7f020046;
    public static final int umeng_analyse_feedback_list_item_pressed=0x7f020047;
    public static final int umeng_analyse_feedback_list_item_selector=0x7f020048;
    public static final int umeng_analyse_gradient_green=0x7f020049;
    public static final int umeng_analyse_gradient_orange=0x7f02004a;
    public static final int umeng_analyse_gray_frame=0x7f02004b;
    public static final int umeng_analyse_point_new=0x7f02004c;
    public static final int umeng_analyse_point_normal=0x7f02004d;
    public static final int umeng_analyse_see_list_normal=0x7f02004e;
    public static final int umeng_analyse_see_list_pressed=0x7f02004f;
    public static final int umeng_analyse_see_list_selector=0x7f020050;
    public static final int umeng_analyse_submit_selector=0x7f020051;
    public static final int umeng_analyse_top_banner=0x7f020052;
    public static final int umeng_analyse_user_bubble=0x7f020053;
    public static final int umeng_analyse_write_feedback_normal=0x7f020054;
    public static final int umeng_analyse_write_feedback_pressed=0x7f020055;
    public static final int umeng_analyse_write_feedback_selector=0x7f020056;
    public static final int xml_buttom_btn_press=0x7f020057;
}
