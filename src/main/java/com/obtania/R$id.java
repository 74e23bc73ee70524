package com.obtania;

/**
 * View ID constants, type byte 0x07. Unlike the other types here, the values do not follow name
 * order: CancelBtn is 0x96 while DownloadBtn is 0x95. Code must compare IDs only for equality and
 * never rely on their numeric order.
 */
public final class R$id {
    public static final int CancelBtn=0x7f070096;
    public static final int DownloadBtn=0x7f070095;
    public static final int ImageView01=0x7f07008d;
    public static final int ItemDetail=0x7f07006e;
    public static final int LinearLayout00=0x7f070082;
    public static final int LinearLayout01=0x7f070084;
    public static final int LinearLayout02=0x7f070085;
    public static final int LinearLayout03=0x7f070094;
    /**
     * Each MusicControl_N group takes three consecutive entries: the container, then the _iv view,
     * then the _btn view. For example, MusicControl_1 is 0x00, _iv is 0x01 and _btn is 0x02. The
     * name order listed here is not the numeric order.
     */
    public static final int MusicControl_1=0x7f070000;
    public static final int MusicControl_1_btn=0x7f070002;
    public static final int MusicControl_1_iv=0x7f070001;
    public static final int MusicControl_2=0x7f070003;
    public static final int MusicControl_2_btn=0x7f070005;
    public static final int MusicControl_2_iv=0x7f070004;
    public static final int MusicControl_3=0x7f070006;
    public static final int MusicControl_3_btn=0x7f070008;
    public static final int MusicControl_3_iv=0x7f070007;
    public static final int MusicControl_4=0x7f070009;
    public static final int MusicControl_4_btn=0x7f07000b;
    public static final int MusicControl_4_iv=0x7f07000a;
    public static final int MusicControl_5=0x7f07000c;
    public static final int MusicControl_5_btn=0x7f07000e;
    public static final int MusicControl_5_iv=0x7f07000d;
    public static final int MusicControl_icon=0x7f07000f;
    public static final int MusicControl_icon_btn=0x7f070010;
    /**
     * The setting IDs run up (0x11), down (0x12), then middle (0x13), so their numeric order
     * differs from the listed name order.
     */
    public static final int MusicControl_setting_down=0x7f070012;
    public static final int MusicControl_setting_middle=0x7f070013;
    public static final int MusicControl_setting_up=0x7f070011;
    public static final int RelativeLayout01=0x7f070086;
    public static final int RelativeLayout01_vg=0x7f070071;
    public static final int RelativeLayout02=0x7f07008b;
    public static final int RelativeLayout02_vg=0x7f070079;
    public static final int RetryDetailBtn=0x7f070078;
    public static final int ScrollLayout=0x7f07007e;
    public static final int Store=0x7f070058;
    public static final int StoreLayout=0x7f07005e;
    public static final int StoreNoDataText=0x7f07005a;
    public static final int StoreProgress=0x7f070059;
    public static final int StoreTable=0x7f07005f;
    public static final int VGAcquiredMsgText=0x7f070092;
    public static final int VGDetailFooterLeft=0x7f070080;
    public static final int VGDetailGetMoreBtn=0x7f070081;
    public static final int VGFooterLeft=0x7f070061;
    public static final int VGGetMoreBtn=0x7f070062;
    public static final int VGTabHost=0x7f070057;
    public static final int VGYourItemFooterLeft=0x7f07006c;
    public static final int VGYourItemGetMoreBtn=0x7f07006d;
    public static final int VirtualGoodItemNameText=0x7f070093;
    public static final int YourItem=0x7f070063;
    public static final int YourItemLayout=0x7f070069;
    public static final int YourItemNoDataText=0x7f070065;
    public static final int YourItemProgress=0x7f070064;
    public static final int YourItemTable=0x7f07006a;
    public static final int app_icon=0x7f07003b;
    public static final int app_name=0x7f07003c;
    public static final int audiolist=0x7f07003d;
    public static final int audiolistvoid=0x7f07003e;
    public static final int avail_message_content=0x7f070042;
    public static final int backup=0x7f0700c2;
    public static final int bottomButtons=0x7f070023;
    public static final int buttonAdd=0x7f070024;
    public static final int buttonDelete=0x7f070026;
    public static final int buttonEdit=0x7f070025;
    public static final int button_with_counter=0x7f070045;
    public static final int change_theme=0x7f0700c4;
    public static final int circle_details=0x7f070014;
    public static final int circle_details_bottomButtons=0x7f070015;
    public static final int circle_details_buttonBack=0x7f070016;
    public static final int circle_details_buttonConfirm=0x7f070019;
    public static final int circle_details_buttonSelectAll=0x7f070017;
    public static final int circle_details_buttonSelectNull=0x7f070018;
    public static final int circle_details_every_type=0x7f07001c;
    public static final int circle_details_every_value=0x7f07001b;
    public static final int circle_details_list=0x7f07001a;
    public static final int circle_type=0x7f07001d;
    public static final int config_buttonBack=0x7f0700bb;
    public static final int config_buttonSave=0x7f0700bc;
    public static final int config_notification_always_show=0x7f0700bd;
    public static final int config_notification_bar=0x7f0700be;
    public static final int config_notification_music_loop=0x7f0700c1;
    public static final int config_notification_screen=0x7f0700c0;
    public static final int config_notification_voice=0x7f0700bf;
    public static final int contact_name=0x7f07002a;
    public static final int contact_phone_number=0x7f07002b;
    public static final int cycle=0x7f0700b4;
    public static final int date=0x7f0700af;
    public static final int info=0x7f070020;
    public static final int jifenqiangLayout=0x7f0700a8;
    public static final int jifenqiang_click_tip=0x7f0700a9;
    public static final int jifenqiang_consume_tip=0x7f0700ab;
    public static final int jifenqiang_consume_total_tip=0x7f0700ac;
    public static final int jifenqiang_current_points=0x7f0700ad;
    public static final int jifenqiang_flipper=0x7f0700aa;
    public static final int jifenqiang_total_points=0x7f0700ae;
    /**
     * Same names as the R$drawable.jr_* constants, but these are view IDs with type byte 0x07. For
     * example, jr_cj is 0x7f07004f here and 0x7f02001d as a drawable.
     */
    public static final int jr_cj=0x7f07004f;
    public static final int jr_fnj=0x7f070048;
    public static final int jr_ldj=0x7f07004b;
    public static final int jr_mqj=0x7f07004d;
    public static final int jr_qmj=0x7f07004a;
    public static final int jr_qnj=0x7f07004c;
    /**
     * jr_table (0x47) comes just before the jr_* view IDs, which follow it consecutively from 0x48
     * to 0x50.
     */
    public static final int jr_table=0x7f070047;
    public static final int jr_yd=0x7f07004e;
    public static final int jr_yrj=0x7f070049;
    public static final int jr_yxj=0x7f070050;
    public static final int listviewmain=0x7f070028;
    public static final int listviewmainvoid=0x7f070029;
    public static final int main=0x7f070022;
    public static final int message_id=0x7f070043;
    public static final int mutiphonenumber=0x7f07002d;
    public static final int mutiphonenumber_bottomButtons=0x7f07002e;
    public static final int mutiphonenumber_buttonBack=0x7f07002f;
    public static final int mutiphonenumber_buttonConfirm=0x7f070032;
    public static final int mutiphonenumber_buttonDisSelectAll=0x7f070031;
    public static final int mutiphonenumber_buttonSelectAll=0x7f070030;
    public static final int mutiphonenumber_list=0x7f070034;
    public static final int mutiphonenumber_search_area=0x7f070033;
    public static final int myItemsHeader=0x7f070066;
    public static final int myItemsHeaderLeftTitle=0x7f070067;
    public static final int myItemsHeaderRightTitle=0x7f070068;
    public static final int notification_processbar=0x7f07003a;
    public static final int notification_processbar_description=0x7f070039;
    public static final int notification_processbar_icon=0x7f070036;
    public static final int notification_processbar_text=0x7f070037;
    public static final int notification_processbar_title=0x7f070038;
    public static final int parameters_checked=0x7f070052;
    public static final int parameters_sms_messagecontentlist=0x7f070051;
    public static final int phone_book=0x7f070040;
    public static final int phone_button_id=0x7f070041;
    public static final int phone_number_muti_chose=0x7f07002c;
    public static final int phonenumber_id=0x7f07003f;
    public static final int restore=0x7f0700c3;
    public static final int scrollView1=0x7f0700a6;
    public static final int single_phone_number=0x7f070053;
    public static final int single_phone_number_list=0x7f070054;
    public static final int sms_send_button=0x7f070044;
    public static final int storeHeader=0x7f07005b;
    public static final int storeHeaderLeftTitle=0x7f07005c;
    public static final int storeHeaderRightTitle=0x7f07005d;
    /**
     * stringPicker has the highest view ID, 0x7f0700e7. The view ID entries therefore run 0x00 to
     * 0xe7, and any new ID gets a fresh index.
     */
    public static final int stringPicker=0x7f0700e7;
    public static final int stub_volume_seekbar=0x7f070055;
    public static final int switchtb=0x7f070021;
    public static final int task_details_bottomButtons=0x7f070098;
    public static final int task_details_buttonBack=0x7f070099;
    public static final int task_details_cycletype=0x7f07009e;
    public static final int task_details_name=0x7f07009b;
    public static final int task_details_nexttime=0x7f07009d;
    public static final int task_details_parameters=0x7f07009f;
    public static final int task_details_runtask=0x7f07009a;
    public static final int task_details_time=0x7f07009c;
    public static final int task_listview=0x7f0700a1;
    public static final int task_set_body=0x7f0700a7;
    public static final int task_set_circle_row=0x7f0700b3;
    public static final int task_set_circle_type=0x7f0700b5;
    public static final int task_set_name=0x7f0700b2;
    public static final int task_set_oneline_content=0x7f0700b8;
    public static final int task_set_oneline_row=0x7f0700b6;
    public static final int task_set_oneline_textview=0x7f0700b7;
    public static final int task_set_task_name_row=0x7f0700b1;
    public static final int taskdetails=0x7f070097;
    public static final int tasklist=0x7f0700a0;
    public static final int taskset=0x7f0700a2;
    public static final int tasktime=0x7f07001e;
    public static final int tast_set_bottomButtons=0x7f0700a3;
    public static final int tast_set_buttonCancel=0x7f0700a4;
    public static final int tast_set_buttonSave=0x7f0700a5;
    public static final int text_counter=0x7f070046;
    public static final int time=0x7f0700b0;
    public static final int title=0x7f07001f;
    public static final int topimage=0x7f070027;
    public static final int umeng_analyse_app=0x7f0700c5;
    public static final int umeng_analyse_appIcon=0x7f0700c6;
    public static final int umeng_analyse_atomLinearLayout=0x7f0700cc;
    public static final int umeng_analyse_atom_left_margin=0x7f0700cd;
    public static final int umeng_analyse_atom_right_margin=0x7f0700d1;
    public static final int umeng_analyse_atomtxt=0x7f0700cf;
    public static final int umeng_analyse_bottom_sub=0x7f0700d3;
    public static final int umeng_analyse_btnSendFb=0x7f0700d5;
    public static final int umeng_analyse_bubble=0x7f0700ce;
    public static final int umeng_analyse_description=0x7f0700ca;
    public static final int umeng_analyse_dev_reply=0x7f0700da;
    public static final int umeng_analyse_editTxtFb=0x7f0700d4;
    public static final int umeng_analyse_exitBtn=0x7f0700de;
    public static final int umeng_analyse_feedback_age_spinner=0x7f0700e4;
    public static final int umeng_analyse_feedback_content=0x7f0700e3;
    public static final int umeng_analyse_feedback_conversation_title=0x7f0700d2;
    public static final int umeng_analyse_feedback_gender_spinner=0x7f0700e5;
    public static final int umeng_analyse_feedback_see_list_btn=0x7f0700e2;
    public static final int umeng_analyse_feedback_submit=0x7f0700e6;
    public static final int umeng_analyse_feedback_umeng_title=0x7f0700e1;
    public static final int umeng_analyse_feedbackpreview=0x7f0700d9;
    public static final int umeng_analyse_imgBtn_submitFb=0x7f0700d7;
    public static final int umeng_analyse_new_dev_reply_box=0x7f0700dd;
    public static final int umeng_analyse_new_reply_alert_title=0x7f0700dc;
    public static final int umeng_analyse_new_reply_notifier=0x7f0700d8;
    public static final int umeng_analyse_notification=0x7f0700c8;
    public static final int umeng_analyse_progress_bar=0x7f0700cb;
    public static final int umeng_analyse_progress_text=0x7f0700c7;
    public static final int umeng_analyse_rootId=0x7f0700e0;
    public static final int umeng_analyse_see_detail_btn=0x7f0700df;
    public static final int umeng_analyse_stateOrTime=0x7f0700d0;
    public static final int umeng_analyse_state_or_date=0x7f0700db;
    public static final int umeng_analyse_title=0x7f0700c9;
    public static final int umeng_analyse_um_feedbacklist_title=0x7f0700d6;
    public static final int vg_background=0x7f070056;
    public static final int vg_detail_action_button=0x7f07007c;
    public static final int vg_detail_currency_text=0x7f07007b;
    public static final int vg_detail_desc=0x7f07007d;
    public static final int vg_detail_download_status_text=0x7f070075;
    public static final int vg_detail_error_icon=0x7f070077;
    public static final int vg_detail_footer=0x7f07007f;
    public static final int vg_detail_header=0x7f07006f;
    public static final int vg_detail_info=0x7f070070;
    public static final int vg_detail_item_icon=0x7f070072;
    public static final int vg_detail_item_name_text=0x7f070073;
    public static final int vg_detail_item_type_text=0x7f070074;
    public static final int vg_detail_points_text=0x7f07007a;
    public static final int vg_detail_progress_bar=0x7f070076;
    public static final int vg_item_footer=0x7f07006b;
    public static final int vg_row_attribute=0x7f07008a;
    public static final int vg_row_download_status_text=0x7f07008e;
    public static final int vg_row_error_icon=0x7f070090;
    public static final int vg_row_index=0x7f070087;
    public static final int vg_row_item_icon=0x7f070083;
    public static final int vg_row_name=0x7f070089;
    public static final int vg_row_points_text=0x7f07008c;
    public static final int vg_row_progress_bar=0x7f07008f;
    public static final int vg_row_retry_button=0x7f070091;
    public static final int vg_row_type=0x7f070088;
    public static final int vg_store_footer=0x7f070060;
    public static final int voidtext=0x7f070035;
    public static final int volume_seekbar=0x7f0700b9;
    public static final int volume_text=0x7f0700ba;
}
