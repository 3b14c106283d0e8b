/*
 * Shows confirmation dialogs between an exit request and leaving the game, always on the
 * AppActivity given to the constructor. The two exitGame variants hide the banner while their
 * dialog is open. However their dialog closes, they reset the activity's exit-popup flag and show
 * the banner again, and only Yes goes on to the native back-key callback. exitGameDirect leaves
 * the banner alone and, on Yes, finishes the activity and ends the process. Each call builds a new
 * dialog, so only the activity reference is kept between calls.
 */
package org.cocos2dx.cpp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import com.gamecrush.babyphone.R;

public class ExitGamePopup 
{
	AppActivity _appActivity;

	public ExitGamePopup(AppActivity appActivity)
	{
		_appActivity = appActivity;
	}
	
	public void exitGame ()
	{
		// Returns before touching the banner when the activity is finishing, because a dialog
		// needs a live activity window to attach to.
		if(_appActivity.isFinishing()) return;
		AppActivity.hideBannerAd();
		
		AlertDialog.Builder adb=new AlertDialog.Builder(_appActivity);
	    adb.setTitle("Are you sure want to exit? You will lose your progress!");
	    adb.setIcon(R.mipmap.ic_launcher);
	    // Yes resets the flag and restores the banner before the native back-key callback, so
	    // native code runs with the same state as after No.
	    adb.setPositiveButton("Yes", new DialogInterface.OnClickListener() 
	    {
	    	public void onClick(DialogInterface dialog, int which) 
	    	{
	    		dialog.dismiss();
	    		_appActivity.reSetExitPopupFlag();
	    		AppActivity.showBannerAd();
	    		_appActivity.callCPPCallBackOnKeyBack();
	    	}
	    });
	    
	    adb.setNegativeButton("No", new DialogInterface.OnClickListener() {
	    	
			@Override
			public void onClick(DialogInterface dialog, int which) 
			{
				dialog.dismiss();
				_appActivity.reSetExitPopupFlag();
				AppActivity.showBannerAd();
			}
		});
	    // Returning false leaves the back key unconsumed; the dismissal, flag reset and banner
	    // restore are done here explicitly.
	    adb.setOnKeyListener(new DialogInterface.OnKeyListener() 
	    {
	    @Override
	    public boolean onKey(DialogInterface dialog, int keyCode,KeyEvent event) 
	        {
	        if (keyCode == KeyEvent.KEYCODE_BACK) 
	        {
	    		dialog.dismiss();
	    		_appActivity.reSetExitPopupFlag();
	    		AppActivity.showBannerAd();
	        }
	         return false;
	        }
	    });	    
	
	    // A cancel does not pass through either button, so it repeats their cleanup.
	    adb.setOnCancelListener(new DialogInterface.OnCancelListener() 
	    {
			public void onCancel(DialogInterface dialog) 
			{
				dialog.dismiss();
	    		_appActivity.reSetExitPopupFlag();
	    		AppActivity.showBannerAd();
			}
		});
	    
	    adb.show();
	}		
	
	/**
	 * Same dialog as exitGame() with the caller's view as its body; setView adds that view to the
	 * dialog, so it must not already have a parent.
	 */
	public void exitGame(View viewInflated)
	{
		if(_appActivity.isFinishing()) return;
		AppActivity.hideBannerAd();
		AlertDialog.Builder adb=new AlertDialog.Builder(_appActivity);
	    adb.setTitle("Are you sure want to exit? You will lose your progress!");
	    adb.setIcon(R.mipmap.ic_launcher);
	    adb.setView(viewInflated);
	    adb.setPositiveButton("Yes", new DialogInterface.OnClickListener() 
	    {
	    	public void onClick(DialogInterface dialog, int which) 
	    	{
	    		dialog.dismiss();
	    		_appActivity.reSetExitPopupFlag();
	    		AppActivity.showBannerAd();
	    		_appActivity.callCPPCallBackOnKeyBack();
	    	}
	    });
	    
	    adb.setNegativeButton("No", new DialogInterface.OnClickListener() {
	    	
			@Override
			public void onClick(DialogInterface dialog, int which) 
			{
				dialog.dismiss();
				_appActivity.reSetExitPopupFlag();
				AppActivity.showBannerAd();
			}
		});
	    
	    adb.setOnKeyListener(new DialogInterface.OnKeyListener() 
	    {
	    @Override
	    public boolean onKey(DialogInterface dialog, int keyCode,KeyEvent event) 
	        {
	        if (keyCode == KeyEvent.KEYCODE_BACK) 
	        {
	    		dialog.dismiss();
	    		_appActivity.reSetExitPopupFlag();
	    		AppActivity.showBannerAd();
	        }
	         return false;
	        }
	    });	    
	
	    adb.setOnCancelListener(new DialogInterface.OnCancelListener() 
	    {
			public void onCancel(DialogInterface dialog) 
			{
				dialog.dismiss();
	    		_appActivity.reSetExitPopupFlag();
	    		AppActivity.showBannerAd();
			}
		});
	    
	    adb.show();
	}
	
	/**
	 * Called by showNativeAd when offline; no banner is hidden or restored, and Yes ends the app
	 * instead of returning to native code.
	 */
	public void exitGameDirect ()
	{
		if(_appActivity.isFinishing()) return;
				
		AlertDialog.Builder adb=new AlertDialog.Builder(_appActivity);
	    adb.setTitle("Exit Game");
	    adb.setMessage("Are you sure want to exit?\nYou will lose your progress!");
	    adb.setIcon(R.mipmap.ic_launcher);
	    adb.setPositiveButton("Yes", new DialogInterface.OnClickListener() 
	    {
	    	public void onClick(DialogInterface dialog, int which) 
	    	{
	    		dialog.dismiss();
	    		// finish() closes the activity, then System.exit(0) ends the whole process at
	    		// once.
	    		_appActivity.finish();
	    		System.exit(0);
	    	}
	    });
	    
	    adb.setNegativeButton("No", new DialogInterface.OnClickListener() {
	    	
			@Override
			public void onClick(DialogInterface dialog, int which) 
			{
				// No and the close paths only reset the flag, because this dialog never hid the
				// banner.
				dialog.dismiss();
				_appActivity.reSetExitPopupFlag();
			}
		});
	    adb.setOnKeyListener(new DialogInterface.OnKeyListener() 
	    {
	    @Override
	    public boolean onKey(DialogInterface dialog, int keyCode,KeyEvent event) 
	        {
	        if (keyCode == KeyEvent.KEYCODE_BACK) 
	        {
	    		dialog.dismiss();
	    		_appActivity.reSetExitPopupFlag();
	        }
	         return false;
	        }
	    });	    
	
	    adb.setOnCancelListener(new DialogInterface.OnCancelListener() 
	    {
			public void onCancel(DialogInterface dialog) 
			{
				dialog.dismiss();
	    		_appActivity.reSetExitPopupFlag();
			}
		});
	    
	    adb.show();
	}	
}
