/*
 * Defines a flat table of 350 named int constants and nothing else: no methods, no instance
 * fields, no logic. Other code reads a value as IllustrationIds.name and passes the number on, so
 * the only contract here is which number each name maps to. Every field is static, final and
 * initialised with a literal, so each is a compile-time constant that javac copies into any class
 * that reads it; a changed value reaches such a class only after that class is recompiled. The
 * first 348 values form one unbroken ascending run, and the last two sit just past a gap of two
 * numbers.
 */
package app.resources5;

/**
 * Declared final, so it cannot be subclassed. With no explicit constructor Java supplies a public
 * no-argument one, but an instance carries no state, so all access goes through the static fields.
 * Every value here is distinct, so any of them can serve as a case label in the same switch;
 * giving two fields the same number would make such a switch fail to compile.
 */
public final class IllustrationIds {
  /**
   * Start of the consecutive run and the smallest value in the class. Each later field up to
   * ic_dig_workshop_tools_hero is exactly one more than the field declared before it. So a field's
   * value minus 2131886081 gives its zero-based place in the run; for ic_dig_bike_1_spot,
   * 2131886093 - 2131886081 = 12, which makes it the thirteenth field.
   */
  public final static int ic_dig_analyze_spot = 2131886081;

  public final static int ic_dig_apple_picking_hero = 2131886082;

  public final static int ic_dig_archeologist_dig_hero = 2131886083;

  public final static int ic_dig_artist_painter_hero = 2131886084;

  public final static int ic_dig_artist_painter_spot = 2131886085;

  public final static int ic_dig_artist_sculptor_spot = 2131886086;

  public final static int ic_dig_attention_knock_spot = 2131886087;

  public final static int ic_dig_attention_ring_spot = 2131886088;

  public final static int ic_dig_balance_woman_hero = 2131886089;

  public final static int ic_dig_balloon_gone_spot = 2131886090;

  public final static int ic_dig_balloon_pop_spot = 2131886091;

  public final static int ic_dig_baton_pass_hero = 2131886092;

  /**
   * Numbered siblings such as bike_1 and bike_2 are separate fields with adjacent values,
   * 2131886093 and 2131886094. Nothing links them but the name, and the class offers no lookup
   * from a digit to a field.
   */
  public final static int ic_dig_bike_1_spot = 2131886093;

  public final static int ic_dig_bike_2_spot = 2131886094;

  /**
   * A stem with both a _hero and a _spot field gets two independent constants, here 2131886095 and
   * 2131886096. The class provides no way to derive one from the other.
   */
  public final static int ic_dig_bike_courier_hero = 2131886095;

  public final static int ic_dig_bike_courier_spot = 2131886096;

  public final static int ic_dig_bike_shop_hero = 2131886097;

  public final static int ic_dig_bike_shop_spot = 2131886098;

  public final static int ic_dig_bird_perch_spot = 2131886099;

  public final static int ic_dig_birthday_picture_family_hero = 2131886100;

  public final static int ic_dig_bowl_empty_spot = 2131886101;

  public final static int ic_dig_box_empty_link_spot = 2131886102;

  public final static int ic_dig_box_empty_spot = 2131886103;

  public final static int ic_dig_bridge_hero = 2131886104;

  public final static int ic_dig_browser_extension_spot = 2131886105;

  public final static int ic_dig_browsing_supermarket_hero = 2131886106;

  public final static int ic_dig_building_office_spot = 2131886107;

  public final static int ic_dig_building_storefront_spot = 2131886108;

  public final static int ic_dig_building_tower_spot = 2131886109;

  public final static int ic_dig_bulletin_board_spot = 2131886110;

  public final static int ic_dig_calendar_1_spot = 2131886111;

  public final static int ic_dig_calendar_2_spot = 2131886112;

  public final static int ic_dig_capital_present_spot = 2131886113;

  public final static int ic_dig_celebration_balloons_spot = 2131886114;

  public final static int ic_dig_celebration_high_five_spot = 2131886115;

  public final static int ic_dig_celebration_spin_spot = 2131886116;

  public final static int ic_dig_checklist_nursery_hero = 2131886117;

  public final static int ic_dig_checklist_refrigerator_spot = 2131886118;

  public final static int ic_dig_checklist_whiteboard_spot = 2131886119;

  public final static int ic_dig_coffee_pour_spot = 2131886120;

  public final static int ic_dig_coffee_shop_hero = 2131886121;

  public final static int ic_dig_collaboration_conversation_spot = 2131886122;

  public final static int ic_dig_collaboration_diagram_1_spot = 2131886123;

  public final static int ic_dig_collaboration_diagram_2_spot = 2131886124;

  public final static int ic_dig_collaboration_presentation_spot = 2131886125;

  public final static int ic_dig_collaboration_remote_hero = 2131886126;

  public final static int ic_dig_collaboration_review_hero = 2131886127;

  public final static int ic_dig_collaboration_review_spot = 2131886128;

  public final static int ic_dig_collaboration_share_spot = 2131886129;

  public final static int ic_dig_collaboration_workshop_spot = 2131886130;

  public final static int ic_dig_community_garden_hero = 2131886131;

  public final static int ic_dig_community_garden_spot = 2131886132;

  public final static int ic_dig_conference_call_hero = 2131886133;

  public final static int ic_dig_confidential_signature_1_spot = 2131886134;

  public final static int ic_dig_confidential_signature_2_spot = 2131886135;

  public final static int ic_dig_construction_planning_hero = 2131886136;

  public final static int ic_dig_coupon_hero = 2131886137;

  public final static int ic_dig_coupon_spot = 2131886138;

  public final static int ic_dig_court_gavel_spot = 2131886139;

  public final static int ic_dig_courtroom_hero = 2131886140;

  public final static int ic_dig_credit_card_1_spot = 2131886141;

  public final static int ic_dig_credit_card_2_spot = 2131886142;

  public final static int ic_dig_crystal_ball_hero = 2131886143;

  public final static int ic_dig_deal_close_spot = 2131886144;

  public final static int ic_dig_delivery_truck_hero = 2131886145;

  public final static int ic_dig_desk_laptop_hero = 2131886146;

  public final static int ic_dig_desk_notebook_hero = 2131886147;

  public final static int ic_dig_developer_desk_1_hero = 2131886148;

  public final static int ic_dig_developer_desk_2_hero = 2131886149;

  /**
   * Values follow declaration order, not the digits in a name. The _2 and _3 variants come first,
   * at 2131886150 and 2131886151, and the unnumbered ic_dig_developer_esignature_hero follows at
   * 2131886152.
   */
  public final static int ic_dig_developer_esignature_2_hero = 2131886150;

  public final static int ic_dig_developer_esignature_3_hero = 2131886151;

  public final static int ic_dig_developer_esignature_hero = 2131886152;

  public final static int ic_dig_device_hero = 2131886153;

  public final static int ic_dig_device_home_office_hero = 2131886154;

  public final static int ic_dig_device_install_hero = 2131886155;

  public final static int ic_dig_device_install_spot = 2131886156;

  public final static int ic_dig_devices_couch_hero = 2131886157;

  public final static int ic_dig_devices_couch_spot = 2131886158;

  public final static int ic_dig_devices_room_spot = 2131886159;

  public final static int ic_dig_document_pile_hero = 2131886160;

  public final static int ic_dig_document_vault_spot = 2131886161;

  public final static int ic_dig_dog_digs_spot = 2131886162;

  public final static int ic_dig_door_away_spot = 2131886163;

  public final static int ic_dig_door_welcome_spot = 2131886164;

  public final static int ic_dig_empty_conference_room_spot = 2131886165;

  public final static int ic_dig_empty_file_cabinet_spot = 2131886166;

  public final static int ic_dig_empty_table_spot = 2131886167;

  public final static int ic_dig_empty_tray_spot = 2131886168;

  public final static int ic_dig_envelope_bird_spot = 2131886169;

  public final static int ic_dig_envelope_check_spot = 2131886170;

  public final static int ic_dig_envelope_hold_spot = 2131886171;

  public final static int ic_dig_envelope_mug_spot = 2131886172;

  public final static int ic_dig_envelope_open_spot = 2131886173;

  public final static int ic_dig_esignature_laptop_hero = 2131886174;

  public final static int ic_dig_esignature_template_hero = 2131886175;

  public final static int ic_dig_esignature_template_spot = 2131886176;

  public final static int ic_dig_file_folders_spot = 2131886177;

  public final static int ic_dig_file_organizer_spot = 2131886178;

  public final static int ic_dig_file_storage_spot = 2131886179;

  public final static int ic_dig_files_old_1_spot = 2131886180;

  public final static int ic_dig_files_old_2_spot = 2131886181;

  public final static int ic_dig_fingerprint_scanner_hero = 2131886182;

  public final static int ic_dig_fingerprint_scanner_spot = 2131886183;

  public final static int ic_dig_full_file_cabinet_spot = 2131886184;

  public final static int ic_dig_funding_note_spot = 2131886185;

  public final static int ic_dig_give_box_spot = 2131886186;

  public final static int ic_dig_give_flowers_spot = 2131886187;

  public final static int ic_dig_give_key_spot = 2131886188;

  public final static int ic_dig_group_huddle_hero = 2131886189;

  public final static int ic_dig_group_picnic_spot = 2131886190;

  public final static int ic_dig_group_pizza_party_spot = 2131886191;

  public final static int ic_dig_handshake_interview_hero = 2131886192;

  public final static int ic_dig_handshake_interview_spot = 2131886193;

  public final static int ic_dig_healthcare_doctor_hero = 2131886194;

  public final static int ic_dig_healthcare_doctor_spot = 2131886195;

  public final static int ic_dig_healthcare_therapist_hero = 2131886196;

  public final static int ic_dig_healthcare_therapist_spot = 2131886197;

  public final static int ic_dig_home_meditation_hero = 2131886198;

  public final static int ic_dig_home_office_hero = 2131886199;

  public final static int ic_dig_hospital_reception_hero = 2131886200;

  public final static int ic_dig_hospital_reception_spot = 2131886201;

  /**
   * Paired names such as hourglass_empty and hourglass_full are plain neighbouring constants,
   * 2131886202 and 2131886203. The class ties them together only by name and by adjacent value.
   */
  public final static int ic_dig_hourglass_empty_spot = 2131886202;

  public final static int ic_dig_hourglass_full_spot = 2131886203;

  public final static int ic_dig_house_family_spot = 2131886204;

  public final static int ic_dig_house_large_hero = 2131886205;

  public final static int ic_dig_house_large_spot = 2131886206;

  public final static int ic_dig_house_painting_hero = 2131886207;

  public final static int ic_dig_house_small_spot = 2131886208;

  public final static int ic_dig_hr_virtual_hero = 2131886209;

  public final static int ic_dig_hr_virtual_spot = 2131886210;

  public final static int ic_dig_image_choice_spot = 2131886211;

  public final static int ic_dig_insight_tracking_spot = 2131886212;

  public final static int ic_dig_insurance_agent_desk_hero = 2131886213;

  public final static int ic_dig_insurance_agent_desk_spot = 2131886214;

  public final static int ic_dig_insurance_agent_hero = 2131886215;

  public final static int ic_dig_insurance_agent_spot = 2131886216;

  public final static int ic_dig_interview_lineup_hero = 2131886217;

  public final static int ic_dig_interview_lineup_spot = 2131886218;

  public final static int ic_dig_ipad_esignature_hero = 2131886219;

  public final static int ic_dig_key_card_spot = 2131886220;

  public final static int ic_dig_key_necklace_spot = 2131886221;

  public final static int ic_dig_key_off_ring_spot = 2131886222;

  public final static int ic_dig_lake_reflection_hike_spot = 2131886223;

  public final static int ic_dig_laptop_work_spot = 2131886224;

  public final static int ic_dig_link_broken_spot = 2131886225;

  public final static int ic_dig_look_binoculars_spot = 2131886226;

  public final static int ic_dig_look_magnifying_glass_spot = 2131886227;

  public final static int ic_dig_look_microscope_spot = 2131886228;

  public final static int ic_dig_look_under_table_spot = 2131886229;

  public final static int ic_dig_look_view_spot = 2131886230;

  public final static int ic_dig_meeting_agenda_spot = 2131886231;

  public final static int ic_dig_meeting_cancel_spot = 2131886232;

  public final static int ic_dig_moving_boxes_hero = 2131886233;

  public final static int ic_dig_new_belt_spot = 2131886234;

  public final static int ic_dig_new_hat_spot = 2131886235;

  public final static int ic_dig_new_shell_spot = 2131886236;

  public final static int ic_dig_newton_cradle_spot = 2131886237;

  public final static int ic_dig_notebook_scribble_spot = 2131886238;

  public final static int ic_dig_ocean_cargo_ship_hero = 2131886239;

  public final static int ic_dig_ocean_cargo_ship_spot = 2131886240;

  public final static int ic_dig_ocean_sunset_sail_spot = 2131886241;

  public final static int ic_dig_office_fax_hero = 2131886242;

  public final static int ic_dig_office_fax_spot = 2131886243;

  public final static int ic_dig_office_light_off_hero = 2131886244;

  public final static int ic_dig_on_demand_business_hero = 2131886245;

  public final static int ic_dig_on_demand_business_spot = 2131886246;

  public final static int ic_dig_on_demand_warehouse_hero = 2131886247;

  public final static int ic_dig_on_demand_warehouse_spot = 2131886248;

  public final static int ic_dig_open_barrier_spot = 2131886249;

  public final static int ic_dig_open_package_spot = 2131886250;

  public final static int ic_dig_open_rope_spot = 2131886251;

  public final static int ic_dig_open_treasure_spot = 2131886252;

  public final static int ic_dig_orchestra_hero = 2131886253;

  public final static int ic_dig_outdoor_signing_hero = 2131886254;

  /**
   * Mid-run check of the offset rule: 2131886255 - 2131886081 = 174, so the _1 field is the 175th
   * in the run, and its _2 sibling follows at 175.
   */
  public final static int ic_dig_overflowing_file_cabinet_1_spot = 2131886255;

  public final static int ic_dig_overflowing_file_cabinet_2_spot = 2131886256;

  public final static int ic_dig_page_gone_spot = 2131886257;

  public final static int ic_dig_paper_airplane_spot = 2131886258;

  public final static int ic_dig_passcode_lock_spot = 2131886259;

  public final static int ic_dig_password_pin_spot = 2131886260;

  public final static int ic_dig_password_spot = 2131886261;

  public final static int ic_dig_peaceful_fishing_spot = 2131886262;

  public final static int ic_dig_peaceful_float_spot = 2131886263;

  public final static int ic_dig_peaceful_gardening_hero = 2131886264;

  public final static int ic_dig_peaceful_hammock_spot = 2131886265;

  public final static int ic_dig_peaceful_plants_spot = 2131886266;

  public final static int ic_dig_person_relaxed_spot = 2131886267;

  public final static int ic_dig_phone_checkmark_spot = 2131886268;

  public final static int ic_dig_phone_picture_barcode_spot = 2131886269;

  public final static int ic_dig_phone_picture_family_hero = 2131886270;

  public final static int ic_dig_phone_picture_family_spot = 2131886271;

  public final static int ic_dig_phone_picture_friends_hero = 2131886272;

  public final static int ic_dig_phone_picture_grid_spot = 2131886273;

  public final static int ic_dig_phone_picture_sketch_spot = 2131886274;

  public final static int ic_dig_picture_attach_spot = 2131886275;

  public final static int ic_dig_picture_hang_1_spot = 2131886276;

  public final static int ic_dig_picture_hang_2_spot = 2131886277;

  public final static int ic_dig_powerstrip_spot = 2131886278;

  /**
   * Another offset check: 2131886279 - 2131886081 = 198, placing this field 199th. The _spot field
   * with the same stem follows at 2131886280.
   */
  public final static int ic_dig_procurement_shipping_container_hero = 2131886279;

  public final static int ic_dig_procurement_shipping_container_spot = 2131886280;

  public final static int ic_dig_procurement_small_business_hero = 2131886281;

  public final static int ic_dig_procurement_small_business_spot = 2131886282;

  public final static int ic_dig_puzzle_connection_spot = 2131886283;

  public final static int ic_dig_real_estate_buyer_hero = 2131886284;

  public final static int ic_dig_real_estate_buyer_spot = 2131886285;

  public final static int ic_dig_real_estate_sign_hero = 2131886286;

  public final static int ic_dig_real_estate_sign_spot = 2131886287;

  public final static int ic_dig_realtor_hero = 2131886288;

  public final static int ic_dig_realtor_spot = 2131886289;

  public final static int ic_dig_receipts_spot = 2131886290;

  public final static int ic_dig_receive_fax_hero = 2131886291;

  public final static int ic_dig_receive_fax_spot = 2131886292;

  public final static int ic_dig_relaxed_working_from_home_hero = 2131886293;

  public final static int ic_dig_remote_outside_working_hero = 2131886294;

  public final static int ic_dig_remote_work_hero = 2131886295;

  public final static int ic_dig_roadblock_hero = 2131886296;

  public final static int ic_dig_rocket_launch_spot = 2131886297;

  public final static int ic_dig_rocket_spot = 2131886298;

  public final static int ic_dig_runner_finish_spot = 2131886299;

  public final static int ic_dig_runner_start_spot = 2131886300;

  public final static int ic_dig_scales_of_justice_spot = 2131886301;

  public final static int ic_dig_scan_hero = 2131886302;

  public final static int ic_dig_scissors_fabric_spot = 2131886303;

  public final static int ic_dig_scissors_film_spot = 2131886304;

  public final static int ic_dig_scuba_diver_spot = 2131886305;

  public final static int ic_dig_seat_empty_spot = 2131886306;

  public final static int ic_dig_secure_document_share_spot = 2131886307;

  public final static int ic_dig_security_archive_hero = 2131886308;

  public final static int ic_dig_security_archive_spot = 2131886309;

  public final static int ic_dig_security_camera_weather_hero = 2131886310;

  public final static int ic_dig_security_camera_weather_spot = 2131886311;

  public final static int ic_dig_security_display_case_hero = 2131886312;

  public final static int ic_dig_security_display_case_spot = 2131886313;

  public final static int ic_dig_send_receive_fax_hero = 2131886314;

  public final static int ic_dig_send_receive_fax_spot = 2131886315;

  public final static int ic_dig_share_hero = 2131886316;

  public final static int ic_dig_share_idea_hero = 2131886317;

  public final static int ic_dig_share_idea_spot = 2131886318;

  public final static int ic_dig_sharing_box_spot = 2131886319;

  public final static int ic_dig_shelf_books_spot = 2131886320;

  public final static int ic_dig_shelf_empty_spot = 2131886321;

  public final static int ic_dig_shelf_media_spot = 2131886322;

  public final static int ic_dig_side_mirror_view_hero = 2131886323;

  public final static int ic_dig_sign_hero = 2131886324;

  public final static int ic_dig_signature_desktop_hero = 2131886325;

  public final static int ic_dig_signature_digital_hands_spot = 2131886326;

  public final static int ic_dig_signature_digital_hero = 2131886327;

  public final static int ic_dig_signature_digital_spot = 2131886328;

  public final static int ic_dig_signature_paper_hero = 2131886329;

  public final static int ic_dig_signature_paper_spot = 2131886330;

  public final static int ic_dig_signing_esignature_spot = 2131886331;

  public final static int ic_dig_sleeping_dog_spot = 2131886332;

  public final static int ic_dig_sports_stadium_hero = 2131886333;

  public final static int ic_dig_star_stickers_spot = 2131886334;

  public final static int ic_dig_startup_idea_spot = 2131886335;

  public final static int ic_dig_stationary_bike_hero = 2131886336;

  public final static int ic_dig_storage_empty_spot = 2131886337;

  /**
   * Hero and spot fields for the numbered students stems interleave: 1_hero is 2131886338, 1_spot
   * is 2131886339, 2_hero is 2131886340 and 2_spot is 2131886341. Stepping by one from 1_hero
   * therefore alternates between the two suffixes rather than moving through one kind.
   */
  public final static int ic_dig_students_1_hero = 2131886338;

  public final static int ic_dig_students_1_spot = 2131886339;

  public final static int ic_dig_students_2_hero = 2131886340;

  public final static int ic_dig_students_2_spot = 2131886341;

  public final static int ic_dig_study_book_spot = 2131886342;

  public final static int ic_dig_study_group_hero = 2131886343;

  public final static int ic_dig_supreme_court_hero = 2131886344;

  public final static int ic_dig_tablet_presentation_spot = 2131886345;

  public final static int ic_dig_target_miss_spot = 2131886346;

  public final static int ic_dig_team_ants_spot = 2131886347;

  public final static int ic_dig_team_bikers_spot = 2131886348;

  public final static int ic_dig_team_cheerleaders_spot = 2131886349;

  public final static int ic_dig_team_dodgeball_spot = 2131886350;

  public final static int ic_dig_team_esignature_hero = 2131886351;

  public final static int ic_dig_team_filmmakers_hero = 2131886352;

  public final static int ic_dig_team_filmmakers_spot = 2131886353;

  public final static int ic_dig_team_hands_hero = 2131886354;

  public final static int ic_dig_team_hike_hero = 2131886355;

  public final static int ic_dig_team_lift_hero = 2131886356;

  public final static int ic_dig_team_painters_1_spot = 2131886357;

  public final static int ic_dig_team_painters_2_spot = 2131886358;

  public final static int ic_dig_team_rowers_spot = 2131886359;

  public final static int ic_dig_team_skaters_spot = 2131886360;

  public final static int ic_dig_team_swimmers_spot = 2131886361;

  public final static int ic_dig_tech_data_center_hero = 2131886362;

  public final static int ic_dig_tech_data_center_spot = 2131886363;

  public final static int ic_dig_tech_laptop_hero = 2131886364;

  public final static int ic_dig_tech_laptop_spot = 2131886365;

  public final static int ic_dig_tech_research_lab_hero = 2131886366;

  public final static int ic_dig_tech_research_lab_spot = 2131886367;

  public final static int ic_dig_telescope_hero = 2131886368;

  public final static int ic_dig_telescope_spot = 2131886369;

  public final static int ic_dig_theatre_masks_spot = 2131886370;

  public final static int ic_dig_thinking_hero = 2131886371;

  public final static int ic_dig_toolbox_spot = 2131886372;

  public final static int ic_dig_tools_office_spot = 2131886373;

  public final static int ic_dig_tools_shop_spot = 2131886374;

  public final static int ic_dig_toss_wastebasket_hero = 2131886375;

  public final static int ic_dig_traffic_duck_crossing_spot = 2131886376;

  public final static int ic_dig_traffic_light_green_spot = 2131886377;

  public final static int ic_dig_traffic_road_blocked_spot = 2131886378;

  public final static int ic_dig_traffic_u_turn_spot = 2131886379;

  public final static int ic_dig_trash_empty_spot = 2131886380;

  public final static int ic_dig_trash_full_spot = 2131886381;

  public final static int ic_dig_travel_backpack_hero = 2131886382;

  public final static int ic_dig_travel_backpack_spot = 2131886383;

  public final static int ic_dig_travel_commute_spot = 2131886384;

  public final static int ic_dig_travel_hike_hero = 2131886385;

  public final static int ic_dig_travel_market_hero = 2131886386;

  public final static int ic_dig_travel_plane_spot = 2131886387;

  public final static int ic_dig_travel_scooter_hero = 2131886388;

  public final static int ic_dig_travel_van_hero = 2131886389;

  public final static int ic_dig_travel_van_spot = 2131886390;

  public final static int ic_dig_unplug_spot = 2131886391;

  public final static int ic_dig_van_cityscape_hero = 2131886392;

  public final static int ic_dig_vase_repair_hero = 2131886393;

  public final static int ic_dig_vault_hero = 2131886394;

  public final static int ic_dig_video_analytics_hero = 2131886395;

  public final static int ic_dig_video_call_collage_hero = 2131886396;

  public final static int ic_dig_video_editing_hero = 2131886397;

  public final static int ic_dig_video_stream_hero = 2131886398;

  public final static int ic_dig_virtual_toast_spot = 2131886399;

  public final static int ic_dig_vista_hero = 2131886400;

  public final static int ic_dig_warehouse_forklift_hero = 2131886401;

  public final static int ic_dig_warehouse_forklift_spot = 2131886402;

  public final static int ic_dig_water_cooler_hero = 2131886403;

  public final static int ic_dig_whiteboard_hero = 2131886404;

  public final static int ic_dig_work_cafe_1_spot = 2131886405;

  public final static int ic_dig_work_cafe_2_spot = 2131886406;

  public final static int ic_dig_work_desk_finished_spot = 2131886407;

  public final static int ic_dig_work_desk_headset_hero = 2131886408;

  public final static int ic_dig_work_desk_headset_spot = 2131886409;

  public final static int ic_dig_work_desk_mail_spot = 2131886410;

  public final static int ic_dig_work_desk_plant_hero = 2131886411;

  public final static int ic_dig_work_desk_plant_spot = 2131886412;

  public final static int ic_dig_work_desk_spot = 2131886413;

  public final static int ic_dig_work_desk_table_spot = 2131886414;

  public final static int ic_dig_work_desk_video_call_hero = 2131886415;

  public final static int ic_dig_work_desktop_spot = 2131886416;

  /**
   * The five work_from_home fields hold five consecutive values, 2131886417 through 2131886421.
   * Subtracting 2131886416 yields the digit in each name, for example 2131886419 - 2131886416 = 3.
   * This holds only because nothing is declared between them.
   */
  public final static int ic_dig_work_from_home_1_hero = 2131886417;

  public final static int ic_dig_work_from_home_2_hero = 2131886418;

  public final static int ic_dig_work_from_home_3_hero = 2131886419;

  public final static int ic_dig_work_from_home_4_hero = 2131886420;

  public final static int ic_dig_work_from_home_5_hero = 2131886421;

  public final static int ic_dig_work_mug_hero = 2131886422;

  public final static int ic_dig_work_mug_spot = 2131886423;

  public final static int ic_dig_work_outside_hero = 2131886424;

  public final static int ic_dig_worker_brick_spot = 2131886425;

  public final static int ic_dig_worker_cafe_hero = 2131886426;

  public final static int ic_dig_workshop_integration_hero = 2131886427;

  /**
   * Last field of the consecutive run. 2131886428 - 2131886081 = 347, so the run spans 348 values,
   * one for each of the 348 ic_dig_ declarations above.
   */
  public final static int ic_dig_workshop_tools_hero = 2131886428;

  /**
   * The sequence skips here: after 2131886428 the next value is 2131886431, so no field in this
   * class uses 2131886429 or 2131886430. A range test such as value >= 2131886081 && value <=
   * 2131886428 matches exactly the ic_dig_ fields and neither progressbar field.
   */
  public final static int progressbar_determinate = 2131886431;

  /**
   * One above progressbar_determinate, and the largest value in the class, 2131886432. These two
   * are the only fields outside the run and the only ones without the ic_dig_ prefix, bringing the
   * total to 350 constants.
   */
  public final static int progressbar_indeterminate = 2131886432;
}
