/*
 * Holds a table of named int values and no behaviour: there are no methods and no mutable state,
 * and nothing here looks a value up, checks it or resolves it. Callers read the static fields and
 * pass the numbers on. Values climb by exactly one in the same order as the field names sorted by
 * character code, starting at 2131886081 and ending at 2131886432, with 2131886430 held by no
 * field. Every field except onboarding_anim is a compile-time constant, so other classes hold a
 * copy of its number, while onboarding_anim is set by the static initializer and read through the
 * field.
 */
package app.drawables;

/**
 * Final and without a declared constructor, so Java supplies an implicit public no-argument one;
 * an instance would carry nothing, since every field is static. All 351 fields hold distinct
 * values, so an int taken from this class maps back to at most one name.
 */
public final class DigIllustrations {

  /**
   * Smallest value and the base of the sequence: each ic_dig_ field equals this number plus the
   * count of fields above it. For example, ic_dig_orchestra_hero has 172 fields above it and holds
   * 2131886081 + 172 = 2131886253. As a constant variable, its number is copied into any class
   * that reads it, so a changed value only reaches those classes once they are recompiled.
   */
  public static final int ic_dig_analyze_spot = 2131886081;

  public static final int ic_dig_apple_picking_hero = 2131886082;

  public static final int ic_dig_archeologist_dig_hero = 2131886083;

  /**
   * Names that differ only by the _hero or _spot ending sit next to each other, hero first because
   * 'h' sorts before 's'; here that gives 2131886084 and 2131886085.
   */
  public static final int ic_dig_artist_painter_hero = 2131886084;

  public static final int ic_dig_artist_painter_spot = 2131886085;

  public static final int ic_dig_artist_sculptor_spot = 2131886086;

  public static final int ic_dig_attention_knock_spot = 2131886087;

  /**
   * attention_knock precedes attention_ring ('k' before 'r'), giving 2131886087 then 2131886088;
   * placing a new name between them means renumbering every field below it to keep the one-step
   * sequence.
   */
  public static final int ic_dig_attention_ring_spot = 2131886088;

  public static final int ic_dig_balance_woman_hero = 2131886089;

  public static final int ic_dig_balloon_gone_spot = 2131886090;

  public static final int ic_dig_balloon_pop_spot = 2131886091;

  public static final int ic_dig_baton_pass_hero = 2131886092;

  /**
   * Here the numbered names come before longer words on the same stem, because digit characters
   * sort below lowercase letters: bike_1 (2131886093) and bike_2 (2131886094) precede bike_courier
   * (2131886095).
   */
  public static final int ic_dig_bike_1_spot = 2131886093;

  public static final int ic_dig_bike_2_spot = 2131886094;

  public static final int ic_dig_bike_courier_hero = 2131886095;

  public static final int ic_dig_bike_courier_spot = 2131886096;

  public static final int ic_dig_bike_shop_hero = 2131886097;

  public static final int ic_dig_bike_shop_spot = 2131886098;

  public static final int ic_dig_bird_perch_spot = 2131886099;

  /**
   * The underscore (code 0x5F) sorts below every lowercase letter, so bird_perch_spot comes before
   * birthday_picture_family_hero; the same rule explains several later orderings where a stem
   * followed by an underscore precedes a longer word sharing its prefix.
   */
  public static final int ic_dig_birthday_picture_family_hero = 2131886100;

  public static final int ic_dig_bowl_empty_spot = 2131886101;

  public static final int ic_dig_box_empty_link_spot = 2131886102;

  /**
   * box_empty_link_spot precedes box_empty_spot since 'l' sorts before 's' at the first differing
   * character, so the plainer name is not always first in its group.
   */
  public static final int ic_dig_box_empty_spot = 2131886103;

  public static final int ic_dig_bridge_hero = 2131886104;

  public static final int ic_dig_browser_extension_spot = 2131886105;

  public static final int ic_dig_browsing_supermarket_hero = 2131886106;

  public static final int ic_dig_building_office_spot = 2131886107;

  public static final int ic_dig_building_storefront_spot = 2131886108;

  public static final int ic_dig_building_tower_spot = 2131886109;

  public static final int ic_dig_bulletin_board_spot = 2131886110;

  public static final int ic_dig_calendar_1_spot = 2131886111;

  public static final int ic_dig_calendar_2_spot = 2131886112;

  public static final int ic_dig_capital_present_spot = 2131886113;

  public static final int ic_dig_celebration_balloons_spot = 2131886114;

  public static final int ic_dig_celebration_high_five_spot = 2131886115;

  public static final int ic_dig_celebration_spin_spot = 2131886116;

  public static final int ic_dig_checklist_nursery_hero = 2131886117;

  public static final int ic_dig_checklist_refrigerator_spot = 2131886118;

  public static final int ic_dig_checklist_whiteboard_spot = 2131886119;

  public static final int ic_dig_coffee_pour_spot = 2131886120;

  public static final int ic_dig_coffee_shop_hero = 2131886121;

  /**
   * The nine collaboration_ fields hold the contiguous run 2131886122 to 2131886130, and diagram_1
   * and diagram_2 stay adjacent inside that run.
   */
  public static final int ic_dig_collaboration_conversation_spot = 2131886122;

  public static final int ic_dig_collaboration_diagram_1_spot = 2131886123;

  public static final int ic_dig_collaboration_diagram_2_spot = 2131886124;

  public static final int ic_dig_collaboration_presentation_spot = 2131886125;

  public static final int ic_dig_collaboration_remote_hero = 2131886126;

  public static final int ic_dig_collaboration_review_hero = 2131886127;

  public static final int ic_dig_collaboration_review_spot = 2131886128;

  public static final int ic_dig_collaboration_share_spot = 2131886129;

  public static final int ic_dig_collaboration_workshop_spot = 2131886130;

  /**
   * community_garden sorts after every collaboration_ name because 'm' follows 'l' as the third
   * character after the shared 'co'.
   */
  public static final int ic_dig_community_garden_hero = 2131886131;

  public static final int ic_dig_community_garden_spot = 2131886132;

  public static final int ic_dig_conference_call_hero = 2131886133;

  public static final int ic_dig_confidential_signature_1_spot = 2131886134;

  public static final int ic_dig_confidential_signature_2_spot = 2131886135;

  public static final int ic_dig_construction_planning_hero = 2131886136;

  public static final int ic_dig_coupon_hero = 2131886137;

  public static final int ic_dig_coupon_spot = 2131886138;

  public static final int ic_dig_court_gavel_spot = 2131886139;

  public static final int ic_dig_courtroom_hero = 2131886140;

  /**
   * credit_card_1_spot and credit_card_2_spot hold 2131886141 and 2131886142; the number inside a
   * name follows the same character ordering as the rest, so _1 comes first.
   */
  public static final int ic_dig_credit_card_1_spot = 2131886141;

  public static final int ic_dig_credit_card_2_spot = 2131886142;

  public static final int ic_dig_crystal_ball_hero = 2131886143;

  public static final int ic_dig_deal_close_spot = 2131886144;

  public static final int ic_dig_delivery_truck_hero = 2131886145;

  public static final int ic_dig_desk_laptop_hero = 2131886146;

  public static final int ic_dig_desk_notebook_hero = 2131886147;

  public static final int ic_dig_developer_desk_1_hero = 2131886148;

  public static final int ic_dig_developer_desk_2_hero = 2131886149;

  public static final int ic_dig_developer_esignature_2_hero = 2131886150;

  public static final int ic_dig_developer_esignature_3_hero = 2131886151;

  /**
   * The unnumbered developer_esignature_hero comes after its _2 and _3 variants, not before them:
   * after 'esignature_', '2' and '3' sort below 'h'. Its value 2131886152 is the largest of the
   * three.
   */
  public static final int ic_dig_developer_esignature_hero = 2131886152;

  public static final int ic_dig_device_hero = 2131886153;

  /**
   * device_hero precedes device_home_office_hero because after 'device_h' the letter 'e' sorts
   * before 'o'.
   */
  public static final int ic_dig_device_home_office_hero = 2131886154;

  public static final int ic_dig_device_install_hero = 2131886155;

  public static final int ic_dig_device_install_spot = 2131886156;

  /**
   * devices_couch_hero follows device_install_spot since 'device_' sorts before 'devices', the
   * underscore being below 's'.
   */
  public static final int ic_dig_devices_couch_hero = 2131886157;

  public static final int ic_dig_devices_couch_spot = 2131886158;

  public static final int ic_dig_devices_room_spot = 2131886159;

  public static final int ic_dig_document_pile_hero = 2131886160;

  public static final int ic_dig_document_vault_spot = 2131886161;

  public static final int ic_dig_dog_digs_spot = 2131886162;

  public static final int ic_dig_door_away_spot = 2131886163;

  public static final int ic_dig_door_welcome_spot = 2131886164;

  public static final int ic_dig_empty_conference_room_spot = 2131886165;

  public static final int ic_dig_empty_file_cabinet_spot = 2131886166;

  public static final int ic_dig_empty_table_spot = 2131886167;

  public static final int ic_dig_empty_tray_spot = 2131886168;

  /**
   * The five envelope_ spots run 2131886169 to 2131886173 in the letter order bird, check, hold,
   * mug, open.
   */
  public static final int ic_dig_envelope_bird_spot = 2131886169;

  public static final int ic_dig_envelope_check_spot = 2131886170;

  public static final int ic_dig_envelope_hold_spot = 2131886171;

  public static final int ic_dig_envelope_mug_spot = 2131886172;

  public static final int ic_dig_envelope_open_spot = 2131886173;

  public static final int ic_dig_esignature_laptop_hero = 2131886174;

  public static final int ic_dig_esignature_template_hero = 2131886175;

  public static final int ic_dig_esignature_template_spot = 2131886176;

  public static final int ic_dig_file_folders_spot = 2131886177;

  public static final int ic_dig_file_organizer_spot = 2131886178;

  public static final int ic_dig_file_storage_spot = 2131886179;

  /**
   * files_old_1_spot lands after file_storage_spot for the same reason: 'file_' sorts before
   * 'files'. Its value is 2131886180, one past file_storage_spot.
   */
  public static final int ic_dig_files_old_1_spot = 2131886180;

  public static final int ic_dig_files_old_2_spot = 2131886181;

  public static final int ic_dig_fingerprint_scanner_hero = 2131886182;

  public static final int ic_dig_fingerprint_scanner_spot = 2131886183;

  public static final int ic_dig_full_file_cabinet_spot = 2131886184;

  public static final int ic_dig_funding_note_spot = 2131886185;

  public static final int ic_dig_give_box_spot = 2131886186;

  public static final int ic_dig_give_flowers_spot = 2131886187;

  public static final int ic_dig_give_key_spot = 2131886188;

  public static final int ic_dig_group_huddle_hero = 2131886189;

  public static final int ic_dig_group_picnic_spot = 2131886190;

  /**
   * group_picnic_spot precedes group_pizza_party_spot because 'c' sorts before 'z' after
   * 'group_pi'.
   */
  public static final int ic_dig_group_pizza_party_spot = 2131886191;

  public static final int ic_dig_handshake_interview_hero = 2131886192;

  public static final int ic_dig_handshake_interview_spot = 2131886193;

  public static final int ic_dig_healthcare_doctor_hero = 2131886194;

  public static final int ic_dig_healthcare_doctor_spot = 2131886195;

  public static final int ic_dig_healthcare_therapist_hero = 2131886196;

  public static final int ic_dig_healthcare_therapist_spot = 2131886197;

  public static final int ic_dig_home_meditation_hero = 2131886198;

  public static final int ic_dig_home_office_hero = 2131886199;

  public static final int ic_dig_hospital_reception_hero = 2131886200;

  public static final int ic_dig_hospital_reception_spot = 2131886201;

  public static final int ic_dig_hourglass_empty_spot = 2131886202;

  public static final int ic_dig_hourglass_full_spot = 2131886203;

  public static final int ic_dig_house_family_spot = 2131886204;

  public static final int ic_dig_house_large_hero = 2131886205;

  /**
   * Not every stem has both endings: house_large has a _hero and a _spot, while house_painting
   * appears only as _hero and house_small only as _spot, so a name built by swapping the ending
   * may match no field.
   */
  public static final int ic_dig_house_large_spot = 2131886206;

  public static final int ic_dig_house_painting_hero = 2131886207;

  public static final int ic_dig_house_small_spot = 2131886208;

  public static final int ic_dig_hr_virtual_hero = 2131886209;

  public static final int ic_dig_hr_virtual_spot = 2131886210;

  public static final int ic_dig_image_choice_spot = 2131886211;

  public static final int ic_dig_insight_tracking_spot = 2131886212;

  public static final int ic_dig_insurance_agent_desk_hero = 2131886213;

  public static final int ic_dig_insurance_agent_desk_spot = 2131886214;

  /**
   * insurance_agent_desk_hero and _spot sit before insurance_agent_hero because 'd' sorts before
   * 'h' after 'insurance_agent_', so the two insurance_agent pairs follow one another rather than
   * interleaving.
   */
  public static final int ic_dig_insurance_agent_hero = 2131886215;

  public static final int ic_dig_insurance_agent_spot = 2131886216;

  public static final int ic_dig_interview_lineup_hero = 2131886217;

  public static final int ic_dig_interview_lineup_spot = 2131886218;

  public static final int ic_dig_ipad_esignature_hero = 2131886219;

  public static final int ic_dig_key_card_spot = 2131886220;

  public static final int ic_dig_key_necklace_spot = 2131886221;

  public static final int ic_dig_key_off_ring_spot = 2131886222;

  public static final int ic_dig_lake_reflection_hike_spot = 2131886223;

  public static final int ic_dig_laptop_work_spot = 2131886224;

  public static final int ic_dig_link_broken_spot = 2131886225;

  public static final int ic_dig_look_binoculars_spot = 2131886226;

  public static final int ic_dig_look_magnifying_glass_spot = 2131886227;

  public static final int ic_dig_look_microscope_spot = 2131886228;

  public static final int ic_dig_look_under_table_spot = 2131886229;

  public static final int ic_dig_look_view_spot = 2131886230;

  public static final int ic_dig_meeting_agenda_spot = 2131886231;

  public static final int ic_dig_meeting_cancel_spot = 2131886232;

  public static final int ic_dig_moving_boxes_hero = 2131886233;

  public static final int ic_dig_new_belt_spot = 2131886234;

  public static final int ic_dig_new_hat_spot = 2131886235;

  public static final int ic_dig_new_shell_spot = 2131886236;

  /**
   * newton_cradle_spot follows the three new_ fields because 'new_' sorts before 'newt'.
   */
  public static final int ic_dig_newton_cradle_spot = 2131886237;

  public static final int ic_dig_notebook_scribble_spot = 2131886238;

  public static final int ic_dig_ocean_cargo_ship_hero = 2131886239;

  public static final int ic_dig_ocean_cargo_ship_spot = 2131886240;

  public static final int ic_dig_ocean_sunset_sail_spot = 2131886241;

  public static final int ic_dig_office_fax_hero = 2131886242;

  /**
   * office_fax_hero and office_fax_spot are 2131886242 and 2131886243; the receive_fax and
   * send_receive_fax pairs sit far from them, since ordering goes by the whole name rather than by
   * shared words.
   */
  public static final int ic_dig_office_fax_spot = 2131886243;

  public static final int ic_dig_office_light_off_hero = 2131886244;

  public static final int ic_dig_on_demand_business_hero = 2131886245;

  public static final int ic_dig_on_demand_business_spot = 2131886246;

  public static final int ic_dig_on_demand_warehouse_hero = 2131886247;

  public static final int ic_dig_on_demand_warehouse_spot = 2131886248;

  public static final int ic_dig_open_barrier_spot = 2131886249;

  public static final int ic_dig_open_package_spot = 2131886250;

  public static final int ic_dig_open_rope_spot = 2131886251;

  public static final int ic_dig_open_treasure_spot = 2131886252;

  public static final int ic_dig_orchestra_hero = 2131886253;

  public static final int ic_dig_outdoor_signing_hero = 2131886254;

  public static final int ic_dig_overflowing_file_cabinet_1_spot = 2131886255;

  public static final int ic_dig_overflowing_file_cabinet_2_spot = 2131886256;

  public static final int ic_dig_page_gone_spot = 2131886257;

  public static final int ic_dig_paper_airplane_spot = 2131886258;

  public static final int ic_dig_passcode_lock_spot = 2131886259;

  public static final int ic_dig_password_pin_spot = 2131886260;

  /**
   * password_pin_spot (2131886260) precedes password_spot (2131886261): 'p' sorts before 's', so
   * the longer name comes first here.
   */
  public static final int ic_dig_password_spot = 2131886261;

  public static final int ic_dig_peaceful_fishing_spot = 2131886262;

  public static final int ic_dig_peaceful_float_spot = 2131886263;

  public static final int ic_dig_peaceful_gardening_hero = 2131886264;

  public static final int ic_dig_peaceful_hammock_spot = 2131886265;

  public static final int ic_dig_peaceful_plants_spot = 2131886266;

  public static final int ic_dig_person_relaxed_spot = 2131886267;

  public static final int ic_dig_phone_checkmark_spot = 2131886268;

  public static final int ic_dig_phone_picture_barcode_spot = 2131886269;

  public static final int ic_dig_phone_picture_family_hero = 2131886270;

  public static final int ic_dig_phone_picture_family_spot = 2131886271;

  public static final int ic_dig_phone_picture_friends_hero = 2131886272;

  public static final int ic_dig_phone_picture_grid_spot = 2131886273;

  public static final int ic_dig_phone_picture_sketch_spot = 2131886274;

  public static final int ic_dig_picture_attach_spot = 2131886275;

  public static final int ic_dig_picture_hang_1_spot = 2131886276;

  public static final int ic_dig_picture_hang_2_spot = 2131886277;

  public static final int ic_dig_powerstrip_spot = 2131886278;

  public static final int ic_dig_procurement_shipping_container_hero = 2131886279;

  public static final int ic_dig_procurement_shipping_container_spot = 2131886280;

  public static final int ic_dig_procurement_small_business_hero = 2131886281;

  /**
   * The four procurement_ fields form two hero-spot pairs, shipping_container before
   * small_business ('h' before 'm' after 's'), from 2131886279 to 2131886282.
   */
  public static final int ic_dig_procurement_small_business_spot = 2131886282;

  public static final int ic_dig_puzzle_connection_spot = 2131886283;

  public static final int ic_dig_real_estate_buyer_hero = 2131886284;

  public static final int ic_dig_real_estate_buyer_spot = 2131886285;

  public static final int ic_dig_real_estate_sign_hero = 2131886286;

  public static final int ic_dig_real_estate_sign_spot = 2131886287;

  public static final int ic_dig_realtor_hero = 2131886288;

  public static final int ic_dig_realtor_spot = 2131886289;

  public static final int ic_dig_receipts_spot = 2131886290;

  public static final int ic_dig_receive_fax_hero = 2131886291;

  /**
   * receipts_spot precedes receive_fax_hero since 'p' sorts before 'v' after 'recei'; the two
   * receive_fax fields then follow as a hero-spot pair.
   */
  public static final int ic_dig_receive_fax_spot = 2131886292;

  public static final int ic_dig_relaxed_working_from_home_hero = 2131886293;

  public static final int ic_dig_remote_outside_working_hero = 2131886294;

  public static final int ic_dig_remote_work_hero = 2131886295;

  public static final int ic_dig_roadblock_hero = 2131886296;

  public static final int ic_dig_rocket_launch_spot = 2131886297;

  /**
   * rocket_launch_spot is 2131886297 and rocket_spot 2131886298, again because 'l' sorts before
   * 's'.
   */
  public static final int ic_dig_rocket_spot = 2131886298;

  public static final int ic_dig_runner_finish_spot = 2131886299;

  public static final int ic_dig_runner_start_spot = 2131886300;

  public static final int ic_dig_scales_of_justice_spot = 2131886301;

  public static final int ic_dig_scan_hero = 2131886302;

  public static final int ic_dig_scissors_fabric_spot = 2131886303;

  public static final int ic_dig_scissors_film_spot = 2131886304;

  public static final int ic_dig_scuba_diver_spot = 2131886305;

  public static final int ic_dig_seat_empty_spot = 2131886306;

  public static final int ic_dig_secure_document_share_spot = 2131886307;

  public static final int ic_dig_security_archive_hero = 2131886308;

  /**
   * secure_document_share_spot precedes the security_ fields ('e' before 'i' after 'secur'), which
   * then run as three hero-spot pairs from 2131886308 to 2131886313.
   */
  public static final int ic_dig_security_archive_spot = 2131886309;

  public static final int ic_dig_security_camera_weather_hero = 2131886310;

  public static final int ic_dig_security_camera_weather_spot = 2131886311;

  public static final int ic_dig_security_display_case_hero = 2131886312;

  public static final int ic_dig_security_display_case_spot = 2131886313;

  public static final int ic_dig_send_receive_fax_hero = 2131886314;

  public static final int ic_dig_send_receive_fax_spot = 2131886315;

  public static final int ic_dig_share_hero = 2131886316;

  public static final int ic_dig_share_idea_hero = 2131886317;

  public static final int ic_dig_share_idea_spot = 2131886318;

  public static final int ic_dig_sharing_box_spot = 2131886319;

  public static final int ic_dig_shelf_books_spot = 2131886320;

  public static final int ic_dig_shelf_empty_spot = 2131886321;

  public static final int ic_dig_shelf_media_spot = 2131886322;

  public static final int ic_dig_side_mirror_view_hero = 2131886323;

  public static final int ic_dig_sign_hero = 2131886324;

  /**
   * sign_hero comes before every signature_ name because the underscore sorts below 'a';
   * signing_esignature_spot follows them since 'a' sorts before 'i'.
   */
  public static final int ic_dig_signature_desktop_hero = 2131886325;

  public static final int ic_dig_signature_digital_hands_spot = 2131886326;

  public static final int ic_dig_signature_digital_hero = 2131886327;

  public static final int ic_dig_signature_digital_spot = 2131886328;

  public static final int ic_dig_signature_paper_hero = 2131886329;

  public static final int ic_dig_signature_paper_spot = 2131886330;

  public static final int ic_dig_signing_esignature_spot = 2131886331;

  public static final int ic_dig_sleeping_dog_spot = 2131886332;

  public static final int ic_dig_sports_stadium_hero = 2131886333;

  public static final int ic_dig_star_stickers_spot = 2131886334;

  public static final int ic_dig_startup_idea_spot = 2131886335;

  /**
   * startup_idea_spot precedes stationary_bike_hero ('r' before 't' after 'sta'), and
   * star_stickers_spot sits before both because 'star_' sorts before 'start'.
   */
  public static final int ic_dig_stationary_bike_hero = 2131886336;

  public static final int ic_dig_storage_empty_spot = 2131886337;

  public static final int ic_dig_students_1_hero = 2131886338;

  public static final int ic_dig_students_1_spot = 2131886339;

  public static final int ic_dig_students_2_hero = 2131886340;

  public static final int ic_dig_students_2_spot = 2131886341;

  public static final int ic_dig_study_book_spot = 2131886342;

  public static final int ic_dig_study_group_hero = 2131886343;

  public static final int ic_dig_supreme_court_hero = 2131886344;

  public static final int ic_dig_tablet_presentation_spot = 2131886345;

  public static final int ic_dig_target_miss_spot = 2131886346;

  public static final int ic_dig_team_ants_spot = 2131886347;

  /**
   * The team_ block mixes endings: most are _spot, while esignature, filmmakers, hands, hike and
   * lift carry a _hero, and only filmmakers has both.
   */
  public static final int ic_dig_team_bikers_spot = 2131886348;

  public static final int ic_dig_team_cheerleaders_spot = 2131886349;

  public static final int ic_dig_team_dodgeball_spot = 2131886350;

  public static final int ic_dig_team_esignature_hero = 2131886351;

  public static final int ic_dig_team_filmmakers_hero = 2131886352;

  public static final int ic_dig_team_filmmakers_spot = 2131886353;

  public static final int ic_dig_team_hands_hero = 2131886354;

  public static final int ic_dig_team_hike_hero = 2131886355;

  public static final int ic_dig_team_lift_hero = 2131886356;

  public static final int ic_dig_team_painters_1_spot = 2131886357;

  public static final int ic_dig_team_painters_2_spot = 2131886358;

  public static final int ic_dig_team_rowers_spot = 2131886359;

  public static final int ic_dig_team_skaters_spot = 2131886360;

  public static final int ic_dig_team_swimmers_spot = 2131886361;

  public static final int ic_dig_tech_data_center_hero = 2131886362;

  public static final int ic_dig_tech_data_center_spot = 2131886363;

  public static final int ic_dig_tech_laptop_hero = 2131886364;

  public static final int ic_dig_tech_laptop_spot = 2131886365;

  public static final int ic_dig_tech_research_lab_hero = 2131886366;

  public static final int ic_dig_tech_research_lab_spot = 2131886367;

  /**
   * Worked check of the base rule: telescope_hero has 287 fields above it, and 2131886081 + 287 =
   * 2131886368, the value written here.
   */
  public static final int ic_dig_telescope_hero = 2131886368;

  public static final int ic_dig_telescope_spot = 2131886369;

  public static final int ic_dig_theatre_masks_spot = 2131886370;

  public static final int ic_dig_thinking_hero = 2131886371;

  public static final int ic_dig_toolbox_spot = 2131886372;

  public static final int ic_dig_tools_office_spot = 2131886373;

  public static final int ic_dig_tools_shop_spot = 2131886374;

  public static final int ic_dig_toss_wastebasket_hero = 2131886375;

  public static final int ic_dig_traffic_duck_crossing_spot = 2131886376;

  public static final int ic_dig_traffic_light_green_spot = 2131886377;

  public static final int ic_dig_traffic_road_blocked_spot = 2131886378;

  /**
   * The four traffic_ spots run 2131886376 to 2131886379; traffic_u_turn_spot is last since 'u'
   * follows 'd', 'l' and 'r'.
   */
  public static final int ic_dig_traffic_u_turn_spot = 2131886379;

  public static final int ic_dig_trash_empty_spot = 2131886380;

  public static final int ic_dig_trash_full_spot = 2131886381;

  public static final int ic_dig_travel_backpack_hero = 2131886382;

  public static final int ic_dig_travel_backpack_spot = 2131886383;

  public static final int ic_dig_travel_commute_spot = 2131886384;

  public static final int ic_dig_travel_hike_hero = 2131886385;

  public static final int ic_dig_travel_market_hero = 2131886386;

  public static final int ic_dig_travel_plane_spot = 2131886387;

  public static final int ic_dig_travel_scooter_hero = 2131886388;

  public static final int ic_dig_travel_van_hero = 2131886389;

  public static final int ic_dig_travel_van_spot = 2131886390;

  public static final int ic_dig_unplug_spot = 2131886391;

  public static final int ic_dig_van_cityscape_hero = 2131886392;

  public static final int ic_dig_vase_repair_hero = 2131886393;

  public static final int ic_dig_vault_hero = 2131886394;

  public static final int ic_dig_video_analytics_hero = 2131886395;

  public static final int ic_dig_video_call_collage_hero = 2131886396;

  public static final int ic_dig_video_editing_hero = 2131886397;

  public static final int ic_dig_video_stream_hero = 2131886398;

  public static final int ic_dig_virtual_toast_spot = 2131886399;

  public static final int ic_dig_vista_hero = 2131886400;

  public static final int ic_dig_warehouse_forklift_hero = 2131886401;

  public static final int ic_dig_warehouse_forklift_spot = 2131886402;

  public static final int ic_dig_water_cooler_hero = 2131886403;

  public static final int ic_dig_whiteboard_hero = 2131886404;

  public static final int ic_dig_work_cafe_1_spot = 2131886405;

  public static final int ic_dig_work_cafe_2_spot = 2131886406;

  public static final int ic_dig_work_desk_finished_spot = 2131886407;

  public static final int ic_dig_work_desk_headset_hero = 2131886408;

  public static final int ic_dig_work_desk_headset_spot = 2131886409;

  public static final int ic_dig_work_desk_mail_spot = 2131886410;

  public static final int ic_dig_work_desk_plant_hero = 2131886411;

  public static final int ic_dig_work_desk_plant_spot = 2131886412;

  public static final int ic_dig_work_desk_spot = 2131886413;

  /**
   * work_desk_spot comes before work_desk_table_spot because after 'work_desk_' the 's' of 'spot'
   * sorts before 't'; work_desktop_spot follows all work_desk_ names since the underscore sorts
   * below 't'.
   */
  public static final int ic_dig_work_desk_table_spot = 2131886414;

  public static final int ic_dig_work_desk_video_call_hero = 2131886415;

  public static final int ic_dig_work_desktop_spot = 2131886416;

  public static final int ic_dig_work_from_home_1_hero = 2131886417;

  public static final int ic_dig_work_from_home_2_hero = 2131886418;

  public static final int ic_dig_work_from_home_3_hero = 2131886419;

  public static final int ic_dig_work_from_home_4_hero = 2131886420;

  /**
   * The five work_from_home_ variants are all _hero and occupy 2131886417 to 2131886421, numbered
   * 1 to 5 in value order.
   */
  public static final int ic_dig_work_from_home_5_hero = 2131886421;

  public static final int ic_dig_work_mug_hero = 2131886422;

  public static final int ic_dig_work_mug_spot = 2131886423;

  public static final int ic_dig_work_outside_hero = 2131886424;

  /**
   * worker_brick_spot follows work_outside_hero ('work_' before 'worke'), and the workshop_ names
   * follow it ('e' before 's').
   */
  public static final int ic_dig_worker_brick_spot = 2131886425;

  public static final int ic_dig_worker_cafe_hero = 2131886426;

  public static final int ic_dig_workshop_integration_hero = 2131886427;

  /**
   * Last and largest ic_dig_ value. The 348 ic_dig_ fields fill 2131886081 to 2131886428 exactly:
   * 2131886428 − 2131886081 + 1 = 348, so that range has neither a gap nor a duplicate.
   */
  public static final int ic_dig_workshop_tools_hero = 2131886428;

  /**
   * Blank final with no initializer, so unlike the other fields it is not a constant variable:
   * other classes read it through the field instead of copying the number, it cannot serve as a
   * switch case label or annotation value, and a read from another class first initializes this
   * class, which runs the static block and yields 2131886429 rather than 0.
   */
  public static final int onboarding_anim;

  /**
   * The sequence skips one here: base plus count gives 2131886081 + 349 = 2131886430, one short of
   * the 2131886431 written here, because 2131886430 belongs to no field, so the base rule stops
   * holding from this field on.
   */
  public static final int progressbar_determinate = 2131886431;

  /**
   * Largest value in the class, placed after progressbar_determinate because 'd' sorts before 'i'.
   * It is 15597215 below Integer.MAX_VALUE (2147483647), and the difference between any two values
   * here is at most 351.
   */
  public static final int progressbar_indeterminate = 2131886432;

  static {
    // Sole assignment of the blank final onboarding_anim. Java requires it to be definitely
    // assigned exactly once here, so removing this line or adding a second assignment fails
    // compilation. The block runs once, when the class is initialized; reading any of the constant
    // fields from elsewhere does not trigger it, because those reads use copied numbers.
    onboarding_anim = 2131886429;
  }
}
