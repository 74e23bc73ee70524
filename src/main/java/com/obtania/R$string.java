package com.obtania;

/**
 * String resource IDs, type byte 0x05. The values are not in name order: the UM* strings sit at
 * 0xda to 0xfa, above most others. Compare them only for equality.
 */
public final class R$string {
    /**
     * Worked example: 0x7f0500f6 is package 0x7f, type 0x05 and entry 0xf6, which is string entry
     * 246.
     */
    public static final int UMAppUpdate=0x7f0500f6;
    public static final int UMBreak_Network=0x7f0500f1;
    public static final int UMContentTooLong=0x7f0500db;
    public static final int UMDeleteFeedback=0x7f0500eb;
    public static final int UMDeleteMsg=0x7f0500ed;
    public static final int UMDeleteThread=0x7f0500e9;
    public static final int UMDialog_InstallAPK=0x7f0500fa;
    public static final int UMEmptyFbNotAllowed=0x7f0500da;
    public static final int UMFbList_ListItem_State_Fail=0x7f0500de;
    public static final int UMFbList_ListItem_State_ReSend=0x7f0500dc;
    public static final int UMFbList_ListItem_State_Sending=0x7f0500dd;
    public static final int UMFb_Atom_State_Resend=0x7f0500e0;
    public static final int UMFb_Atom_State_Sending=0x7f0500df;
    public static final int UMFeedbackContent=0x7f0500e5;
    public static final int UMFeedbackConversationTitle=0x7f0500e3;
    public static final int UMFeedbackListTitle=0x7f0500e2;
    public static final int UMFeedbackSummit=0x7f0500e6;
    public static final int UMFeedbackTitle=0x7f0500e4;
    public static final int UMFeedbackUmengTitle=0x7f0500e1;
    public static final int UMGprsCondition=0x7f0500f4;
    public static final int UMNewReplyAlertTitle=0x7f0500e8;
    public static final int UMNewReplyFlick=0x7f0500ee;
    public static final int UMNewReplyHint=0x7f0500f0;
    public static final int UMNewReplyTitle=0x7f0500ef;
    public static final int UMNewVersion=0x7f0500f3;
    public static final int UMNotNow=0x7f0500f8;
    public static final int UMResendFeedback=0x7f0500ec;
    public static final int UMToast_IsUpdating=0x7f0500f9;
    public static final int UMUpdateNow=0x7f0500f5;
    public static final int UMUpdateTitle=0x7f0500f2;
    public static final int UMUpdatingNow=0x7f0500f7;
    public static final int UMViewFeedback=0x7f0500ea;
    public static final int UMViewThread=0x7f0500e7;
    public static final int acitvity_ParametersMusic_label=0x7f050068;
    public static final int acitvity_ParametersRingtone_label=0x7f050069;
    public static final int activity_task_details=0x7f050052;
    public static final int activity_task_settings=0x7f050053;
    public static final int ad_tips_content=0x7f050029;
    public static final int ad_tips_earn_mark_button_text=0x7f05002a;
    public static final int ad_tips_title=0x7f050028;
    public static final int app_name=0x7f050051;
    public static final int back_button=0x7f050056;
    public static final int backup=0x7f0500c3;
    public static final int backup_confirm_text=0x7f0500c5;
    public static final int backup_dialog_title=0x7f0500c8;
    public static final int backup_fail=0x7f0500ca;
    public static final int backup_successful=0x7f0500c9;
    public static final int change_theme=0x7f0500d0;
    public static final int changeapp=0x7f050085;
    public static final int changeappadvance=0x7f050087;
    public static final int changedefault=0x7f05007d;
    public static final int changemusic=0x7f05007f;
    public static final int changephonenum=0x7f050076;
    public static final int changephonesms=0x7f05007b;
    public static final int changereceiver=0x7f05008b;
    public static final int changering=0x7f050089;
    public static final int changeservice=0x7f05008d;
    public static final int changevideo=0x7f050081;
    public static final int changewallpaper=0x7f050083;
    public static final int choose_theme=0x7f0500d1;
    public static final int close=0x7f050075;
    public static final int cn_alarmvolume=0x7f0500b4;
    public static final int cn_apn=0x7f0500b8;
    public static final int cn_autosync=0x7f0500a6;
    public static final int cn_bluetooth=0x7f0500b7;
    public static final int cn_changering=0x7f0500ba;
    public static final int cn_flightmode=0x7f0500a2;
    public static final int cn_killapps=0x7f0500b9;
    public static final int cn_killprocess=0x7f0500ab;
    public static final int cn_music=0x7f0500a7;
    public static final int cn_musicvolume=0x7f0500b3;
    public static final int cn_mute=0x7f0500a4;
    public static final int cn_openwebsite=0x7f0500bb;
    public static final int cn_phone=0x7f0500b0;
    public static final int cn_restart=0x7f0500a0;
    public static final int cn_ringvolume=0x7f0500b1;
    public static final int cn_runapp=0x7f0500a9;
    public static final int cn_runappadvance=0x7f0500aa;
    public static final int cn_runcommands=0x7f0500bc;
    public static final int cn_runreceiver=0x7f0500ac;
    public static final int cn_runservice=0x7f0500ad;
    public static final int cn_screenbright=0x7f0500b6;
    public static final int cn_shutdown=0x7f0500a1;
    public static final int cn_sms=0x7f0500af;
    public static final int cn_systemvolume=0x7f0500b2;
    public static final int cn_vibrate=0x7f0500a5;
    public static final int cn_video=0x7f0500a8;
    public static final int cn_voicecallvolume=0x7f0500b5;
    public static final int cn_wallpaper=0x7f0500ae;
    public static final int cn_wifi=0x7f0500a3;
    public static final int common_cancel=0x7f05001f;
    public static final int common_confirm=0x7f05001d;
    public static final int common_return=0x7f05001e;
    public static final int common_select_all=0x7f050020;
    public static final int common_unselect_all=0x7f050021;
    public static final int confirm_button=0x7f050054;
    public static final int contentnull=0x7f050079;
    public static final int cycle_disselectAll=0x7f050025;
    public static final int cycle_every=0x7f050023;
    public static final int cycle_please_select_at_least_one=0x7f050022;
    public static final int cycle_selectAll=0x7f050024;
    public static final int cycle_type_title=0x7f0500d3;
    /**
     * The cycletype_* strings take entries 0x0e to 0x1c in a fixed order: week, once, month, day,
     * hour, the every* entries, then the *name entries. That order is not alphabetical.
     */
    public static final int cycletype_day=0x7f050013;
    public static final int cycletype_dayname=0x7f050019;
    public static final int cycletype_everyday=0x7f050015;
    public static final int cycletype_everyhour=0x7f050016;
    public static final int cycletype_everyminute=0x7f050017;
    public static final int cycletype_everysecond=0x7f050018;
    public static final int cycletype_hour=0x7f050014;
    public static final int cycletype_hourname=0x7f05001a;
    public static final int cycletype_minutename=0x7f05001b;
    public static final int cycletype_month=0x7f050012;
    public static final int cycletype_once=0x7f050010;
    public static final int cycletype_once_main_activity=0x7f050011;
    public static final int cycletype_secondname=0x7f05001c;
    public static final int cycletype_week=0x7f05000e;
    public static final int cycletype_week_main_activity=0x7f05000f;
    public static final int external_storage_notavailable=0x7f0500c6;
    public static final int friday=0x7f050005;
    public static final int friday_main_activity=0x7f05000c;
    public static final int jifenqiang_text_click_tip=0x7f05009a;
    public static final int jifenqiang_text_consume_tip=0x7f05009b;
    public static final int jifenqiang_text_consume_total_tip=0x7f05009c;
    public static final int jifenqiang_text_no_enough_points_content=0x7f05009e;
    public static final int jifenqiang_text_no_enough_points_getPoints=0x7f05009f;
    public static final int jifenqiang_text_no_enough_points_title=0x7f05009d;
    public static final int killapp_success_kill=0x7f0500d7;
    public static final int killapp_success_kill_postfix=0x7f0500d8;
    public static final int kindlyreminder=0x7f050066;
    public static final int main_add_new_task=0x7f05002e;
    public static final int main_delete_task=0x7f050030;
    public static final int main_delete_unselected=0x7f0500d6;
    public static final int main_edit_task=0x7f05002f;
    public static final int main_edit_unselected=0x7f0500d5;
    public static final int main_every=0x7f050027;
    public static final int main_list_void_text=0x7f050032;
    public static final int main_sort_by_next_time=0x7f050031;
    public static final int main_update_success_tip_bottom_text=0x7f05002d;
    public static final int main_update_success_tip_title=0x7f05002c;
    public static final int main_welcome=0x7f050033;
    public static final int main_welcome_title=0x7f050034;
    public static final int menu_about=0x7f050035;
    public static final int menu_about_content=0x7f05003e;
    public static final int menu_author=0x7f05003b;
    public static final int menu_backtomain=0x7f050037;
    public static final int menu_config=0x7f050038;
    public static final int menu_contact=0x7f05003c;
    public static final int menu_exit=0x7f050036;
    public static final int menu_feedback=0x7f05003a;
    public static final int menu_help=0x7f050039;
    public static final int menu_help_contents=0x7f050042;
    public static final int menu_help_title=0x7f050041;
    public static final int menu_moreapps=0x7f05003f;
    public static final int menu_rateforus=0x7f050040;
    public static final int menu_version=0x7f05003d;
    public static final int message_content_select_title=0x7f0500d4;
    /**
     * The plain weekday strings are consecutive from sunday (0x00) through saturday (0x06). Any
     * arithmetic of the form sunday + n depends on keeping exactly this order.
     */
    public static final int monday=0x7f050001;
    /**
     * The *_main_activity weekday strings follow straight after, from sunday_main_activity (0x07)
     * to saturday_main_activity (0x0d), in the same Sunday-first order.
     */
    public static final int monday_main_activity=0x7f050008;
    public static final int music_service_clickToCloseMusic=0x7f050043;
    public static final int music_service_clickToCloseMusic_stopFirst_tip=0x7f050045;
    public static final int music_service_nowPlaying=0x7f050044;
    public static final int muti_phone_number_title=0x7f050058;
    public static final int muti_phone_number_void_text=0x7f050059;
    public static final int mutiphonenumber_search_text=0x7f050046;
    public static final int nocontents=0x7f050057;
    public static final int nonetime=0x7f050026;
    public static final int notify_fail=0x7f050048;
    public static final int notify_nexttask=0x7f050067;
    public static final int notify_success=0x7f050047;
    public static final int open=0x7f050074;
    public static final int parameters_addTelephoneNumberFromContracts=0x7f05004a;
    public static final int parameters_enter_muti_telephoneNumber=0x7f05004c;
    public static final int parameters_enter_sms_content=0x7f05004b;
    public static final int parameters_enter_telephoneNumber=0x7f050049;
    public static final int parameters_music_void_text=0x7f05005a;
    public static final int parameters_phone_no_number_toast=0x7f05005b;
    public static final int parameters_run_app_advance_void_text=0x7f05005d;
    public static final int parameters_run_app_advanced_details_void_text=0x7f05005e;
    public static final int parameters_run_app_void_text=0x7f05005c;
    public static final int parameters_run_receiver_details_void_text=0x7f050060;
    public static final int parameters_run_receiver_void_text=0x7f05005f;
    public static final int parameters_run_service_details_void_text=0x7f050062;
    public static final int parameters_run_service_void_text=0x7f050061;
    public static final int parameters_sms_not_complete_toast=0x7f050063;
    public static final int parameters_true=0x7f05006b;
    public static final int parameters_video_void_text=0x7f050064;
    public static final int phonenum=0x7f050077;
    public static final int poweroff=0x7f05004d;
    public static final int restore=0x7f0500c4;
    public static final int restore_backup_file_unavailable=0x7f0500cf;
    public static final int restore_confirm_text=0x7f0500c7;
    public static final int restore_dialog_title=0x7f0500cb;
    public static final int restore_fail=0x7f0500cd;
    public static final int restore_no_backup_file=0x7f0500ce;
    public static final int restore_successful=0x7f0500cc;
    public static final int rootoperation_cannot_get_root=0x7f0500d9;
    public static final int saturday=0x7f050006;
    public static final int saturday_main_activity=0x7f05000d;
    public static final int save_button=0x7f050055;
    public static final int select_music_from=0x7f05006a;
    public static final int selectapp=0x7f050086;
    public static final int selectappadvance=0x7f050088;
    public static final int selectdefault=0x7f05007e;
    public static final int selectmusic=0x7f050080;
    public static final int selectphonenum=0x7f050078;
    public static final int selectphonesms=0x7f05007a;
    public static final int selectreceiver=0x7f05008c;
    public static final int selectring=0x7f05008a;
    public static final int selectservice=0x7f05008e;
    public static final int selectvideo=0x7f050082;
    public static final int selectwallpaper=0x7f050084;
    public static final int shuttingdown=0x7f05004e;
    public static final int single_phone_number_title=0x7f050065;
    public static final int sms_service_sendingSMS=0x7f05004f;
    public static final int sms_service_sendingSMS_postfix=0x7f050050;
    /**
     * Sunday is entry 0 of the strings, so it starts the Sunday-to-Saturday run that ends at
     * saturday (0x06).
     */
    public static final int sunday=0x7f050000;
    public static final int sunday_main_activity=0x7f050007;
    public static final int task_details_cycle_type=0x7f050072;
    public static final int task_details_every=0x7f05006c;
    public static final int task_details_next_time=0x7f050071;
    public static final int task_details_parameters=0x7f050073;
    public static final int task_details_run=0x7f05006e;
    public static final int task_details_success_run=0x7f05006d;
    public static final int task_details_taskName=0x7f05006f;
    public static final int task_details_time=0x7f050070;
    public static final int task_no_next_time=0x7f05002b;
    public static final int task_select_title=0x7f0500d2;
    public static final int task_setttings_appoffer_explan=0x7f050097;
    public static final int task_setttings_changecycle=0x7f050096;
    public static final int task_setttings_cycle=0x7f050095;
    public static final int task_setttings_every=0x7f050090;
    public static final int task_setttings_notaskerror=0x7f050094;
    public static final int task_setttings_silent=0x7f050099;
    public static final int task_setttings_tasklist=0x7f050091;
    public static final int task_setttings_taskname=0x7f050093;
    public static final int task_setttings_time_introduce=0x7f050092;
    public static final int task_setttings_volume=0x7f050098;
    public static final int thursday=0x7f050004;
    public static final int thursday_main_activity=0x7f05000b;
    public static final int timer_android_config_notification_alarm_cycle=0x7f0500c1;
    public static final int timer_android_config_notification_always_show=0x7f0500bd;
    public static final int timer_android_config_notification_screen=0x7f0500c0;
    public static final int timer_android_config_notification_screen_tip_text=0x7f0500c2;
    public static final int timer_android_config_notification_success=0x7f0500be;
    public static final int timer_android_config_notification_voice=0x7f0500bf;
    public static final int tuesday=0x7f050002;
    public static final int tuesday_main_activity=0x7f050009;
    public static final int uncompletetoast=0x7f05008f;
    public static final int update_v15=0x7f0500fb;
    public static final int update_v16=0x7f0500fc;
    public static final int update_v17=0x7f0500fd;
    public static final int util_cancel=0x7f0500ff;
    public static final int util_string_set=0x7f0500fe;
    public static final int wednesday=0x7f050003;
    public static final int wednesday_main_activity=0x7f05000a;
    /**
     * The week_cycle_* strings form a second Sunday-first run, from 0x100 (sunday) to 0x106
     * (saturday). Here friday is 0x105, the sixth in the run.
     */
    public static final int week_cycle_friday=0x7f050105;
    public static final int week_cycle_monday=0x7f050101;
    public static final int week_cycle_saturday=0x7f050106;
    /**
     * At 0x7f050100, this is the first string past entry 0xff. Entry indexes use the full 16 bits,
     * so values above 0xff are valid.
     */
    public static final int week_cycle_sunday=0x7f050100;
    public static final int week_cycle_thursday=0x7f050104;
    public static final int week_cycle_tuesday=0x7f050102;
    public static final int week_cycle_wednesday=0x7f050103;
    /**
     * youchose (0x7c) falls in the middle of the numeric range even though it comes last by name.
     * This confirms again that the listed order and the ID order are independent.
     */
    public static final int youchose=0x7f05007c;
}
