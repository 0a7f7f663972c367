package io.sentry.android.core;

/**
 * Resource ids for the user feedback dialog and its button.
 */
public final class R {

  private R() {}

  public static final class drawable {
    /**
     * These fields are not final, so reads load the value at run time instead of inlining it as a
     * compile-time constant.
     */
    public static int sentry_edit_text_border = 2131165320;
    public static int sentry_logo_dark = 2131165321;
    public static int sentry_oval_button_ripple_background = 2131165322;
    public static int sentry_user_feedback_button_logo_24 = 2131165323;

    private drawable() {}
  }

  public static final class id {
    public static int sentry_dialog_user_feedback_btn_cancel = 2131230916;
    public static int sentry_dialog_user_feedback_btn_send = 2131230917;
    public static int sentry_dialog_user_feedback_edt_description = 2131230918;
    public static int sentry_dialog_user_feedback_edt_email = 2131230919;
    public static int sentry_dialog_user_feedback_edt_name = 2131230920;
    public static int sentry_dialog_user_feedback_layout = 2131230921;
    public static int sentry_dialog_user_feedback_logo = 2131230922;
    public static int sentry_dialog_user_feedback_title = 2131230923;
    public static int sentry_dialog_user_feedback_txt_description = 2131230924;
    public static int sentry_dialog_user_feedback_txt_email = 2131230925;
    public static int sentry_dialog_user_feedback_txt_name = 2131230926;

    private id() {}
  }

  public static final class layout {
    public static int sentry_dialog_user_feedback = 2131427397;

    private layout() {}
  }

  public static final class styleable {
    /**
     * Each index is the position of its attribute in the SentryUserFeedbackButton array below. For
     * example, background is 1 because android.R.attr.background is the second entry. Reordering
     * the array means updating these indices.
     */
    public static int SentryUserFeedbackButton_android_background = 1;
    public static int SentryUserFeedbackButton_android_drawablePadding = 4;
    public static int SentryUserFeedbackButton_android_drawableStart = 6;
    public static int SentryUserFeedbackButton_android_padding = 2;
    public static int SentryUserFeedbackButton_android_text = 3;
    public static int SentryUserFeedbackButton_android_textAllCaps = 5;
    public static int SentryUserFeedbackButton_android_textColor = 0;
    public static int[] SentryUserFeedbackButton =
        new int[] {
          android.R.attr.textColor, android.R.attr.background, android.R.attr.padding, android.R.attr.text,
          android.R.attr.drawablePadding, android.R.attr.textAllCaps, android.R.attr.drawableStart
        };

    private styleable() {}
  }
}
