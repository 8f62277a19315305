/*
 * Home screen that loads a banner ad and opens one learning screen from each of five image
 * buttons, fading the tapped button as the screen starts. The options menu opens settings, the
 * store rating page, a share chooser, the publisher's store listing and an about screen. The store
 * links first try a market: URI and fall back to a web address when no activity can handle it.
 */
package com.brimetec.alphabetnumber;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class HomeActivity extends ActionBarActivity {

	/**
	 * The package name ends the Rate and Share store links; appAllName is the publisher search
	 * term for Other and the About_Us fallback.
	 */
	final String appPackageName = "com.brimetec.alphabetnumber";
    final String appAllName = "Genius Games";
    private MediaPlayer mp;
    private Animation fadeInAnimation;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		
		
		fadeInAnimation = AnimationUtils.loadAnimation(this, R.drawable.fade_in_anim);
				
		// Ads....

        AdView adView = (AdView) this.findViewById(R.id.adView);
        // This request has no child-directed tag, unlike the one on the alphabet screen.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);	
		
		ImageView alphabet = (ImageView) findViewById(R.id.abcButton);
		ImageView numbers = (ImageView) findViewById(R.id.NumButton);
		
		ImageView capital = (ImageView)findViewById(R.id.Write_Cap_btn);
		ImageView small = (ImageView)findViewById(R.id.Write_Small_btn);
		ImageView writeNum  = (ImageView)findViewById(R.id.Write_Num_Button);
				
		// Each button starts the fade-in on the tapped view and then starts its activity at once,
		// always with request code 0.
		alphabet.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
					view.startAnimation(fadeInAnimation);
					Intent myIntent = new Intent(view.getContext(), AlphabetActivty.class);
			        startActivityForResult(myIntent, 0);
		}});
		
		numbers.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
					view.startAnimation(fadeInAnimation);
					Intent myIntent = new Intent(view.getContext(), NumberActivty.class);
			        startActivityForResult(myIntent, 0);
		}});
		
		capital.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				v.startAnimation(fadeInAnimation);
				Intent myIntent = new Intent(v.getContext(),
						DrawCapitalAlphaetActivity.class);
				HomeActivity.this.startActivityForResult(myIntent, 0);
			}
		});

		small.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				v.startAnimation(fadeInAnimation);
				Intent myIntent = new Intent(v.getContext(),
						DrawSmallAlphaetActivity.class);
				HomeActivity.this.startActivityForResult(myIntent, 0);
			}
		});
		
		writeNum.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
					v.startAnimation(fadeInAnimation);
					Intent myIntent = new Intent(v.getContext(), DrawNumberActivity.class);
					HomeActivity.this.startActivityForResult(myIntent, 0);
		}});
	}
	

	protected boolean onExit(View view) {

		return true;
	}
	
	/**
	 * Stops and releases mp only when it is set, then clears the field.
	 */
	private void stopPlaying() {
		if (mp != null)	{
			mp.stop();
			mp.release();
			mp = null;
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.home, menu);
		

		// Returning true makes the inflated menu visible.
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    // Handle presses on the action bar items
	    switch (item.getItemId()) {
	    case R.id.parent_settings:
	    	Intent iset = new Intent(this, SettingsActivity.class);
            startActivityForResult(iset, 0);
	        return true;
	        
	   case R.id.Rate:
			// A market: URI needs a store app; when none resolves it, startActivity throws
			// ActivityNotFoundException and the catch opens the same page over http in a browser.
			try {
				startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("market://details?id=" + appPackageName)));

			} catch (ActivityNotFoundException anfe) {
				startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("http://play.google.com/store/apps/details?id="
								+ appPackageName)));
			}
	        return true;
	        
	   case R.id.Share:
		   // Any exception while building or starting the share chooser is caught, and the item is
		   // still reported as handled.
		   try {
				Intent i = new Intent(Intent.ACTION_SEND);
				i.setType("text/plain");
				i.putExtra(Intent.EXTRA_SUBJECT, "English Alphabets and Numbers for Kids");
				String sAux = "\nLet me recommend you this application\n\n";
				sAux = sAux + "https://play.google.com/store/apps/details?id=" + appPackageName + "\n\n";
				i.putExtra(Intent.EXTRA_TEXT, sAux);
				// The chooser asks the user to pick a sharing app each time, passing the subject
				// and the recommendation text as extras.
				startActivity(Intent.createChooser(i, "choose one"));
			} catch (Exception e) {
			}
	        return true;
	        
	   case R.id.Other:
			try {
				startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("market://search?q=pub:" + appAllName)));
			} catch (ActivityNotFoundException anfe) {
				startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("http://play.google.com/store/search?q=pub:"
								+ appAllName)));
			}
	        return true;   
	        
	   case R.id.About_Us:
			// Opens OtherAppActivity; if it cannot be resolved, it falls back to a browser search
			// for the publisher.
			try {
		        Intent myIntent = new Intent(getApplicationContext(),
		        		OtherAppActivity.class);
		        startActivityForResult(myIntent, 0);
			} catch (ActivityNotFoundException anfe) {
				startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("http://play.google.com/store/search?q=pub:" + appAllName)));
			}
			 return true;       
	        
	    default:
	        // Ids not matched above go to the superclass, which keeps the default menu handling.
	        return super.onOptionsItemSelected(item);
	    }
	}
}
