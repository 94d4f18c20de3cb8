/*
 * Drives an in-app rating flow. setup binds the preference store and builds the star dialog, and
 * attachListeners counts each call, shows the dialog when the count equals openCountLimit, and
 * wires its handlers. Below four stars an email feedback prompt follows; otherwise a store-review
 * prompt follows. counts_for_dialog_open returns to zero on every dismissal, and a true
 * is_job_finished stops counting and showing for good. setup must run before attachListeners.
 */
package app.rate.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.core.data.local.storage.prefs.PreferenceHelper;

public class RateDialog {

	public Context context;
	/**
	 * Static so that dismissDialog can close it without an instance; each setup call replaces it.
	 */
	public static Dialog dialog;
	public Activity activity;

	public ImageView appIcon;
	public TextView ratingMessage;
	public TextView notNowButton;
    public TextView neverButton;
	public TextView positiveButton;
	public RatingBar ratingBar;
	public RelativeLayout dialogBackground;

	public static RateDialog instance;

	/**
	 * Resource ids. All except proceedBackground are applied once in setup, so they must be
	 * changed before setup runs; proceedBackground is read each time a prompt is built.
	 */
	public int backgroundColor = RateColor.rate_white;
	/**
	 * The check is equality. With 3, the dialog shows on the third counted call; once the count
	 * passes 3, it never matches again until something resets it.
	 */
	public int openCountLimit = 3 ;
	public int appIconResId = RateDrawable.rate_star;
	public int notNowColor = RateColor.rate_grey500;
	public int messageColor = RateColor.rate_black;
	public int notNowBackground = RateDrawable.rate_star;
	public int proceedBackground = RateDrawable.rate_bg_proceed;
	/**
	 * Copied into the message view during setup, so it must be set before then.
	 */
	public String message;

	public RateDialog setup(Context context,Activity activity) {

		this.context    = context;
		this.activity   = activity;

		String packageName = context.getPackageName();
		// Points PreferenceHelper's static store at a private file named after the package plus
		// _preferences. Every later preference read and write depends on this assignment.
		PreferenceHelper.preferences = context.getSharedPreferences(
				(TextUtils.isEmpty(packageName) ? context.getPackageName() : packageName) + "_preferences", Context.MODE_PRIVATE);

		if ( !PreferenceHelper.getPreferences().getBoolean ( "is_dialog_initialized", false ) )
		{
			// first run: initialize the open counter
			PreferenceHelper.putInt ( "counts_for_dialog_open", 0 );
			PreferenceHelper.putBoolean ( "is_dialog_initialized", true );
		}

		dialog = new Dialog (context);

		dialog.setContentView(RateLayout.rate_dialog);
		ratingMessage = (TextView) dialog.findViewById(RateId.default_rating_msg);
		notNowButton = (TextView) dialog.findViewById(RateId.default_not_now);
		neverButton = (TextView) dialog.findViewById ( RateId.default_never );
		ratingBar= (RatingBar) dialog.findViewById(RateId.default_rate_bar);
		appIcon=(ImageView) dialog.findViewById(RateId.default_app_icon);
		dialogBackground = (RelativeLayout) dialog.findViewById(RateId.rate_dialog_bg);

		dialogBackground.setBackgroundColor(context.getResources().getColor(backgroundColor));
		appIcon.setImageDrawable(context.getResources().getDrawable(appIconResId));
		notNowButton.setTextColor(context.getResources().getColor(notNowColor));
		ratingMessage.setTextColor(context.getResources().getColor(messageColor));
		notNowButton.setBackground(context.getResources().getDrawable(notNowBackground));
		ratingMessage.setText(message);

		return this;
	}

	public void attachListeners() {

		// When the job is finished, counting and showing stop, but the listeners below are still
		// attached.
		if(!PreferenceHelper.getPreferences().getBoolean("is_job_finished",false)) {

			// Example with a limit of 3 and a fresh counter: successive calls raise it to 1, 2 and
			// 3, and the third call shows the dialog.
			PreferenceHelper.putInt("counts_for_dialog_open", PreferenceHelper.getPreferences().getInt("counts_for_dialog_open", 0) + 1);

			// show the rating dialog once the open count reaches the limit
			if (PreferenceHelper.getPreferences().getInt("counts_for_dialog_open",0) == openCountLimit) {
				dialog. show ( );
			}
		}
		// dismissing resets the open counter to 0

		notNowButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				dismissDialog (RateDialog.this);

			}
		});



		neverButton.setOnClickListener ( new View.OnClickListener ( ) {
			@Override
			public void onClick(View v) {

				dismissDialog(RateDialog.this);
				//mark job finished.
				PreferenceHelper.putBoolean("is_job_finished",true);
			}
		} );

		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialogInterface) {
				dismissDialog(RateDialog.this);
			}
		});

		ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
			@Override
			public void onRatingChanged(RatingBar ratingBar, float rating, boolean b) {
				// Example: 3.5 stars gives the text "3.5 Star" and the email feedback prompt; 4.0
				// or more goes to the store prompt.
				if(rating<4) {

					dismissDialog(RateDialog.this);
					// The context is cast to Activity to get an inflater, so on this path setup
					// must have received an Activity as its context.
					String ra = rating + " Star";
					//show the feedback dialog with positive and neutral buttons.
					showFeedbackDialog(context,(Activity) context,ra);
					Toast.makeText(context, "Thanks for your feedback", Toast.LENGTH_SHORT).show();


				}else {

					// Closing the dialog and opening the store prompt are posted 500 ms later on
					// the current thread's looper, so the chosen stars stay on screen until then.
					new Handler().postDelayed (new Runnable ( ) {
						@Override
						public void run() {

							dismissDialog(RateDialog.this);

							showMarketDialog(context,activity);

						}
					}, 500);



				}

			}
		});



	}

	/**
	 * Closes the static star dialog, whichever instance created it, and zeroes the open counter so
	 * counting toward openCountLimit starts over.
	 */
	public static void dismissDialog(RateDialog rateDialog) {
		dialog.dismiss();
		PreferenceHelper.putInt("counts_for_dialog_open",0);
	}


	/**
	 * Builds the store-review prompt from the proceed layout: the positive button opens the store
	 * and finishes the flow, and the neutral button only resets the counter. positiveButton is
	 * reassigned to this prompt's button.
	 */
	private void showMarketDialog(Context context,Activity activity){

		AlertDialog.Builder builder = new AlertDialog.Builder ( context );
		LayoutInflater inflater = activity.getLayoutInflater ();
		View dialoglayout = inflater.inflate(RateLayout.rate_custom_proceed_dialog, null);
		builder.setView(dialoglayout);
		final TextView textViewMessage = (TextView) dialoglayout.findViewById ( RateId.textMessage );
		textViewMessage.setText ( "Hi User, would you take 1 minute to leave a review about your experience? Thanks for your help!" );
		positiveButton    = (TextView) dialoglayout.findViewById ( RateId.proceed_positive_btn );
		TextView neutralButton = (TextView) dialoglayout.findViewById ( RateId.proceed_neutral_btn );

		positiveButton.setBackground(context.getResources().getDrawable(proceedBackground));

		final AlertDialog dialog=builder.create();

		positiveButton.setOnClickListener(new MarketClickListener(this,dialog,context));
		neutralButton.setOnClickListener(new NeutralClickListener(this,dialog));

		dialog.show ();
	}

	/**
	 * Uses the same layout as the store prompt, but here the positive button sends email feedback
	 * with the rating text, and the neutral button dismisses the prompt and resets the counter.
	 */
	private void showFeedbackDialog(Context context,Activity activity,String rating){

		AlertDialog.Builder builder = new AlertDialog.Builder ( context );
		LayoutInflater inflater = activity.getLayoutInflater ();
		View dialoglayout = inflater.inflate(RateLayout.rate_custom_proceed_dialog, null);
		builder.setView(dialoglayout);
		final TextView textViewMessage = (TextView) dialoglayout.findViewById ( RateId.textMessage );
		textViewMessage.setText ( "Dear User, can you take 1 minute to leave a review about your experience with us? Thanks for your help!" );
		positiveButton    = (TextView) dialoglayout.findViewById (RateId.proceed_positive_btn);
		TextView neutralButton = (TextView) dialoglayout.findViewById (RateId.proceed_neutral_btn);

		positiveButton.setBackground(context.getResources().getDrawable(proceedBackground));

		final AlertDialog dialog=builder.create();

		positiveButton.setOnClickListener(new FeedbackClickListener(this, dialog, rating));

		neutralButton.setOnClickListener(new DismissClickListener(this,dialog));

		dialog.show ();
	}

}
