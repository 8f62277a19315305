/*
 * Shows a paged lesson on numbers in which each page pairs a numeral picture and a label picture
 * with a number word, an object name and two sound clips. onCreate loads the animations, requests
 * an ad, finds the views, chooses between tables of 20 entries and tables of 21 entries starting
 * at zero, and then shows the first page. The next and previous listeners move the shared index
 * currentImage with wrap-around and redraw the page through setImageSound, which plays the number
 * clip and then chains to the object-word clip. A single MediaPlayer field is shared, and every
 * playback calls stopPlaying first, so only one player is held at a time.
 */
package com.brimetec.alphabetnumber;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimetec.setting.BitmapSetting;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class NumberActivty extends Activity{

	/**
	 * Index into every parallel table below. It is shared by the click listeners and
	 * setImageSound, and the modulo steps keep it within 0 to images.length - 1.
	 */
	private int currentImage = 0;
	private ImageView chgImageViewPic;
	private ImageView chgLabel;
	private ImageView nextButton;
	private ImageView preButton;
	
	
	private TextView lebalText;
	private TextView nameText;
		
	private Animation fadeInAnimation; 
	private Animation jumpAnimation;
	private Animation fadeInContAnimation; 
	
	/**
	 * The one player in use, or null when none is held. It is released and replaced on each new
	 * playback.
	 */
	private MediaPlayer mp;
	/**
	 * Holds the decoded label picture, while bitmap2 holds the numeral picture for the current
	 * page.
	 */
	private Bitmap bitmap;
	private Bitmap bitmap2;
	
	
	/**
	 * Entry i of images, labels, sounds, words, names and latters describes the same page. All six
	 * tables must keep the same length, because an index wrapped by images.length is used on each
	 * of them.
	 */
	int[] images = new int[]{R.drawable.n1_one, R.drawable.n2_two, R.drawable.n3_three, R.drawable.n4_four, R.drawable.n5_five,
			R.drawable.n6_six, R.drawable.n7_seven, R.drawable.n8_eigght, R.drawable.n9_nine, R.drawable.n10_ten2,
			R.drawable.n11_eleaven, R.drawable.n12_tweel, R.drawable.n13_thirteen, R.drawable.n14_fourteen, R.drawable.n15_fifteen,
			R.drawable.n16_sixteen, R.drawable.n17_seventeen, R.drawable.n18_eighteen, R.drawable.n19_nineteen, R.drawable.n20_twenty}; 
	int[] labels = new int[]{R.drawable.icon_n1, R.drawable.icon_n2, R.drawable.icon_n3, R.drawable.icon_n4, R.drawable.icon_n5,
			R.drawable.icon_n6, R.drawable.icon_n7, R.drawable.icon_n8, R.drawable.icon_n9, R.drawable.icon_n10,
			R.drawable.icon_n11, R.drawable.icon_n12, R.drawable.icon_n13, R.drawable.icon_n14, R.drawable.icon_n15,
			R.drawable.icon_n16, R.drawable.icon_n17, R.drawable.icon_n18, R.drawable.icon_n19, R.drawable.icon_n20};
	int[] sounds = new int[]{R.raw.n1, R.raw.n2, R.raw.n3, R.raw.n4, R.raw.n5,
			R.raw.n6, R.raw.n7, R.raw.n8, R.raw.n9, R.raw.n10,
			R.raw.n11, R.raw.n12, R.raw.n13, R.raw.n14, R.raw.n15,
			R.raw.n16, R.raw.n17, R.raw.n18, R.raw.n19, R.raw.n20};
	
	int[] words = new int[]{R.raw.a1__aeroplane, R.raw.a0__apple, R.raw.l1_lollipop, R.raw.d1_doll, R.raw.c2__cap,
			R.raw.b3_bat, R.raw.c0__car, R.raw.f0_fish, R.raw.d2_drum, R.raw.k0_kite,
			R.raw.l_leaves, R.raw.i0__ice_cream, R.raw.b2_balloon, R.raw.p1_pencil, R.raw.f1_flag,
			R.raw.d3__duck, R.raw.c5_candle, R.raw.f5_flowers, R.raw.b0__ball_f, R.raw.s0__star};
	
	String[] names = new String[]{"Aeroplane", "Apples", "Lollipops", "Dolls", "Caps", "Bats", "Cars",
			"Fishes", "Drums", "Kites", "Leaves", "Icecreams", "Balloons", "Pencils",
			"Flags", "Ducks", "Candles", "Flowers", "Balls", "Stars"};
	String[] latters = new String[]{"One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight", "Nine", "Ten",
			"Eleven", "Twelve", "Thirteen", "Fourteen", "Fifteen", "Sixteen", "Seventeen", "Eighteen", "Nineteen", "Twenty"};
	
	
	/**
	 * Variants with 21 entries, where index 0 is the zero page. setUserSettings swaps them in as a
	 * set.
	 */
	int[] images0 = new int[]{R.drawable.n0_zero, R.drawable.n1_one, R.drawable.n2_two, R.drawable.n3_three, R.drawable.n4_four, R.drawable.n5_five,
			R.drawable.n6_six, R.drawable.n7_seven, R.drawable.n8_eigght, R.drawable.n9_nine, R.drawable.n10_ten2,
			R.drawable.n11_eleaven, R.drawable.n12_tweel, R.drawable.n13_thirteen, R.drawable.n14_fourteen, R.drawable.n15_fifteen,
			R.drawable.n16_sixteen, R.drawable.n17_seventeen, R.drawable.n18_eighteen, R.drawable.n19_nineteen, R.drawable.n20_twenty}; 
	int[] labels0 = new int[]{R.drawable.icon_n0, R.drawable.icon_n1, R.drawable.icon_n2, R.drawable.icon_n3, R.drawable.icon_n4, R.drawable.icon_n5,
			R.drawable.icon_n6, R.drawable.icon_n7, R.drawable.icon_n8, R.drawable.icon_n9, R.drawable.icon_n10,
			R.drawable.icon_n11, R.drawable.icon_n12, R.drawable.icon_n13, R.drawable.icon_n14, R.drawable.icon_n15,
			R.drawable.icon_n16, R.drawable.icon_n17, R.drawable.icon_n18, R.drawable.icon_n19, R.drawable.icon_n20};
	int[] sounds0 = new int[]{R.raw.n0, R.raw.n1, R.raw.n2, R.raw.n3, R.raw.n4, R.raw.n5,
			R.raw.n6, R.raw.n7, R.raw.n8, R.raw.n9, R.raw.n10,
			R.raw.n11, R.raw.n12, R.raw.n13, R.raw.n14, R.raw.n15,
			R.raw.n16, R.raw.n17, R.raw.n18, R.raw.n19, R.raw.n20};
	
	/**
	 * Index 0 reuses the number clip n0, so tapping the picture on the zero page plays that clip.
	 */
	int[] words0 = new int[]{R.raw.n0,R.raw.a1__aeroplane, R.raw.a0__apple, R.raw.l1_lollipop, R.raw.d1_doll, R.raw.c2__cap,
			R.raw.b3_bat, R.raw.c0__car, R.raw.f0_fish, R.raw.d2_drum, R.raw.k0_kite,
			R.raw.l_leaves, R.raw.i0__ice_cream, R.raw.b2_balloon, R.raw.p1_pencil, R.raw.f1_flag,
			R.raw.d3__duck, R.raw.c5_candle, R.raw.f5_flowers, R.raw.b0__ball_f, R.raw.s0__star};
	
	String[] names0 = new String[]{"Empty","Aeroplane", "Apples", "Lollipops", "Dolls", "Caps", "Bats", "Cars",
			"Fishes", "Drums", "Kites", "Leaves", "Icecreams", "Balloons", "Pencils",
			"Flags", "Ducks", "Candles", "Flowers", "Balls", "Stars"};
	String[] latters0 = new String[]{"Zero","One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight", "Nine", "Ten",
			"Eleven", "Twelve", "Thirteen", "Fourteen", "Fifteen", "Sixteen", "Seventeen", "Eighteen", "Nineteen", "Twenty"};
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alphabet_page_new);
		
		fadeInAnimation = AnimationUtils.loadAnimation(this, R.drawable.fade_in_anim);
		jumpAnimation = AnimationUtils.loadAnimation(this, R.drawable.jump_rot_left_and_rt_new);
		fadeInContAnimation = AnimationUtils.loadAnimation(this, R.drawable.fade_in_anim_cont);
		
		AdView adview =(AdView)this.findViewById(R.id.adView);
		// The request is flagged for child-directed treatment before the banner loads it.
		AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
		adview.loadAd(adRequest);
		
		
		chgImageViewPic = (ImageView)findViewById(R.id.changeImage);
		chgLabel =  (ImageView)findViewById(R.id.ChangeLebal);
		
		nextButton = (ImageView)findViewById(R.id.NextButton);
		preButton = (ImageView)findViewById(R.id.PreButton);
		
		lebalText = (TextView)findViewById(R.id.SmallText);
		nameText = (TextView)findViewById(R.id.TextName);
		
		
		// The listeners only act on clicks, so they can be set here. The two calls after them must
		// keep their order: setUserSettings has to swap in the chosen tables before setImageSound
		// reads them for the first page.
		nextButton.setOnClickListener(nextButtonChangeImageListener);
		preButton.setOnClickListener(preButtonChangeImageListener);
		
		//getting Default Settings set for the application;
		setUserSettings();
		
		//set image and sound.
		setImageSound();
		
		
		chgImageViewPic.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Clears any animation still attached to the view before starting the fade again.
				v.setAnimation(null);
				v.startAnimation(fadeInAnimation);
				
				stopPlaying();
				// This new player has no completion listener, so only the object word plays,
				// unlike the two-clip chain in setImageSound.
				mp = MediaPlayer.create(NumberActivty.this, words[currentImage]);
				mp.start();
			}
		});
		
		
		chgLabel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				v.startAnimation(jumpAnimation);
				
				stopPlaying();
				// Replays only the number clip for the current page and does not chain to the word
				// clip.
				mp = MediaPlayer.create(NumberActivty.this, sounds[currentImage]);
				mp.start();
			}
		});
		nameText.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				v.startAnimation(fadeInAnimation);
				
				stopPlaying();
				mp = MediaPlayer.create(NumberActivty.this, words[currentImage]);
				mp.start();
			}
		});
		
		lebalText.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				v.startAnimation(fadeInAnimation);
				
				stopPlaying();
				mp = MediaPlayer.create(NumberActivty.this, sounds[currentImage]);
				mp.start();
			}
		});
		
	}
	
	/**
	 * Hides both buttons, steps forward, redraws the page, and shows the buttons again after 1200
	 * ms with the repeating fade. With 20 entries, index 19 becomes 20 % 20 = 0. With the zero
	 * tables, index 20 becomes 21 % 21 = 0.
	 */
	View.OnClickListener nextButtonChangeImageListener = new View.OnClickListener() {
		

		@Override
		public void onClick(View v) {
			
			v.startAnimation(fadeInAnimation);
			nextButton.setAnimation(null);
			preButton.setAnimation(null);
			nextButton.setVisibility(View.INVISIBLE);
			preButton.setVisibility(View.INVISIBLE);
			currentImage += 1;
			currentImage = currentImage % images.length;
			
			
			
			setImageSound();
			v.postDelayed(new Runnable() {
				
				@Override
				public void run() {
					
					nextButton.setVisibility(View.VISIBLE);
					preButton.setVisibility(View.VISIBLE);
					nextButton.setAnimation(fadeInContAnimation);
					preButton.setAnimation(fadeInContAnimation);
					
				}
			}, 1200);
		}
	};
	
	View.OnClickListener preButtonChangeImageListener = new View.OnClickListener() {
		

		@Override
		public void onClick(View v) {
			
			v.startAnimation(fadeInAnimation);
			nextButton.setAnimation(null);
			preButton.setAnimation(null);
			nextButton.setVisibility(View.INVISIBLE);
			preButton.setVisibility(View.INVISIBLE);
			// Java's % keeps the sign of the left operand, so the length is added first: 0 becomes
			// -1, and (-1 + 20) % 20 = 19.
			currentImage -= 1;
			// wrap around to the last item when going back from the first
			currentImage = (currentImage+images.length) % images.length;
			
			setImageSound();
			v.postDelayed(new Runnable() {
				
				@Override
				public void run() {
					
					nextButton.setVisibility(View.VISIBLE);
					preButton.setVisibility(View.VISIBLE);
					nextButton.setAnimation(fadeInContAnimation);
					preButton.setAnimation(fadeInContAnimation);
					
				}
			}, 1200);
		}
	};
	
	/**
	 * Decodes both pictures for currentImage. If a plain decode returns null, it retries through
	 * BitmapSetting.decodeSampledBitmapFromResource with 350 by 350. It then sets both texts and
	 * starts the number clip. Any later stopPlaying releases that player, which also cancels the
	 * chained word clip.
	 */
	private void setImageSound() {
		
		bitmap = BitmapFactory.decodeResource(getResources(), labels[currentImage]);
		if(bitmap == null)
		{
		    bitmap = BitmapSetting.decodeSampledBitmapFromResource(getResources(), labels[currentImage],350,350);           
		}
		
		bitmap2 = BitmapFactory.decodeResource(getResources(), images[currentImage]);
		if(bitmap2 == null)
		{
		    bitmap2 = BitmapSetting.decodeSampledBitmapFromResource(getResources(), images[currentImage],350,350);           
		}
		
		chgImageViewPic.setImageBitmap(bitmap2);
		chgLabel.setImageBitmap(bitmap);
		
		lebalText.setText(latters[currentImage]);
		nameText.setText(names[currentImage]);
		
		stopPlaying();
		mp = MediaPlayer.create(this, sounds[currentImage]);
		mp.start();
		
		// The listener reads currentImage when the clip ends, so it plays the word for whichever
		// page is showing then. The player it creates has no listener of its own, so the chain
		// stops after two clips.
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer media) {
                
                
                stopPlaying();
        		mp = MediaPlayer.create(NumberActivty.this, words[currentImage]);
        		mp.start();

            }
        });
	}
	
	private void setUserSettings(){
		
		PreferenceManager.getDefaultSharedPreferences(this);

		// When this is true, all six table references are reassigned. Every later lookup and the
		// wrap length then use 21 entries, while the 20-entry arrays stay unchanged.
		boolean showZero = EnglishABC123App.isZeroDisplay();
		
	    if(showZero){
	    	images = images0;
	        labels = labels0;
	        sounds = sounds0;
	        words = words0;
	        names = names0;
	        latters = latters0;
	    }
		
	}
	
	
	/**
	 * Stops and releases the player, then sets it to null. Because of the null check, a second
	 * call does nothing.
	 */
	private void stopPlaying(){
		if(mp != null){
			mp.stop();
	        mp.release();
	        mp = null;
		}
		
	}

	@Override
	public void onBackPressed() {		
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		// Releases any held player so that its audio ends with the activity.
		stopPlaying();
		super.onDestroy();
	}
	
}
