package com.lanlelix.sig;

/**
 * Record of the resource identifiers given for the app. The build generates R from src/main/res
 * and pins each id listed here; this file itself is not compiled.
 */
public final class R {
  public static final class id {
    private id() {}

    public static int iv_scan_dev_rssi=0x7f090364;

    public static int iv_scan_scope=0x7f090365;

    public static int iv_scan_select_all=0x7f090366;

    public static int iv_scene_bar_left=0x7f090367;

    public static int iv_scene_edit=0x7f090368;

    public static int iv_scene_light=0x7f090369;

    public static int iv_scheduling_item_more=0x7f09036a;

    public static int iv_scheduling_item_sensor=0x7f09036b;

    public static int iv_select_control_lux_reset=0x7f09036c;

    public static int iv_select_emergency_control_all_success=0x7f09036d;

    public static int iv_select_expand_indicator=0x7f09036e;

    public static int iv_select_room_item=0x7f09036f;

    public static int iv_select_room_item_name=0x7f090370;

    public static int iv_select_room_item_number=0x7f090371;

    public static int iv_select_wifi_level=0x7f090372;

    public static int iv_select_wifi_lock=0x7f090373;

    public static int iv_selected=0x7f090374;

    public static int iv_send_success=0x7f090375;

    public static int iv_sensor_setting_title=0x7f090376;

    public static int iv_setting_setting=0x7f090377;

    public static int iv_share_network_arrow=0x7f090378;

    public static int iv_shelly_icon=0x7f090379;

    public static int iv_simple_device=0x7f09037a;

    public static int iv_simple_scene_select_success=0x7f09037b;

    public static int iv_simple_select_sig_node_connect=0x7f09037c;

    public static int iv_simple_select_sig_node_en_ocean=0x7f09037d;

    public static int iv_simple_select_sig_node_time=0x7f09037e;

    public static int iv_simple_select_sig_node_type=0x7f09037f;

    public static int iv_simple_sig_en_lux=0x7f090380;

    public static int iv_simple_sig_en_lux_select=0x7f090381;

    public static int iv_switch_button_style=0x7f090382;

    public static int iv_task_log_arrow=0x7f090383;

    public static int iv_test_mesh_connect_device=0x7f090384;

    public static int iv_test_mesh_connect_result=0x7f090385;

    public static int iv_test_motion_sensor_add_device=0x7f090386;

    public static int iv_text_edit_change_delete=0x7f090387;

    public static int iv_text_select_title=0x7f090388;

    public static int iv_time_animation_scene_pic=0x7f090389;

    public static int iv_time_create_scene_pic=0x7f09038a;

    public static int iv_wifi_more=0x7f09038b;

    public static int iv_yellow_clear=0x7f09038c;

    public static int language_ts_cs=0x7f090390;

    public static int language_ts_de=0x7f090391;

    public static int language_ts_english=0x7f090392;

    public static int language_ts_es=0x7f090393;

    public static int language_ts_fr=0x7f090394;

    public static int language_ts_it=0x7f090395;

    public static int language_ts_pl=0x7f090396;

    public static int language_ts_pt=0x7f090397;

    public static int language_ts_rcn=0x7f090398;

    public static int language_ts_rtw=0x7f090399;

    public static int language_ts_ru=0x7f09039a;

    public static int language_ts_sk=0x7f09039b;

    public static int layout_main_left_drawer=0x7f09039f;

    public static int layout_main_right_drawer=0x7f0903a0;

    public static int lcv_no_constant_rhythm_light=0x7f0903a3;

    public static int line_chart_light=0x7f0903aa;

    public static int line_chart_lux=0x7f0903ab;

    public static int line_chart_motion=0x7f0903ac;

    public static int llCentreScreenAndroidId=0x7f0903b0;

    public static int llCentreScreenBtnBottomSpeed=0x7f0903b1;

    public static int llCentreScreenBtnTopSpeed=0x7f0903b2;

    public static int llCentreScreenLockKeyboard=0x7f0903b3;

    public static int llCentreScreenLockPassword=0x7f0903b4;

    public static int llCentreScreenLockRow1=0x7f0903b5;

    public static int llCentreScreenLockRow2=0x7f0903b6;

    public static int llCentreScreenLockRow3=0x7f0903b7;

    public static int llCentreScreenLockRow4=0x7f0903b8;

    public static int llDaliD4iContentAllClick=0x7f0903b9;

    public static int llExpandTextAll=0x7f0903ba;

    public static int llItemDaliD4iTitle=0x7f0903bb;

    public static int llMotionSensorDoubleAllSetting=0x7f0903bc;

    public static int llSelectControlObjectLuxShow=0x7f0903bd;

    public static int ll_T1_setting_body=0x7f0903be;

    public static int ll_T1_setting_title=0x7f0903bf;

    public static int ll_T2_setting_body=0x7f0903c0;

    public static int ll_T2_setting_title=0x7f0903c1;

    public static int ll_add_en_ocean_camera=0x7f0903c2;

    public static int ll_add_en_ocean_nfc=0x7f0903c3;

    public static int ll_add_enocean_dialog_body=0x7f0903c4;

    public static int ll_add_set_en_ocean_a0=0x7f0903c5;

    public static int ll_add_set_en_ocean_a0_item=0x7f0903c6;

    public static int ll_add_set_en_ocean_a1=0x7f0903c7;

    public static int ll_add_set_en_ocean_a1_item=0x7f0903c8;

    public static int ll_add_set_en_ocean_add=0x7f0903c9;

    public static int ll_add_set_en_ocean_b0=0x7f0903ca;

    public static int ll_add_set_en_ocean_b0_item=0x7f0903cb;

    public static int ll_add_set_en_ocean_b1=0x7f0903cc;

    public static int ll_add_set_en_ocean_b1_item=0x7f0903cd;

    public static int ll_automation_output_email=0x7f0903ce;

    public static int ll_automation_output_light_setting=0x7f0903cf;

    public static int ll_bar_back=0x7f0903d0;

    public static int ll_basic_constant_lux_on=0x7f0903d1;

    public static int ll_bp_setting_vibration=0x7f0903d2;

    public static int ll_centre_screen_home_time_settings=0x7f0903d3;

    public static int ll_centre_screen_item_lux=0x7f0903d4;

    public static int ll_centre_screen_item_pm25=0x7f0903d5;

    public static int ll_centre_screen_item_sig_ocean_lux=0x7f0903d6;

    public static int ll_centre_screen_saver_iv_ll=0x7f0903d7;

    public static int ll_child_account_setting=0x7f0903d8;

    public static int ll_child_account_setting_child=0x7f0903d9;

    public static int ll_child_account_setting_install=0x7f0903da;

    public static int ll_choose_simple_version_advanced=0x7f0903db;

    public static int ll_choose_simple_version_quick=0x7f0903dc;

    public static int ll_color_cct=0x7f0903dd;

    public static int ll_color_duv=0x7f0903de;

    public static int ll_color_tip=0x7f0903df;

    public static int ll_color_white=0x7f0903e0;

    public static int ll_config_file_light_in_safe=0x7f0903e1;

    public static int ll_config_file_lux_off=0x7f0903e2;

    public static int ll_config_file_lux_on=0x7f0903e3;

    public static int ll_config_file_lux_self=0x7f0903e4;

    public static int ll_config_file_lux_unify=0x7f0903e5;

    public static int ll_constant_content=0x7f0903e6;

    public static int ll_constant_rhythm_scene_content=0x7f0903e7;

    public static int ll_create_animation=0x7f0903e8;

    public static int ll_create_animation_item=0x7f0903e9;

    public static int ll_create_animation_scene=0x7f0903ea;

    public static int ll_create_animation_time=0x7f0903eb;

    public static int ll_create_group_pic=0x7f0903ec;

    public static int ll_create_scene_base_setting=0x7f0903ed;

    public static int ll_create_scene_pic=0x7f0903ee;

    public static int ll_create_scene_room_content=0x7f0903ef;

    public static int ll_create_scene_room_light_content=0x7f0903f0;

    public static int ll_dali_emergency_data_time=0x7f0903f1;

    public static int ll_dali_emergency_identify=0x7f0903f2;

    public static int ll_dali_emergency_setting_body=0x7f0903f3;

    public static int ll_dali_emergency_setting_title=0x7f0903f4;

    public static int ll_deleted_network=0x7f0903f5;

    public static int ll_device_main_des=0x7f0903f6;

    public static int ll_device_main_item=0x7f0903f7;

    public static int ll_device_setting_bridge=0x7f0903f8;

    public static int ll_device_setting_version_title=0x7f0903f9;

    public static int ll_emergency_list=0x7f0903fa;

    public static int ll_emergency_log_fault_remark=0x7f0903fb;

    public static int ll_emergency_self_check_date_setting_body=0x7f0903fc;

    public static int ll_emergency_self_check_date_setting_title=0x7f0903fd;

    public static int ll_emergency_setting_body=0x7f0903fe;

    public static int ll_emergency_setting_title=0x7f0903ff;

    public static int ll_en_ocean_lux=0x7f090400;

    public static int ll_expand_item=0x7f090401;

    public static int ll_expand_title=0x7f090402;

    public static int ll_gateway2_setup_wifi=0x7f090403;

    public static int ll_gateway2_update=0x7f090404;

    public static int ll_gateway_list=0x7f090405;

    public static int ll_gateway_list_on_line_num=0x7f090406;

    public static int ll_gateway_more_setting_data=0x7f090407;

    public static int ll_general_setting_body=0x7f090408;

    public static int ll_general_setting_title=0x7f090409;

    public static int ll_general_settings_light_cct=0x7f09040a;

    public static int ll_general_settings_out_manual_close=0x7f09040b;

    public static int ll_general_settings_out_manual_keep=0x7f09040c;

    public static int ll_general_settings_out_manual_open=0x7f09040d;

    public static int ll_general_settings_out_setting=0x7f09040e;

    public static int ll_home_light_handler_time=0x7f09040f;

    public static int ll_home_light_node_body=0x7f090410;

    public static int ll_info_text_ll=0x7f090411;

    public static int ll_input_box=0x7f090412;

    public static int ll_item=0x7f090413;

    public static int ll_item_content=0x7f090414;

    public static int ll_item_create_room=0x7f090415;

    public static int ll_item_manager_net=0x7f090416;

    public static int ll_item_select_light_room_light=0x7f090417;

    public static int ll_item_select_room=0x7f090418;

    public static int ll_item_time_scene=0x7f090419;

    public static int ll_items_ios_dialog_content=0x7f09041a;

    public static int ll_layout_icon_text=0x7f09041b;

    public static int ll_light_or_lux_view=0x7f09041c;

    public static int ll_light_sensor_lux=0x7f09041d;

    public static int ll_light_setting_handler_time=0x7f09041e;

    public static int ll_light_setting_light_cct=0x7f09041f;

    public static int ll_light_setting_motion_sensor=0x7f090420;

    public static int ll_light_setting_motion_sensor_body=0x7f090421;

    public static int ll_light_setting_out_manual_close=0x7f090422;

    public static int ll_light_setting_out_manual_keep=0x7f090423;

    public static int ll_light_setting_out_manual_open=0x7f090424;

    public static int ll_light_setting_out_setting=0x7f090425;

    public static int ll_light_setting_select_scene=0x7f090426;

    public static int ll_light_setting_title=0x7f090427;

    public static int ll_light_view=0x7f090428;

    public static int ll_login_email=0x7f090429;

    public static int ll_main_add_net=0x7f09042a;

    public static int ll_main_hide_net=0x7f09042b;

    public static int ll_main_left_drawer=0x7f09042c;

    public static int ll_main_left_network=0x7f09042d;

    public static int ll_main_left_search_history=0x7f09042e;

    public static int ll_main_net_bin=0x7f09042f;

    public static int ll_main_right_drawer=0x7f090430;

    public static int ll_main_right_light_list_room_name=0x7f090431;

    public static int ll_motion_sensor_double=0x7f090432;

    public static int ll_motion_sensor_setting_body=0x7f090433;

    public static int ll_motion_sensor_setting_title=0x7f090434;

    public static int ll_ncs_device_upgrade_pb=0x7f090435;

    public static int ll_need_dfu_bottom=0x7f090436;

    public static int ll_new_add_dev_list_time=0x7f090437;

    public static int ll_new_config_dali_emergency=0x7f090438;

    public static int ll_new_config_emergency=0x7f090439;

    public static int ll_new_config_motion_sonsor_trigger_operation=0x7f09043a;

    public static int ll_new_config_motion_t2_cct=0x7f09043b;

    public static int ll_new_new_add_dev_list_time=0x7f09043c;

    public static int ll_no_constant_rhythm_cct_remove=0x7f09043d;

    public static int ll_no_constant_rhythm_light_remove=0x7f09043e;

    public static int ll_no_constant_rhythm_operate_cct=0x7f09043f;

    public static int ll_no_constant_rhythm_operate_light=0x7f090440;

    public static int ll_no_constant_rhythm_remove_parent=0x7f090441;

    public static int ll_no_constant_rhythm_scene_content=0x7f090442;

    public static int ll_on_basic_constant_content=0x7f090443;

    public static int ll_on_constant_interaction_content=0x7f090444;

    public static int ll_on_off_lux_off=0x7f090445;

    public static int ll_on_off_lux_on=0x7f090446;

    public static int ll_on_off_scene_content=0x7f090447;

    public static int ll_one_key_hf_pir_range=0x7f090448;

    public static int ll_one_key_light_light_cct=0x7f090449;

    public static int ll_one_key_light_motion_sensor=0x7f09044a;

    public static int ll_one_key_light_motion_sensor_body=0x7f09044b;

    public static int ll_one_key_light_motion_sensor_title=0x7f09044c;

    public static int ll_one_key_light_out_manual_close=0x7f09044d;

    public static int ll_one_key_light_out_manual_keep=0x7f09044e;

    public static int ll_one_key_light_out_manual_open=0x7f09044f;

    public static int ll_one_key_light_out_setting=0x7f090450;

    public static int ll_one_key_light_select_scene=0x7f090451;

    public static int ll_one_key_motion_sensor_double=0x7f090452;

    public static int ll_one_key_sv_sensor_function_light_cct=0x7f090453;

    public static int ll_one_key_sv_sensor_setting=0x7f090454;

    public static int ll_one_key_sv_sensor_trigger_operation=0x7f090455;

    public static int ll_preinstall_push_view=0x7f090456;

    public static int ll_preinstall_sensor_view=0x7f090457;

    public static int ll_push_click_all_setting=0x7f090458;

    public static int ll_push_click_push_click_multi_csene=0x7f090459;

    public static int ll_push_click_select_invalid=0x7f09045a;

    public static int ll_push_click_select_off=0x7f09045b;

    public static int ll_push_click_select_on=0x7f09045c;

    public static int ll_push_click_select_on_off=0x7f09045d;

    public static int ll_push_click_select_out=0x7f09045e;

    public static int ll_push_click_select_scene=0x7f09045f;

    public static int ll_push_press_cct_type=0x7f090460;

    public static int ll_push_press_select_invalid=0x7f090461;

    public static int ll_push_press_setting=0x7f090462;

    public static int ll_push_setting=0x7f090463;

    public static int ll_push_setting_body=0x7f090464;

    public static int ll_push_setting_fade_time=0x7f090465;

    public static int ll_push_setting_fire_switch=0x7f090466;

    public static int ll_register_agree=0x7f090467;

    public static int ll_register_code=0x7f090468;

    public static int ll_remote_item=0x7f090469;

    public static int ll_remote_pop_view=0x7f09046a;

    public static int ll_remote_selector_project=0x7f09046b;

    public static int ll_reset_device_bottom_tool=0x7f09046c;

    public static int ll_rgbw_view=0x7f09046d;

    public static int ll_room_device_child_content=0x7f09046e;

    public static int ll_room_device_title=0x7f09046f;

    public static int ll_room_device_title_content=0x7f090470;

    public static int ll_room_light_handler_time=0x7f090471;

    public static int ll_room_motion_sensor_item=0x7f090472;

    public static int ll_room_motion_sensor_title=0x7f090473;

    public static int ll_room_title=0x7f090474;

    public static int ll_scan_bottom=0x7f090475;

    public static int ll_scan_device_more=0x7f090476;

    public static int ll_scan_select_all=0x7f090477;

    public static int ll_scene_adapter_light_count=0x7f090478;

    public static int ll_scene_adapter_study=0x7f090479;

    public static int ll_scene_type_setting_user_sensor=0x7f09047a;

    public static int ll_scheduling_item=0x7f09047b;

    public static int ll_search_input_box=0x7f09047c;

    public static int ll_select_control_lux=0x7f09047d;

    public static int ll_select_emergency_control_all=0x7f09047e;

    public static int ll_select_group_or_room_item=0x7f09047f;

    public static int ll_select_room_bottom=0x7f090480;

    public static int ll_selector_light_sonser=0x7f090481;

    public static int ll_sensor_push_setting=0x7f090482;

    public static int ll_sensor_setting_body=0x7f090483;

    public static int ll_sensor_setting_title=0x7f090484;

    public static int ll_server_url_history=0x7f090485;

    public static int ll_share_network=0x7f090486;

    public static int ll_share_project=0x7f090487;

    public static int ll_shelly_detail=0x7f090488;

    public static int ll_shelly_device=0x7f090489;

    public static int ll_simple_device_item=0x7f09048a;

    public static int ll_simple_scene_select=0x7f09048b;

    public static int ll_sv_device_general_content_1=0x7f09048c;

    public static int ll_sv_sensor_function_light_cct=0x7f09048d;

    public static int ll_sv_tri_level_motion_sensor_setting=0x7f09048e;

    public static int ll_task_log_item=0x7f09048f;

    public static int ll_task_log_sensor=0x7f090490;

    public static int ll_task_start=0x7f090491;

    public static int ll_test_setting=0x7f090492;

    public static int ll_text_content=0x7f090493;

    public static int ll_text_scope_seek_bar_title=0x7f090494;

    public static int ll_text_seek_bar_title=0x7f090495;

    public static int ll_time_animation_scene_pic=0x7f090496;

    public static int ll_time_create_scene_pic=0x7f090497;

    public static int ll_time_manager_sync=0x7f090498;

    public static int ll_time_scene_setting=0x7f090499;

    public static int ll_time_view=0x7f09049a;

    public static int lltsll_general_settings_re_electrify=0x7f09049b;

    public static int main=0x7f0904a6;

    public static int mcv_item=0x7f0904bc;

    public static int ms_centre_screen_home_info_type=0x7f0904ce;

    public static int ms_image_spinner=0x7f0904cf;

    public static int ms_text_spinner=0x7f0904d0;

    public static int nav_main_tab_container=0x7f0904eb;

    public static int navigation_device=0x7f0904f0;

    public static int navigation_group=0x7f0904f1;

    public static int navigation_home=0x7f0904f3;

    public static int navigation_scene=0x7f0904f4;

    public static int navigation_setting=0x7f0904f5;

    public static int nstv_constant_setting_des=0x7f0904ff;

    public static int nstv_lux_study_explain=0x7f090500;

    public static int nsv_test=0x7f090501;

    public static int oovg_add_device_item_state=0x7f090506;

    public static int oovg_item_send_order=0x7f090507;

    public static int oovg_send_scene_order=0x7f090508;

    public static int pb_item_sending=0x7f09051c;

    public static int pb_item_success_progress=0x7f09051d;

    public static int pb_motion_sensor_loading=0x7f09051e;

    public static int pb_ncs_device_upgrade=0x7f09051f;

    public static int pb_test_scene=0x7f090520;

    public static int previewView=0x7f090530;

    public static int recyclerView=0x7f090537;

    public static int rgbw_centre_screen_item=0x7f09053a;

    public static int rgbw_home_room=0x7f09053b;

    public static int rgbw_room_device_title=0x7f09053c;

    public static int rippleView=0x7f090541;

    public static int rl_auto_recognize=0x7f090542;

    public static int rl_centre_screen_item_rgbw=0x7f090543;

    public static int rl_en_ocean_lux_lux4energy=0x7f090544;

    public static int rl_icon_right_more=0x7f090545;

    public static int rl_loading=0x7f090546;

    public static int rl_main_left_network_title=0x7f090547;

    public static int rl_main_left_search_history_title=0x7f090548;

    public static int rl_push_click_multi_scene_drag=0x7f090549;

    public static int rl_rgbw_home_room=0x7f09054a;

    public static int rl_right_more=0x7f09054b;

    public static int rl_right_move=0x7f09054c;

    public static int rl_right_next=0x7f09054d;

    public static int rvDaliD4iContent=0x7f090553;

    public static int rvDaliD4iLightDaliList=0x7f090554;

    public static int rvSvDeviceSettings=0x7f090555;

    public static int rv_activity=0x7f090556;

    public static int rv_add_device=0x7f090557;

    public static int rv_add_gateway_setting=0x7f090558;

    public static int rv_add_set_en_ocean=0x7f090559;

    public static int rv_automation_sensor=0x7f09055a;

    public static int rv_automation_strategy_group=0x7f09055b;

    public static int rv_automation_strategy_group_item=0x7f09055c;

    public static int rv_automation_strategy_output=0x7f09055d;

    public static int rv_brightness_monitoring_log=0x7f09055e;

    public static int rv_center_screen=0x7f09055f;

    public static int rv_centre_scene_pager=0x7f090560;

    public static int rv_centre_screen_home_icon=0x7f090561;

    public static int rv_centre_screen_home_tag=0x7f090562;

    public static int rv_centre_screen_list=0x7f090563;

    public static int rv_change_driver=0x7f090564;

    public static int rv_config_file_corridor_setting=0x7f090565;

    public static int rv_config_file_emergency_month_setting=0x7f090566;

    public static int rv_config_file_list=0x7f090567;

    public static int rv_config_file_room_list=0x7f090568;

    public static int rv_create_animation_scene=0x7f090569;

    public static int rv_create_group_emergency_month_setting=0x7f09056a;

    public static int rv_create_group_room=0x7f09056b;

    public static int rv_create_room=0x7f09056c;

    public static int rv_create_scene_room=0x7f09056d;

    public static int rv_create_scene_room_light_list=0x7f09056e;

    public static int rv_create_time_scene=0x7f09056f;

    public static int rv_dali_emergency_month_setting=0x7f090570;

    public static int rv_default_color=0x7f090571;

    public static int rv_deleted_network=0x7f090572;

    public static int rv_device_change_room=0x7f090573;

    public static int rv_device_setting_light=0x7f090574;

    public static int rv_device_setting_push=0x7f090575;

    public static int rv_emergency_log=0x7f090576;

    public static int rv_emergency_month_setting=0x7f090577;

    public static int rv_en_ocean_list_bind=0x7f090578;

    public static int rv_func_group_list=0x7f090579;

    public static int rv_gateway2=0x7f09057a;

    public static int rv_gateway2_automation_list=0x7f09057b;

    public static int rv_group_manager=0x7f09057c;

    public static int rv_home_room=0x7f09057d;

    public static int rv_home_room_refresh=0x7f09057e;

    public static int rv_iot_list=0x7f09057f;

    public static int rv_iot_zone=0x7f090580;

    public static int rv_launcher_item=0x7f090581;

    public static int rv_light_batch_room=0x7f090582;

    public static int rv_list=0x7f090583;

    public static int rv_main_device=0x7f090584;

    public static int rv_main_device_refresh=0x7f090585;

    public static int rv_main_left_network=0x7f090586;

    public static int rv_main_left_search_history=0x7f090587;

    public static int rv_main_right_light_list=0x7f090588;

    public static int rv_main_scene=0x7f090589;

    public static int rv_main_setting_refresh=0x7f09058a;

    public static int rv_manager_net_user_list=0x7f09058b;

    public static int rv_more_select=0x7f09058c;

    public static int rv_more_select_all=0x7f09058d;

    public static int rv_more_select_clear=0x7f09058e;

    public static int rv_more_select_work_day=0x7f09058f;

    public static int rv_motion_sensor_test_log=0x7f090590;

    public static int rv_ncs_config=0x7f090591;

    public static int rv_ncs_devices=0x7f090592;

    public static int rv_ncs_product_config_list=0x7f090593;

    public static int rv_nearby_gateway=0x7f090594;

    public static int rv_need_dfu_device=0x7f090595;

    public static int rv_one_key_clear_data_device=0x7f090596;

    public static int rv_one_key_dali_emergency_month_setting=0x7f090597;

    public static int rv_one_key_emergency_month_setting=0x7f090598;

    public static int rv_one_key_profile_list=0x7f090599;

    public static int rv_one_key_sv_device_model=0x7f09059a;

    public static int rv_one_key_sv_device_setting=0x7f09059b;

    public static int rv_order_extras=0x7f09059c;

    public static int rv_popup_login_user_name=0x7f09059d;

    public static int rv_product_config=0x7f09059e;

    public static int rv_project_owner=0x7f09059f;

    public static int rv_push_click_multi_scene=0x7f0905a0;
    public static int rv_push_list = 0x7f0905a1;
    public static int rv_query_device_info = 0x7f0905a2;
    public static int rv_real_device = 0x7f0905a3;
    public static int rv_remote_network = 0x7f0905a4;
    public static int rv_remote_project = 0x7f0905a5;
    public static int rv_reset_device = 0x7f0905a6;
    public static int rv_room_manager = 0x7f0905a7;
    public static int rv_scan_device = 0x7f0905a8;
    public static int rv_scene_click_count = 0x7f0905a9;
    public static int rv_scene_lux_Study_light = 0x7f0905aa;
    public static int rv_select_emergency_control = 0x7f0905ab;
    public static int rv_select_group_or_room = 0x7f0905ac;
    public static int rv_select_light_sensor = 0x7f0905ad;
    public static int rv_select_room = 0x7f0905ae;
    public static int rv_select_scene_pic = 0x7f0905af;
    public static int rv_select_wifi = 0x7f0905b0;
    public static int rv_selector_motion_sensor = 0x7f0905b1;
    public static int rv_send_nodes = 0x7f0905b2;
    public static int rv_send_order = 0x7f0905b3;
    public static int rv_send_scene_order = 0x7f0905b4;
    public static int rv_server_url_history = 0x7f0905b5;
    public static int rv_share_project_net = 0x7f0905b6;
    public static int rv_shelly_add = 0x7f0905b7;
    public static int rv_shelly_detail = 0x7f0905b8;
    public static int rv_shelly_list = 0x7f0905b9;
    public static int rv_shelly_select_wifi = 0x7f0905ba;
    public static int rv_simple_scene_select = 0x7f0905bb;
    public static int rv_subarea = 0x7f0905bc;
    public static int rv_subarea_device = 0x7f0905bd;
    public static int rv_subarea_devices = 0x7f0905be;
    public static int rv_subarea_type = 0x7f0905bf;
    public static int rv_sunrise_sunset_manager = 0x7f0905c0;
    public static int rv_sv_device_push_list = 0x7f0905c1;
    public static int rv_sv_social_relations = 0x7f0905c2;
    public static int rv_switch_style = 0x7f0905c3;
    public static int rv_sync_config = 0x7f0905c4;
    public static int rv_task_log_count = 0x7f0905c5;
    public static int rv_test_mesh_connect = 0x7f0905c6;
    public static int rv_test_motion_sensor_device = 0x7f0905c7;
    public static int rv_timezone = 0x7f0905c8;
    public static int rv_version = 0x7f0905ca;
    public static int rv_virtual_device = 0x7f0905cb;
    public static int sb_authority_time = 0x7f0905d0;
    public static int sb_constant_rhythm_is_all_light = 0x7f0905d1;
    public static int sb_itis_switch_button = 0x7f0905d2;
    public static int sb_text_switch_button = 0x7f0905d3;
    public static int sb_use_virtual_name = 0x7f0905d4;
    public static int scrollview_centre_screen_more = 0x7f0905dd;
    public static int seekbar_text_scope = 0x7f0905e9;
    public static int sibll_timezone = 0x7f0905f2;
    public static int srf_virtual_device = 0x7f090607;
    public static int srl_add_gateway = 0x7f090608;
    public static int srl_centre_screen_list = 0x7f090609;
    public static int srl_config_file_list = 0x7f09060a;
    public static int srl_config_file_room_list = 0x7f09060b;
    public static int srl_dali_emergency_setting = 0x7f09060c;
    public static int srl_deleted_network = 0x7f09060d;
    public static int srl_device_setting = 0x7f09060e;
    public static int srl_dfu_device = 0x7f09060f;
    public static int srl_emergency_log = 0x7f090610;
    public static int srl_emergency_setting = 0x7f090611;
    public static int srl_gateway2 = 0x7f090612;
    public static int srl_gateway2_automation_detail = 0x7f090613;
    public static int srl_gateway2_automation_list = 0x7f090614;
    public static int srl_gateway2_tcp = 0x7f090615;
    public static int srl_group_refresh = 0x7f090616;
    public static int srl_iot = 0x7f090617;
    public static int srl_iot_detail = 0x7f090618;
    public static int srl_light_sensor = 0x7f090619;
    public static int srl_light_setting = 0x7f09061a;
    public static int srl_main_left_refresh = 0x7f09061b;
    public static int srl_manager_net = 0x7f09061c;
    public static int srl_motion_sensor_setting = 0x7f09061d;
    public static int srl_ncs_config = 0x7f09061e;
    public static int srl_ncs_config_list = 0x7f09061f;
    public static int srl_ncs_product_config_list = 0x7f090620;
    public static int srl_nearby_gateway = 0x7f090621;
    public static int srl_one_key_profile_list = 0x7f090622;
    public static int srl_push_setting = 0x7f090623;
    public static int srl_query_device_info = 0x7f090624;
    public static int srl_refresh = 0x7f090625;
    public static int srl_reset_device = 0x7f090626;
    public static int srl_scan = 0x7f090627;
    public static int srl_scene_refresh = 0x7f090628;
    public static int srl_select_wifi = 0x7f090629;
    public static int srl_shelly_add = 0x7f09062a;
    public static int srl_shelly_detail = 0x7f09062b;
    public static int srl_shelly_list = 0x7f09062c;
    public static int srl_shelly_select_wifi = 0x7f09062d;
    public static int srl_version_refresh = 0x7f09062f;
    public static int ssfl_centre_screen_4rv = 0x7f090630;
    public static int stall_config_file_emergency_hold_time_setting = 0x7f090631;
    public static int stall_create_group_emergency_hold_time_setting = 0x7f090632;
    public static int stall_emergency_hold_time_setting = 0x7f090633;
    public static int stall_max_min_cct_new_config_max = 0x7f090634;
    public static int stall_max_min_cct_new_config_min = 0x7f090635;
    public static int stall_max_min_cct_one_key_max = 0x7f090636;
    public static int stall_max_min_cct_one_key_min = 0x7f090637;
    public static int stall_max_min_cct_setting_max = 0x7f090638;
    public static int stall_max_min_cct_setting_min = 0x7f090639;
    public static int stall_max_min_general_settings_max = 0x7f09063a;
    public static int stall_max_min_general_settings_min = 0x7f09063b;
    public static int stall_max_min_light_setting_max = 0x7f09063c;
    public static int stall_max_min_light_setting_min = 0x7f09063d;
    public static int stall_max_min_one_key_light_max = 0x7f09063e;
    public static int stall_max_min_one_key_light_min = 0x7f09063f;
    public static int stall_no_constant_rhythm_light = 0x7f090640;
    public static int stall_one_key_emergency_hold_time_setting = 0x7f090641;
    public static int stall_one_key_sv_light_max_cct = 0x7f090642;
    public static int stall_one_key_sv_light_max_lightness = 0x7f090643;
    public static int stall_one_key_sv_light_min_cct = 0x7f090644;
    public static int stall_one_key_sv_light_min_lightness = 0x7f090645;
    public static int stall_select_control_lux_value = 0x7f090646;
    public static int stmtsbll_bp_scene_setting_time = 0x7f090652;
    public static int svDeviceNetworkSettingsAddSchedule = 0x7f090657;
    public static int svDeviceNetworkSettingsCopy = 0x7f090658;
    public static int svDeviceNetworkSettingsCreateScene = 0x7f090659;
    public static int tab_shelly_ctrl_object = 0x7f09065b;
    public static int tb_sensor_push_setting_t1_title = 0x7f090669;
    public static int tb_sensor_push_setting_t2_title = 0x7f09066a;
    public static int tcbtvll_device_add_device_tip = 0x7f09066b;
    public static int tcbtvll_home_create_net_tip = 0x7f09066c;
    public static int tcbtvll_item_device_add_device_complete = 0x7f09066d;
    public static int tcbtvll_net_list_create_net_tip = 0x7f09066e;
    public static int tcbtvll_room_manager_add_device = 0x7f09066f;
    public static int tcbtvll_room_manager_create_zone = 0x7f090670;
    public static int tctllCentreScreenBtnBottomControl = 0x7f090671;
    public static int tctllCentreScreenBtnTopControl = 0x7f090672;
    public static int tctllLightSettingDailData = 0x7f090673;
    public static int tctll_add_gateway_help_tip = 0x7f090674;
    public static int tctll_add_scheduling_action = 0x7f090675;
    public static int tctll_add_scheduling_name = 0x7f090676;
    public static int tctll_add_scheduling_object = 0x7f090677;
    public static int tctll_add_scheduling_time_setting = 0x7f090678;
    public static int tctll_add_set_en_ocean_one_a0 = 0x7f090679;
    public static int tctll_add_set_en_ocean_one_a1 = 0x7f09067a;
    public static int tctll_add_set_en_ocean_one_b0 = 0x7f09067b;
    public static int tctll_add_set_en_ocean_one_b1 = 0x7f09067c;
    public static int tctll_add_set_en_ocean_press_a0 = 0x7f09067d;
    public static int tctll_add_set_en_ocean_press_a1 = 0x7f09067e;
    public static int tctll_add_set_en_ocean_press_b0 = 0x7f09067f;
    public static int tctll_add_set_en_ocean_press_b1 = 0x7f090680;
    public static int tctll_automation_output_identify_num = 0x7f090681;
    public static int tctll_automation_output_light_control = 0x7f090682;
    public static int tctll_automation_output_scene = 0x7f090683;
    public static int tctll_automation_output_type = 0x7f090684;
    public static int tctll_automation_task_name = 0x7f090685;
    public static int tctll_bp_scene_select_five = 0x7f090686;
    public static int tctll_bp_scene_select_four = 0x7f090687;
    public static int tctll_bp_scene_select_one = 0x7f090688;
    public static int tctll_bp_scene_select_six = 0x7f090689;
    public static int tctll_bp_scene_select_three = 0x7f09068a;
    public static int tctll_bp_scene_select_two = 0x7f09068b;
    public static int tctll_bp_setting_cct_delta = 0x7f09068c;
    public static int tctll_bp_setting_control_object = 0x7f09068d;
    public static int tctll_bp_setting_dimming = 0x7f09068e;
    public static int tctll_bp_setting_scene_setting = 0x7f09068f;
    public static int tctll_config_file_corridor_setting_start = 0x7f090690;
    public static int tctll_config_file_dali_emergency_data_time_max_time = 0x7f090691;
    public static int tctll_copy_profile_form_device = 0x7f090692;
    public static int tctll_create_emergency_group_check = 0x7f090693;
    public static int tctll_create_emergency_group_name = 0x7f090694;
    public static int tctll_create_group_dali_emergency_data_time_max_time = 0x7f090695;
    public static int tctll_create_group_name = 0x7f090696;
    public static int tctll_create_room_select_name = 0x7f090697;
    public static int tctll_create_scene_name = 0x7f090698;
    public static int tctll_create_scene_type_setting = 0x7f090699;
    public static int tctll_dali_emergency_data_time_max_time = 0x7f09069a;
    public static int tctll_dali_emergency_data_time_month = 0x7f09069b;
    public static int tctll_dali_emergency_data_time_month_interval = 0x7f09069c;
    public static int tctll_dali_emergency_data_time_year = 0x7f09069d;
    public static int tctll_dali_emergency_data_time_year_interval = 0x7f09069e;
    public static int tctll_dali_emergency_more_all_time = 0x7f09069f;
    public static int tctll_dali_emergency_more_light_time = 0x7f0906a0;
    public static int tctll_dali_emergency_more_year_time = 0x7f0906a1;
    public static int tctll_dali_emergency_status_hold_time = 0x7f0906a2;
    public static int tctll_dali_emergency_status_month = 0x7f0906a3;
    public static int tctll_dali_emergency_status_year = 0x7f0906a4;
    public static int tctll_date_select_text = 0x7f0906a5;
    public static int tctll_device_setting_json_file_url = 0x7f0906a6;
    public static int tctll_device_setting_net_tcp = 0x7f0906a7;
    public static int tctll_device_setting_wifi = 0x7f0906a8;
    public static int tctll_device_setting_wifi_tcp = 0x7f0906a9;
    public static int tctll_emergency_enter_ban_time = 0x7f0906aa;
    public static int tctll_general_settings_config_name = 0x7f0906ab;
    public static int tctll_general_settings_config_type = 0x7f0906ac;
    public static int tctll_general_settings_count_down = 0x7f0906ad;
    public static int tctll_general_settings_custom_time = 0x7f0906ae;
    public static int tctll_iot_device_bind_zone = 0x7f0906af;
    public static int tctll_iot_device_bind_zone_total_people = 0x7f0906b0;
    public static int tctll_iot_device_client_id = 0x7f0906b1;
    public static int tctll_iot_device_co = 0x7f0906b2;
    public static int tctll_iot_device_co2 = 0x7f0906b3;
    public static int tctll_iot_device_in_number = 0x7f0906b4;
    public static int tctll_iot_device_mqtt_url = 0x7f0906b5;
    public static int tctll_iot_device_name = 0x7f0906b6;
    public static int tctll_iot_device_out_number = 0x7f0906b7;
    public static int tctll_iot_device_password = 0x7f0906b8;
    public static int tctll_iot_device_people = 0x7f0906b9;
    public static int tctll_iot_device_pm25 = 0x7f0906ba;
    public static int tctll_iot_device_rh = 0x7f0906bb;
    public static int tctll_iot_device_status = 0x7f0906bc;
    public static int tctll_iot_device_temperature = 0x7f0906bd;
    public static int tctll_iot_device_top_path_prefix = 0x7f0906be;
    public static int tctll_iot_device_tvoc = 0x7f0906bf;
    public static int tctll_iot_device_username = 0x7f0906c0;
    public static int tctll_iot_device_web_gui_url = 0x7f0906c1;
    public static int tctll_iot_device_web_gui_url_password = 0x7f0906c2;
    public static int tctll_iot_device_web_gui_url_username = 0x7f0906c3;
    public static int tctll_iot_device_wifi = 0x7f0906c4;
    public static int tctll_iot_device_wifi_password = 0x7f0906c5;
    public static int tctll_item_centre_screen_app_name = 0x7f0906c6;
    public static int tctll_item_time_scene_scene = 0x7f0906c7;
    public static int tctll_item_time_scene_time = 0x7f0906c8;
    public static int tctll_light_setting_cct = 0x7f0906c9;
    public static int tctll_light_setting_count_down = 0x7f0906ca;
    public static int tctll_light_setting_custom_time = 0x7f0906cb;
    public static int tctll_light_setting_light = 0x7f0906cc;
    public static int tctll_light_setting_motion_sensor_t1_scene_1 = 0x7f0906cd;
    public static int tctll_light_setting_motion_sensor_t1_scene_2 = 0x7f0906ce;
    public static int tctll_light_setting_motion_sensor_t2_scene_1 = 0x7f0906cf;
    public static int tctll_light_setting_motion_sensor_t2_scene_2 = 0x7f0906d0;
    public static int tctll_light_setting_owenr = 0x7f0906d1;
    public static int tctll_light_setting_re_scene = 0x7f0906d2;
    public static int tctll_lux_study_time_ok = 0x7f0906d3;
    public static int tctll_manager_net_network_create_time = 0x7f0906d4;
    public static int tctll_manager_net_network_name = 0x7f0906d5;
    public static int tctll_manager_net_network_project = 0x7f0906d6;
    public static int tctll_manager_net_network_remark = 0x7f0906d7;
    public static int tctll_motion_sensor_control_object = 0x7f0906d8;
    public static int tctll_motion_sensor_t1_scene_1 = 0x7f0906d9;
    public static int tctll_motion_sensor_t1_scene_2 = 0x7f0906da;
    public static int tctll_motion_sensor_t2_scene_1 = 0x7f0906db;
    public static int tctll_motion_sensor_t2_scene_2 = 0x7f0906dc;
    public static int tctll_no_constant_import_thythm = 0x7f0906dd;
    public static int tctll_no_constant_rhythm_light_name = 0x7f0906de;
    public static int tctll_one_key_dali_emergency_name = 0x7f0906df;
    public static int tctll_one_key_emergency_data_time_max_time = 0x7f0906e0;
    public static int tctll_one_key_emergency_name = 0x7f0906e1;
    public static int tctll_one_key_light_count_down = 0x7f0906e2;
    public static int tctll_one_key_light_custom_time = 0x7f0906e3;
    public static int tctll_one_key_light_motion_sensor_t1_scene_1 = 0x7f0906e4;
    public static int tctll_one_key_light_motion_sensor_t1_scene_2 = 0x7f0906e5;
    public static int tctll_one_key_light_motion_sensor_t2_scene_1 = 0x7f0906e6;
    public static int tctll_one_key_light_motion_sensor_t2_scene_2 = 0x7f0906e7;
    public static int tctll_one_key_light_name = 0x7f0906e8;
    public static int tctll_one_key_light_setting_re_scene = 0x7f0906e9;
    public static int tctll_one_key_motion_control_object = 0x7f0906ea;
    public static int tctll_one_key_motion_name = 0x7f0906eb;
    public static int tctll_one_key_motion_t1_scene_1 = 0x7f0906ec;
    public static int tctll_one_key_motion_t1_scene_2 = 0x7f0906ed;
    public static int tctll_one_key_motion_t2_scene_1 = 0x7f0906ee;
    public static int tctll_one_key_motion_t2_scene_2 = 0x7f0906ef;
    public static int tctll_one_key_sensor_trigger_operation = 0x7f0906f0;
    public static int tctll_one_key_sv_sensor_control_object = 0x7f0906f1;
    public static int tctll_power_consume = 0x7f0906f2;
    public static int tctll_power_on_count_info = 0x7f0906f3;
    public static int tctll_preinstall_self_push = 0x7f0906f4;
    public static int tctll_preinstall_self_sensor = 0x7f0906f5;
    public static int tctll_preinstall_zone_push = 0x7f0906f6;
    public static int tctll_preinstall_zone_sensor = 0x7f0906f7;
    public static int tctll_push_control_all = 0x7f0906f8;
    public static int tctll_push_control_light_cct = 0x7f0906f9;
    public static int tctll_push_control_object = 0x7f0906fa;
    public static int tctll_push_control_on_off = 0x7f0906fb;
    public static int tctll_push_control_scene = 0x7f0906fc;
    public static int tctll_push_control_sensor = 0x7f0906fd;
    public static int tctll_push_setting_double_click = 0x7f0906fe;
    public static int tctll_push_setting_long_press = 0x7f0906ff;
    public static int tctll_push_setting_one_click = 0x7f090700;
    public static int tctll_push_setting_t1_scene_1 = 0x7f090701;
    public static int tctll_push_setting_t2_scene_1 = 0x7f090702;
    public static int tctll_query_lightness_cct = 0x7f090703;
    public static int tctll_scene_type_setting = 0x7f090704;
    public static int tctll_scene_type_setting_light_sensor = 0x7f090705;
    public static int tctll_scene_type_setting_light_sensor_lux = 0x7f090706;
    public static int tctll_select_control_object = 0x7f090707;
    public static int tctll_sensor = 0x7f090708;
    public static int tctll_set_scheduling_time_month = 0x7f090709;
    public static int tctll_set_scheduling_time_year = 0x7f09070a;
    public static int tctll_shelly_name = 0x7f09070b;
    public static int tctll_start_month_hold_time_setting = 0x7f09070c;
    public static int tctll_start_year_hold_time_arrow = 0x7f09070d;
    public static int tctll_start_year_hold_time_context = 0x7f09070e;
    public static int tctll_start_year_hold_time_info = 0x7f09070f;
    public static int tctll_start_year_hold_time_setting = 0x7f090710;
    public static int tctll_start_year_hold_time_title = 0x7f090711;
    public static int tctll_subarea_address = 0x7f090712;
    public static int tctll_subarea_control_object = 0x7f090713;
    public static int tctll_subarea_name = 0x7f090714;
    public static int tctll_subarea_push_1 = 0x7f090715;
    public static int tctll_subarea_push_2 = 0x7f090716;
    public static int tctll_subarea_push_3 = 0x7f090717;
    public static int tctll_subarea_push_4 = 0x7f090718;
    public static int tctll_subarea_zone_1 = 0x7f090719;
    public static int tctll_subarea_zone_2 = 0x7f09071a;
    public static int tctll_subarea_zone_3 = 0x7f09071b;
    public static int tctll_subarea_zone_4 = 0x7f09071c;
    public static int tctll_subarea_zone_5 = 0x7f09071d;
    public static int tctll_sv_Device_control_object = 0x7f09071e;
    public static int tctll_sv_device_cct_range = 0x7f09071f;
    public static int tctll_sv_device_light_range = 0x7f090720;
    public static int tctll_sv_device_sensor_fun = 0x7f090721;
    public static int tctll_sv_device_sensor_link = 0x7f090722;
    public static int tctll_sv_device_social_relations = 0x7f090723;
    public static int tctll_sv_device_social_relations_tip = 0x7f090724;
    public static int tctll_task_light = 0x7f090725;
    public static int tctll_task_scene_list = 0x7f090726;
    public static int tctll_test_motion_sensor_name = 0x7f090727;
    public static int tctll_time_scene_time = 0x7f090728;
    public static int tctll_user_setting_user_name = 0x7f090729;
    public static int tctll_walking_test_objects = 0x7f09072a;
    public static int tctlllDeviceSettingDaliAddress = 0x7f09072b;
    public static int tecll_add_scheduling_active = 0x7f09072c;
    public static int tecll_animation_scene_name = 0x7f09072d;
    public static int tecll_time_scene_name = 0x7f09072e;
    public static int top_back = 0x7f090752;
    public static int top_openpicture = 0x7f090753;
    public static int top_title = 0x7f090754;
    public static int tp_time_manager = 0x7f090756;
    public static int ts_push_press_cct = 0x7f09075f;
    public static int ts_push_press_delta = 0x7f090760;
    public static int ts_push_press_invalid = 0x7f090761;
    public static int ts_push_press_lightness = 0x7f090762;
    public static int ts_push_press_set = 0x7f090763;
    public static int tsbllMotionSensorExitDistance = 0x7f090764;
    public static int tsbllMotionSensorExitMove = 0x7f090765;
    public static int tsbllMotionSensorExitStatic = 0x7f090766;
    public static int tsbllOneKeyMotionSensorExitDistance = 0x7f090767;
    public static int tsbllOneKeyMotionSensorExitMove = 0x7f090768;
    public static int tsbllOneKeyMotionSensorExitStatic = 0x7f090769;
    public static int tsbll_basic_constant_lux = 0x7f09076a;
    public static int tsbll_basic_constant_lux_tolerance = 0x7f09076b;
    public static int tsbll_basic_constant_seek_lux_off = 0x7f09076c;
    public static int tsbll_basic_constant_seek_lux_on = 0x7f09076d;
    public static int tsbll_basic_constant_speed = 0x7f09076e;
    public static int tsbll_basic_constant_switch_full_dim_range = 0x7f09076f;
    public static int tsbll_bp_setting_out_clear_time = 0x7f090770;
    public static int tsbll_bp_setting_press_select = 0x7f090771;
    public static int tsbll_config_file_lux_keep = 0x7f090772;
    public static int tsbll_constant_interaction_seek_lux_off = 0x7f090773;
    public static int tsbll_constant_interaction_seek_lux_on = 0x7f090774;
    public static int tsbll_constant_interaction_speed = 0x7f090775;
    public static int tsbll_constant_interaction_switch_full_dim_range = 0x7f090776;
    public static int tsbll_constant_rhythm_lux_tolerance = 0x7f090777;
    public static int tsbll_constant_rhythm_seek_lux_off = 0x7f090778;
    public static int tsbll_constant_rhythm_seek_lux_on = 0x7f090779;
    public static int tsbll_constant_rhythm_speed = 0x7f09077a;
    public static int tsbll_device_fade_off_time = 0x7f09077b;
    public static int tsbll_device_fade_on_time = 0x7f09077c;
    public static int tsbll_en_ocean_lux_send_interval = 0x7f09077d;
    public static int tsbll_en_ocean_lux_send_led_interval = 0x7f09077e;
    public static int tsbll_general_settings_custom_cct = 0x7f09077f;
    public static int tsbll_general_settings_custom_light = 0x7f090780;
    public static int tsbll_light_setting_custom_cct = 0x7f090781;
    public static int tsbll_light_setting_custom_light = 0x7f090782;
    public static int tsbll_motion_sensor_hfRange = 0x7f090783;
    public static int tsbll_motion_sensor_pirRange = 0x7f090784;
    public static int tsbll_new_config_basic_constant_speed = 0x7f090785;
    public static int tsbll_new_config_motion_hfRange = 0x7f090786;
    public static int tsbll_on_off_config_file_lux_max = 0x7f090787;
    public static int tsbll_on_off_config_file_lux_min = 0x7f090788;
    public static int tsbll_on_off_config_file_off_delay = 0x7f090789;
    public static int tsbll_on_off_config_file_on_delay = 0x7f09078a;
    public static int tsbll_on_off_scene_lux_max = 0x7f09078b;
    public static int tsbll_on_off_scene_lux_min = 0x7f09078c;
    public static int tsbll_on_off_scene_off_delay = 0x7f09078d;
    public static int tsbll_on_off_scene_on_delay = 0x7f09078e;
    public static int tsbll_one_key_light_custom_cct = 0x7f09078f;
    public static int tsbll_one_key_light_custom_light = 0x7f090790;
    public static int tsbll_one_key_motion_hfRange = 0x7f090791;
    public static int tsbll_one_key_motion_sensor_pirRange = 0x7f090792;
    public static int tsbll_one_key_sv_daylight_harvest_lux_keep = 0x7f090793;
    public static int tsbll_one_key_sv_sensor_hfRange = 0x7f090794;
    public static int tv_en_ocean_lux = 0x7f090901;
    public static int tv_en_ocean_lux_energy_tip = 0x7f090902;
    public static int tv_en_ocean_lux_lux4energy_value = 0x7f090903;
    public static int tv_en_ocean_lux_save = 0x7f090904;
    public static int tv_en_ocean_lux_update_time = 0x7f090905;
    public static int tv_en_ocean_name = 0x7f090906;
    public static int tv_en_ocean_pm25 = 0x7f090907;
    public static int tv_en_ocean_temp = 0x7f090908;
    public static int tv_expand_str_click = 0x7f090909;
    public static int tv_expand_text_title = 0x7f09090a;
    public static int tv_export_remark = 0x7f09090b;
    public static int tv_firmware_version = 0x7f09090c;
    public static int tv_footer_tv = 0x7f09090d;
    public static int tv_forgot_psd_done = 0x7f09090e;
    public static int tv_forgot_psd_get_code = 0x7f09090f;
    public static int tv_fragment_bar_title = 0x7f090910;
    public static int tv_fragment_next_des = 0x7f090911;
    public static int tv_fragment_next_next = 0x7f090912;
    public static int tv_func_group_list_add_room = 0x7f090913;
    public static int tv_func_group_list_selector_done = 0x7f090914;
    public static int tv_gateWay_setting_subscribe_theme = 0x7f090915;
    public static int tv_gateway2_automation_add = 0x7f090916;
    public static int tv_gateway2_current_wifi_name = 0x7f090917;
    public static int tv_gateway2_current_wifi_title = 0x7f090918;
    public static int tv_gateway2_ip_save = 0x7f090919;
    public static int tv_gateway2_next = 0x7f09091a;
    public static int tv_gateway2_setup_wifi_name = 0x7f09091b;
    public static int tv_gateway2_setup_wifi_title = 0x7f09091c;
    public static int tv_gateway2_update = 0x7f09091d;
    public static int tv_gateway_change_wifi_tip = 0x7f09091e;
    public static int tv_gateway_list_description = 0x7f09091f;
    public static int tv_gateway_logo_dismiss = 0x7f090920;
    public static int tv_gateway_more_setting_centre_title = 0x7f090921;
    public static int tv_gateway_more_setting_version = 0x7f090922;
    public static int tv_gateway_setting_clear = 0x7f090923;
    public static int tv_gateway_setting_more_save = 0x7f090924;
    public static int tv_gateway_setting_record = 0x7f090925;
    public static int tv_gateway_setting_send_data = 0x7f090926;
    public static int tv_gateway_setting_start_connect = 0x7f090927;
    public static int tv_gateway_splash = 0x7f090928;
    public static int tv_gateway_splash_file_manager = 0x7f090929;
    public static int tv_get_share_config_done = 0x7f09092a;
    public static int tv_get_share_net_done = 0x7f09092b;
    public static int tv_group_manager_add = 0x7f09092c;
    public static int tv_group_manager_add_emergency = 0x7f09092d;
    public static int tv_group_manager_item_light_count = 0x7f09092e;
    public static int tv_group_manager_item_name = 0x7f09092f;
    public static int tv_home_light_handler_time = 0x7f090930;
    public static int tv_home_light_handler_time_ball = 0x7f090931;
    public static int tv_home_light_node_name = 0x7f090932;
    public static int tv_home_room_item_light_count = 0x7f090933;
    public static int tv_home_room_item_name = 0x7f090934;
    public static int tv_home_room_terabee_count = 0x7f090935;
    public static int tv_icon_text_content = 0x7f090936;
    public static int tv_identify = 0x7f090937;
    public static int tv_identify_name = 0x7f090938;
    public static int tv_ignore_save = 0x7f090939;
    public static int tv_info_text_ll = 0x7f09093a;
    public static int tv_iot_device_mac = 0x7f09093b;
    public static int tv_iot_device_remark = 0x7f09093c;
    public static int tv_iot_device_save = 0x7f09093d;
    public static int tv_iot_zone_save = 0x7f09093e;
    public static int tv_item_config_file_detail = 0x7f09093f;
    public static int tv_item_config_file_list_detail = 0x7f090940;
    public static int tv_item_config_file_list_name = 0x7f090941;
    public static int tv_item_config_file_room_name = 0x7f090942;
    public static int tv_item_create_room = 0x7f090943;
    public static int tv_item_emergency_des = 0x7f090944;
    public static int tv_item_emergency_name = 0x7f090945;
    public static int tv_item_err = 0x7f090946;
    public static int tv_item_send_order_name = 0x7f090947;
    public static int tv_item_send_order_retry = 0x7f090948;
    public static int tv_item_send_order_state_str = 0x7f090949;
    public static int tv_item_send_retry = 0x7f09094a;
    public static int tv_item_tip = 0x7f09094b;
    public static int tv_item_title = 0x7f09094c;
    public static int tv_item_tv = 0x7f09094d;
    public static int tv_items_ios_style_cancel = 0x7f09094e;
    public static int tv_items_ios_style_title = 0x7f09094f;
    public static int tv_iv_one_key_item_name = 0x7f090950;
    public static int tv_iv_one_key_item_network = 0x7f090951;
    public static int tv_judge = 0x7f090952;
    public static int tv_layout_add_device = 0x7f090953;
    public static int tv_layout_text_view_gray = 0x7f090954;
    public static int tv_light_batch_save = 0x7f090955;
    public static int tv_light_count = 0x7f090956;
    public static int tv_light_sensor_lux = 0x7f090957;
    public static int tv_light_setting_handler_time = 0x7f090958;
    public static int tv_light_setting_handler_time_ball = 0x7f090959;
    public static int tv_light_setting_node_name = 0x7f09095a;
    public static int tv_light_setting_save = 0x7f09095b;
    public static int tv_light_setting_select_scene = 0x7f09095c;
    public static int tv_ll_one_key_sv_sensor_function_during_hold_time = 0x7f09095d;
    public static int tv_ll_sv_sensor_function_during_hold_time = 0x7f09095e;
    public static int tv_loading_msg = 0x7f09095f;
    public static int tv_login = 0x7f090960;
    public static int tv_login_forgot_psd = 0x7f090961;
    public static int tv_login_register = 0x7f090962;
    public static int tv_lux_study_start = 0x7f090963;
    public static int tv_main_emergency_group_count = 0x7f090964;
    public static int tv_main_emergency_group_day = 0x7f090965;
    public static int tv_main_emergency_group_month_detail = 0x7f090966;
    public static int tv_main_emergency_group_name = 0x7f090967;
    public static int tv_main_emergency_group_time = 0x7f090968;
    public static int tv_main_emergency_group_year_detail = 0x7f090969;
    public static int tv_main_left_title = 0x7f09096a;
    public static int tv_main_network_edit = 0x7f09096b;
    public static int tv_main_network_name = 0x7f09096c;
    public static int tv_main_right_light_list_room_name = 0x7f09096d;
    public static int tv_manager_net_add_account = 0x7f09096e;
    public static int tv_manager_net_add_install = 0x7f09096f;
    public static int tv_manager_net_share_user = 0x7f090970;
    public static int tv_manager_net_transfer = 0x7f090971;
    public static int tv_manager_net_user_email = 0x7f090972;
    public static int tv_manager_net_user_name = 0x7f090973;
    public static int tv_max_min_cct_setting_save = 0x7f090974;
    public static int tv_max_min_light_setting_save = 0x7f090975;
    public static int tv_memo = 0x7f090976;
    public static int tv_more_select_cancel = 0x7f090977;
    public static int tv_more_select_done = 0x7f090978;
    public static int tv_more_select_text = 0x7f090979;
    public static int tv_more_select_title = 0x7f09097a;
    public static int tv_motion_sensor_double_title = 0x7f09097b;
    public static int tv_motion_sensor_save = 0x7f09097c;
    public static int tv_motion_sensor_test_log_import = 0x7f09097d;
    public static int tv_name = 0x7f09097e;
    public static int tv_ncs_config_next = 0x7f09097f;
    public static int tv_ncs_device_upgrade_pb = 0x7f090980;
    public static int tv_ncs_product_config_start = 0x7f090981;
    public static int tv_ncs_product_config_upgrade = 0x7f090982;
    public static int tv_ncs_upgrade = 0x7f090983;
    public static int tv_ncs_upgrade_tip = 0x7f090984;
    public static int tv_need_identify = 0x7f090985;
    public static int tv_need_start_upgrade = 0x7f090986;
    public static int tv_network_count = 0x7f090987;
    public static int tv_new_scan_dev_identify = 0x7f090988;
    public static int tv_new_scan_dev_image = 0x7f090989;
    public static int tv_new_scan_dev_mac = 0x7f09098a;
    public static int tv_new_scan_dev_name = 0x7f09098b;
    public static int tv_new_scan_dev_product_name = 0x7f09098c;
    public static int tv_new_scan_dev_rssi = 0x7f09098d;
    public static int tv_nfc_tip = 0x7f09098e;
    public static int tv_no_constant_char_sunrise = 0x7f09098f;
    public static int tv_no_constant_char_sunset = 0x7f090990;
    public static int tv_no_constant_rhythm_cct_remove = 0x7f090991;
    public static int tv_no_constant_rhythm_light_content = 0x7f090992;
    public static int tv_no_constant_rhythm_light_delete = 0x7f090993;
    public static int tv_no_constant_rhythm_light_edit = 0x7f090994;
    public static int tv_no_constant_rhythm_light_remove = 0x7f090995;
    public static int tv_no_constant_rhythm_undo = 0x7f090996;
    public static int tv_not_support_5g_tip = 0x7f090997;
    public static int tv_ok_cancel_cancel = 0x7f090998;
    public static int tv_ok_cancel_ok = 0x7f090999;
    public static int tv_ok_cancel_tip = 0x7f09099a;
    public static int tv_ok_cancel_title = 0x7f09099b;
    public static int tv_ok_cancel_title_line = 0x7f09099c;
    public static int tv_one_key_clear_data_device = 0x7f09099d;
    public static int tv_one_key_copy_now_device_next = 0x7f09099e;
    public static int tv_one_key_dali_emergency_next = 0x7f09099f;
    public static int tv_one_key_emergency_next = 0x7f0909a0;
    public static int tv_one_key_light_next = 0x7f0909a1;
    public static int tv_one_key_light_select_scene = 0x7f0909a2;
    public static int tv_one_key_motion_next = 0x7f0909a3;
    public static int tv_one_key_motion_sensor_double_title = 0x7f0909a4;
    public static int tv_one_key_sv_device_model_next = 0x7f0909a5;
    public static int tv_one_key_sv_next = 0x7f0909a6;
    public static int tv_one_key_sv_sensor_function_next = 0x7f0909a7;
    public static int tv_only_title = 0x7f0909a8;
    public static int tv_param_unit = 0x7f0909aa;
    public static int tv_popup_info_text = 0x7f0909ab;
    public static int tv_popup_title = 0x7f0909ac;
    public static int tv_power_consume_avg_power = 0x7f0909ad;
    public static int tv_power_consume_avg_price = 0x7f0909ae;
    public static int tv_power_consume_avg_time = 0x7f0909af;
    public static int tv_power_consume_device_add_time = 0x7f0909b0;
    public static int tv_power_consume_device_title = 0x7f0909b1;
    public static int tv_power_consume_device_title_old = 0x7f0909b2;
    public static int tv_power_consume_economize_day_power = 0x7f0909b3;
    public static int tv_power_consume_economize_day_price = 0x7f0909b4;
    public static int tv_power_consume_economize_total_power = 0x7f0909b5;
    public static int tv_power_consume_economize_total_price = 0x7f0909b6;
    public static int tv_power_consume_fcst_time_value = 0x7f0909b7;
    public static int tv_power_consume_light_num_title = 0x7f0909b8;
    public static int tv_power_consume_price_title = 0x7f0909b9;
    public static int tv_power_consume_price_unit = 0x7f0909ba;
    public static int tv_power_consume_total_power = 0x7f0909bb;
    public static int tv_power_consume_total_price = 0x7f0909bc;
    public static int tv_power_consume_total_time = 0x7f0909bd;
    public static int tv_preinstall_add_device = 0x7f0909be;
    public static int tv_preinstall_done = 0x7f0909bf;
    public static int tv_prodcut_name = 0x7f0909c0;
    public static int tv_product = 0x7f0909c1;
    public static int tv_project_name = 0x7f0909c2;
    public static int tv_push_click_multi_scene_index = 0x7f0909c4;
    public static int tv_push_click_multi_scene_title = 0x7f0909c5;
    public static int tv_push_click_select_invalid = 0x7f0909c6;
    public static int tv_push_click_select_off = 0x7f0909c7;
    public static int tv_push_click_select_on = 0x7f0909c8;
    public static int tv_push_click_select_on_off = 0x7f0909c9;
    public static int tv_push_click_select_out = 0x7f0909ca;
    public static int tv_push_click_select_save = 0x7f0909cb;
    public static int tv_push_click_select_scene = 0x7f0909cc;
    public static int tv_push_click_select_scene_content = 0x7f0909cd;
    public static int tv_push_control_save = 0x7f0909ce;
    public static int tv_push_press_select_save = 0x7f0909cf;
    public static int tv_push_setting_save = 0x7f0909d0;
    public static int tv_push_setting_t1_title = 0x7f0909d1;
    public static int tv_qr_make_over_hint1 = 0x7f0909d2;
    public static int tv_qr_make_over_hint2 = 0x7f0909d3;
    public static int tv_qr_make_over_key = 0x7f0909d4;
    public static int tv_qr_make_over_out = 0x7f0909d5;
    public static int tv_re_connect = 0x7f0909d6;
    public static int tv_register_create = 0x7f0909d7;
    public static int tv_register_get_code = 0x7f0909d8;
    public static int tv_register_user_condition = 0x7f0909d9;
    public static int tv_remote_network = 0x7f0909da;
    public static int tv_remote_network_name = 0x7f0909db;
    public static int tv_remote_network_tip = 0x7f0909dc;
    public static int tv_remote_project = 0x7f0909dd;
    public static int tv_remote_project_name = 0x7f0909de;
    public static int tv_remote_quit_manual = 0x7f0909df;
    public static int tv_remote_scene_100_on = 0x7f0909e0;
    public static int tv_remote_scene_10_on = 0x7f0909e1;
    public static int tv_remote_scene_50_on = 0x7f0909e2;
    public static int tv_remote_scene_75_on = 0x7f0909e3;
    public static int tv_remote_scene_all_off = 0x7f0909e4;
    public static int tv_remote_selector_done = 0x7f0909e5;
    public static int tv_remote_send_level_cct = 0x7f0909e6;
    public static int tv_replace_device_tip = 0x7f0909e7;
    public static int tv_reset_start = 0x7f0909e8;
    public static int tv_rgbw_setting_title = 0x7f0909e9;
    public static int tv_rhythm_scene_next = 0x7f0909ea;
    public static int tv_room_child_name = 0x7f0909eb;
    public static int tv_room_device_child_name = 0x7f0909ec;
    public static int tv_room_device_title_name = 0x7f0909ed;
    public static int tv_room_emergency_child_name = 0x7f0909ee;
    public static int tv_room_light_handler_time = 0x7f0909ef;
    public static int tv_room_light_handler_time_ball = 0x7f0909f0;
    public static int tv_room_manager_add = 0x7f0909f1;
    public static int tv_room_manager_add_device = 0x7f0909f2;
    public static int tv_room_manager_count = 0x7f0909f3;
    public static int tv_room_manager_name = 0x7f0909f4;
    public static int tv_room_motion_sensor_child_log = 0x7f0909f5;
    public static int tv_room_motion_sensor_child_name = 0x7f0909f6;
    public static int tv_room_motion_sensor_control_object = 0x7f0909f7;
    public static int tv_room_motion_sensor_des = 0x7f0909f8;
    public static int tv_room_motion_sensor_identify = 0x7f0909f9;
    public static int tv_room_motion_sensor_title_name = 0x7f0909fa;
    public static int tv_room_name = 0x7f0909fb;
    public static int tv_room_title_name = 0x7f0909fc;
    public static int tv_rv_ok = 0x7f0909fd;
    public static int tv_save = 0x7f0909fe;
    public static int tv_scan_add = 0x7f0909ff;
    public static int tv_scan_centre_screen_done = 0x7f090a00;
    public static int tv_scan_dev_image = 0x7f090a01;
    public static int tv_scan_dev_mac = 0x7f090a02;
    public static int tv_scan_dev_name = 0x7f090a03;
    public static int tv_scan_dev_rssi = 0x7f090a04;
    public static int tv_scan_preinstall = 0x7f090a05;
    public static int tv_scan_scope_str = 0x7f090a06;
    public static int tv_scan_title = 0x7f090a07;
    public static int tv_scene_adapter_light_count = 0x7f090a08;
    public static int tv_scene_adapter_study_time = 0x7f090a09;
    public static int tv_scene_bar_left = 0x7f090a0a;
    public static int tv_scene_type_setting_save = 0x7f090a0b;
    public static int tv_scheduling_item_name = 0x7f090a0c;
    public static int tv_scheduling_item_scene = 0x7f090a0d;
    public static int tv_scheduling_item_time = 0x7f090a0e;
    public static int tv_search = 0x7f090a0f;
    public static int tv_search_cancel = 0x7f090a10;
    public static int tv_select_control_object_done = 0x7f090a11;
    public static int tv_select_control_object_lux_show = 0x7f090a12;
    public static int tv_select_emergency_control_all_name = 0x7f090a13;
    public static int tv_select_emergency_new_group = 0x7f090a14;
    public static int tv_select_emergency_next = 0x7f090a15;
    public static int tv_select_expand_child_title = 0x7f090a16;
    public static int tv_select_expand_text_title = 0x7f090a17;
    public static int tv_select_group_or_room_name_count = 0x7f090a18;
    public static int tv_select_group_or_room_save = 0x7f090a19;
    public static int tv_select_light_sensor_done = 0x7f090a1a;
    public static int tv_select_permission_next = 0x7f090a1b;
    public static int tv_select_room_create_room = 0x7f090a1c;
    public static int tv_select_room_light_des = 0x7f090a1d;
    public static int tv_select_room_light_name = 0x7f090a1e;
    public static int tv_select_room_next = 0x7f090a1f;
    public static int tv_select_scene_pic_done = 0x7f090a20;
    public static int tv_select_spinner_cancel = 0x7f090a21;
    public static int tv_select_spinner_ok = 0x7f090a22;
    public static int tv_select_spinner_title = 0x7f090a23;
    public static int tv_select_spinner_title_line = 0x7f090a24;
    public static int tv_select_wifi_add_other = 0x7f090a25;
    public static int tv_select_wifi_cipher_type = 0x7f090a26;
    public static int tv_select_wifi_mac = 0x7f090a27;
    public static int tv_select_wifi_name = 0x7f090a28;
    public static int tv_selector_light_sonser_object = 0x7f090a29;
    public static int tv_send_order_retry = 0x7f090a2a;
    public static int tv_send_order_save = 0x7f090a2b;
    public static int tv_send_retry = 0x7f090a2c;
    public static int tv_send_scene_order_device = 0x7f090a2d;
    public static int tv_send_scene_order_name = 0x7f090a2e;
    public static int tv_send_scene_order_retry = 0x7f090a2f;
    public static int tv_send_scene_order_save = 0x7f090a30;
    public static int tv_send_scene_order_state_str = 0x7f090a31;
    public static int tv_sensor_mac = 0x7f090a32;
    public static int tv_sensor_name = 0x7f090a33;
    public static int tv_sensor_type = 0x7f090a34;
    public static int tv_set_scheduling_time_save = 0x7f090a35;
    public static int tv_setting_change_sv_mode = 0x7f090a36;
    public static int tv_share_network_name = 0x7f090a37;
    public static int tv_share_network_permission = 0x7f090a38;
    public static int tv_share_project_name = 0x7f090a39;
    public static int tv_share_project_next = 0x7f090a3a;
    public static int tv_share_project_permission = 0x7f090a3b;
    public static int tv_shelly_add_hint_1 = 0x7f090a3c;
    public static int tv_shelly_add_hint_2 = 0x7f090a3d;
    public static int tv_shelly_ctrl_object = 0x7f090a3e;
    public static int tv_shelly_current_wifi_name = 0x7f090a3f;
    public static int tv_shelly_detail_content = 0x7f090a40;
    public static int tv_shelly_detail_title = 0x7f090a41;
    public static int tv_shelly_device_name = 0x7f090a42;
    public static int tv_shelly_device_status = 0x7f090a43;
    public static int tv_shelly_list_add = 0x7f090a44;
    public static int tv_shelly_next = 0x7f090a45;
    public static int tv_shelly_next_current_wifi = 0x7f090a46;
    public static int tv_shelly_next_name = 0x7f090a47;
    public static int tv_shelly_save = 0x7f090a48;
    public static int tv_shelly_update = 0x7f090a49;
    public static int tv_simple_device_des = 0x7f090a4a;
    public static int tv_simple_device_name = 0x7f090a4b;
    public static int tv_simple_qr_tip = 0x7f090a4c;
    public static int tv_simple_scene_done = 0x7f090a4d;
    public static int tv_simple_scene_select_des = 0x7f090a4e;
    public static int tv_simple_select_light_activity_next = 0x7f090a4f;
    public static int tv_simple_select_sig_node_des = 0x7f090a50;
    public static int tv_simple_select_sig_node_name = 0x7f090a51;
    public static int tv_simple_sig_en_lux_control_object = 0x7f090a52;
    public static int tv_simple_sig_en_lux_name = 0x7f090a53;
    public static int tv_simulation_gateway_mesh_status = 0x7f090a54;
    public static int tv_simulation_gateway_start = 0x7f090a55;
    public static int tv_subarea_add = 0x7f090a56;
    public static int tv_subarea_device_done = 0x7f090a57;
    public static int tv_subarea_device_save = 0x7f090a58;
    public static int tv_subarea_save = 0x7f090a59;
    public static int tv_sunrise_sunset_manager_light_name = 0x7f090a5a;
    public static int tv_sunrise_sunset_manager_sync = 0x7f090a5b;
    public static int tv_sunrise_sunset_manager_sync_all = 0x7f090a5c;
    public static int tv_sv_device_save = 0x7f090a5d;
    public static int tv_sv_device_sensor_save = 0x7f090a5e;
    public static int tv_sv_device_setting_version = 0x7f090a5f;
    public static int tv_sv_title_t2 = 0x7f090a60;
    public static int tv_sync_config_retry = 0x7f090a61;
    public static int tv_task_log_count = 0x7f090a62;
    public static int tv_task_log_count_time = 0x7f090a63;
    public static int tv_task_log_sensor_edit = 0x7f090a64;
    public static int tv_task_log_sensor_identify = 0x7f090a65;
    public static int tv_task_log_total = 0x7f090a66;
    public static int tv_task_log_total_start_time = 0x7f090a67;
    public static int tv_task_name = 0x7f090a68;
    public static int tv_task_start = 0x7f090a69;
    public static int tv_task_start_time = 0x7f090a6a;
    public static int tv_task_title = 0x7f090a6b;
    public static int tv_test_mesh_connect_des = 0x7f090a6c;
    public static int tv_test_mesh_connect_name = 0x7f090a6d;
    public static int tv_test_mesh_connect_send = 0x7f090a6e;
    public static int tv_test_mesh_connect_test = 0x7f090a6f;
    public static int tv_test_mesh_error = 0x7f090a70;
    public static int tv_test_mesh_success = 0x7f090a71;
    public static int tv_test_motion_sensor_done = 0x7f090a72;
    public static int tv_test_motion_sensor_start = 0x7f090a73;
    public static int tv_test_motion_sensor_test_time_content = 0x7f090a74;
    public static int tv_test_scene_click_all_count = 0x7f090a75;
    public static int tv_test_scene_click_text = 0x7f090a76;
    public static int tv_text_content_content = 0x7f090a78;
    public static int tv_text_edit_change_title = 0x7f090a79;
    public static int tv_text_scope_seek_bar_content = 0x7f090a7a;
    public static int tv_text_scope_seek_bar_title = 0x7f090a7b;
    public static int tv_text_seek_bar_content = 0x7f090a7c;
    public static int tv_text_seek_bar_title = 0x7f090a7d;
    public static int tv_text_select_title = 0x7f090a7e;
    public static int tv_text_switch_button_content = 0x7f090a7f;
    public static int tv_time_manager_device_time = 0x7f090a80;
    public static int tv_time_manager_phone_time = 0x7f090a81;
    public static int tv_time_manager_sunrise_and_sunset = 0x7f090a82;
    public static int tv_time_manager_sync_sun = 0x7f090a83;
    public static int tv_time_manager_sync_time = 0x7f090a84;
    public static int tv_time_scene_time_setting_save = 0x7f090a85;
    public static int tv_tip_a1a2 = 0x7f090a87;
    public static int tv_tip_b1b2 = 0x7f090a88;
    public static int tv_tip_chat_bg_text = 0x7f090a89;
    public static int tv_title = 0x7f090a8a;
    public static int tv_title_des = 0x7f090a8b;
    public static int tv_url = 0x7f090a8c;
    public static int tv_user_setting_login_out = 0x7f090a8d;
    public static int tv_user_setting_version_name = 0x7f090a8e;
    public static int tv_value = 0x7f090a8f;
    public static int tv_virtual_device_name = 0x7f090a90;
    public static int tv_virtual_device_tip = 0x7f090a91;
    public static int tv_walking_test_start = 0x7f090a92;
    public static int tv_where_is_qrcode_tip = 0x7f090a93;
    public static int tv_where_is_qrcode_tip_1 = 0x7f090a94;
    public static int tv_wifi_psd_title = 0x7f090a95;
    public static int tv_wifi_title = 0x7f090a96;
    public static int tx_device_driver_hint = 0x7f090a97;
    public static int vCentreScreenSplashQrCodeView = 0x7f090aa4;
    public static int v_authority_time = 0x7f090aa5;
    public static int v_btn_centre_screen_scene = 0x7f090aa6;

    public static int v_centre_screen_room_shade = 0x7f090aa7;
    public static int v_create_room_background = 0x7f090aa8;
    public static int v_dali_div = 0x7f090aa9;
    public static int v_home_room_item_shade = 0x7f090aaa;
    public static int v_item_centre_screen_app_view = 0x7f090aab;
    public static int v_line_ok = 0x7f090aac;
    public static int v_motion_sensor_setting = 0x7f090aad;
    public static int v_push_control_sensor = 0x7f090aae;
    public static int v_red_icon = 0x7f090aaf;
    public static int v_red_icon_text_ll = 0x7f090ab0;
    public static int v_red_item_config_file = 0x7f090ab1;
    public static int v_register_code_line = 0x7f090ab2;
    public static int viewfinderView = 0x7f090ab9;
    public static int viv_centre_screen_4rv = 0x7f090abc;
    public static int vp2_rgb = 0x7f090abd;
    public static int vp2_rgbw_setting = 0x7f090abe;
    public static int vs_config_file_list_bottom = 0x7f090abf;
    public static int vs_item_config_file_list_go = 0x7f090ac0;
    public static int vs_item_config_file_list_lock = 0x7f090ac1;
    public static int vs_sunrise_sunset_manager = 0x7f090ac2;
    public static int vs_test_mesh_connect = 0x7f090ac3;
    public static int vs_time_manager = 0x7f090ac4;
    public static int vv_divider = 0x7f090ac5;
    public static int wheel_animation_fade_time_hour = 0x7f090ac6;
    public static int wheel_animation_fade_time_min = 0x7f090ac7;
    public static int wheel_animation_fade_time_second = 0x7f090ac8;
    public static int wheel_animation_time_hour = 0x7f090ac9;
    public static int wheel_animation_time_min = 0x7f090aca;
    public static int wheel_animation_time_second = 0x7f090acb;
    public static int wheel_light_or_lux = 0x7f090acc;
    public static int wheel_time_hour = 0x7f090acd;
    public static int wheel_time_minute = 0x7f090ace;
    public static int wv_help_center = 0x7f090ad8;
    public static int ycet_add_device_item_name = 0x7f090adc;
    public static int ycet_create_net_name = 0x7f090add;
    public static int ycet_edit_text_remark = 0x7f090ade;
    public static int ycet_edit_text_tip = 0x7f090adf;
    public static int ycetll_name = 0x7f090ae0;
    public static int ycetll_scan_add_centre_screen_content = 0x7f090ae1;
    public static int ycetll_scan_content = 0x7f090ae2;
    public static int yvet_change_name = 0x7f090ae4;
  }

  public static final class layout {
    private layout() {}

    public static int activity_add_device = 0x7f0c002d;
    public static int activity_add_en_ocean_by_qr_and_nfc_dialog = 0x7f0c002e;
    public static int activity_add_gateway_setting = 0x7f0c002f;
    public static int activity_add_scheduling = 0x7f0c0030;
    public static int activity_add_set_en_ocean = 0x7f0c0031;
    public static int activity_automation_strategy_detail = 0x7f0c0032;
    public static int activity_automation_strategy_group_detail = 0x7f0c0033;
    public static int activity_automation_strategy_output_detail = 0x7f0c0034;
    public static int activity_bind_virtual_device = 0x7f0c0035;
    public static int activity_bms_gateway2 = 0x7f0c0036;
    public static int activity_bp_cct = 0x7f0c0037;
    public static int activity_bp_control = 0x7f0c0038;
    public static int activity_bp_dimming = 0x7f0c0039;
    public static int activity_bp_scene_setting = 0x7f0c003a;
    public static int activity_bp_setting = 0x7f0c003b;
    public static int activity_brightness_monitoring = 0x7f0c003c;
    public static int activity_brightness_monitoring_log = 0x7f0c003d;
    public static int activity_centre_screen_btn_settings = 0x7f0c003e;
    public static int activity_centre_screen_home_icon = 0x7f0c003f;
    public static int activity_centre_screen_list = 0x7f0c0040;
    public static int activity_centre_screen_splash = 0x7f0c0041;
    public static int activity_change_driver = 0x7f0c0042;
    public static int activity_change_name = 0x7f0c0043;
    public static int activity_change_server_address = 0x7f0c0044;
    public static int activity_child_account_setting = 0x7f0c0045;
    public static int activity_choose_simple_version = 0x7f0c0046;
    public static int activity_config_file_corridor_setting = 0x7f0c0047;
    public static int activity_config_file_list = 0x7f0c0048;
    public static int activity_config_file_lux_sensor = 0x7f0c0049;
    public static int activity_config_file_room_list = 0x7f0c004a;
    public static int activity_create_animation_scene = 0x7f0c004b;
    public static int activity_create_emergency_group = 0x7f0c004c;
    public static int activity_create_group = 0x7f0c004d;
    public static int activity_create_group_emergency_setting = 0x7f0c004e;
    public static int activity_create_net = 0x7f0c004f;
    public static int activity_create_room = 0x7f0c0050;
    public static int activity_create_scene = 0x7f0c0051;
    public static int activity_create_time_scene = 0x7f0c0052;
    public static int activity_create_time_scene_time_setting = 0x7f0c0053;
    public static int activity_dali_d4i_data = 0x7f0c0054;
    public static int activity_dali_emergency = 0x7f0c0055;
    public static int activity_daylight_scene = 0x7f0c0056;
    public static int activity_delete_account = 0x7f0c0057;
    public static int activity_delete_net = 0x7f0c0058;
    public static int activity_device_change_room = 0x7f0c0059;
    public static int activity_device_fade_time_setting = 0x7f0c005a;
    public static int activity_device_setting = 0x7f0c005b;
    public static int activity_device_social_relations = 0x7f0c005c;
    public static int activity_element_selector = 0x7f0c005d;
    public static int activity_emergency = 0x7f0c005e;
    public static int activity_emergency_bulk = 0x7f0c005f;
    public static int activity_emergency_list = 0x7f0c0060;
    public static int activity_emergency_log = 0x7f0c0061;
    public static int activity_en_ocean_list = 0x7f0c0062;
    public static int activity_en_ocean_lux = 0x7f0c0063;
    public static int activity_firmware_version = 0x7f0c0064;
    public static int activity_forgot_psd = 0x7f0c0065;
    public static int activity_gateway2_automation_list = 0x7f0c0066;
    public static int activity_gateway2_tcp = 0x7f0c0067;
    public static int activity_gateway2_wifi = 0x7f0c0068;
    public static int activity_gateway_chagne_wifi = 0x7f0c0069;
    public static int activity_gateway_func_group_list_selector = 0x7f0c006a;
    public static int activity_gateway_more_setting = 0x7f0c006b;
    public static int activity_gateway_setting = 0x7f0c006c;
    public static int activity_gateway_splash = 0x7f0c006d;
    public static int activity_get_share_net = 0x7f0c006e;
    public static int activity_group_manager = 0x7f0c006f;
    public static int activity_has_automation_strategy_gateway2_list = 0x7f0c0070;
    public static int activity_help_center = 0x7f0c0071;
    public static int activity_import_kmfile = 0x7f0c0072;
    public static int activity_iot_device_detail = 0x7f0c0073;
    public static int activity_iot_manager = 0x7f0c0074;
    public static int activity_language = 0x7f0c0075;
    public static int activity_light_batch_power = 0x7f0c0076;
    public static int activity_light_color_activity = 0x7f0c0077;
    public static int activity_light_sensor_list = 0x7f0c0078;
    public static int activity_light_setting = 0x7f0c0079;
    public static int activity_login = 0x7f0c007a;
    public static int activity_main = 0x7f0c007b;
    public static int activity_manager_net = 0x7f0c007c;
    public static int activity_max_min_cct_setting = 0x7f0c007d;
    public static int activity_max_min_light_setting = 0x7f0c007e;
    public static int activity_motion_sensor_diagnosis = 0x7f0c007f;
    public static int activity_motion_sensor_setting = 0x7f0c0080;
    public static int activity_motion_sensor_task_log_detail = 0x7f0c0081;
    public static int activity_motion_sensor_task_log_list = 0x7f0c0082;
    public static int activity_motion_sensor_walk_test = 0x7f0c0083;
    public static int activity_ncs_device_upgrade = 0x7f0c0084;
    public static int activity_ncsconfig_list = 0x7f0c0085;
    public static int activity_ncscreate_product_config = 0x7f0c0086;
    public static int activity_nearby_gateway = 0x7f0c0087;
    public static int activity_need_dfu_device = 0x7f0c0088;
    public static int activity_new_config_file = 0x7f0c0089;
    public static int activity_nfc = 0x7f0c008a;
    public static int activity_one_key_clear_data_dervice = 0x7f0c008b;
    public static int activity_one_key_copy_now_device = 0x7f0c008c;
    public static int activity_one_key_dali_emergency_setting = 0x7f0c008d;
    public static int activity_one_key_emergency_setting = 0x7f0c008e;
    public static int activity_one_key_light_setting = 0x7f0c008f;
    public static int activity_one_key_module_list = 0x7f0c0090;
    public static int activity_one_key_motion_sensor_setting = 0x7f0c0091;
    public static int activity_one_key_profile_list = 0x7f0c0092;
    public static int activity_one_key_sv_device_selector = 0x7f0c0093;
    public static int activity_one_key_sv_sensor_function = 0x7f0c0094;
    public static int activity_one_key_svdevice_list = 0x7f0c0095;
    public static int activity_one_key_svdevice_setting = 0x7f0c0096;
    public static int activity_power_consume = 0x7f0c0097;
    public static int activity_push_auto_recognize = 0x7f0c0098;
    public static int activity_push_click_select = 0x7f0c0099;
    public static int activity_push_control = 0x7f0c009a;
    public static int activity_push_press_select = 0x7f0c009b;
    public static int activity_push_setting = 0x7f0c009c;
    public static int activity_qr_make_over = 0x7f0c009d;
    public static int activity_recover_network = 0x7f0c009e;
    public static int activity_register = 0x7f0c009f;
    public static int activity_remote_control = 0x7f0c00a0;
    public static int activity_reset_device = 0x7f0c00a1;
    public static int activity_rhythm_scene = 0x7f0c00a2;
    public static int activity_room_manager = 0x7f0c00a3;
    public static int activity_scan = 0x7f0c00a4;
    public static int activity_scan_add_centre_screen = 0x7f0c00a5;
    public static int activity_scan_iot_qr_code = 0x7f0c00a6;
    public static int activity_scan_qr_share_config_file = 0x7f0c00a7;
    public static int activity_scene_lux_study = 0x7f0c00a8;
    public static int activity_scene_type_setting = 0x7f0c00a9;
    public static int activity_select_control_object = 0x7f0c00aa;
    public static int activity_select_emergency_control_object = 0x7f0c00ab;
    public static int activity_select_group_or_room = 0x7f0c00ac;
    public static int activity_select_light_sensor = 0x7f0c00ad;
    public static int activity_select_room = 0x7f0c00ae;
    public static int activity_select_scene_pic = 0x7f0c00af;
    public static int activity_select_wifi = 0x7f0c00b0;
    public static int activity_selector_child_account_permission = 0x7f0c00b1;
    public static int activity_selector_io_tzone_address = 0x7f0c00b2;
    public static int activity_selector_motion_sensor = 0x7f0c00b3;
    public static int activity_send_order = 0x7f0c00b4;
    public static int activity_send_patch_message = 0x7f0c00b5;
    public static int activity_send_scene_order = 0x7f0c00b6;
    public static int activity_set_net_project_owner = 0x7f0c00b7;
    public static int activity_set_scheduling_time = 0x7f0c00b8;
    public static int activity_share_project = 0x7f0c00b9;
    public static int activity_shelly_add = 0x7f0c00ba;
    public static int activity_shelly_ctrl_object = 0x7f0c00bb;
    public static int activity_shelly_detail = 0x7f0c00bc;
    public static int activity_shelly_list = 0x7f0c00bd;
    public static int activity_shelly_next = 0x7f0c00be;
    public static int activity_shelly_select_wifi = 0x7f0c00bf;
    public static int activity_simple_qr = 0x7f0c00c0;
    public static int activity_simple_scene_select = 0x7f0c00c1;
    public static int activity_simple_select_light = 0x7f0c00c2;
    public static int activity_simulation_gateway = 0x7f0c00c3;
    public static int activity_subarea_device_detail = 0x7f0c00c4;
    public static int activity_subarea_device_selector = 0x7f0c00c5;
    public static int activity_subarea_devices_save = 0x7f0c00c6;
    public static int activity_subarea_list = 0x7f0c00c7;
    public static int activity_sunrise_sunset_manager = 0x7f0c00c8;
    public static int activity_sv_device_setting = 0x7f0c00c9;
    public static int activity_sv_sensor_function = 0x7f0c00ca;
    public static int activity_sync_floorplan_config = 0x7f0c00cb;
    public static int activity_test_mesh_connect = 0x7f0c00cc;
    public static int activity_test_tools = 0x7f0c00cd;
    public static int activity_time_manager = 0x7f0c00ce;
    public static int activity_time_zone_selector = 0x7f0c00cf;
    public static int activity_update_user_psd = 0x7f0c00d0;
    public static int activity_user_condition = 0x7f0c00d1;
    public static int activity_user_email = 0x7f0c00d2;
    public static int activity_user_setting = 0x7f0c00d3;
    public static int activity_virtual_device_manager = 0x7f0c00d4;
    public static int activity_walking_test = 0x7f0c00d5;
    public static int activity_where_is_qr_code_by_hbksactivity = 0x7f0c00d6;
    public static int dialog_add_automation_strategy = 0x7f0c00eb;
    public static int dialog_add_other_wifi = 0x7f0c00ec;
    public static int dialog_animation_time_wheel_view = 0x7f0c00ed;
    public static int dialog_automation_sensor_list = 0x7f0c00ee;
    public static int dialog_automation_strategy_group_item = 0x7f0c00ef;
    public static int dialog_centre_screen_lock = 0x7f0c00f0;
    public static int dialog_circle_progress = 0x7f0c00f1;
    public static int dialog_custom_xpopup_bottom = 0x7f0c00f2;
    public static int dialog_device_preinstall_setting = 0x7f0c00f3;
    public static int dialog_dismiss_tip = 0x7f0c00f4;
    public static int dialog_edit_big = 0x7f0c00f5;
    public static int dialog_edittext = 0x7f0c00f6;
    public static int dialog_emergency_enter_ban = 0x7f0c00f7;
    public static int dialog_emergency_start_month_check = 0x7f0c00f8;
    public static int dialog_emergency_start_year_check = 0x7f0c00f9;
    public static int dialog_en_ocean_energy_tip = 0x7f0c00fa;
    public static int dialog_gateway_logo = 0x7f0c00fb;
    public static int dialog_http_loading = 0x7f0c00fc;
    public static int dialog_items_ios_style = 0x7f0c00fd;
    public static int dialog_more_select = 0x7f0c00fe;
    public static int dialog_ok_cancel = 0x7f0c00ff;
    public static int dialog_remote_project_list = 0x7f0c0100;
    public static int dialog_rgbw_setting = 0x7f0c0101;
    public static int dialog_scene_rhythm_chart_point_edit = 0x7f0c0102;
    public static int dialog_select_spinner_any = 0x7f0c0103;
    public static int fragment_basic_constant_scene = 0x7f0c0104;
    public static int fragment_centre_screen_recyclerview = 0x7f0c0105;
    public static int fragment_constant_interaction_scene = 0x7f0c0106;
    public static int fragment_constant_rhythm_scene = 0x7f0c0107;
    public static int fragment_constant_setting = 0x7f0c0108;
    public static int fragment_device = 0x7f0c0109;
    public static int fragment_element_selector = 0x7f0c010a;
    public static int fragment_group = 0x7f0c010b;
    public static int fragment_home = 0x7f0c010c;
    public static int fragment_light_duv = 0x7f0c010d;
    public static int fragment_light_duv_and_rgbw = 0x7f0c010e;
    public static int fragment_light_rgbw = 0x7f0c010f;
    public static int fragment_light_xyy = 0x7f0c0110;
    public static int fragment_no_constant_rhythm_scene = 0x7f0c0111;
    public static int fragment_on_off_scene = 0x7f0c0112;
    public static int fragment_query_device_all_info = 0x7f0c0113;
    public static int fragment_scene = 0x7f0c0114;
    public static int fragment_setting = 0x7f0c0115;
    public static int fragment_test_scene_click_count = 0x7f0c0116;
    public static int fragment_view_p_centre_screen = 0x7f0c0117;
    public static int item_add_device = 0x7f0c011c;
    public static int item_add_device_many = 0x7f0c011d;
    public static int item_authority_time = 0x7f0c011e;
    public static int item_automation_strategy = 0x7f0c011f;
    public static int item_automation_strategy_group_item = 0x7f0c0120;
    public static int item_base_select_child = 0x7f0c0121;
    public static int item_centre_screen_home_icon_app = 0x7f0c0122;
    public static int item_centre_screen_home_tag = 0x7f0c0123;
    public static int item_centre_screen_launcher = 0x7f0c0124;
    public static int item_centre_screen_light = 0x7f0c0125;
    public static int item_centre_screen_room = 0x7f0c0126;
    public static int item_centre_screen_scene = 0x7f0c0127;
    public static int item_centre_screen_time_other = 0x7f0c0128;
    public static int item_change_server_url = 0x7f0c0129;
    public static int item_config_file_list_child = 0x7f0c012a;
    public static int item_config_file_room = 0x7f0c012b;
    public static int item_corridor_setting = 0x7f0c012c;
    public static int item_create_animation = 0x7f0c012d;
    public static int item_create_room = 0x7f0c012e;
    public static int item_create_scene_room_list = 0x7f0c012f;
    public static int item_create_time_scene = 0x7f0c0130;
    public static int item_dali_d4i_content_child = 0x7f0c0131;
    public static int item_dali_d4i_data_title = 0x7f0c0132;
    public static int item_debug_all_info = 0x7f0c0133;
    public static int item_default_color = 0x7f0c0134;
    public static int item_deleted_network = 0x7f0c0135;
    public static int item_device_main = 0x7f0c0136;
    public static int item_device_main_title = 0x7f0c0137;
    public static int item_device_main_title_not_line = 0x7f0c0138;
    public static int item_element_selector = 0x7f0c0139;
    public static int item_emergency_list = 0x7f0c013a;
    public static int item_emergency_log_item_fault = 0x7f0c013b;
    public static int item_emergency_log_title = 0x7f0c013c;
    public static int item_emergency_month_setting_select = 0x7f0c013d;
    public static int item_en_ocean_name = 0x7f0c013e;
    public static int item_expand_select_text_title = 0x7f0c013f;
    public static int item_expand_text_title = 0x7f0c0140;
    public static int item_expand_text_title_all_selector = 0x7f0c0141;
    public static int item_firmware_version = 0x7f0c0142;
    public static int item_gateway_func_group_list = 0x7f0c0143;
    public static int item_gateway_list = 0x7f0c0144;
    public static int item_group = 0x7f0c0145;
    public static int item_group_manager = 0x7f0c0146;
    public static int item_home_light_list = 0x7f0c0147;
    public static int item_home_room = 0x7f0c0148;
    public static int item_home_room_big = 0x7f0c0149;
    public static int item_iot_info = 0x7f0c014a;
    public static int item_iot_zone = 0x7f0c014b;
    public static int item_light_list = 0x7f0c014c;
    public static int item_light_sensor = 0x7f0c014d;
    public static int item_login_history = 0x7f0c014e;
    public static int item_main_emergency_group = 0x7f0c014f;
    public static int item_main_network_list = 0x7f0c0150;
    public static int item_manager_net_user = 0x7f0c0151;
    public static int item_more_select = 0x7f0c0152;
    public static int item_motion_sensor_count_log = 0x7f0c0153;
    public static int item_motion_sensor_task_log = 0x7f0c0154;
    public static int item_ncs_config = 0x7f0c0155;
    public static int item_ncs_product_config = 0x7f0c0156;
    public static int item_ncs_product_config_order_extras = 0x7f0c0157;
    public static int item_net_project_owner = 0x7f0c0158;
    public static int item_network_search = 0x7f0c0159;
    public static int item_new_scan_device = 0x7f0c015a;
    public static int item_one_key_profile_list = 0x7f0c015b;
    public static int item_one_key_sv_device_light_setting = 0x7f0c015c;
    public static int item_one_key_sv_device_motion_sensor_setting = 0x7f0c015d;
    public static int item_push = 0x7f0c015e;
    public static int item_push_multi_scene = 0x7f0c015f;
    public static int item_real_device = 0x7f0c0160;
    public static int item_remote_network = 0x7f0c0161;
    public static int item_remote_project = 0x7f0c0162;
    public static int item_room_device_light_list = 0x7f0c0163;
    public static int item_room_device_title = 0x7f0c0164;
    public static int item_room_emergency_list = 0x7f0c0165;
    public static int item_room_manager = 0x7f0c0166;
    public static int item_room_manager_big = 0x7f0c0167;
    public static int item_room_montion_sensor_title = 0x7f0c0168;
    public static int item_room_motion_sensor_list = 0x7f0c0169;
    public static int item_room_motion_sensor_select_list = 0x7f0c016a;
    public static int item_room_title = 0x7f0c016b;
    public static int item_scan_device = 0x7f0c016c;
    public static int item_scene_fragment = 0x7f0c016d;
    public static int item_scheduling = 0x7f0c016e;
    public static int item_select_emergency_control = 0x7f0c016f;
    public static int item_select_group_or_room = 0x7f0c0170;
    public static int item_select_light_room_light = 0x7f0c0171;
    public static int item_select_room = 0x7f0c0172;
    public static int item_select_wifi = 0x7f0c0173;
    public static int item_send_order = 0x7f0c0174;
    public static int item_send_patch_message = 0x7f0c0175;
    public static int item_send_scene_order = 0x7f0c0176;
    public static int item_share_project_network = 0x7f0c0177;
    public static int item_shelly_detail = 0x7f0c0178;
    public static int item_shelly_device = 0x7f0c0179;
    public static int item_simple_device_info = 0x7f0c017a;
    public static int item_simple_scene_select = 0x7f0c017b;
    public static int item_simple_select_sig_node = 0x7f0c017c;
    public static int item_simple_sig_en_lux_list = 0x7f0c017d;
    public static int item_subarea_device_selector = 0x7f0c017e;
    public static int item_subarea_node = 0x7f0c017f;
    public static int item_sunrise_sunset_manager = 0x7f0c0180;
    public static int item_sv_device_emergency = 0x7f0c0181;
    public static int item_sv_device_light = 0x7f0c0182;
    public static int item_sv_device_model = 0x7f0c0183;
    public static int item_sv_device_motion = 0x7f0c0184;
    public static int item_sv_device_network_settings = 0x7f0c0185;
    public static int item_sv_device_push = 0x7f0c0186;
    public static int item_switch_button_style = 0x7f0c0187;
    public static int item_test_mesh_connect = 0x7f0c0188;
    public static int item_test_scene_click_count = 0x7f0c0189;
    public static int item_time_zone = 0x7f0c018a;
    public static int item_tv = 0x7f0c018b;
    public static int item_virtual_device = 0x7f0c018c;
    public static int layout_add_device_btn = 0x7f0c018d;
    public static int layout_add_other_wifi_footer = 0x7f0c018e;
    public static int layout_add_shelly_hint = 0x7f0c018f;
    public static int layout_bar_view = 0x7f0c0190;
    public static int layout_connect_window = 0x7f0c0192;
    public static int layout_dali_data_refresh = 0x7f0c0193;
    public static int layout_footer_tv = 0x7f0c0194;
    public static int layout_fragment_next = 0x7f0c0195;
    public static int layout_frame_layout = 0x7f0c0196;
    public static int layout_icon_text_info_switch = 0x7f0c0197;
    public static int layout_icon_text_ll = 0x7f0c0198;
    public static int layout_image_spinner_ll = 0x7f0c0199;
    public static int layout_info_text_ll = 0x7f0c019a;
    public static int layout_main_left_drawer = 0x7f0c019b;
    public static int layout_main_right_drawer = 0x7f0c019c;
    public static int layout_network_change_role = 0x7f0c019d;
    public static int layout_no_data = 0x7f0c019e;
    public static int layout_rv = 0x7f0c019f;
    public static int layout_scan_no_data = 0x7f0c01a0;
    public static int layout_screen_saver_ll = 0x7f0c01a1;
    public static int layout_search_input_box = 0x7f0c01a2;
    public static int layout_shelly_add_hint = 0x7f0c01a3;
    public static int layout_shelly_update = 0x7f0c01a4;
    public static int layout_simple_version_finger = 0x7f0c01a5;
    public static int layout_sub_text_add = 0x7f0c01a6;
    public static int layout_text_content_text = 0x7f0c01a7;
    public static int layout_text_edit_change_ll = 0x7f0c01a8;
    public static int layout_text_scope_seek_bar = 0x7f0c01a9;
    public static int layout_text_seek_bar = 0x7f0c01aa;
    public static int layout_text_select = 0x7f0c01ab;
    public static int layout_text_spinner_ll = 0x7f0c01ac;
    public static int layout_text_spinner_ll_vertical = 0x7f0c01ad;
    public static int layout_text_switch_button = 0x7f0c01ae;
    public static int layout_textview_gray_bg = 0x7f0c01af;
    public static int layout_time_setting = 0x7f0c01b0;
    public static int layout_tip_chat_bg_text_view_ll = 0x7f0c01b1;
    public static int layout_transparency_bar_view = 0x7f0c01b2;
    public static int layout_yellow_clear_edit_text_ll = 0x7f0c01b3;
    public static int permission_dialog_wait = 0x7f0c01f1;
    public static int popup_window_layout_img = 0x7f0c01f6;
    public static int popup_window_layout_tx_std = 0x7f0c01f7;
    public static int popup_windows_login_user_history = 0x7f0c01f8;
    public static int v_not_view = 0x7f0c0214;
    public static int view_centre_screen_main_energy_info = 0x7f0c0215;
    public static int view_empty = 0x7f0c0216;
    public static int view_group_scene_bottom_popup = 0x7f0c0217;
    public static int view_main_right_light_room_head = 0x7f0c0218;
    public static int view_rgb_tag = 0x7f0c0219;
  }

  public static final class menu {
    private menu() {}

    public static int bottom_nav_menu = 0x7f0d0000;
  }

  public static final class string {
    private string() {}

    public static int HY_GatewayContentTypeError=0x7f11036f;
    public static int HY_GatewayCurrentWifiName=0x7f110370;
    public static int HY_GatewayDisconnectMesh=0x7f110371;
    public static int HY_GatewayDisconnected=0x7f110372;
    public static int HY_GatewayFindCanAdd=0x7f110373;
    public static int HY_GatewayFuncCommonStatus=0x7f110374;
    public static int HY_GatewayFuncControlAllZones=0x7f110375;
    public static int HY_GatewayFuncControlZones=0x7f110376;
    public static int HY_GatewayFuncD4i=0x7f110377;
    public static int HY_GatewayFuncInterval=0x7f110378;
    public static int HY_GatewayFuncRealTimeLightStatus=0x7f110379;
    public static int HY_GatewayFuncSet=0x7f11037a;
    public static int HY_GatewayHasNewVersion=0x7f11037b;
    public static int HY_GatewayJsonFileUrl=0x7f11037c;
    public static int HY_GatewayMQTTConnectFail=0x7f11037d;
    public static int HY_GatewayMQTTNotConfig=0x7f11037e;
    public static int HY_GatewayMQTTStart=0x7f11037f;
    public static int HY_GatewayMQTTStartConfig=0x7f110380;
    public static int HY_GatewayMQTTStatus=0x7f110381;
    public static int HY_GatewayMQTTTryConfig=0x7f110382;
    public static int HY_GatewayMQTTTryConnect=0x7f110383;
    public static int HY_GatewayMask=0x7f110384;
    public static int HY_GatewayMeshStatus=0x7f110385;
    public static int HY_GatewayName=0x7f110386;
    public static int HY_GatewayNetAddWifi=0x7f110387;
    public static int HY_GatewayNetNot=0x7f110388;
    public static int HY_GatewayNetNotInfo=0x7f110389;
    public static int HY_GatewayNetNotStart=0x7f11038a;
    public static int HY_GatewayNetStatus=0x7f11038b;
    public static int HY_GatewayNetWifi=0x7f11038c;
    public static int HY_GatewayNetWifiConnecting=0x7f11038d;
    public static int HY_GatewayNetWired=0x7f11038e;
    public static int HY_GatewayNetWiredAndWifi=0x7f11038f;
    public static int HY_GatewayNetworkInfo=0x7f110390;
    public static int HY_GatewayOFFLine=0x7f110391;
    public static int HY_GatewayOFFMesh=0x7f110392;
    public static int HY_GatewayOfflineNotify=0x7f110393;
    public static int HY_GatewayOfflineNotifyInfo=0x7f110394;
    public static int HY_GatewayResetWifi=0x7f110395;
    public static int HY_GatewayRoute=0x7f110396;
    public static int HY_GatewaySetIpType=0x7f110397;
    public static int HY_GatewaySimulationAlert=0x7f110398;
    public static int HY_GatewaySimulationAlert2=0x7f110399;
    public static int HY_GatewaySimulationClose=0x7f11039a;
    public static int HY_GatewaySimulationDisconnecting=0x7f11039b;
    public static int HY_GatewaySimulationName=0x7f11039c;
    public static int HY_GatewaySimulationStart=0x7f11039d;
    public static int HY_GatewaySimulationStarting=0x7f11039e;
    public static int HY_GatewaySimulationTitle=0x7f11039f;
    public static int HY_GatewayStautsSearching=0x7f1103a0;
    public static int HY_GatewayUpdateingInfo=0x7f1103a1;
    public static int HY_GatewayWifiName=0x7f1103a2;
    public static int HY_GatwayAdd=0x7f1103a3;
    public static int HY_GatwayAddOtherWifi=0x7f1103a4;
    public static int HY_GatwayCheckInfo=0x7f1103a5;
    public static int HY_GatwayChoice=0x7f1103a6;
    public static int HY_GatwayConfigNet=0x7f1103a7;
    public static int HY_GatwayConnect=0x7f1103a8;
    public static int HY_GatwayDisconnect=0x7f1103a9;
    public static int HY_GatwayList=0x7f1103aa;
    public static int HY_GatwayNotAddDeviceInfo=0x7f1103ab;
    public static int HY_GatwayNotOTAInfo=0x7f1103ac;
    public static int HY_GatwayNotRemoveDeviceInfo=0x7f1103ad;
    public static int HY_GatwayNotResetDeviceInfo=0x7f1103ae;
    public static int HY_GatwayOffline=0x7f1103af;
    public static int HY_GatwayOnline=0x7f1103b0;
    public static int HY_GatwayOpenWifiInfo=0x7f1103b1;
    public static int HY_GatwayPasswordInfo=0x7f1103b2;
    public static int HY_GatwayRepowerStatusInfo=0x7f1103b3;
    public static int HY_GatwayResetInfo=0x7f1103b4;
    public static int HY_GatwaySelectInfo=0x7f1103b5;
    public static int HY_GatwaySetting=0x7f1103b6;
    public static int HY_GatwayStatus=0x7f1103b7;
    public static int HY_GatwayWifiConnectError=0x7f1103b8;
    public static int HY_GeneralDim=0x7f1103b9;
    public static int HY_GeneralSetting=0x7f1103ba;
    public static int HY_GenericPush=0x7f1103bb;
    public static int HY_GenericScene=0x7f1103bc;
    public static int HY_GetDeviceTimeFail=0x7f1103bd;
    public static int HY_GetNewIDError=0x7f1103be;
    public static int HY_GetPermissionFail=0x7f1103bf;
    public static int HY_GetShareInfo=0x7f1103c0;
    public static int HY_GetSharingNetwork=0x7f1103c1;
    public static int HY_GoOpen=0x7f1103c2;
    public static int HY_GoToUpdateOTA=0x7f1103c3;
    public static int HY_Group=0x7f1103c4;
    public static int HY_GroupImage=0x7f1103c5;
    public static int HY_GroupList=0x7f1103c6;
    public static int HY_GroupManager=0x7f1103c7;
    public static int HY_GroupName=0x7f1103c8;
    public static int HY_GroupOfTheDevice=0x7f1103c9;
    public static int HY_Groups=0x7f1103ca;
    public static int HY_HF=0x7f1103cb;
    public static int HY_HFRange=0x7f1103cc;
    public static int HY_HadChangeBattery=0x7f1103cd;
    public static int HY_HadChangeHead=0x7f1103ce;
    public static int HY_HalfOn=0x7f1103cf;
    public static int HY_HardVersion=0x7f1103d0;
    public static int HY_HasAddMoreDevice=0x7f1103d1;
    public static int HY_HasBindPush=0x7f1103d2;
    public static int HY_HasCopy=0x7f1103d3;
    public static int HY_HelpCenter=0x7f1103d4;
    public static int HY_Hide=0x7f1103d5;
    public static int HY_HideGroup=0x7f1103d6;
    public static int HY_HideGuideButton=0x7f1103d7;
    public static int HY_HideScene=0x7f1103d8;
    public static int HY_HistoryMonitoringData=0x7f1103d9;
    public static int HY_HybridEmergencys=0x7f1103da;
    public static int HY_HytronikAuxiliaryDeviceAddInfo=0x7f1103db;
    public static int HY_INSTALLERS=0x7f1103dc;
    public static int HY_Identify=0x7f1103dd;
    public static int HY_IdentifyCountSet=0x7f1103de;
    public static int HY_IdentifyEnable=0x7f1103df;
    public static int HY_IdentifyEnableInfo=0x7f1103e0;
    public static int HY_IdentifyFail=0x7f1103e1;
    public static int HY_IgnoreFailure=0x7f1103e2;
    public static int HY_IgnoreFailureToContinue=0x7f1103e3;
    public static int HY_IgnoreFailureToDelete=0x7f1103e4;
    public static int HY_Import=0x7f1103e5;
    public static int HY_ImportCCTRhythm=0x7f1103e6;
    public static int HY_ImportLightRhythm=0x7f1103e7;
    public static int HY_ImportLuxRhythm=0x7f1103e8;
    public static int HY_ImportRemark=0x7f1103e9;
    public static int HY_ImportRhythm=0x7f1103ea;
    public static int HY_InAdvance=0x7f1103eb;
    public static int HY_InAdvanceNeedToSimple=0x7f1103ec;
    public static int HY_InChangeRoom=0x7f1103ed;
    public static int HY_InDaylightSavingTime=0x7f1103ee;
    public static int HY_InIdentify=0x7f1103ef;
    public static int HY_InIntoOTAStatusModel=0x7f1103f0;
    public static int HY_InLogin=0x7f1103f1;
    public static int HY_InLogout=0x7f1103f2;
    public static int HY_InManual=0x7f1103f3;
    public static int HY_InNumber=0x7f1103f4;
    public static int HY_InSettingLight=0x7f1103f5;
    public static int HY_InSettingLuxSensor=0x7f1103f6;
    public static int HY_InSettingMotionSensor=0x7f1103f7;
    public static int HY_InSettingMotionSensorStatus=0x7f1103f8;
    public static int HY_InSettingScenes=0x7f1103f9;
    public static int HY_InSettingSchedule=0x7f1103fa;
    public static int HY_InSimpleModeInfo=0x7f1103fb;
    public static int HY_Inactive=0x7f1103fc;
    public static int HY_IndependentChoice=0x7f1103fd;
    public static int HY_IndependentControl=0x7f1103fe;
    public static int HY_InfoAllSceneType=0x7f1103ff;
    public static int HY_InfoAuthoritativeTime=0x7f110400;
    public static int HY_InfoCorridorFunc=0x7f110401;
    public static int HY_InfoDeltaDimType=0x7f110402;
    public static int HY_InfoHelpCurve=0x7f110403;
    public static int HY_InfoHelpCurve_android=0x7f110404;
    public static int HY_InfoHelpTitle=0x7f110405;
    public static int HY_InfoLineOrLogarithm=0x7f110406;
    public static int HY_InfoLuxSensorControlObject=0x7f110407;
    public static int HY_InfoLuxSensorControlObjectNew=0x7f110408;
    public static int HY_InfoMotionSensorControlObject=0x7f110409;
    public static int HY_InfoOpenLoopExample=0x7f11040a;
    public static int HY_InfoPanelCleanTime=0x7f11040b;
    public static int HY_InfoPanelCleanTime2=0x7f11040c;
    public static int HY_InfoRhythmToleranceLux=0x7f11040d;
    public static int HY_InfoSceneDimRange=0x7f11040e;
    public static int HY_InfoSceneToleranceLux=0x7f11040f;
    public static int HY_InfoScheduleSensorStatus=0x7f110410;
    public static int HY_InfoSensorAutoMode=0x7f110411;
    public static int HY_InfoSensorPriority=0x7f110412;
    public static int HY_InfoSetDimType=0x7f110413;
    public static int HY_InfoUserType=0x7f110414;
    public static int HY_InitFail=0x7f110415;
    public static int HY_InitKeysFail=0x7f110416;
    public static int HY_InitPushsFail=0x7f110417;
    public static int HY_InitSunriseAndSunset=0x7f110418;
    public static int HY_InitSunriseAndSunsetFail=0x7f110419;
    public static int HY_Initing=0x7f11041a;
    public static int HY_InitingEmergency=0x7f11041b;
    public static int HY_InitingEmergencyFail=0x7f11041c;
    public static int HY_InitingHealth=0x7f11041d;
    public static int HY_InitingHealthFail=0x7f11041e;
    public static int HY_InitingKeys=0x7f11041f;
    public static int HY_InitingPushs=0x7f110420;
    public static int HY_InputRemarkOK=0x7f110421;
    public static int HY_Installer=0x7f110422;
    public static int HY_InsufficientResources=0x7f110423;
    public static int HY_IntoGuide=0x7f110424;
    public static int HY_IntoOTAFail=0x7f110425;
    public static int HY_Invalid=0x7f110426;
    public static int HY_InvalidQRCode=0x7f110427;
    public static int HY_Inverse=0x7f110428;
    public static int HY_IoTBindInfo=0x7f110429;
    public static int HY_IsAuthorityTime=0x7f11042a;
    public static int HY_IsSceneGroup=0x7f11042b;
    public static int HY_IsSceneGroupNotEdit=0x7f11042c;
    public static int HY_January=0x7f11042d;
    public static int HY_Judge=0x7f11042e;
    public static int HY_JudgeEmptyValue=0x7f11042f;
    public static int HY_July=0x7f110430;
    public static int HY_Jump=0x7f110431;
    public static int HY_JumpToEnOceanSetting=0x7f110432;
    public static int HY_June=0x7f110433;
    public static int HY_Language=0x7f110434;
    public static int HY_Large=0x7f110435;
    public static int HY_LeadDim=0x7f110436;
    public static int HY_Light=0x7f110437;
    public static int HY_LightInSafe=0x7f110438;
    public static int HY_LightInSafeInfo=0x7f110439;
    public static int HY_LightLists=0x7f11043a;
    public static int HY_LightMotionSensorParmsOnOffInfo=0x7f11043b;
    public static int HY_LightMotionSensorPassive=0x7f11043c;
    public static int HY_LightMotionSensorSelf=0x7f11043d;
    public static int HY_LightMotionSensorSet=0x7f11043e;
    public static int HY_LightMotionSensorType=0x7f11043f;
    public static int HY_LightMotionSensorTypeInfo=0x7f110440;
    public static int HY_LightRhythm=0x7f110441;
    public static int HY_LightRhythmProfile=0x7f110442;
    public static int HY_LightY1=0x7f110443;
    public static int HY_LightY2=0x7f110444;
    public static int HY_LightsSetting=0x7f110445;
    public static int HY_LineDim=0x7f110446;
    public static int HY_LoadFail=0x7f110447;
    public static int HY_LoadType=0x7f110448;
    public static int HY_Loading=0x7f110449;
    public static int HY_LocalRhthm=0x7f11044a;
    public static int HY_LocationRestricted=0x7f11044b;
    public static int HY_LogarithmDim=0x7f11044c;
    public static int HY_LogarithmLevel=0x7f11044d;
    public static int HY_LogicalAnd=0x7f11044e;
    public static int HY_LogicalOr=0x7f11044f;
    public static int HY_LogicalSingleDevice=0x7f110450;
    public static int HY_LogicalSubAnd=0x7f110451;
    public static int HY_LogicalSubOr=0x7f110452;
    public static int HY_LogicalSubType=0x7f110453;
    public static int HY_LogicalType=0x7f110454;
    public static int HY_LogicalTypeInfo=0x7f110455;
    public static int HY_Login=0x7f110456;
    public static int HY_Logout=0x7f110457;
    public static int HY_LogoutInfo=0x7f110458;
    public static int HY_LongPressToMove=0x7f110459;
    public static int HY_LuxAdjustment=0x7f11045a;
    public static int HY_LuxAdjustmentInfo=0x7f11045b;
    public static int HY_LuxAdjustmentValue=0x7f11045c;
    public static int HY_LuxAutoInfo=0x7f11045d;
    public static int HY_LuxConfigLight=0x7f11045e;
    public static int HY_LuxConfigSetting=0x7f11045f;
    public static int HY_LuxConfigTime=0x7f110460;
    public static int HY_LuxCurve=0x7f110461;
    public static int HY_LuxLearn24H=0x7f110462;
    public static int HY_LuxLearnInfo=0x7f110463;
    public static int HY_LuxLearnInfo24H=0x7f110464;
    public static int HY_LuxLearnInfoQuick=0x7f110465;
    public static int HY_LuxLearnLight=0x7f110466;
    public static int HY_LuxLearnLightnessInfo=0x7f110467;
    public static int HY_LuxLearnLightnessInfo2=0x7f110468;
    public static int HY_LuxLearnQuick=0x7f110469;
    public static int HY_LuxLearnTimeInfo=0x7f11046a;
    public static int HY_LuxMeterLedInterval=0x7f11046b;
    public static int HY_LuxOFF=0x7f11046c;
    public static int HY_LuxON=0x7f11046d;
    public static int HY_LuxONOFF=0x7f11046e;
    public static int HY_LuxOffEnable=0x7f11046f;
    public static int HY_LuxOffEnableInfo=0x7f110470;
    public static int HY_LuxOnEnable=0x7f110471;
    public static int HY_LuxOnEnableInfo=0x7f110472;
    public static int HY_LuxRhythm=0x7f110473;
    public static int HY_LuxRhythmProfile=0x7f110474;
    public static int HY_LuxSensor=0x7f110475;
    public static int HY_LuxSensorLists=0x7f110476;
    public static int HY_LuxSensorPriority=0x7f110477;
    public static int HY_LuxSensorPriorityInfo=0x7f110478;
    public static int HY_LuxSensorsSetting=0x7f110479;
    public static int HY_LuxTitle=0x7f11047a;
    public static int HY_MainDevice=0x7f11047b;
    public static int HY_MainGroup=0x7f11047c;
    public static int HY_MainScenes=0x7f11047d;
    public static int HY_MainSetting=0x7f11047e;
    public static int HY_MainZone=0x7f11047f;
    public static int HY_ManagerDevices=0x7f110480;
    public static int HY_MangerNetwork=0x7f110481;
    public static int HY_ManualChangeLightType=0x7f110482;
    public static int HY_ManualDimming=0x7f110483;
    public static int HY_ManualFlagSetting=0x7f110484;
    public static int HY_ManualPriority=0x7f110485;
    public static int HY_ManualSelect=0x7f110486;
    public static int HY_ManualSelection=0x7f110487;
    public static int HY_ManualStatus=0x7f110488;
    public static int HY_March=0x7f110489;
    public static int HY_MaxActiveRange=0x7f11048a;
    public static int HY_MaxCCT=0x7f11048b;
    public static int HY_MaxDimOfDevice=0x7f11048c;
    public static int HY_MaxLight=0x7f11048d;
    public static int HY_MaxdimOfSceneSet=0x7f11048e;
    public static int HY_May=0x7f11048f;
    public static int HY_MaybeDeviceOffLine=0x7f110490;
    public static int HY_MicrowaveRange=0x7f110491;
    public static int HY_MinCCT=0x7f110492;
    public static int HY_MinInvalidRange=0x7f110493;
    public static int HY_MinLight=0x7f110494;
    public static int HY_MinMaxCCT=0x7f110495;
    public static int HY_MinMaxCCTInfo=0x7f110496;
    public static int HY_MinMaxLight=0x7f110497;
    public static int HY_MinMaxLightInfo=0x7f110498;
    public static int HY_MinSunshine=0x7f110499;
    public static int HY_MixSensor=0x7f11049a;
    public static int HY_Model=0x7f11049b;
    public static int HY_Mon=0x7f11049c;
    public static int HY_Month=0x7f11049d;
    public static int HY_More=0x7f11049e;
    public static int HY_MoreSetting=0x7f11049f;
    public static int HY_MotionSensor=0x7f1104a0;
    public static int HY_MotionSensorControlSelf=0x7f1104a1;
    public static int HY_MotionSensorDistanceCheck=0x7f1104a2;
    public static int HY_MotionSensorDistanceCheckInfo=0x7f1104a3;
    public static int HY_MotionSensorFadeTimeDownInfo=0x7f1104a4;
    public static int HY_MotionSensorFadeTimeUpInfo=0x7f1104a5;
    public static int HY_MotionSensorHoldTimeInfo=0x7f1104a6;
    public static int HY_MotionSensorHoldTimeSceneInfo=0x7f1104a7;
    public static int HY_MotionSensorLists=0x7f1104a8;
    public static int HY_MotionSensorStandbyTimeInfo=0x7f1104a9;
    public static int HY_MotionSensorStandbyTimeSceneInfo=0x7f1104aa;
    public static int HY_MotionSesorsSetting=0x7f1104ab;
    public static int HY_MultiDaliAlertInfo=0x7f1104ac;
    public static int HY_MultiEnvironmentSensor=0x7f1104ad;
    public static int HY_MyNetworks=0x7f1104ae;
    public static int HY_NCSAPPList=0x7f1104af;
    public static int HY_NCSAddList=0x7f1104b0;
    public static int HY_NCSChangeConfig=0x7f1104b1;
    public static int HY_NCSCheckFail=0x7f1104b2;
    public static int HY_NCSCheckNO=0x7f1104b3;
    public static int HY_NCSCheckOK=0x7f1104b4;
    public static int HY_NCSChecking=0x7f1104b5;
    public static int HY_NCSConfigCanChange=0x7f1104b6;
    public static int HY_NCSConfigDataError=0x7f1104b7;
    public static int HY_NCSConfigFail=0x7f1104b8;
    public static int HY_NCSConfigFailInfo=0x7f1104b9;
    public static int HY_NCSConfigHasNew=0x7f1104ba;
    public static int HY_NCSConfigHasNewInfo=0x7f1104bb;
    public static int HY_NCSConfigList=0x7f1104bc;
    public static int HY_NCSConfigSendCompleteInfo=0x7f1104bd;
    public static int HY_NCSListDataError=0x7f1104be;
    public static int HY_NCSListDuplication=0x7f1104bf;
    public static int HY_NCSStartConfigList=0x7f1104c0;
    public static int HY_NCSUpdateConfig=0x7f1104c1;
    public static int HY_NFCAlert=0x7f1104c2;
    public static int HY_NFCDataError=0x7f1104c3;
    public static int HY_NFCFailInfo=0x7f1104c4;
    public static int HY_NFCReadComplete=0x7f1104c5;
    public static int HY_NFCReadError=0x7f1104c6;
    public static int HY_NFCTypeError=0x7f1104c7;
    public static int HY_NFCWriteComplete=0x7f1104c8;
    public static int HY_NFCWriteError=0x7f1104c9;
    public static int HY_NOAuthorityTime=0x7f1104ca;
    public static int HY_Name=0x7f1104cb;
    public static int HY_NameNotSet=0x7f1104cc;
    public static int HY_Near=0x7f1104cd;
    public static int HY_NearUpdateDevice=0x7f1104ce;
    public static int HY_NearbyOTA=0x7f1104cf;
    public static int HY_NeedRemoveDevice=0x7f1104d0;
    public static int HY_NeedResetAndClearData=0x7f1104d1;
    public static int HY_NeedSaveDevice=0x7f1104d2;
    public static int HY_NeedShowGuideButton=0x7f1104d3;
    public static int HY_NeedToConnetWifiFirst=0x7f1104d4;
    public static int HY_NeedToMoreSetting=0x7f1104d5;
    public static int HY_NeedUpdateDevice=0x7f1104d6;
    public static int HY_NeighbourLightInSafe=0x7f1104d7;
    public static int HY_NetworkDeleteTime=0x7f1104d8;
    public static int HY_NetworkExceptions=0x7f1104d9;
    public static int HY_NetworkLevelSetup=0x7f1104da;
    public static int HY_NetworkName=0x7f1104db;
    public static int HY_NetworkRecover=0x7f1104dc;
    public static int HY_NetworkRecoverInfo=0x7f1104dd;
    public static int HY_NetworkRecycleBin=0x7f1104de;
    public static int HY_NetworkShareKey=0x7f1104df;
    public static int HY_NewAccount=0x7f1104e0;
    public static int HY_NewDeviceVersion=0x7f1104e1;
    public static int HY_NewEmail=0x7f1104e2;
    public static int HY_NewNetwork=0x7f1104e3;
    public static int HY_NewPW=0x7f1104e4;
    public static int HY_NewPasswordError=0x7f1104e5;
    public static int HY_Next=0x7f1104e6;
    public static int HY_NextDaylightSavingTime=0x7f1104e7;
    public static int HY_NightTimeScene=0x7f1104e8;
    public static int HY_NoDimGroupInfo=0x7f1104e9;
    public static int HY_NoSelectSensorTIp=0x7f1104ea;
    public static int HY_NoneDeviceInfo=0x7f1104eb;
    public static int HY_NonePicture=0x7f1104ec;
    public static int HY_NormalOTA=0x7f1104ed;
    public static int HY_NotAllSetting=0x7f1104ee;
    public static int HY_NotAutoExitManual=0x7f1104ef;
    public static int HY_NotCCTCurveInfo=0x7f1104f0;
    public static int HY_NotControlObjectInfo=0x7f1104f1;
    public static int HY_NotDaliDriverInfo=0x7f1104f2;
    public static int HY_NotDeleteZoneInfo=0x7f1104f3;
    public static int HY_NotDeviceInZoneInfo=0x7f1104f4;
    public static int HY_NotFindQRCodeTip=0x7f1104f5;
    public static int HY_NotFindQRCodeTipAdd=0x7f1104f6;
    public static int HY_NotFindQRCodeTipBack=0x7f1104f7;
    public static int HY_NotFindQRCodeTipInside=0x7f1104f8;
    public static int HY_NotFindYourDevice=0x7f1104f9;
    public static int HY_NotInit=0x7f1104fa;
    public static int HY_NotOpenLocation=0x7f1104fb;
    public static int HY_NotOpenLocationInfo=0x7f1104fc;
    public static int HY_NotPermission=0x7f1104fd;
    public static int HY_NotSceneInfo=0x7f1104fe;
    public static int HY_NotSelectRoomInfo=0x7f1104ff;
    public static int HY_ShakeNormal = 2131822233;
    public static int HY_ShakeStrong = 2131822234;
    public static int HY_ShakeSwitch = 2131822235;
    public static int HY_ShakeWeak = 2131822236;
    public static int HY_Share = 2131822237;
    public static int HY_ShareBy = 2131822238;
    public static int HY_ShareConfigInfo = 2131822239;
    public static int HY_ShareConfigKey = 2131822240;
    public static int HY_ShareGetConfigInfo = 2131822241;
    public static int HY_ShareGetConfigTitle = 2131822242;
    public static int HY_ShareKeyUseInfo = 2131822243;
    public static int HY_ShareNetworkForCustomPhotoInfo = 2131822244;
    public static int HY_ShellyAddProgressInfo = 2131822245;
    public static int HY_ShellyConfig = 2131822246;
    public static int HY_ShellyConfigFail = 2131822247;
    public static int HY_ShellyCurrent = 2131822248;
    public static int HY_ShellyCurrnetEnergy = 2131822249;
    public static int HY_ShellyDevice = 2131822250;
    public static int HY_ShellyDisconnectAP = 2131822251;
    public static int HY_ShellyFreq = 2131822252;
    public static int HY_ShellyHasConnectNetWired = 2131822253;
    public static int HY_ShellyModelError = 2131822254;
    public static int HY_ShellyModelPairError = 2131822255;
    public static int HY_ShellyNetError = 2131822256;
    public static int HY_ShellyNodeList = 2131822257;
    public static int HY_ShellyOriginEnergy = 2131822258;
    public static int HY_ShellyOutput = 2131822259;
    public static int HY_ShellyPower = 2131822260;
    public static int HY_ShellyPowerFactor = 2131822261;
    public static int HY_ShellyResetFailInfo = 2131822262;
    public static int HY_ShellyResetInfo = 2131822263;
    public static int HY_ShellySettingMQTT = 2131822264;
    public static int HY_ShellySettingOK = 2131822265;
    public static int HY_ShellySettingWifi = 2131822266;
    public static int HY_ShellySettingWifiError = 2131822267;
    public static int HY_ShellyStatisticObject = 2131822268;
    public static int HY_ShellySupportList = 2131822269;
    public static int HY_ShellySwitchInfo = 2131822270;
    public static int HY_ShellyTemperature = 2131822271;
    public static int HY_ShellyUpdateingInfo = 2131822272;
    public static int HY_ShellyVoltage = 2131822273;
    public static int HY_ShellyWifiAccountEmptyError = 2131822274;
    public static int HY_ShellyWifiUnsupport5G = 2131822275;
    public static int HY_Show = 2131822276;
    public static int HY_ShowAllLightInMain = 2131822277;
    public static int HY_ShowGroup = 2131822278;
    public static int HY_ShowHide = 2131822279;
    public static int HY_ShowScene = 2131822280;
    public static int HY_SignalTitle = 2131822281;
    public static int HY_SingUp = 2131822282;
    public static int HY_SingleClick = 2131822283;
    public static int HY_SingleClickFunction = 2131822284;
    public static int HY_SingleDevice = 2131822285;
    public static int HY_Small = 2131822286;
    public static int HY_SoftOff = 2131822287;
    public static int HY_SoftOn = 2131822288;
    public static int HY_SoftVersion = 2131822289;
    public static int HY_SolarCell = 2131822290;
    public static int HY_SomeTimeExitManual = 2131822291;
    public static int HY_Speed = 2131822292;
    public static int HY_Start = 2131822293;
    public static int HY_StartBatchSetting = 2131822294;
    public static int HY_StartConfig = 2131822295;
    public static int HY_StartReplace = 2131822296;
    public static int HY_StartResetting = 2131822297;
    public static int HY_StartRestore = 2131822298;
    public static int HY_StartingOTA = 2131822299;
    public static int HY_Status = 2131822300;
    public static int HY_StayOFF = 2131822301;
    public static int HY_StopConfig = 2131822302;
    public static int HY_StopLuxConfig = 2131822303;
    public static int HY_Strategy = 2131822304;
    public static int HY_StrategyGroup = 2131822305;
    public static int HY_StrategyGroupInfo = 2131822306;
    public static int HY_StrategyGroupItem = 2131822307;
    public static int HY_SubUser = 2131822308;
    public static int HY_SubareaControl = 2131822309;
    public static int HY_SubareaType = 2131822310;
    public static int HY_Success = 2131822311;
    public static int HY_Suggest = 2131822312;
    public static int HY_Sun = 2131822313;
    public static int HY_SunTimeLightScene = 2131822314;
    public static int HY_SunTimeManager = 2131822315;
    public static int HY_SunTimeScene = 2131822316;
    public static int HY_SunTimeSync = 2131822317;
    public static int HY_Sunrise = 2131822318;
    public static int HY_Sunset = 2131822319;
    public static int HY_Sync = 2131822320;
    public static int HY_SyncAll = 2131822321;
    public static int HY_SyncFail = 2131822322;
    public static int HY_SyncFailPullRetyr = 2131822323;
    public static int HY_SyncFailRetry = 2131822324;
    public static int HY_SyncSuccess = 2131822325;
    public static int HY_SyncToGateway = 2131822326;
    public static int HY_Syncing = 2131822327;
    public static int HY_SystemTime = 2131822328;
    public static int HY_T1Scene = 2131822329;
    public static int HY_T1Scene1 = 2131822330;
    public static int HY_T1Scene2 = 2131822331;
    public static int HY_T1SceneForProfile = 2131822332;
    public static int HY_T1Setting = 2131822333;
    public static int HY_T1SoftOff = 2131822334;
    public static int HY_T1SoftOn = 2131822335;
    public static int HY_T1Time = 2131822336;
    public static int HY_T2Scene = 2131822337;
    public static int HY_T2Scene1 = 2131822338;
    public static int HY_T2Scene2 = 2131822339;
    public static int HY_T2SceneForProfile = 2131822340;
    public static int HY_T2Setting = 2131822341;
    public static int HY_T2Time = 2131822342;
    public static int HY_TailDim = 2131822343;
    public static int HY_TakePhoto = 2131822344;
    public static int HY_TargetLuxLevel = 2131822345;
    public static int HY_TaskName = 2131822346;
    public static int HY_TaskNameEmptyInfo = 2131822347;
    public static int HY_TaskOutput = 2131822348;
    public static int HY_TaskOutputInfo = 2131822349;
    public static int HY_Terms = 2131822350;
    public static int HY_TermsNotCheckInfo = 2131822351;
    public static int HY_Test = 2131822352;
    public static int HY_TestAverageTTL = 2131822353;
    public static int HY_TestMaybeLost = 2131822354;
    public static int HY_TestMotionSensor = 2131822355;
    public static int HY_TestMotionSensorComplete = 2131822356;
    public static int HY_TestMotionSensorCountDownInfo = 2131822357;
    public static int HY_TestMotionSensorEmptyInfo = 2131822358;
    public static int HY_TestMotionSensorEndTime = 2131822359;
    public static int HY_TestMotionSensorEndVoice = 2131822360;
    public static int HY_TestMotionSensorFailCount = 2131822361;
    public static int HY_TestMotionSensorHistory = 2131822362;
    public static int HY_TestMotionSensorInfo = 2131822363;
    public static int HY_TestMotionSensorNotActive = 2131822364;
    public static int HY_TestMotionSensorReadyTime = 2131822365;
    public static int HY_TestMotionSensorSearchCount = 2131822366;
    public static int HY_TestMotionSensorSelectSensor = 2131822367;
    public static int HY_TestMotionSensorSelfActiveCount = 2131822368;
    public static int HY_TestMotionSensorSelfActiveCountAll = 2131822369;
    public static int HY_TestMotionSensorStartNew = 2131822370;
    public static int HY_TestMotionSensorStartTime = 2131822371;
    public static int HY_TestMotionSensorTestTime = 2131822372;
    public static int HY_TestSuccessRate = 2131822373;
    public static int HY_TestTTL = 2131822374;
    public static int HY_ThisTimeNotNotice = 2131822375;
    public static int HY_Thu = 2131822376;
    public static int HY_Time = 2131822377;
    public static int HY_TimeManager = 2131822378;
    public static int HY_TimeSetting = 2131822379;
    public static int HY_TimeSync = 2131822380;
    public static int HY_TimeZone = 2131822381;
    public static int HY_TimesScene = 2131822382;
    public static int HY_ToCloseFlash = 2131822383;
    public static int HY_ToOpenFlash = 2131822384;
    public static int HY_ToRestart = 2131822385;
    public static int HY_ToScan = 2131822386;
    public static int HY_Today = 2131822387;
    public static int HY_TotalElectricSaved = 2131822388;
    public static int HY_TotalElectricUsed = 2131822389;
    public static int HY_TotalPeopleAtZone = 2131822390;
    public static int HY_TotalPeopleAtZoneInfo = 2131822391;
    public static int HY_Transfer = 2131822392;
    public static int HY_TransferNetworkInfo = 2131822393;
    public static int HY_TransferOwnership = 2131822394;
    public static int HY_Trigger = 2131822395;
    public static int HY_TryAgain = 2131822396;
    public static int HY_TrySetting = 2131822397;
    public static int HY_Tue = 2131822398;
    public static int HY_TwoButtonType = 2131822399;
    public static int HY_UnknownNetwork = 2131822400;
    public static int HY_UnknownNetworkDevice = 2131822401;
    public static int HY_UnknownStatus = 2131822402;
    public static int HY_UnknownType = 2131822403;
    public static int HY_UnsupportedBindInfo = 2131822404;
    public static int HY_Update = 2131822405;
    public static int HY_UpdateOTAFail = 2131822406;
    public static int HY_UpdateOTAInfo = 2131822407;
    public static int HY_UpdateTo = 2131822408;
    public static int HY_UploadingOTA = 2131822409;
    public static int HY_UseCameraAdd = 2131822410;
    public static int HY_UseCameraAddInfo = 2131822411;
    public static int HY_UseExternSensor = 2131822412;
    public static int HY_UseNFCAdd = 2131822413;
    public static int HY_UseNFCAddInfo = 2131822414;
    public static int HY_UseSelfSensor = 2131822415;
    public static int HY_UsedNotEdit = 2131822416;
    public static int HY_UserName = 2131822417;
    public static int HY_UserSetting = 2131822418;
    public static int HY_UserTypeForNetwork = 2131822419;
    public static int HY_Users = 2131822420;
    public static int HY_VirtualNodeAdd = 2131822421;
    public static int HY_VirtualNodeBind = 2131822422;
    public static int HY_VirtualNodeBindAdd = 2131822423;
    public static int HY_VirtualNodeBinding = 2131822424;
    public static int HY_VirtualNodeChangeType = 2131822425;
    public static int HY_VirtualNodeDelete = 2131822426;
    public static int HY_VirtualNodeDeleteInfo = 2131822427;
    public static int HY_VirtualNodeNotBind = 2131822428;
    public static int HY_VirtualNodeNotBindInfo = 2131822429;
    public static int HY_VirtualNodePreBind = 2131822430;
    public static int HY_VirtualNodePreBindAlert = 2131822431;
    public static int HY_VirtualNodePreBindInfo = 2131822432;
    public static int HY_VirtualNodePreBindNewNode = 2131822433;
    public static int HY_VirtualNodePreBindReplaceName = 2131822434;
    public static int HY_VirtualNodePreBindVirtualNode = 2131822435;
    public static int HY_VirtualNodePreBindVirtualNodeInfo = 2131822436;
    public static int HY_VirtualNodeSelectBind = 2131822437;
    public static int HY_VirtualNodeSelectBindAlert = 2131822438;
    public static int HY_VirtualNodeSelectType = 2131822439;
    public static int HY_Voice = 2131822440;
    public static int HY_Warning = 2131822441;
    public static int HY_Wed = 2131822442;
    public static int HY_Week = 2131822443;
    public static int HY_Weekend = 2131822444;
    public static int HY_WifiAccount = 2131822445;
    public static int HY_WifiNetSet = 2131822446;
    public static int HY_WifiNoneAccount = 2131822447;
    public static int HY_WifiNonePassword = 2131822448;
    public static int HY_WifiPasswordError = 2131822449;
    public static int HY_WiredNetIP = 2131822450;
    public static int HY_WiredNetSet = 2131822451;
    public static int HY_WorkDay = 2131822452;
    public static int HY_YESAuthorityTime = 2131822453;
    public static int HY_Year = 2131822454;
    public static int HY_ZoneList = 2131822455;
    public static int HY_ZoneOfTheDevice = 2131822456;
    public static int HY_classroom = 2131822457;
    public static int HY_classroom2 = 2131822458;
    public static int HY_hallwayRoom = 2131822459;
    public static int HY_nursingHome = 2131822460;
    public static int HY_officeRoom = 2131822461;
    public static int HY_officeRoom2 = 2131822462;
    public static int HY_other = 2131822463;
    public static int HY_storage = 2131822464;
    public static int HY_storage2 = 2131822465;
    public static int base_url = 2131822498;
    public static int my_app_name = 2131822628;
  }

  public static final class style {
    private style() {}

    public static int AppTheme_NoActionBar = 2131886092;
    public static int BaseDialog = 2131886313;
    public static int BottomSheetDialogAnimation = 2131886314;
    public static int BottomSheetDialogTheme = 2131886315;
    public static int ConnectDialog = 2131886320;
    public static int HttpRequestStyle = 2131886322;
    public static int NumButton = 2131886333;
    public static int SplashActivityTheme = 2131886388;
    public static int SwitchButtonStyle = 2131886389;
    public static int btn_gray_circular = 2131886823;
    public static int btn_theme = 2131886824;
    public static int btn_theme_2 = 2131886825;
    public static int btn_theme_d = 2131886826;
    public static int cctSeekBar = 2131886827;
    public static int centreScreenCctSeekBar = 2131886828;
    public static int centreScreenLightSeekBar = 2131886829;
    public static int go_next = 2131886831;
    public static int gray_line = 2131886832;
    public static int gray_line_vertical = 2131886833;
    public static int lightSeekBar = 2131886834;
    public static int on_off_centre_screen_check_box = 2131886835;
    public static int on_off_centre_screen_check_box_light = 2131886836;
    public static int on_off_image_check_box = 2131886837;
    public static int theme_image_check_box = 2131886840;
    public static int theme_image_check_box_gone = 2131886841;
    public static int title_text = 2131886842;
  }

  public static final class styleable {
    private styleable() {}

    public static int ChromaPickerView_axisPaddingBottom = 0;
    public static int ChromaPickerView_axisPaddingLeft = 1;
    public static int ChromaPickerView_axisPaddingRight = 2;
    public static int ChromaPickerView_axisPaddingTop = 3;
    public static int ChromaPickerView_markerColor = 4;
    public static int ChromaPickerView_markerRadius = 5;
    public static int CircleProgressView_cpv_progress = 0;
    public static int CircleProgressView_maxProgress = 1;
    public static int CircleProgressView_progress_bg_color = 2;
    public static int CircleProgressView_progress_breadth = 3;
    public static int CircleProgressView_progress_color = 4;
    public static int IconTextInfoSwitchLL_itisll_icon = 0;
    public static int IconTextInfoSwitchLL_itisll_info = 1;
    public static int IconTextInfoSwitchLL_itisll_text = 2;
    public static int IconTextLinearLayout_itll_content_text = 0;
    public static int IconTextLinearLayout_itll_icon = 1;
    public static int IconTextLinearLayout_itll_icon_size = 2;
    public static int IconTextLinearLayout_itll_info = 3;
    public static int IconTextLinearLayout_itll_is_input_dialog = 4;
    public static int IconTextLinearLayout_itll_is_only_number_input_dialog = 5;
    public static int IconTextLinearLayout_itll_ok_str = 6;
    public static int IconTextLinearLayout_itll_text = 7;
    public static int ImageCheckBox_checked = 0;
    public static int ImageCheckBox_checked_src = 1;
    public static int ImageCheckBox_un_checked_src = 2;
    public static int ImageSpinnerLL_isll_icon = 0;
    public static int InfoTextLL_infotll_info = 0;
    public static int InfoTextLL_infotll_text = 1;
    public static int InfoTextLL_infotll_text_bold = 2;
    public static int InterceptTouchLL_intercept_color = 0;
    public static int InterceptTouchLL_intercept_drawable = 1;
    public static int LineChartView_lcv_line_color = 0;
    public static int LineChartView_lcv_line_width = 1;
    public static int LineChartView_lcv_normal_point_color = 2;
    public static int LineChartView_lcv_normal_point_radius = 3;
    public static int LineChartView_lcv_select_point_color = 4;
    public static int LineChartView_lcv_select_point_radius = 5;
    public static int LineChartView_lcv_x_all_value = 6;
    public static int LineChartView_lcv_x_text_size = 7;
    public static int LineChartView_lcv_x_unit_num = 8;
    public static int LineChartView_lcv_x_unit_num_interval = 9;
    public static int LineChartView_lcv_x_unit_str = 10;
    public static int LineChartView_lcv_y_max = 11;
    public static int LineChartView_lcv_y_min = 12;
    public static int LineChartView_lcv_y_text_size = 13;
    public static int LineChartView_lcv_y_unit_num = 14;
    public static int LineChartView_lcv_y_unit_str = 15;
    public static int LineChartView_lcv_y_unit_str_right = 16;
    public static int SearchInputBoxLL_search_input_hint = 0;
    public static int SubTextAddLinearLayout_info_text = 0;
    public static int SubTextAddLinearLayout_max = 1;
    public static int SubTextAddLinearLayout_min = 2;
    public static int SubTextAddLinearLayout_progress = 3;
    public static int SubTextAddLinearLayout_scale = 4;
    public static int SubTextAddLinearLayout_scale_time = 5;
    public static int SubTextAddLinearLayout_show_text = 6;
    public static int SubTextAddLinearLayout_title = 7;
    public static int SubTextAddLinearLayout_unit = 8;
    public static int TextContentTextLL_tctll_content_text = 0;
    public static int TextContentTextLL_tctll_info = 1;
    public static int TextContentTextLL_tctll_is_input_dialog = 2;
    public static int TextContentTextLL_tctll_is_only_number_input_dialog = 3;
    public static int TextContentTextLL_tctll_is_show_right_image = 4;
    public static int TextContentTextLL_tctll_ok_str = 5;
    public static int TextContentTextLL_tctll_text = 6;
    public static int TextSeekBarLL_tsbll_content = 0;
    public static int TextSeekBarLL_tsbll_content_unit = 1;
    public static int TextSeekBarLL_tsbll_enable = 2;
    public static int TextSeekBarLL_tsbll_info = 3;
    public static int TextSeekBarLL_tsbll_max = 4;
    public static int TextSeekBarLL_tsbll_max_text = 5;
    public static int TextSeekBarLL_tsbll_min = 6;
    public static int TextSeekBarLL_tsbll_multiple = 7;
    public static int TextSeekBarLL_tsbll_progress = 8;
    public static int TextSeekBarLL_tsbll_progress_max = 9;
    public static int TextSeekBarLL_tsbll_progress_min = 10;
    public static int TextSeekBarLL_tsbll_progress_thumb_color = 11;
    public static int TextSeekBarLL_tsbll_progress_track_color = 12;
    public static int TextSeekBarLL_tsbll_scale = 13;
    public static int TextSeekBarLL_tsbll_time_point = 14;
    public static int TextSeekBarLL_tsbll_time_use_array_str = 15;
    public static int TextSeekBarLL_tsbll_title = 16;
    public static int TextSeekBarLL_tsbll_value_array = 17;
    public static int TextSeekBarLL_tsbll_zero_text = 18;
    public static int TextSelectLL_ts_check = 0;
    public static int TextSelectLL_ts_check_color = 1;
    public static int TextSelectLL_ts_title = 2;
    public static int TextSelectLL_ts_un_check_color = 3;
    public static int TextSpinnerLL_tsll_info = 0;
    public static int TextSpinnerLL_tsll_text = 1;
    public static int TextSpinnerLL_tsll_use_vertical = 2;
    public static int TextSwitchLL_textsll_info = 0;
    public static int TextSwitchLL_tsll_check = 1;
    public static int TextSwitchLL_tsll_check_text = 2;
    public static int TextSwitchLL_tsll_title = 3;
    public static int TextSwitchLL_tsll_un_check_text = 4;
    public static int TipChatBg_tcbtvll_bg_mode = 0;
    public static int TipChatBg_tcbtvll_layout_gravity = 1;
    public static int TipChatBg_tcbtvll_text = 2;
    public static int YellowClearEditText_android_enabled = 0;
    public static int YellowClearEditText_android_hint = 1;
    public static int YellowClearEditText_android_inputType = 2;
    public static int[] ChromaPickerView = new int[]{2130968643, 2130968644, 2130968645, 2130968646, 2130969235, 2130969236};
    public static int[] CircleProgressView = new int[]{2130968844, 2130969273, 2130969406, 2130969407, 2130969408};
    public static int[] IconTextInfoSwitchLL = new int[]{2130969108, 2130969109, 2130969110};
    public static int[] IconTextLinearLayout = new int[]{2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118};
    public static int[] ImageCheckBox = new int[]{2130968725, 2130968735, 2130969784};
    public static int[] ImageSpinnerLL = new int[]{2130969083};
    public static int[] InfoTextLL = new int[]{2130969035, 2130969036, 2130969037};
    public static int[] InterceptTouchLL = new int[]{2130969041, 2130969042};
    public static int[] LineChartView = new int[]{2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211};
    public static int[] SearchInputBoxLL = new int[]{2130969458};
    public static int[] SubTextAddLinearLayout = new int[]{2130969034, 2130969265, 2130969285, 2130969403, 2130969448, 2130969450, 2130969485, 2130969697, 2130969785};
    public static int[] TextContentTextLL = new int[]{2130969632, 2130969633, 2130969634, 2130969635, 2130969636, 2130969637, 2130969638};
    public static int[] TextSeekBarLL = new int[]{2130969741, 2130969742, 2130969743, 2130969744, 2130969745, 2130969746, 2130969747, 2130969748, 2130969749, 2130969750, 2130969751, 2130969752, 2130969753, 2130969754, 2130969755, 2130969756, 2130969757, 2130969758, 2130969759};
    public static int[] TextSelectLL = new int[]{2130969737, 2130969738, 2130969739, 2130969740};
    public static int[] TextSpinnerLL = new int[]{2130969762, 2130969763, 2130969766};
    public static int[] TextSwitchLL = new int[]{2130969672, 2130969760, 2130969761, 2130969764, 2130969765};
    public static int[] TipChatBg = new int[]{2130969629, 2130969630, 2130969631};
    public static int[] YellowClearEditText = new int[]{android.R.attr.enabled, android.R.attr.hint, android.R.attr.inputType};
  }

  public static final class xml {
    private xml() {}

    public static int file_paths = 2132017152;
    public static int nfc_tech_filter = 2132017153;
  }
}
