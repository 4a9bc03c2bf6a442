package com.velvifen.apicloud.mosaic_android;

public final class R
{
	public static final class anim
	{
		public static final int image_dialog_enter = 2131034125;

		public static final int image_dialog_exit = 2131034126;

		public static final int image_fade_in = 2131034127;

		public static final int image_fade_out = 2131034128;
	}

	public static final class attr
	{
		public static final int image_color = 2130772186;

		public static final int image_gallery_select_shade = 2130771970;

		public static final int image_gallery_span_count = 2130771971;

		public static final int image_stroke_color = 2130772187;
	}

	public static final class color
	{
		public static final int image_color_accent = 2131492903;

		public static final int image_color_black = 2131492904;

		public static final int image_color_blue = 2131492905;

		public static final int image_color_cyan = 2131492906;

		public static final int image_color_primary = 2131492907;

		public static final int image_color_red = 2131492908;

		public static final int image_color_text = 2131492973;

		public static final int image_color_white = 2131492909;

		public static final int image_color_yellow = 2131492910;
	}

	public static final class dimen
	{
		public static final int image_color = 2131296352;

		public static final int image_color_margin = 2131296353;

		public static final int image_mode_space = 2131296354;
	}

	public static final class drawable
	{
		public static final int image_bg_bottom = 2130837686;

		public static final int image_bg_top = 2130837687;

		public static final int image_btn_cancel = 2130837688;

		public static final int image_btn_clip = 2130837689;

		public static final int image_btn_doodle = 2130837690;

		public static final int image_btn_mosaic = 2130837691;

		public static final int image_btn_ok = 2130837692;

		public static final int image_btn_oval = 2130837693;

		public static final int image_btn_point = 2130837694;

		public static final int image_btn_rect = 2130837695;

		public static final int image_btn_rotate = 2130837696;

		public static final int image_btn_text = 2130837697;

		public static final int image_btn_undo = 2130837698;
	}

	public static final class id
	{
		public static final int btn_clip = 2131558694;

		public static final int btn_text = 2131558692;

		public static final int btn_undo = 2131558689;

		public static final int cg_colors = 2131558675;

		public static final int cr_red = 2131558688;

		public static final int cr_white = 2131558676;

		public static final int et_text = 2131558698;

		public static final int ib_clip_cancel = 2131558680;

		public static final int ib_clip_done = 2131558682;

		public static final int ib_clip_rotate = 2131558679;

		public static final int image_canvas = 2131558677;

		public static final int layout_op_sub = 2131558685;

		public static final int rb_arrow = 2131558697;

		public static final int rb_doodle = 2131558691;

		public static final int rb_mosaic = 2131558693;

		public static final int rb_oval = 2131558695;

		public static final int rb_rectangle = 2131558696;

		public static final int rg_modes = 2131558690;

		public static final int seekbar_size = 2131558686;

		public static final int tv_cancel = 2131558683;

		public static final int tv_clip_reset = 2131558681;

		public static final int tv_done = 2131558684;

		public static final int vs_op = 2131558678;

		public static final int vs_op_sub = 2131558687;
	}

	public static final class layout
	{
		public static final int image_color_layout = 2130968622;

		public static final int image_edit_activity = 2130968623;

		public static final int image_edit_activity1 = 2130968624;

		public static final int image_edit_clip_layout = 2130968625;

		public static final int image_edit_opt_layout = 2130968626;

		public static final int image_text_dialog = 2130968627;
	}

	public static final class mipmap
	{
		public static final int ic_launcher = 2130903102;

		public static final int ic_launcher_round = 2130903103;

		public static final int image_ic_adjust = 2130903138;

		public static final int image_ic_cancel = 2130903139;

		public static final int image_ic_cancel_pressed = 2130903140;

		public static final int image_ic_clip = 2130903141;

		public static final int image_ic_clip_checked = 2130903142;

		public static final int image_ic_delete = 2130903143;

		public static final int image_ic_doodle = 2130903144;

		public static final int image_ic_doodle_checked = 2130903145;

		public static final int image_ic_mosaic = 2130903146;

		public static final int image_ic_mosaic_checked = 2130903147;

		public static final int image_ic_ok = 2130903148;

		public static final int image_ic_ok_pressed = 2130903149;

		public static final int image_ic_rotate = 2130903150;

		public static final int image_ic_rotate_pressed = 2130903151;

		public static final int image_ic_text = 2130903152;

		public static final int image_ic_text_checked = 2130903153;

		public static final int image_ic_undo = 2130903154;

		public static final int image_ic_undo_disable = 2130903155;

		public static final int uiimage_oval = 2130903244;

		public static final int uiimage_oval_blue = 2130903245;

		public static final int uiimage_point = 2130903246;

		public static final int uiimage_point_blue = 2130903247;

		public static final int uiimage_rect = 2130903248;

		public static final int uiimage_rect_blue = 2130903249;
	}

	public static final class string
	{
		public static final int image_all_photo = 2131230812;

		public static final int image_arrow = 2131230813;

		public static final int image_cancel = 2131230814;

		public static final int image_clip = 2131230815;

		public static final int image_done = 2131230816;

		public static final int image_doodle = 2131230817;

		public static final int image_mosaic = 2131230818;

		public static final int image_mosaic_tip = 2131230819;

		public static final int image_multiline = 2131230820;

		public static final int image_original = 2131230821;

		public static final int image_oval = 2131230822;

		public static final int image_preview = 2131230823;

		public static final int image_rectangle = 2131230824;

		public static final int image_reset = 2131230825;

		public static final int image_rotate = 2131230826;

		public static final int image_text = 2131230827;

		public static final int image_undo = 2131230828;
	}

	public static final class style
	{
		public static final int ImageDialogAnimation = 2131361993;

		public static final int ImageEditTheme = 2131361994;

		public static final int ImageTextDialog = 2131361995;
	}

	public static final class styleable
	{
		public static final int[] IMGColorRadio = { 2130772186, 2130772187 };

		public static final int IMGColorRadio_image_color = 0;

		public static final int IMGColorRadio_image_stroke_color = 1;
	}
}
