/*
 * Shares a picture with a download link through the system chooser. OnClickShare picks the bitmap,
 * either imageNameToSave.png from the files directory or the launcher icon, and shareBitmap writes
 * it to Share.png in the cache directory. It then wraps that file in a FileProvider URI and sends
 * it with the text. Every share overwrites the same cache file.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.gamecrush.babyphone.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class ShareActivity {
	AppActivity _appActivity;
	
	public enum WHAT_TO_SHARE
	{
		SHAREIMAGE,
		SHAREICON
	}
	
	public ShareActivity(AppActivity appActivity) {
		_appActivity = appActivity;
	}
	/**
	 * A missing saved image, or a value matching neither constant, leaves the bitmap null;
	 * shareBitmap then fails while saving and returns false instead of throwing.
	 */
	public void OnClickShare(WHAT_TO_SHARE whatToShare)
	{
		Bitmap bitmapTemp = null;
		if(whatToShare == WHAT_TO_SHARE.SHAREIMAGE )
		{
			ContextWrapper cw = new ContextWrapper(_appActivity);
			String path = cw.getFilesDir().getPath() + "/"+ "imageNameToSave.png";
			File imagePath = new File(path);
			bitmapTemp = BitmapFactory.decodeFile(imagePath.getAbsolutePath());
		}
		else if(whatToShare == WHAT_TO_SHARE.SHAREICON )
		{
			bitmapTemp = BitmapFactory.decodeResource(_appActivity.getResources(), R.mipmap.ic_launcher);
		}
		shareBitmap(_appActivity, bitmapTemp);
	}
	
	public static void saveBitmapAtLocation(Bitmap b,Bitmap.CompressFormat compressFormat,int quality, File path) throws IOException
	{
		// Any existing file is replaced. IO errors go to the caller, and the streams are closed.
		if(path.exists())
		{
			path.delete();
		}
		try(FileOutputStream out= new FileOutputStream(path);
			BufferedOutputStream os = new BufferedOutputStream(out))
		{
			// For PNG the quality value is ignored, since the format is lossless.
			if(!b.compress(compressFormat, quality, os))
				throw new IOException("Bitmap not saved: " + path);
			os.flush();
			out.flush();
		}
	}

	public boolean shareBitmap(Context context, Bitmap image) 
	{
		try 
		{
			String shareApp = "try this amazing app :  ";
			String downloadExtra = "";
			
			// PLAY builds link to the store page for this package; any other apkType uses
			// AppActivity.myURL.
			if(_appActivity.apkType == AppActivity.apkTYPE.PLAY)
			{
				downloadExtra = "http://play.google.com/store/apps/details?id="+ context.getPackageName();
			}
			else
			{
				downloadExtra = AppActivity.myURL;
			}
			File f = new File(context.getCacheDir(), "Share.png");		
			saveBitmapAtLocation(image, Bitmap.CompressFormat.PNG, 100, f);
			
			// The authority must match a FileProvider declared for this package, or getUriForFile
			// throws and the method returns false.
			Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", f);

			Intent share = new Intent();
			share.setAction(Intent.ACTION_SEND);
			share.putExtra(Intent.EXTRA_STREAM, uri);
			share.putExtra(Intent.EXTRA_TEXT, shareApp + downloadExtra);
			share.setType("image/*");
			
			// The chooser's target is not known in advance, so every package that can handle the
			// intent gets access to the URI.
			final List<ResolveInfo> resInfoList = context.getPackageManager()
					.queryIntentActivities(share, PackageManager.MATCH_DEFAULT_ONLY);
	
			for (ResolveInfo resolveInfo : resInfoList) {
				String packageName = resolveInfo.activityInfo.packageName;
				context.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION |Intent.FLAG_GRANT_READ_URI_PERMISSION);
			}
			
			context.startActivity(Intent.createChooser(share, "choose app"));
			
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

}
