/*
 * Shows one letter of the alphabet at a time from six parallel arrays indexed by currentImage: the
 * picture, the letter image, the letter sound, the word sound, the name and the lowercase letter.
 * setImageSound draws the current entry and plays its letter sound, then chains the word sound
 * when the letter sound ends. The next and previous listeners move the index with wrap-around, and
 * they hide both buttons for 1200 ms. Tapping the picture, the letter image or either text replays
 * a sound. Each playback calls stopPlaying first, so only the one mp player is held, and onDestroy
 * releases it.
 */
package com.brimetec.alphabetnumber;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimetec.setting.BitmapSetting;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class AlphabetActivty extends Activity{
	
	private ImageView chgImageViewPic;
	private ImageView chgLabel;
	private TextView lebalText;
	private TextView nameText;
	private ImageView nextButton;
	private ImageView preButton;
	
	/**
	 * Index shared by every handler, kept in 0..25 by the navigation listeners; it starts at the
	 * first letter.
	 */
	private int currentImage = 0;
	private Animation fadeInAnimation;
	/**
	 * Single player for the whole screen; each handler releases it through stopPlaying before
	 * creating the next one, so two sounds never overlap.
	 */
	private MediaPlayer mp;
	private Animation fadeInContAnimation;
	private Animation jumpAnimation;
	private Bitmap bitmap;
	private Bitmap bitmap2;
	
	/**
	 * Entry i of every array belongs to the same letter, so all six must keep the same order and
	 * length, 26 entries each; images.length sets the wrap-around for navigation.
	 */
	int[] images = {R.drawable.a_apple,R.drawable.b_ball,R.drawable.c_car,R.drawable.d_dog,R.drawable.e_elephant,R.drawable.f_fish,
			R.drawable.g_goat,R.drawable.h_horse,R.drawable.i_ice_cream,R.drawable.j_juice,R.drawable.k_kite,R.drawable.l_lion,
			R.drawable.m_mango,R.drawable.n_net,R.drawable.o_orange,R.drawable.p_parrot,R.drawable.q_queen,R.drawable.r_rabbit,
			R.drawable.s_sun,R.drawable.t_tiger,R.drawable.u_umbrella,R.drawable.v_van,R.drawable.w_watermelon,R.drawable.x_xylophone,R.drawable.y_yatch,R.drawable.z_zebra};
	
	int[] labels = {R.drawable.char_a,R.drawable.char_b,R.drawable.char_c,R.drawable.char_d,R.drawable.char_e,R.drawable.char_f,
			R.drawable.char_g,R.drawable.char_h,R.drawable.char_i,R.drawable.char_j,R.drawable.char_k,R.drawable.char_l,
			R.drawable.char_m,R.drawable.char_n,R.drawable.char_o,R.drawable.char_p,R.drawable.char_q,R.drawable.char_r,
			R.drawable.char_s,R.drawable.char_t,R.drawable.char_u,R.drawable.char_v,R.drawable.char_w,R.drawable.char_x,R.drawable.char_y,R.drawable.char_z};
	
	
	int[] sounds = {R.raw.a,R.raw.b,R.raw.c,R.raw.d,R.raw.e,R.raw.f,R.raw.g,
			R.raw.h,R.raw.i,R.raw.j,R.raw.k,R.raw.l,R.raw.m,R.raw.n,
			R.raw.o,R.raw.p,R.raw.q,R.raw.r,R.raw.s,R.raw.t,R.raw.u,
			R.raw.v,R.raw.w,R.raw.x,R.raw.y,R.raw.z};
	
	
	int[] words = {R.raw.a0__apple,R.raw.b0__ball_f,R.raw.c0__car,R.raw.d0__dog,
			R.raw.e0__elephant,R.raw.f0_fish,R.raw.g0_goat,R.raw.h0__horse,
			R.raw.i0__ice_cream,R.raw.j0__juice,R.raw.k0_kite,R.raw.l0__lion,
			R.raw.m0_mango,R.raw.n0_net,R.raw.o0__orange,R.raw.p0_parrot,
			R.raw.q0__queen,R.raw.r0__rabbit,R.raw.s0_sun,R.raw.t0__tiger,
			R.raw.u0__umbrella,R.raw.v0_van,R.raw.w0_watermelon,R.raw.x0__xylophone,
			R.raw.y0__yacht,R.raw.z0__zebra};
	
	String [] names = { "Apple" ,"Ball", "Car", "Dog", "Elephant", "Fish", "Goat", "Horse", "Ice cream",
	"Juice", "Kite", "Lion", "Mango", "Net", "Orange", "Parrot", "Queen", "Rabbit", "Sun",
	"Tiger", "Umbrella", "Van", "Watermelon", "Xylophone", "Yacht", "Zebra" };
	
	
	String[] latters = {"a","b","c","d","e","f","g","h","i","j","k","l","m",
			"n","o","p","q","r","s","t","u","v","w","x","y","z"};
	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alphabet_page_new);
		
		
		fadeInAnimation = AnimationUtils.loadAnimation(this, R.drawable.fade_in_anim);
		jumpAnimation = AnimationUtils.loadAnimation(this, R.drawable.jump_rot_left_and_rt_new);
		fadeInContAnimation = AnimationUtils.loadAnimation(this, R.drawable.fade_in_anim_cont);
		
		// Ads....

        AdView adView = (AdView) this.findViewById(R.id.adView);
        // tagForChildDirectedTreatment(true) marks this ad request as child-directed, unlike the
        // request on the home screen.
        AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
        adView.loadAd(adRequest);	
		
		chgImageViewPic = (ImageView)findViewById(R.id.changeImage);
		chgLabel = (ImageView)findViewById(R.id.ChangeLebal);
		nextButton  = (ImageView) findViewById(R.id.NextButton);
		preButton  = (ImageView) findViewById(R.id.PreButton);
		lebalText = (TextView)findViewById(R.id.SmallText);
		nameText = (TextView)findViewById(R.id.TextName);
		nextButton.setOnClickListener(nextButtonChangeImageListener);
		preButton.setOnClickListener(preButtonChangeImageListener);
		
		// Runs after the views are found because setImageSound writes to them; on launch it shows
		// and plays entry 0.
		setImageSound();
		
		chgImageViewPic.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// Clears any animation still attached to the picture so the fade-in restarts from
				// the beginning.
				view.setAnimation(null);
				view.startAnimation(fadeInAnimation);
				stopPlaying();
				// Tapping the picture or the name plays the word sound; tapping the letter image
				// or the small letter text plays the letter sound.
				mp = MediaPlayer.create(AlphabetActivty.this, words[currentImage]);
				mp.start();
			}});
		
		chgLabel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				view.startAnimation(jumpAnimation);
				stopPlaying();
				mp = MediaPlayer.create(AlphabetActivty.this, sounds[currentImage]);
				mp.start();
			}});
		
		nameText.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				view.startAnimation(fadeInAnimation);
				stopPlaying();
				mp = MediaPlayer.create(AlphabetActivty.this, words[currentImage]);
				mp.start();
			}});	
		
		
		lebalText.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				view.startAnimation(fadeInAnimation);
				stopPlaying();
				mp = MediaPlayer.create(AlphabetActivty.this, sounds[currentImage]);
				mp.start();
			}});
	}

	/**
	 * Decodes the label and picture bitmaps for currentImage and puts them and both texts on
	 * screen, then starts the letter sound for the same index.
	 */
	private void setImageSound()
	{
		
		bitmap = BitmapFactory.decodeResource(getResources(),labels[currentImage]);
		
		// If the full decode returns null, it retries through
		// BitmapSetting.decodeSampledBitmapFromResource with 350 by 350; the picture below follows
		// the same pattern.
		if(bitmap == null)
		{
			bitmap  =	BitmapSetting.decodeSampledBitmapFromResource(getResources(), labels[currentImage], 350, 350);
		}
		
		bitmap2 = BitmapFactory.decodeResource(getResources(),images[currentImage]);
		if(bitmap2 == null)
		{
			bitmap2  =	BitmapSetting.decodeSampledBitmapFromResource(getResources(), images[currentImage], 350, 350);
		}
	
		chgImageViewPic.setImageBitmap(bitmap2);
		chgLabel.setImageBitmap(bitmap);
		lebalText.setText(latters[currentImage]);
		nameText.setText(names[currentImage]);
		// Releases any earlier player first, which may still be playing a sound from a tap, before
		// mp is replaced.
		stopPlaying();
		mp = MediaPlayer.create(AlphabetActivty.this, sounds[currentImage]);
		mp.start();
		
		// After the letter sound, play the word sound
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer media) {
				// Releases the finished letter player before mp becomes the word player; the word
				// player gets no listener, so the chain ends after one word.
				stopPlaying();

				// Reads currentImage at the moment the letter sound ends.
				mp = MediaPlayer.create(AlphabetActivty.this, words[currentImage]);
				mp.start();
			}
		});
		
	}

	/**
	 * Does nothing when mp is null; setting the field to null afterwards stops a released player
	 * from being stopped or released again.
	 */
	private void stopPlaying() {
		if (mp != null)	{
			mp.stop();
			mp.release();
			mp = null;
		}
	}
	

	@Override
	public void onBackPressed(){
		super.onBackPressed();
	}

	@Override
	protected void onDestroy(){
		// Releases the player before the activity goes away, so no sound outlives the screen.
		stopPlaying();
		super.onDestroy();
	}

	
	View.OnClickListener nextButtonChangeImageListener = new View.OnClickListener() {
		
		@Override
		public void onClick(final View view) {
			view.startAnimation(fadeInAnimation);
			nextButton.setAnimation(null);
			preButton.setAnimation(null);
			// Both buttons stay hidden until the delayed runnable shows them again 1200 ms later,
			// which blocks rapid repeated presses.
			nextButton.setVisibility(View.INVISIBLE);
			preButton.setVisibility(View.INVISIBLE);
			currentImage ++;
			// Wraps past the end: from 25 (the last letter), ++ gives 26, and 26 % 26 = 0 returns
			// to the first letter.
			currentImage  = currentImage % images.length;
			setImageSound();
			// The runnable is posted on the tapped view, so it runs on the UI thread after the
			// delay.
			view.postDelayed(new Runnable() {
				@Override
				public void run() {
					nextButton.setVisibility(View.VISIBLE);
					preButton.setVisibility(View.VISIBLE);
					nextButton.setAnimation(fadeInContAnimation);
					preButton.setAnimation(fadeInContAnimation);
			}}, 1200);
		}
	};
	
	View.OnClickListener preButtonChangeImageListener = new View.OnClickListener() {
		
		@Override
		public void onClick(final View view) {
			view.startAnimation(fadeInAnimation);
			nextButton.setAnimation(null);
			preButton.setAnimation(null);
			nextButton.setVisibility(View.INVISIBLE);
			preButton.setVisibility(View.INVISIBLE);
			currentImage --;
			// Adding the length before the modulo keeps the result non-negative: from 0, -- gives
			// -1, and (-1 + 26) % 26 = 25 jumps to the last letter.
			currentImage  = (currentImage + images.length) % images.length;
			setImageSound();
			view.postDelayed(new Runnable() {
				@Override
				public void run() {
					nextButton.setVisibility(View.VISIBLE);
					preButton.setVisibility(View.VISIBLE);
					nextButton.setAnimation(fadeInContAnimation);
					preButton.setAnimation(fadeInContAnimation);
			}}, 1200);
		}
	};
}
