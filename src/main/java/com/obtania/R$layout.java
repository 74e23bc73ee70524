package com.obtania;

/**
 * Layout resource IDs, type byte 0x03. The entries run 0x00 to 0x2c in name order, which gives 45
 * layouts.
 */
public final class R$layout {
    public static final int alertwindow_layout=0x7f030000;
    public static final int circle_details=0x7f030001;
    public static final int circle_details_every=0x7f030002;
    public static final int circle_type=0x7f030003;
    public static final int itemmain=0x7f030004;
    public static final int itemtask=0x7f030005;
    /**
     * R$id.main (0x7f070022) has the same name but a different value. Use this layout constant to
     * inflate, and use the R$id constant to look up a view.
     */
    public static final int main=0x7f030006;
    public static final int music_control=0x7f030007;
    public static final int muti_phone_number_item=0x7f030008;
    public static final int mutiphonenumber=0x7f030009;
    public static final int notification_download_processbar=0x7f03000a;
    public static final int parameters_app_list_item=0x7f03000b;
    public static final int parameters_music_video=0x7f03000c;
    public static final int parameters_phone=0x7f03000d;
    public static final int parameters_sms=0x7f03000e;
    public static final int parameters_sms_message_content_select=0x7f03000f;
    public static final int parameters_sms_messagecontent=0x7f030010;
    public static final int parameters_true=0x7f030011;
    public static final int reboot_activity=0x7f030012;
    public static final int simple_list_item_1=0x7f030013;
    public static final int simple_list_item_1_bright=0x7f030014;
    public static final int single_phone_number=0x7f030015;
    public static final int single_phone_number_item=0x7f030016;
    public static final int stub_oneline_volume=0x7f030017;
    public static final int tapjoy_virtualgoods=0x7f030018;
    public static final int tapjoy_virtualgoods_purchaseitems_row=0x7f030019;
    public static final int tapjoy_virtualgoods_reconnectvirtualgoods=0x7f03001a;
    public static final int tapjoy_virtualgoods_row=0x7f03001b;
    public static final int task_details=0x7f03001c;
    public static final int task_list=0x7f03001d;
    public static final int task_set=0x7f03001e;
    public static final int task_set_parameters_oneline=0x7f03001f;
    public static final int task_set_parameters_true=0x7f030020;
    public static final int task_set_parameters_volume=0x7f030021;
    public static final int timer_android_config=0x7f030022;
    public static final int umeng_analyse_download_notification=0x7f030023;
    public static final int umeng_analyse_feedback_atom=0x7f030024;
    public static final int umeng_analyse_feedback_conversation=0x7f030025;
    public static final int umeng_analyse_feedback_conversation_item=0x7f030026;
    public static final int umeng_analyse_feedback_conversations=0x7f030027;
    public static final int umeng_analyse_feedback_conversations_item=0x7f030028;
    public static final int umeng_analyse_feedback_list_item=0x7f030029;
    public static final int umeng_analyse_new_reply_alert_dialog=0x7f03002a;
    public static final int umeng_analyse_send_feedback=0x7f03002b;
    public static final int util_string_picker_dialog=0x7f03002c;
}
