package com.valledor.uiset;
import android.support.annotation.DimenRes;

/**
 * Resource id constants, grouped by resource type in nested holders. Every field is a static final
 * int set from a literal, so each is a compile-time constant. That means it can be used as an
 * annotation argument or a switch case label. It also means the value is copied into each caller's
 * bytecode, so code that reads one of these must be recompiled whenever the value changes.
 */
public final class R2 {
    /**
     * Holds only dimension resource ids. The values rise by exactly one with no gaps, from
     * 0x7f0801b6 at dp_343 to 0x7f080303 at mtrl_calendar_action_padding. No two fields share a
     * value, so a switch over any of them has no clashing case labels.
     */
    public static final class dimen {
        /**
         * DimenRes marks the int as a dimension resource id rather than a pixel size, so lint can
         * flag it when it is passed where another resource type or a raw size is expected.
         */
        @DimenRes
        public static final int dp_343 = 0x7f0801b6;
        @DimenRes
        public static final int dp_344 = 0x7f0801b7;
        @DimenRes
        public static final int dp_345 = 0x7f0801b8;
        @DimenRes
        public static final int dp_346 = 0x7f0801b9;
        @DimenRes
        public static final int dp_347 = 0x7f0801ba;
        @DimenRes
        public static final int dp_348 = 0x7f0801bb;
        @DimenRes
        public static final int dp_349 = 0x7f0801bc;
        /**
         * Ids follow the field names sorted as text, not as numbers, so dp_35 falls between dp_349
         * and dp_350. It gets 0x7f0801bd, one above dp_349 at 0x7f0801bc and one below dp_350 at
         * 0x7f0801be. Do not infer a field's value from the number in its name.
         */
        @DimenRes
        public static final int dp_35 = 0x7f0801bd;
        @DimenRes
        public static final int dp_350 = 0x7f0801be;
        @DimenRes
        public static final int dp_351 = 0x7f0801bf;
        @DimenRes
        public static final int dp_352 = 0x7f0801c0;
        @DimenRes
        public static final int dp_353 = 0x7f0801c1;
        @DimenRes
        public static final int dp_354 = 0x7f0801c2;
        @DimenRes
        public static final int dp_355 = 0x7f0801c3;
        @DimenRes
        public static final int dp_356 = 0x7f0801c4;
        @DimenRes
        public static final int dp_357 = 0x7f0801c5;
        @DimenRes
        public static final int dp_358 = 0x7f0801c6;
        @DimenRes
        public static final int dp_359 = 0x7f0801c7;
        /**
         * The same text ordering places dp_36 at 0x7f0801c8, right after dp_359 at 0x7f0801c7.
         */
        @DimenRes
        public static final int dp_36 = 0x7f0801c8;
        @DimenRes
        public static final int dp_360 = 0x7f0801c9;
        @DimenRes
        public static final int dp_361 = 0x7f0801ca;
        @DimenRes
        public static final int dp_362 = 0x7f0801cb;
        @DimenRes
        public static final int dp_363 = 0x7f0801cc;
        @DimenRes
        public static final int dp_364 = 0x7f0801cd;
        @DimenRes
        public static final int dp_365 = 0x7f0801ce;
        @DimenRes
        public static final int dp_366 = 0x7f0801cf;
        @DimenRes
        public static final int dp_367 = 0x7f0801d0;
        @DimenRes
        public static final int dp_368 = 0x7f0801d1;
        @DimenRes
        public static final int dp_369 = 0x7f0801d2;
        @DimenRes
        public static final int dp_37 = 0x7f0801d3;
        @DimenRes
        public static final int dp_370 = 0x7f0801d4;
        @DimenRes
        public static final int dp_371 = 0x7f0801d5;
        @DimenRes
        public static final int dp_372 = 0x7f0801d6;
        @DimenRes
        public static final int dp_373 = 0x7f0801d7;
        @DimenRes
        public static final int dp_374 = 0x7f0801d8;
        @DimenRes
        public static final int dp_375 = 0x7f0801d9;
        @DimenRes
        public static final int dp_376 = 0x7f0801da;
        @DimenRes
        public static final int dp_377 = 0x7f0801db;
        @DimenRes
        public static final int dp_378 = 0x7f0801dc;
        @DimenRes
        public static final int dp_379 = 0x7f0801dd;
        @DimenRes
        public static final int dp_38 = 0x7f0801de;
        @DimenRes
        public static final int dp_380 = 0x7f0801df;
        @DimenRes
        public static final int dp_381 = 0x7f0801e0;

        /**
         * The sequence runs on across the blank line: dp_381 is 0x7f0801e0 and dp_382 is
         * 0x7f0801e1.
         */
        @DimenRes
        public static final int dp_382 = 0x7f0801e1;
        @DimenRes
        public static final int dp_383 = 0x7f0801e2;
        @DimenRes
        public static final int dp_384 = 0x7f0801e3;
        @DimenRes
        public static final int dp_385 = 0x7f0801e4;
        @DimenRes
        public static final int dp_386 = 0x7f0801e5;
        @DimenRes
        public static final int dp_387 = 0x7f0801e6;
        @DimenRes
        public static final int dp_388 = 0x7f0801e7;
        @DimenRes
        public static final int dp_389 = 0x7f0801e8;
        @DimenRes
        public static final int dp_39 = 0x7f0801e9;
        @DimenRes
        public static final int dp_390 = 0x7f0801ea;
        @DimenRes
        public static final int dp_391 = 0x7f0801eb;
        @DimenRes
        public static final int dp_392 = 0x7f0801ec;
        @DimenRes
        public static final int dp_393 = 0x7f0801ed;
        @DimenRes
        public static final int dp_394 = 0x7f0801ee;
        @DimenRes
        public static final int dp_395 = 0x7f0801ef;
        @DimenRes
        public static final int dp_396 = 0x7f0801f0;
        @DimenRes
        public static final int dp_397 = 0x7f0801f1;
        @DimenRes
        public static final int dp_398 = 0x7f0801f2;
        @DimenRes
        public static final int dp_399 = 0x7f0801f3;
        /**
         * dp_4 follows dp_399 because "dp_4" sorts after "dp_399" as text. That gives dp_399
         * 0x7f0801f3, dp_4 0x7f0801f4 and dp_40 0x7f0801f5.
         */
        @DimenRes
        public static final int dp_4 = 0x7f0801f4;
        @DimenRes
        public static final int dp_40 = 0x7f0801f5;
        @DimenRes
        public static final int dp_400 = 0x7f0801f6;
        @DimenRes
        public static final int dp_401 = 0x7f0801f7;
        @DimenRes
        public static final int dp_402 = 0x7f0801f8;
        @DimenRes
        public static final int dp_403 = 0x7f0801f9;
        @DimenRes
        public static final int dp_404 = 0x7f0801fa;
        @DimenRes
        public static final int dp_405 = 0x7f0801fb;
        @DimenRes
        public static final int dp_406 = 0x7f0801fc;
        @DimenRes
        public static final int dp_407 = 0x7f0801fd;
        @DimenRes
        public static final int dp_408 = 0x7f0801fe;
        @DimenRes
        public static final int dp_409 = 0x7f0801ff;
        @DimenRes
        public static final int dp_41 = 0x7f080200;
        @DimenRes
        public static final int dp_410 = 0x7f080201;
        @DimenRes
        public static final int dp_411 = 0x7f080202;
        @DimenRes
        public static final int dp_412 = 0x7f080203;
        @DimenRes
        public static final int dp_413 = 0x7f080204;
        @DimenRes
        public static final int dp_414 = 0x7f080205;
        @DimenRes
        public static final int dp_415 = 0x7f080206;
        @DimenRes
        public static final int dp_416 = 0x7f080207;
        @DimenRes
        public static final int dp_417 = 0x7f080208;
        @DimenRes
        public static final int dp_418 = 0x7f080209;
        @DimenRes
        public static final int dp_419 = 0x7f08020a;
        @DimenRes
        public static final int dp_42 = 0x7f08020b;
        @DimenRes
        public static final int dp_420 = 0x7f08020c;
        @DimenRes
        public static final int dp_421 = 0x7f08020d;
        @DimenRes
        public static final int dp_422 = 0x7f08020e;
        @DimenRes
        public static final int dp_423 = 0x7f08020f;
        @DimenRes
        public static final int dp_424 = 0x7f080210;
        @DimenRes
        public static final int dp_425 = 0x7f080211;
        @DimenRes
        public static final int dp_426 = 0x7f080212;
        @DimenRes
        public static final int dp_427 = 0x7f080213;
        @DimenRes
        public static final int dp_428 = 0x7f080214;
        @DimenRes
        public static final int dp_429 = 0x7f080215;
        @DimenRes
        public static final int dp_43 = 0x7f080216;
        @DimenRes
        public static final int dp_430 = 0x7f080217;
        @DimenRes
        public static final int dp_431 = 0x7f080218;
        @DimenRes
        public static final int dp_432 = 0x7f080219;
        @DimenRes
        public static final int dp_433 = 0x7f08021a;
        @DimenRes
        public static final int dp_434 = 0x7f08021b;
        @DimenRes
        public static final int dp_435 = 0x7f08021c;
        @DimenRes
        public static final int dp_436 = 0x7f08021d;
        @DimenRes
        public static final int dp_437 = 0x7f08021e;
        @DimenRes
        public static final int dp_438 = 0x7f08021f;
        @DimenRes
        public static final int dp_439 = 0x7f080220;
        @DimenRes
        public static final int dp_44 = 0x7f080221;
        @DimenRes
        public static final int dp_440 = 0x7f080222;
        @DimenRes
        public static final int dp_441 = 0x7f080223;
        @DimenRes
        public static final int dp_442 = 0x7f080224;
        @DimenRes
        public static final int dp_443 = 0x7f080225;
        @DimenRes
        public static final int dp_444 = 0x7f080226;
        @DimenRes
        public static final int dp_445 = 0x7f080227;
        @DimenRes
        public static final int dp_446 = 0x7f080228;
        @DimenRes
        public static final int dp_447 = 0x7f080229;
        @DimenRes
        public static final int dp_448 = 0x7f08022a;
        @DimenRes
        public static final int dp_449 = 0x7f08022b;
        @DimenRes
        public static final int dp_45 = 0x7f08022c;
        @DimenRes
        public static final int dp_450 = 0x7f08022d;
        @DimenRes
        public static final int dp_451 = 0x7f08022e;
        @DimenRes
        public static final int dp_452 = 0x7f08022f;
        @DimenRes
        public static final int dp_453 = 0x7f080230;
        @DimenRes
        public static final int dp_454 = 0x7f080231;
        @DimenRes
        public static final int dp_455 = 0x7f080232;
        @DimenRes
        public static final int dp_456 = 0x7f080233;
        @DimenRes
        public static final int dp_457 = 0x7f080234;
        @DimenRes
        public static final int dp_458 = 0x7f080235;
        @DimenRes
        public static final int dp_459 = 0x7f080236;
        @DimenRes
        public static final int dp_46 = 0x7f080237;
        @DimenRes
        public static final int dp_460 = 0x7f080238;
        @DimenRes
        public static final int dp_461 = 0x7f080239;
        @DimenRes
        public static final int dp_462 = 0x7f08023a;
        @DimenRes
        public static final int dp_463 = 0x7f08023b;
        @DimenRes
        public static final int dp_464 = 0x7f08023c;
        @DimenRes
        public static final int dp_465 = 0x7f08023d;
        @DimenRes
        public static final int dp_466 = 0x7f08023e;
        @DimenRes
        public static final int dp_467 = 0x7f08023f;
        @DimenRes
        public static final int dp_468 = 0x7f080240;
        @DimenRes
        public static final int dp_469 = 0x7f080241;
        @DimenRes
        public static final int dp_47 = 0x7f080242;
        @DimenRes
        public static final int dp_470 = 0x7f080243;
        @DimenRes
        public static final int dp_471 = 0x7f080244;
        @DimenRes
        public static final int dp_472 = 0x7f080245;
        @DimenRes
        public static final int dp_473 = 0x7f080246;
        @DimenRes
        public static final int dp_474 = 0x7f080247;
        @DimenRes
        public static final int dp_475 = 0x7f080248;
        @DimenRes
        public static final int dp_476 = 0x7f080249;
        @DimenRes
        public static final int dp_477 = 0x7f08024a;
        @DimenRes
        public static final int dp_478 = 0x7f08024b;
        @DimenRes
        public static final int dp_479 = 0x7f08024c;
        @DimenRes
        public static final int dp_48 = 0x7f08024d;
        @DimenRes
        public static final int dp_480 = 0x7f08024e;
        @DimenRes
        public static final int dp_481 = 0x7f08024f;
        @DimenRes
        public static final int dp_482 = 0x7f080250;
        @DimenRes
        public static final int dp_483 = 0x7f080251;
        @DimenRes
        public static final int dp_484 = 0x7f080252;
        @DimenRes
        public static final int dp_485 = 0x7f080253;
        @DimenRes
        public static final int dp_486 = 0x7f080254;
        @DimenRes
        public static final int dp_487 = 0x7f080255;
        @DimenRes
        public static final int dp_488 = 0x7f080256;
        @DimenRes
        public static final int dp_489 = 0x7f080257;
        @DimenRes
        public static final int dp_49 = 0x7f080258;
        @DimenRes
        public static final int dp_490 = 0x7f080259;
        @DimenRes
        public static final int dp_491 = 0x7f08025a;
        @DimenRes
        public static final int dp_492 = 0x7f08025b;
        @DimenRes
        public static final int dp_493 = 0x7f08025c;
        @DimenRes
        public static final int dp_494 = 0x7f08025d;
        @DimenRes
        public static final int dp_495 = 0x7f08025e;
        @DimenRes
        public static final int dp_496 = 0x7f08025f;
        @DimenRes
        public static final int dp_497 = 0x7f080260;
        @DimenRes
        public static final int dp_498 = 0x7f080261;
        @DimenRes
        public static final int dp_499 = 0x7f080262;
        /**
         * dp_5 comes after dp_499, which is the last three-digit dp_ name in this table. From here
         * to dp_99 every dp_ name has one or two digits, and each single-digit name sits just
         * before its ten-block, as in dp_6 at 0x7f08026e then dp_60 at 0x7f08026f.
         */
        @DimenRes
        public static final int dp_5 = 0x7f080263;
        @DimenRes
        public static final int dp_50 = 0x7f080264;
        @DimenRes
        public static final int dp_51 = 0x7f080265;
        @DimenRes
        public static final int dp_52 = 0x7f080266;
        @DimenRes
        public static final int dp_53 = 0x7f080267;
        @DimenRes
        public static final int dp_54 = 0x7f080268;
        @DimenRes
        public static final int dp_55 = 0x7f080269;
        @DimenRes
        public static final int dp_56 = 0x7f08026a;
        @DimenRes
        public static final int dp_57 = 0x7f08026b;
        @DimenRes
        public static final int dp_58 = 0x7f08026c;
        @DimenRes
        public static final int dp_59 = 0x7f08026d;
        @DimenRes
        public static final int dp_6 = 0x7f08026e;
        @DimenRes
        public static final int dp_60 = 0x7f08026f;
        @DimenRes
        public static final int dp_61 = 0x7f080270;
        @DimenRes
        public static final int dp_62 = 0x7f080271;
        @DimenRes
        public static final int dp_63 = 0x7f080272;
        @DimenRes
        public static final int dp_64 = 0x7f080273;
        @DimenRes
        public static final int dp_65 = 0x7f080274;
        @DimenRes
        public static final int dp_66 = 0x7f080275;
        @DimenRes
        public static final int dp_67 = 0x7f080276;
        @DimenRes
        public static final int dp_68 = 0x7f080277;
        @DimenRes
        public static final int dp_69 = 0x7f080278;
        @DimenRes
        public static final int dp_7 = 0x7f080279;
        @DimenRes
        public static final int dp_70 = 0x7f08027a;
        @DimenRes
        public static final int dp_71 = 0x7f08027b;
        @DimenRes
        public static final int dp_72 = 0x7f08027c;
        @DimenRes
        public static final int dp_73 = 0x7f08027d;
        @DimenRes
        public static final int dp_74 = 0x7f08027e;
        @DimenRes
        public static final int dp_75 = 0x7f08027f;
        @DimenRes
        public static final int dp_76 = 0x7f080280;
        @DimenRes
        public static final int dp_77 = 0x7f080281;
        @DimenRes
        public static final int dp_78 = 0x7f080282;
        @DimenRes
        public static final int dp_79 = 0x7f080283;
        @DimenRes
        public static final int dp_8 = 0x7f080284;
        @DimenRes
        public static final int dp_80 = 0x7f080285;
        @DimenRes
        public static final int dp_81 = 0x7f080286;
        @DimenRes
        public static final int dp_82 = 0x7f080287;
        @DimenRes
        public static final int dp_83 = 0x7f080288;
        @DimenRes
        public static final int dp_84 = 0x7f080289;
        @DimenRes
        public static final int dp_85 = 0x7f08028a;
        @DimenRes
        public static final int dp_86 = 0x7f08028b;
        @DimenRes
        public static final int dp_87 = 0x7f08028c;
        @DimenRes
        public static final int dp_88 = 0x7f08028d;
        @DimenRes
        public static final int dp_89 = 0x7f08028e;
        @DimenRes
        public static final int dp_9 = 0x7f08028f;
        @DimenRes
        public static final int dp_90 = 0x7f080290;
        @DimenRes
        public static final int dp_91 = 0x7f080291;
        @DimenRes
        public static final int dp_92 = 0x7f080292;
        @DimenRes
        public static final int dp_93 = 0x7f080293;
        @DimenRes
        public static final int dp_94 = 0x7f080294;
        @DimenRes
        public static final int dp_95 = 0x7f080295;
        @DimenRes
        public static final int dp_96 = 0x7f080296;
        @DimenRes
        public static final int dp_97 = 0x7f080297;
        @DimenRes
        public static final int dp_98 = 0x7f080298;
        /**
         * dp_99 at 0x7f080299 is the last dp_ entry. The next name in text order takes the next
         * id.
         */
        @DimenRes
        public static final int dp_99 = 0x7f080299;

        /**
         * Entries after the dp_ block continue the same count. draw_item_ball_size is 0x7f08029a,
         * one above dp_99.
         */
        @DimenRes
        public static final int draw_item_ball_size = 0x7f08029a;
        @DimenRes
        public static final int drop_down_list_header_padding_bottom = 0x7f08029b;
        @DimenRes
        public static final int drop_down_list_header_padding_top = 0x7f08029c;
        @DimenRes
        public static final int drop_down_list_header_progress_bar_height = 0x7f08029d;
        @DimenRes
        public static final int drop_down_list_header_release_min_distance = 0x7f08029e;
        @DimenRes
        public static final int fastscroll_default_thickness = 0x7f08029f;
        @DimenRes
        public static final int fastscroll_margin = 0x7f0802a0;
        @DimenRes
        public static final int fastscroll_minimum_range = 0x7f0802a1;
        /**
         * The font_ names skip numbers, for example there is no font_25, yet the ids stay
         * contiguous. font_24 is 0x7f0802b0, font_26 is 0x7f0802b1 and font_36 is 0x7f0802b2. The
         * number in a font_ name therefore does not map to a fixed offset in the id.
         */
        @DimenRes
        public static final int font_10 = 0x7f0802a2;
        @DimenRes
        public static final int font_11 = 0x7f0802a3;
        @DimenRes
        public static final int font_12 = 0x7f0802a4;
        @DimenRes
        public static final int font_13 = 0x7f0802a5;
        @DimenRes
        public static final int font_14 = 0x7f0802a6;
        @DimenRes
        public static final int font_15 = 0x7f0802a7;
        @DimenRes
        public static final int font_16 = 0x7f0802a8;
        @DimenRes
        public static final int font_17 = 0x7f0802a9;
        @DimenRes
        public static final int font_18 = 0x7f0802aa;
        @DimenRes
        public static final int font_19 = 0x7f0802ab;
        @DimenRes
        public static final int font_20 = 0x7f0802ac;
        @DimenRes
        public static final int font_21 = 0x7f0802ad;
        @DimenRes
        public static final int font_22 = 0x7f0802ae;
        @DimenRes
        public static final int font_23 = 0x7f0802af;
        @DimenRes
        public static final int font_24 = 0x7f0802b0;
        @DimenRes
        public static final int font_26 = 0x7f0802b1;
        @DimenRes
        public static final int font_36 = 0x7f0802b2;
        /**
         * The football_ entries sort after font_ because "fo" then "n" comes before "o" in "foo".
         * football_child_item_padding is 0x7f0802b3, straight after font_36.
         */
        @DimenRes
        public static final int football_child_item_padding = 0x7f0802b3;
        @DimenRes
        public static final int football_gray_item_height = 0x7f0802b4;
        @DimenRes
        public static final int football_gray_item_height_5_and_child_padding = 0x7f0802b5;
        @DimenRes
        public static final int football_gray_item_height_double_and_child_padding = 0x7f0802b6;
        @DimenRes
        public static final int head_height = 0x7f0802b7;
        @DimenRes
        public static final int highlight_alpha_material_colored = 0x7f0802b8;
        @DimenRes
        public static final int highlight_alpha_material_dark = 0x7f0802b9;
        @DimenRes
        public static final int highlight_alpha_material_light = 0x7f0802ba;
        @DimenRes
        public static final int hint_alpha_material_dark = 0x7f0802bb;
        @DimenRes
        public static final int hint_alpha_material_light = 0x7f0802bc;
        @DimenRes
        public static final int hint_pressed_alpha_material_dark = 0x7f0802bd;
        @DimenRes
        public static final int hint_pressed_alpha_material_light = 0x7f0802be;
        @DimenRes
        public static final int history_ball_margin = 0x7f0802bf;
        @DimenRes
        public static final int history_ball_size = 0x7f0802c0;
        @DimenRes
        public static final int horizontalspit_view_height = 0x7f0802c1;
        @DimenRes
        public static final int indicator_margin = 0x7f0802c2;
        @DimenRes
        public static final int item_ball_margin = 0x7f0802c3;
        @DimenRes
        public static final int item_emoticon_size_big = 0x7f0802c4;
        @DimenRes
        public static final int item_emoticon_size_default = 0x7f0802c5;
        @DimenRes
        public static final int item_head_icon_size = 0x7f0802c6;
        @DimenRes
        public static final int item_radius = 0x7f0802c7;
        @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0802c8;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0802c9;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f0802ca;
        @DimenRes
        public static final int light_line_size = 0x7f0802cb;
        /**
         * lineWidth is written in mixed case unlike its neighbours, but it still takes its place
         * by text order. It falls between light_line_size (0x7f0802cb) and list_divder_height_h
         * (0x7f0802cd), at 0x7f0802cc.
         */
        @DimenRes
        public static final int lineWidth = 0x7f0802cc;
        @DimenRes
        public static final int list_divder_height_h = 0x7f0802cd;
        @DimenRes
        public static final int list_item_margin = 0x7f0802ce;
        @DimenRes
        public static final int list_l_r_padding = 0x7f0802cf;
        @DimenRes
        public static final int location = 0x7f0802d0;
        @DimenRes
        public static final int login_email_txt_size = 0x7f0802d1;
        @DimenRes
        public static final int login_regist_head_icon_size = 0x7f0802d2;
        @DimenRes
        public static final int long_image = 0x7f0802d3;
        @DimenRes
        public static final int material_emphasis_disabled = 0x7f0802d4;
        @DimenRes
        public static final int material_emphasis_high_type = 0x7f0802d5;
        @DimenRes
        public static final int material_emphasis_medium = 0x7f0802d6;
        @DimenRes
        public static final int material_text_view_test_line_height = 0x7f0802d7;
        @DimenRes
        public static final int material_text_view_test_line_height_override = 0x7f0802d8;
        @DimenRes
        public static final int me_head_icon_size = 0x7f0802d9;
        @DimenRes
        public static final int msg_del_offset = 0x7f0802da;
        /**
         * The mtrl_ entries form one contiguous run from 0x7f0802db onward, in text order of their
         * suffixes. For example, mtrl_btn_z (0x7f080301) follows mtrl_btn_text_size (0x7f080300).
         */
        @DimenRes
        public static final int mtrl_alert_dialog_background_inset_bottom = 0x7f0802db;
        @DimenRes
        public static final int mtrl_alert_dialog_background_inset_end = 0x7f0802dc;
        @DimenRes
        public static final int mtrl_alert_dialog_background_inset_start = 0x7f0802dd;
        @DimenRes
        public static final int mtrl_alert_dialog_background_inset_top = 0x7f0802de;
        @DimenRes
        public static final int mtrl_alert_dialog_picker_background_inset = 0x7f0802df;
        @DimenRes
        public static final int mtrl_badge_horizontal_edge_offset = 0x7f0802e0;
        @DimenRes
        public static final int mtrl_badge_long_text_horizontal_padding = 0x7f0802e1;
        @DimenRes
        public static final int mtrl_badge_radius = 0x7f0802e2;
        @DimenRes
        public static final int mtrl_badge_text_horizontal_edge_offset = 0x7f0802e3;
        @DimenRes
        public static final int mtrl_badge_text_size = 0x7f0802e4;
        @DimenRes
        public static final int mtrl_badge_with_text_radius = 0x7f0802e5;
        @DimenRes
        public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f0802e6;
        @DimenRes
        public static final int mtrl_bottomappbar_fab_bottom_margin = 0x7f0802e7;
        @DimenRes
        public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f0802e8;
        @DimenRes
        public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f0802e9;
        @DimenRes
        public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f0802ea;
        @DimenRes
        public static final int mtrl_bottomappbar_height = 0x7f0802eb;
        @DimenRes
        public static final int mtrl_btn_corner_radius = 0x7f0802ec;
        @DimenRes
        public static final int mtrl_btn_dialog_btn_min_width = 0x7f0802ed;
        @DimenRes
        public static final int mtrl_btn_disabled_elevation = 0x7f0802ee;
        @DimenRes
        public static final int mtrl_btn_disabled_z = 0x7f0802ef;
        @DimenRes
        public static final int mtrl_btn_elevation = 0x7f0802f0;
        @DimenRes
        public static final int mtrl_btn_focused_z = 0x7f0802f1;
        @DimenRes
        public static final int mtrl_btn_hovered_z = 0x7f0802f2;
        @DimenRes
        public static final int mtrl_btn_icon_btn_padding_left = 0x7f0802f3;
        @DimenRes
        public static final int mtrl_btn_icon_padding = 0x7f0802f4;
        @DimenRes
        public static final int mtrl_btn_inset = 0x7f0802f5;
        @DimenRes
        public static final int mtrl_btn_letter_spacing = 0x7f0802f6;
        @DimenRes
        public static final int mtrl_btn_padding_bottom = 0x7f0802f7;
        @DimenRes
        public static final int mtrl_btn_padding_left = 0x7f0802f8;
        @DimenRes
        public static final int mtrl_btn_padding_right = 0x7f0802f9;
        @DimenRes
        public static final int mtrl_btn_padding_top = 0x7f0802fa;
        @DimenRes
        public static final int mtrl_btn_pressed_z = 0x7f0802fb;
        @DimenRes
        public static final int mtrl_btn_stroke_size = 0x7f0802fc;
        @DimenRes
        public static final int mtrl_btn_text_btn_icon_padding = 0x7f0802fd;
        @DimenRes
        public static final int mtrl_btn_text_btn_padding_left = 0x7f0802fe;
        @DimenRes
        public static final int mtrl_btn_text_btn_padding_right = 0x7f0802ff;
        @DimenRes
        public static final int mtrl_btn_text_size = 0x7f080300;
        @DimenRes
        public static final int mtrl_btn_z = 0x7f080301;
        /**
         * mtrl_calendar_action_height at 0x7f080302 comes right after mtrl_btn_z, since "btn"
         * sorts before "calendar".
         */
        @DimenRes
        public static final int mtrl_calendar_action_height = 0x7f080302;
        /**
         * This is the highest id in the table, 0x7f080303, one above mtrl_calendar_action_height.
         */
        @DimenRes
        public static final int mtrl_calendar_action_padding = 0x7f080303;
    }
}
