package com.lanlelix.sig;

/**
 * This file is one section of the generated resource-identifier class R. It holds a
 * nested id class with view identifiers, from iv_scan_dev_rssi through rv_push_click_multi_scene.
 * The other sections of R hold its remaining members.
 */
public final class R {
  public static final class id {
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
  }
}
