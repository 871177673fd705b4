/*
 * Runs one round of a 10×10 word search. A background task picks 7, 8 or 9 words by difficulty,
 * generates the grid and flattens it into charList; the main thread then binds the grid, lists the
 * target words and shows the found counter. While a finger is on the grid, each touch event sets a
 * start cell and a current end cell, rebuilds the cell path between them when they share a row,
 * column or diagonal, shows the word that path spells and draws a line on the live canvas. On lift
 * the last valid word is checked; a new match is struck through and drawn on the lower canvas, and
 * once every word is found the clock stops and the win panel rates the time. A Chronometer
 * measured from startTime drives the mm:ss clock, which starts on the first touch, stops on pause
 * or win, and resumes without counting the time spent paused.
 */
package com.jaldafen.wordsearchgujarati;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.Chronometer.OnChronometerTickListener;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.nanotasks.BackgroundWork;
import com.nanotasks.Completion;
import com.nanotasks.Tasks;
import com.nineoldandroids.animation.Animator;
import com.wefika.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import uk.co.ribot.easyadapter.EasyAdapter;
import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

import wordsearch_generator.com.wordsearch.Grid;
import wordsearch_generator.com.wordsearch.WordSearchConfig;
import wordsearch_generator.com.wordsearch.WordSearchGenerator;

public class GameActivity extends ActionBarActivity {

	/**
	 * Plays at most 3 streams at once on the music stream; the three sounds are loaded in onCreate
	 * and the pool is released in onDestroy.
	 */
	SoundPool sp = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
	int rightSound;
	int popSound;
	int winSound;
	/**
	 * Stays at -1 in this class, so the move handler's early return only fires for moves that land
	 * on no cell.
	 */
	private int lastMoveCellId = -1;
	List<Integer> lastCellsList;

	/**
	 * Grid cell ids (row * 10 + column) of the drag's start and current end, or -1 when no drag is
	 * active; the X/Y fields hold the raw touch coordinates in grid-view pixels.
	 */
	int firstHoverId = -1;
	int secondHoverId = -1;
	float firstHoverX = 0;
	float firstHoverY = 0;
	float secondHoverX = 0;
	float secondHoverY = 0;
	private static final String PREFERENCES = "com.jaldafen.wordsearchgujarati_prefs";
	private static final String PREF_VOLUME = "PREF_VOLUME";
	GridView gv;

	List<SignleCharItem> charList = new ArrayList<SignleCharItem>();

	/**
	 * The target words, replaced by the background task; clearedWordList holds the ones found,
	 * each at most once, so the two sizes being equal means the game is won.
	 */
	List<String> rightWordList = new ArrayList<String>();
	List<String> clearedWordList = new ArrayList<String>();
	LinearLayout llResumeViewWrapper;
	GujaratiTextView tvLiveSelection;
	/**
	 * The word spelled by the last valid line; it survives moves onto cells off that line, so the
	 * lift evaluates the last valid selection.
	 */
	String lastLiveSelectionString = "";
	/**
	 * End cells of the last valid line, kept after the live ids are reset on lift so a match can
	 * be drawn permanently on lfc_below.
	 */
	int lastFirstHoverId;
	int lastSecondHoverId;
	FlowLayout rightWorldFlowWrapper;
	LinearLayout llStarWrapper;
	RelativeLayout rlWinWrapper;

	TextView tvTimer;
	TextView tvRightWordCounter;
	AppButtonView btnAdDownload;

	/**
	 * lfc shows the line being dragged and is cleared on every lift; lfc_below accumulates one
	 * line per word found.
	 */
	LiveFingerCanvas lfc;
	StaticRightAnswerCanvas lfc_below;
	/**
	 * Static maps from cell id to row and column, filled by generateGridHashMap with the same
	 * values for every game; id 23 maps to row 2, column 3.
	 */
	public static HashMap<Integer, Integer> gridRowNo = new HashMap<Integer, Integer>();
	public static HashMap<Integer, Integer> gridColumnNo = new HashMap<Integer, Integer>();
	Chronometer stopWatch;

	// timer
	long startTime;
	GujaratiTextView gameRightAnimateText;
	/**
	 * Set on the first touch and not reset afterwards; onBackPressed and resumeTheGame read it to
	 * tell a game in progress from one not yet begun.
	 */
	Boolean isTimerStarted = false;
	/**
	 * Whole seconds played, updated on each Chronometer tick; the win rating and resumeTheGame
	 * both rely on it.
	 */
	long countUp = 0;
	int animateClockDuration = 30;
	boolean isGameCompleted = false;
	Button btnResume;
	ImageButton btnPause;
	ImageButton btnClockImage;
	ImageButton btnToggleSound;
	ImageButton btnAdBelowAd;
	boolean isGamePaused = false;
	String difficulty = "";
	public static final int GRID_ROW_COUNT = 10;
	public static final int GRID_COLUMN_COUNT = 10;
	/**
	 * Either 0 (muted) or 1; every sp.play passes it as both the left and right volume.
	 */
	int audioVolume = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_game);
		// Expected to be "EASY"-like, "NORMAL" or "HARD"; any value other than the last two gets
		// the 7-word count and the 25/50-second rating.
		difficulty = getIntent().getStringExtra("extra_level");
		stopWatch = (Chronometer) findViewById(R.id.chrono);
		tvTimer = (TextView) findViewById(R.id.timer_text);

		gv = (GridView) findViewById(R.id.game_grid_view);
		rightWorldFlowWrapper = (FlowLayout) findViewById(R.id.right_word_flow_wrapper);
		gameRightAnimateText = (GujaratiTextView) findViewById(R.id.game_right_animate_text);

		llResumeViewWrapper = (LinearLayout) findViewById(R.id.resume_view_wrapper);
		llStarWrapper = (LinearLayout) findViewById(R.id.start_wrapper);
		rlWinWrapper = (RelativeLayout) findViewById(R.id.win_wrapper);

		btnResume = (Button) findViewById(R.id.resume);
		btnPause = (ImageButton) findViewById(R.id.pause);
		btnClockImage = (ImageButton) findViewById(R.id.clock_image);
		btnToggleSound = (ImageButton) findViewById(R.id.sound_toggle);
		btnAdBelowAd = (ImageButton) findViewById(R.id.quote_app_button);
		btnAdDownload = (AppButtonView) findViewById(R.id.download_btn_ad);

		tvRightWordCounter = (TextView) findViewById(R.id.right_word_counter);
		tvLiveSelection = (GujaratiTextView) findViewById(R.id.word_live_preview);

		// SoundPool.load returns sound ids used by later play calls; a sound played before loading
		// finishes is not heard.
		rightSound = sp.load(this, R.raw.right_45, 1);
		popSound = sp.load(this, R.raw.pop_1, 1);
		winSound = sp.load(this, R.raw.win, 1);
		lfc = (LiveFingerCanvas) findViewById(R.id.canvas_live);
		lfc_below = (StaticRightAnswerCanvas) findViewById(R.id.canvas_live_below);

		SharedPreferences sharedpreferences = getSharedPreferences(
				PREFERENCES, Context.MODE_PRIVATE);
		// A missing preference counts as sound on.
		audioVolume = sharedpreferences.getInt(PREF_VOLUME, 1);

		if (audioVolume == 0) {
			btnToggleSound.setImageDrawable(getResources().getDrawable(
					R.drawable.ic_av_volume_off));
		}

		// Word selection and grid generation run off the main thread; onSuccess then binds
		// charList, which this task fills.
		Tasks.executeInBackground(GameActivity.this, new BackgroundWork<Object>() {
			@Override
			public Object doInBackground() throws Exception {
				// HARD gives 9 words, NORMAL 8, anything else 7.
				int noOfWords = 7;
				if (GameActivity.this.difficulty.equalsIgnoreCase("HARD")) {
					noOfWords = 9;
				} else if (GameActivity.this.difficulty
						.equalsIgnoreCase("NORMAL")) {
					noOfWords = 8;
				}
				rightWordList = Data
						.getRandomWordList(difficulty, noOfWords);

				WordSearchConfig wordSearchConfig = new WordSearchConfig(
						difficulty, GRID_ROW_COUNT, GRID_COLUMN_COUNT,
						rightWordList);

				WordSearchGenerator wordSearchGenerator = new WordSearchGenerator(
						wordSearchConfig);

				Grid grid = wordSearchGenerator.generate();
				Log.d("MenuActivity", grid.toString());

				// Row/column maps must exist before any touch; charList ends up ordered so that
				// list index equals cell id.
				generateGridHashMap();
				gv.setNumColumns(GRID_COLUMN_COUNT);
				// Empty grid cells come back null and are shown as "-"; that character also
				// becomes part of any word whose path crosses the cell.
				List<String> tmp1List = grid.toList();
				for (int i = 0; i < tmp1List.size(); i++) {
					if (tmp1List.get(i) != null) {
						charList.add(new SignleCharItem(tmp1List.get(i)));
					} else {
						charList.add(new SignleCharItem("-"));
					}
				}

				return null;
			}

		}, new Completion<Object>() {
			@Override
			public void onSuccess(Context context, Object result) {
				// The adapter, target word list and counter are set 500 ms after the task
				// completes; until then the loading text stays visible.
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					public void run() {

						gv.setAdapter(new EasyAdapter<SignleCharItem>(
								GameActivity.this, SignleCharItemHolder.class,
								charList));

						TextView tmpTv = (TextView) findViewById(R.id.loading);
						tmpTv.setVisibility(View.GONE);
						// Adds one text view per target word in rightWordList order, which
						// strikeWord relies on when it matches children by index.
						displayRightAnswerInLayout();
						updateCounter();
					}
				}, 500);
			}

			@Override
			public void onError(Context context, Exception e) {
				// No grid can be shown: back to the menu rather than loading forever.
				e.printStackTrace();
				finish();
			}
		});

		stopWatch.setOnChronometerTickListener(new OnChronometerTickListener() {

			@Override
			public void onChronometerTick(Chronometer chronometer) {
				// countUp is the whole seconds played since startTime, shown as mm:ss: 75 gives
				// "01:15". Every 30th second shakes the clock icon. Chronometer.start() ticks at
				// once, so the ticks themselves are not counted.
				countUp = (SystemClock.elapsedRealtime() - startTime) / 1000;
				if (countUp > 0 && countUp % animateClockDuration == 0) {
					animateClock();
				}
				String asText = String.format("%02d",
						(countUp / 60)) + ":" + String.format("%02d", countUp % 60);
				tvTimer.setText(asText);
			}

		});

		// Every event is consumed (returns true), so the grid never scrolls or fires item clicks;
		// the preview and live line are refreshed after each event.
		gv.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View view, MotionEvent event) {
				Log.d("GameActivity", String.valueOf(event.getAction()));
				if (event.getAction() == MotionEvent.ACTION_DOWN) {

					// The clock starts on the first touch of a game and again after each resume
					// via resumeTheGame.
					if (!isTimerStarted) {

						isTimerStarted = true;

						// startTime is set here only while the clock still reads 00:00; later
						// restarts get their startTime from resumeTheGame, so paused time is not
						// counted.
						if (tvTimer.getText().equals("00:00")) {

							startTime = SystemClock.elapsedRealtime();
						}

						stopWatch.start();
					}

					int cellId = getTextIDBelowXY(event);
					if (cellId != -1) {
						// CELL_WIDTH is recorded once, from the first cell touched while it is
						// still 0.
						if (CELL_WIDTH == 0) {
							CELL_WIDTH = gv.getChildAt(cellId).getWidth();
						}
						// On press both ends are the same cell, so the preview immediately shows
						// that single character.
						firstHoverId = cellId;
						firstHoverX = event.getX();
						firstHoverY = event.getY();
						secondHoverId = cellId;
						secondHoverX = firstHoverX;
						secondHoverY = firstHoverY;
						animateCellHover(cellId);
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					int cellId = getTextIDBelowXY(event);
					if (lastMoveCellId == cellId) {
						return true;
					}
					animateCellHover(cellId);
					if (cellId != -1) {
						// Moving onto no cell keeps the previous end cell, leaving the line at its
						// last valid position.
						secondHoverId = cellId;
						secondHoverX = event.getX();
						secondHoverY = event.getY();
					}

				} else if (event.getAction() == MotionEvent.ACTION_UP
						|| event.getAction() == MotionEvent.ACTION_CANCEL) {

					// The check must run before the ids are cleared, since it reads
					// lastLiveSelectionString and the last hover ids; the pop plays on every lift,
					// match or not.
					lfc.clear();
					checkRightAndProcess();
					sp.play(popSound, audioVolume, audioVolume, 0, 0, 1);
					secondHoverId = firstHoverId = -1;
					firstHoverX = firstHoverY = secondHoverX = secondHoverY = 0;
				}

				// After a lift both ids are -1, so these two calls leave the cleared canvas and
				// the preview text unchanged.
				displayLiveSelectionPreview();
				drawLiveLine();
				return true;
			}
		});

		btnPause.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				pauseTheGame(true);
			}
		});

		btnResume.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				resumeTheGame(true);
			}
		});

		btnAdDownload.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					// Opens the store page of the app picked by the most recent pauseTheGame; when
					// no activity handles the market scheme, the web page for the same id is
					// opened instead.
					startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse("market://details?id=" + strPauseAdId)));
				} catch (ActivityNotFoundException anfe) {
					startActivity(new Intent(
							Intent.ACTION_VIEW,
							Uri.parse("https://play.google.com/store/apps/details?id="
									+ strPauseAdId)));
				}
			}
		});

		btnAdBelowAd.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("market://details?id="
									+ "com.example.app.banner")));
				} catch (ActivityNotFoundException anfe) {
					startActivity(new Intent(
							Intent.ACTION_VIEW,
							Uri.parse("https://play.google.com/store/apps/details?id="
									+ "com.example.app.banner")));
				}
			}
		});

		btnToggleSound.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SharedPreferences sharedpreferences = getSharedPreferences(
						PREFERENCES, Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sharedpreferences.edit();
				// Flips between muted and full volume and stores the choice so the next game
				// starts with it; the pop plays only when turning sound on, after the volume is
				// already 1.
				if (audioVolume == 0) {
					audioVolume = 1;
					editor.putInt(PREF_VOLUME, 1);
					btnToggleSound.setImageDrawable(getResources().getDrawable(
							R.drawable.ic_av_volume_up));
					sp.play(popSound, audioVolume, audioVolume, 0, 0, 1);
				} else {
					audioVolume = 0;
					editor.putInt(PREF_VOLUME, 0);
					btnToggleSound.setImageDrawable(getResources().getDrawable(
							R.drawable.ic_av_volume_off));
				}
				// apply() writes the preference asynchronously; audioVolume itself already holds
				// the new value.
				editor.apply();
			}
		});

		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	}

	public static int randInt(int min, int max) {

		// Usually this can be a field rather than a method variable
		Random rand = new Random();

		// nextInt is normally exclusive of the top value,
		// so add 1 to make it inclusive
		int randomNum = rand.nextInt((max - min) + 1) + min;

		return randomNum;
	}

	String strPauseAdId;

	/**
	 * Shows the pause overlay with one of four promotional lines chosen at random, stops the
	 * clock, and records the matching package id for btnAdDownload.
	 */
	private void pauseTheGame(boolean shouldPlaySound) {
		String strText_1 = "Did You Try Our Gujarati Dictionary App?";
		String strText_2 = "Did You Try Our Sarth Jodani Kosh?";
		String strText_3 = "Did You Try Our General Knowledge Quiz App?";
		String strText_4 = "Did You Try Our Gujarati WordMatch Game?";
		String strAppId_1 = "com.example.app.first";
		String strAppId_2 = "com.example.app.second";
		String strAppId_3 = "com.example.app.third";
		String strAppId_4 = "com.example.app.fourth";
		String strText = "";
		// randInt(1, 4) is inclusive at both ends, so one of the four cases is always taken.
		switch (randInt(1, 4)) {
		case 1:
			strText = strText_1;
			strPauseAdId = strAppId_1;
			break;

		case 2:
			strText = strText_2;
			strPauseAdId = strAppId_2;
			break;

		case 3:
			strText = strText_3;
			strPauseAdId = strAppId_3;
			break;

		case 4:
			strText = strText_4;
			strPauseAdId = strAppId_4;
			break;
		default:
			break;
		}

		AppFontTextView tvPauseAdOneLine = (AppFontTextView) findViewById(R.id.paused_ad_one_line);

		tvPauseAdOneLine.setText(strText);

		isGamePaused = true;
		llResumeViewWrapper.setVisibility(View.VISIBLE);
		stopWatch.stop();
		if (shouldPlaySound) {
			sp.play(popSound, audioVolume, audioVolume, 0, 0, 1);
		}
	}

	/**
	 * Called from the resume button and from onBackPressed while paused; the overlay is hidden in
	 * both cases.
	 */
	private void resumeTheGame(boolean shouldPlaySound) {
		isGamePaused = false;
		llResumeViewWrapper.setVisibility(View.GONE);
		// The seconds played before the pause stay counted; the time paused does not.
		startTime = SystemClock.elapsedRealtime() - countUp * 1000;
		// The clock runs again only in a game that has begun and is not won.
		if (isTimerStarted && !isGameCompleted) {
			stopWatch.start();
		}
		if (shouldPlaySound) {
			sp.play(popSound, audioVolume, audioVolume, 0, 0, 1);
		}

	}

	private void animateClock() {
		YoYo.with(Techniques.Shake).duration(1200).playOn(btnClockImage);
	}

	public class SignleCharItem {
		String sChar = "";

		public SignleCharItem() {

		}

		public SignleCharItem(String sChar) {
			this.sChar = sChar;
		}

		public String toString() {
			return sChar;
		}
	}

	/**
	 * Runs on each lift. A first-time match plays the right sound, strikes the word, updates the
	 * counter and draws a permanent line; finding the last word also opens the win panel.
	 */
	private void checkRightAndProcess() {
		// A word already found does not match again, so redrawing it neither counts twice nor adds
		// a second line.
		if (rightWordList.contains(lastLiveSelectionString)
				&& !clearedWordList.contains(lastLiveSelectionString)) {
			sp.play(rightSound, audioVolume, audioVolume, 0, 0, 1);

			YoYo.with(Techniques.Pulse).duration(1000).playOn(tvLiveSelection);

			clearedWordList.add(lastLiveSelectionString);
			strikeWord(lastLiveSelectionString);
			updateCounter();

			// Add drawn line to below layout
			List<Integer> firstPoints = getTopXYFrom(lastFirstHoverId);
			List<Integer> secondPoints = getTopXYFrom(lastSecondHoverId);
			lfc_below.addPoints(firstPoints.get(0), firstPoints.get(1));
			lfc_below.addPoints(secondPoints.get(0), secondPoints.get(1));

			// For example, with 8 target words, the eighth distinct match makes both lists hold 8
			// words.
			if (clearedWordList.size() == rightWordList.size()) {
				isGameCompleted = true;
				stopWatch.stop();

				AppFontTextView winTotalTime = (AppFontTextView) findViewById(R.id.win_message_total_time_time);
				AppFontTextView winCheerTitle = (AppFontTextView) findViewById(R.id.win_cheer_message);
				AppButtonView winPlayAgain = (AppButtonView) findViewById(R.id.win_play_again);
				AppButtonView winMainMenu = (AppButtonView) findViewById(R.id.win_main_menu);
				winTotalTime.setText(tvTimer.getText().toString());
				
				sp.play(winSound, audioVolume, audioVolume, 0, 0, 1);

				final ImageView ivStar1 = (ImageView) findViewById(R.id.start_1);
				final ImageView ivStar2 = (ImageView) findViewById(R.id.start_2);
				final ImageView ivStar3 = (ImageView) findViewById(R.id.start_3);
				final ImageView ivStar4 = (ImageView) findViewById(R.id.start_4);
				final ImageView ivStar5 = (ImageView) findViewById(R.id.start_5);

				// Seconds limits for the three ratings: 25/50 by default, 30/60 for NORMAL, 40/70
				// for HARD.
				int lvl_1_seconds = 25;
				int lvl_2_seconds = 50;
				if ("NORMAL".equalsIgnoreCase(difficulty)) {
					lvl_1_seconds = 30;
					lvl_2_seconds = 60;
				} else if ("HARD".equalsIgnoreCase(difficulty)) {
					lvl_1_seconds = 40;
					lvl_2_seconds = 70;
				}

				String strWinCheerMessage = "";
				// For example, NORMAL finished at 45 seconds is over 30 but within 60, so the
				// second message shows and the fourth star is hidden; at 61 seconds the fourth and
				// fifth stars are both hidden.
				if (countUp <= lvl_1_seconds) {
					strWinCheerMessage = getResources()
							.getString(R.string.game_complate_cheer_lvl_1);
				} else if (countUp <= lvl_2_seconds) {
					strWinCheerMessage = getResources()
							.getString(R.string.game_complate_cheer_lvl_2);
					ivStar4.setVisibility(View.GONE);
				} else {

					strWinCheerMessage = getResources()
							.getString(R.string.game_complate_cheer_lvl_3);
					ivStar4.setVisibility(View.GONE);
					ivStar5.setVisibility(View.GONE);
				}
				winCheerTitle.setText(strWinCheerMessage);

				// The panel becomes visible as its bounce-in starts; when it ends, the stars pulse
				// one after another on staggered delays.
				YoYo.with(Techniques.BounceInUp).duration(1500)
						.withListener(new Animator.AnimatorListener() {
							@Override
							public void onAnimationStart(Animator animation) {
								rlWinWrapper.setVisibility(View.VISIBLE);
							}

							@Override
							public void onAnimationEnd(Animator animation) {
								YoYo.with(Techniques.Pulse).duration(500)
										.playOn(ivStar1);

								YoYo.with(Techniques.Pulse).duration(500).delay(150)
										.playOn(ivStar2);

								YoYo.with(Techniques.Pulse).duration(500).delay(300)
										.playOn(ivStar3);

								YoYo.with(Techniques.Pulse).duration(500).delay(450)
										.playOn(ivStar4);
								YoYo.with(Techniques.Pulse).duration(500).delay(500)
										.playOn(ivStar5);

							}

							@Override
							public void onAnimationCancel(Animator animation) {
							}

							@Override
							public void onAnimationRepeat(Animator animation) {
							}
						}).playOn(rlWinWrapper);

				winPlayAgain.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Restarts with the same intent, so the difficulty is kept while new
						// random words and a new grid are generated.
						Intent intent = getIntent();
						finish();
						startActivity(intent);
					}
				});

				winMainMenu.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing
						// MenuActivity in the task.
						Intent intent = new Intent(GameActivity.this,
								MenuActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
					}
				});
			}
		} else {
			// A lift that finds no new word clears the preview text.
			tvLiveSelection.setText("");
		}
	}

	/**
	 * Shows found/total, e.g. "3/8" after three of eight words.
	 */
	private void updateCounter() {
		String tmpStr = clearedWordList.size() + "/" + rightWordList.size();
		tvRightWordCounter.setText(tmpStr);
	}

	/**
	 * Walks the flow layout's children in step with rightWordList, so child i is the view for word
	 * i; the match ignores case, and a matching view is struck through and recoloured.
	 */
	private void strikeWord(String selectedString) {

		int i = 0;
		for (String str : rightWordList) {
			GujaratiTextView tmpTv = (GujaratiTextView) rightWorldFlowWrapper
					.getChildAt(i);
			if (selectedString.equalsIgnoreCase(tmpTv.getText().toString())) {
				tmpTv.setPaintFlags(tmpTv.getPaintFlags()
						| Paint.STRIKE_THRU_TEXT_FLAG);
				tmpTv.setTextColor(getResources().getColor(
						R.color.game_right_word_finded));
			}
			i++;
		}
	}

	/**
	 * Each view gets 15 px of right padding to separate words in the flow layout.
	 */
	private void displayRightAnswerInLayout() {
		for (String str : rightWordList) {
			GujaratiTextView tv = new GujaratiTextView(this);
			tv.setText(str);
			tv.setTextSize(16);
			FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(
					ActionBar.LayoutParams.WRAP_CONTENT,
					ActionBar.LayoutParams.WRAP_CONTENT);
			tv.setLayoutParams(params);
			tv.setPadding(0, 5, 15, 5);
			tv.setTextColor(getResources().getColor(R.color.white));

			rightWorldFlowWrapper.addView(tv);
		}
	}

	/**
	 * Updates the preview only for a line along a row, column or diagonal; otherwise the previous
	 * text and the last* fields stay as they were.
	 */
	private void displayLiveSelectionPreview() {
		if (firstHoverId != -1 && secondHoverId != -1
				&& isLinePossible(firstHoverId, secondHoverId)) {

			List<Integer> inBetweenCellIds = getInBetweenList(firstHoverId,
					secondHoverId);
			String selectedString = getWordFromInBetweenList(inBetweenCellIds);
			Log.d("GameActivity", "Selected String is: " + selectedString);

			lastFirstHoverId = firstHoverId;
			lastSecondHoverId = secondHoverId;
			lastLiveSelectionString = selectedString;
			tvLiveSelection.setText(selectedString);
		}
	}

	private void animateCellHover(int cellId) {

		SquareRelativeLayout relLayout = (SquareRelativeLayout) gv.getChildAt(cellId);
		// no cell under the finger
		if (relLayout == null) {
			return;
		}
		GujaratiTextViewBold tv = (GujaratiTextViewBold) relLayout
				.getChildAt(0);

	}

	/**
	 * Replaces the live line with one between the centres of the two end cells; an invalid pair
	 * leaves the previous line drawn.
	 */
	private void drawLiveLine() {
		if (firstHoverId != -1 && secondHoverId != -1
				&& isLinePossible(firstHoverId, secondHoverId)) {
			List<Integer> inBetweenCellIds = getInBetweenList(firstHoverId,
					secondHoverId);
			lfc.clear();
			List<Integer> firstPoints = getTopXYFrom(firstHoverId);
			List<Integer> secondPoints = getTopXYFrom(secondHoverId);

			Log.d("GameActivity",
					"First x: " + String.valueOf(firstPoints.get(0)) + " / y: "
							+ String.valueOf(firstPoints.get(1)));
			Log.d("GameActivity",
					"Second x: " + String.valueOf(secondPoints.get(0))
							+ " / y: " + String.valueOf(secondPoints.get(1)));
			lfc.addPoints(firstPoints.get(0), firstPoints.get(1));
			lfc.addPoints(secondPoints.get(0), secondPoints.get(1));

		}
	}

	/**
	 * Returns [x, y] of a cell's centre in grid coordinates, adding half the width to both left
	 * and top; a cell 60 wide at left 120, top 60 gives (150, 90).
	 */
	public List<Integer> getTopXYFrom(int cellId) {
		List<Integer> tempList = new ArrayList<Integer>();
		View tmpView1 = gv.getChildAt(cellId);
		int cellHalfWidth = (int) Math.ceil(tmpView1.getWidth() / 2);
		int tmpX = (tmpView1.getLeft() + cellHalfWidth);
		int tmpY = (tmpView1.getTop() + cellHalfWidth);

		tempList.add(0, tmpX);
		tempList.add(1, tmpY);
		return tempList;
	}

	public static int CELL_WIDTH = 0;

	/**
	 * Joins the cells' characters in path order, so dragging backward spells the word reversed.
	 */
	public String getWordFromInBetweenList(List<Integer> inBetweenList) {
		String tempStr = "";
		for (int cellPos : inBetweenList) {
			tempStr += charList.get(cellPos).toString();
		}
		return tempStr;
	}

	private void debugCellDrawing(List<Integer> inBetweenList) {

	}

	/**
	 * Lists the cells from first to second inclusive, stepping −1, 0 or +1 in row and column;
	 * callers pass only pairs that isLinePossible accepts.
	 */
	private List<Integer> getInBetweenList(int first, int second) {

		Log.d("GameAcitivty", "First: " + first + " // Second: " + second);
		List<Integer> tmpList = new ArrayList<Integer>();

		int rowDiff = getGridRow(second) - getGridRow(first);
		int colDiff = getGridColumn(second) - getGridColumn(first);

		int rowDiffToAdd = 0;
		int colDiffToAdd = 0;
		if (rowDiff < 0) {
			rowDiffToAdd = -1;
		} else if (rowDiff > 0) {
			rowDiffToAdd = 1;
		}

		if (colDiff < 0) {
			colDiffToAdd = -1;
		} else if (colDiff > 0) {
			colDiffToAdd = 1;
		}

		// Steps cover the longer of the two differences; from 12 to 15 there are 3 steps giving
		// 12, 13, 14, and 15 is then appended. When first equals second there are no steps and the
		// result is just [second].
		int loopCount = Math.abs(rowDiff);
		if (Math.abs(colDiff) > Math.abs(rowDiff)) {
			loopCount = Math.abs(colDiff);
		}

		for (int i = 0; i < loopCount; i++) {
			int tmpRowDiff = rowDiffToAdd * i;
			int tmpColumnDiff = colDiffToAdd * i;
			int tempRow = getGridRow(first) + tmpRowDiff;
			int tempColumn = getGridColumn(first) + tmpColumnDiff;
			tmpList.add(getCellFromRowColumn(tempRow, tempColumn));
		}

		// The loop stops one cell short of second, so second is added here.
		if (!tmpList.contains(second)) {
			tmpList.add(second);
		}

		return tmpList;
	}

	/**
	 * Cells in the same row or column always pass; otherwise the row and column differences must
	 * be equal in size, so 0 to 33 is a diagonal while 0 to 12 is rejected.
	 */
	private boolean isLinePossible(int first, int second) {
		boolean response = true;

		if (getGridColumn(first) != getGridColumn(second)
				&& getGridRow(first) != getGridRow(second)) {
			int rowDiff = getGridRow(first) - getGridRow(second);
			int columnDiff = getGridColumn(first) - getGridColumn(second);
			if (Math.abs(rowDiff) != Math.abs(columnDiff)) {
				return false;
			}
		}
		return response;
	}

	/**
	 * Concatenating the digits gives row * 10 + column for single-digit columns, matching the
	 * 10-column ids; row 3, column 7 gives "37", which is 37.
	 */
	private int getCellFromRowColumn(int row, int column) {
		String strRow = String.valueOf(row);
		String strColumn = String.valueOf(column);
		return Integer.valueOf(strRow + strColumn);
	}

	/**
	 * The id must be a key that generateGridHashMap has filled (0 to 99); an absent key makes
	 * unboxing the null result throw NullPointerException.
	 */
	private int getGridRow(int no) {
		return gridRowNo.get(no);
	}

	private int getGridColumn(int no) {
		return gridColumnNo.get(no);
	}

	/**
	 * Numbers cells row by row: id i is row i / 10, column i % 10.
	 */
	private void generateGridHashMap() {
		int i = 0;
		for (int r = 0; r < GRID_ROW_COUNT; r++) {
			for (int c = 0; c < GRID_COLUMN_COUNT; c++) {
				gridRowNo.put(i, r);
				gridColumnNo.put(i, c);
				i++;
			}
		}
	}

	boolean isMatching() {
		return false;
	}

	/**
	 * Returns the index of the grid child whose bounds contain the touch, or -1 if none; bounds
	 * are inclusive, so a point on a shared edge goes to the lower index.
	 */
	int getTextIDBelowXY(MotionEvent motionEvent) {
		/**
		 * as the text here is a text view contained in a relative layout within
		 * a square layout we need to find the right x,y coord
		 */
		int x = (int) motionEvent.getX();
		int y = (int) motionEvent.getY();
		for (int i = 0; i < gv.getChildCount(); i++) {
			View current = gv.getChildAt(i);
			if (current instanceof SquareRelativeLayout) {
				SquareRelativeLayout gtv = (SquareRelativeLayout) current;
				if (isPointWithin(x, y, gtv.getLeft(), gtv.getRight(),
						gtv.getTop(), gtv.getBottom())) {
					return i;
				}
			}
		}
		return -1;
	}

	GujaratiTextViewBold getTextViewBelowXY(MotionEvent motionEvent) {
		/**
		 * as the text here is a text view contained in a relative layout within
		 * a square layout we need to find the right x,y coord
		 */
		int x = (int) motionEvent.getX();
		int y = (int) motionEvent.getY();
		for (int i = 0; i < gv.getChildCount(); i++) {
			View current = gv.getChildAt(i);
			if (current instanceof SquareRelativeLayout) {
				SquareRelativeLayout gtv = (SquareRelativeLayout) current;
				if (isPointWithin(x, y, gtv.getLeft(), gtv.getRight(),
						gtv.getTop(), gtv.getBottom())) {
					return (GujaratiTextViewBold) gtv.getChildAt(0);
				}
			}
		}
		return null;
	}

	/**
	 * Edges count as inside: for bounds 0–60 by 0–60, the point (60, 0) is within.
	 */
	static boolean isPointWithin(int x, int y, int x1, int x2, int y1, int y2) {
		return x <= x2 && x >= x1 && y <= y2 && y >= y1;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_game, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Back resumes a paused game; during a running game it asks for confirmation; before the first
	 * touch or after a win it leaves normally.
	 */
	@Override
	public void onBackPressed() {

		if (isGamePaused) {
			resumeTheGame(true);
		} else if (isTimerStarted && !isGameCompleted) {
			AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
			alertBuilder.setTitle(getString(R.string.game_back_message_title));
			alertBuilder.setCancelable(true);
			alertBuilder.setMessage(getString(R.string.game_back_message));
			// The positive slot shows the game_back_negative_button text and only dismisses the
			// dialog; the negative slot shows game_back_positive_button and returns to
			// MenuActivity.
			alertBuilder.setPositiveButton(
					getString(R.string.game_back_negative_button),
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialogInterface,
								int i) {

						}
					});

			alertBuilder.setNegativeButton(
					getString(R.string.game_back_positive_button),
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialogInterface,
								int i) {
							Intent intent = new Intent(GameActivity.this,
									MenuActivity.class);
							intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivity(intent);
						}
					});

			alertBuilder.show();

		} else {
			super.onBackPressed();
		}
	}

	/**
	 * The pause overlay appears 2.5 seconds after the activity is paused, without the pop sound.
	 */
	@Override
	protected void onPause() {

		super.onPause();
		try {
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					pauseTheGame(false);
				}
			}, 2500);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Releasing the pool frees the loaded sounds; sp must not be played after this.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		sp.release();
	}

	@LayoutId(R.layout.custom_char)
	public static class SignleCharItemHolder extends
			ItemViewHolder<SignleCharItem> {

		@ViewId(R.id.single_char)
		GujaratiTextViewBold tvChar;

		public SignleCharItemHolder(View view) {
			super(view);
		}

		public SignleCharItemHolder(View view, SignleCharItem item) {
			super(view, item);
		}

		/**
		 * Shows the cell's character string; empty cells show "-".
		 */
		@Override
		public void onSetValues(SignleCharItem sChar, PositionInfo positionInfo) {
			tvChar.setText(sChar.sChar);
		}
	}
}
