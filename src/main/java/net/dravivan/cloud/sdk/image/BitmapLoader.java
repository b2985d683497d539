package net.dravivan.cloud.sdk.image;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.os.Build;
import android.util.Base64;

import net.dravivan.cloud.sdk.assets.PngResource00;
import net.dravivan.cloud.sdk.assets.PngResource01;
import net.dravivan.cloud.sdk.assets.PngResource02;
import net.dravivan.cloud.sdk.assets.PngResource03;
import net.dravivan.cloud.sdk.assets.PngResource04;
import net.dravivan.cloud.sdk.assets.PngResource05;
import net.dravivan.cloud.sdk.assets.PngResource06;
import net.dravivan.cloud.sdk.assets.PngResource07;
import net.dravivan.cloud.sdk.assets.PngResource08;
import net.dravivan.cloud.sdk.assets.PngResource09;
import net.dravivan.cloud.sdk.assets.PngResource10;
import net.dravivan.cloud.sdk.assets.PngResource11;
import net.dravivan.cloud.sdk.assets.PngResource12;
import net.dravivan.cloud.sdk.assets.PngResource13;
import net.dravivan.cloud.sdk.assets.PngResource14;
import net.dravivan.cloud.sdk.assets.PngResource15;
import net.dravivan.cloud.sdk.assets.PngResource16;
import net.dravivan.cloud.sdk.assets.PngResource17;
import net.dravivan.cloud.sdk.assets.PngResource18;
import net.dravivan.cloud.sdk.assets.PngResource19;
import net.dravivan.cloud.sdk.assets.PngResource20;
import net.dravivan.cloud.sdk.assets.PngResource21;
import net.dravivan.cloud.sdk.assets.PngResource22;
import net.dravivan.cloud.sdk.assets.PngResource23;
import net.dravivan.cloud.sdk.assets.PngResource24;
import net.dravivan.cloud.sdk.assets.PngResource25;
import net.dravivan.cloud.sdk.assets.PngResource26;
import net.dravivan.cloud.sdk.assets.PngResource27;
import net.dravivan.cloud.sdk.assets.PngResource28;
import net.dravivan.cloud.sdk.assets.PngResource29;
import net.dravivan.cloud.sdk.assets.PngResource30;
import net.dravivan.cloud.sdk.assets.PngResource31;
import net.dravivan.cloud.sdk.assets.PngResource32;
import net.dravivan.cloud.sdk.assets.PngResource33;
import net.dravivan.cloud.sdk.assets.PngResource34;
import net.dravivan.cloud.sdk.assets.PngResource35;
import net.dravivan.cloud.sdk.assets.PngResource36;
import net.dravivan.cloud.sdk.assets.PngResource37;
import net.dravivan.cloud.sdk.assets.PngResource38;

public class BitmapLoader {

    /**
     * Shared decode options for this class; purgeable pixel memory is requested once, when the
     * class is first loaded.
     */
    static Options decodeOptions = new Options();

    static{
        decodeOptions.inPurgeable=true;
    }
	
	// Decodes the embedded image with the given index; unknown indices give null.
	public static Bitmap loadImage(int assetsNumber){
		Bitmap image = null;
        String base64Text = null;
		// Keep these case numbers stable: callers pick an image by its number, so renumbering or
		// reordering cases changes which image every caller gets.
		switch(assetsNumber){
		case 0:
            base64Text = new PngResource00().base64Data;
            image = decodeBase64Image(base64Text);
            break;
		case 1:
			base64Text=new PngResource01().base64Data;
			image = decodeBase64Image(base64Text);
			break;
		case 2:
			base64Text=new PngResource02().base64Data;
			image = decodeBase64Image(base64Text);
            break;
		case 3:
			base64Text=new PngResource03().base64Data;
			image = decodeBase64Image(base64Text);
			break;
		case 4:
			base64Text=new PngResource04().base64Data;
			image = decodeBase64Image(base64Text);
			break;
		case 5:
			base64Text=new PngResource05().base64Data;
			image = decodeBase64Image(base64Text);
			break;
		case 6:
			base64Text=new PngResource06().base64Data;
			image = decodeBase64Image(base64Text);
			break;
		case 7:
			base64Text=new PngResource07().base64Data;
			image = decodeBase64Image(base64Text);
			break;
		case 8:
			base64Text=new PngResource08().base64Data;
			image = decodeBase64Image(base64Text);
			break;
		case 9:
			base64Text=new PngResource09().base64Data;
			image = decodeBase64Image(base64Text);
			break;
		case 10:
			base64Text=new PngResource10().base64Data;
			image = decodeBase64Image(base64Text);
			break;
		case 11:
			base64Text=new PngResource11().base64Data;
			image = decodeBase64Image(base64Text);
			break;
		case 12:
			base64Text=new PngResource12().base64Data;
			image = decodeBase64Image(base64Text);
			break;
		case 13:
			base64Text=new PngResource13().base64Data;
			image = decodeBase64Image(base64Text);
			break;
		case 14:
			base64Text=new PngResource14().base64Data;
			image = decodeBase64Image(base64Text);
			break;
		case 15:
			base64Text=new PngResource15().base64Data;
			image = decodeBase64Image(base64Text);
			break;
		case 16:
			base64Text=new PngResource16().base64Data;
			image = decodeBase64Image(base64Text);
			break;
		case 17:
			base64Text=new PngResource17().base64Data;
			image = decodeBase64Image(base64Text);
			break;
		case 18:
			base64Text=new PngResource18().base64Data;
			image = decodeBase64Image(base64Text);
			break;
		case 19:
			base64Text=new PngResource19().base64Data;
			image = decodeBase64Image(base64Text);
			break;
		case 20:
			base64Text=new PngResource20().base64Data;
			image = decodeBase64Image(base64Text);
			break;
		case 21:
			base64Text=new PngResource21().base64Data;
			image = decodeBase64Image(base64Text);
			break;
		case 22:
			base64Text=new PngResource22().base64Data;
			image = decodeBase64Image(base64Text);
			break;
		case 23:
			base64Text=new PngResource23().base64Data;
			image = decodeBase64Image(base64Text);
			break;
		case 24:
			base64Text=new PngResource24().base64Data;
			image = decodeBase64Image(base64Text);
			break;
		case 25:
			base64Text=new PngResource25().base64Data;
			image = decodeBase64Image(base64Text);
			break;
		case 26:
			base64Text=new PngResource26().base64Data;
			image = decodeBase64Image(base64Text);
			break;
		case 27:
			base64Text=new PngResource27().base64Data;
			image = decodeBase64Image(base64Text);
			break;
		case 28:
			base64Text=new PngResource28().base64Data;
			image = decodeBase64Image(base64Text);
			break;
		case 29:
			base64Text=new PngResource29().base64Data;
			image = decodeBase64Image(base64Text);
			break;
		case 30:
			base64Text=new PngResource30().base64Data;
			image = decodeBase64Image(base64Text);
			break;
		case 31:
			base64Text=new PngResource31().base64Data;
			image = decodeBase64Image(base64Text);
			break;
		case 32:
			base64Text=new PngResource32().base64Data;
			image = decodeBase64Image(base64Text);
			break;
		case 33:
			base64Text=new PngResource33().base64Data;
			image = decodeBase64Image(base64Text);
			break;
		case 34:
			base64Text=new PngResource34().base64Data;
			image = decodeBase64Image(base64Text);
			break;
		case 35:
			base64Text=new PngResource35().base64Data;
			image = decodeBase64Image(base64Text);
			break;
		case 36:
			base64Text=new PngResource36().base64Data;
			image = decodeBase64Image(base64Text);
			break;
		case 37:
			base64Text=new PngResource37().base64Data;
			image = decodeBase64Image(base64Text);
			break;
		case 38:
			base64Text=new PngResource38().base64Data;
			image = decodeBase64Image(base64Text);
			break;
		}
		// Null here means the index was outside 0 to 38, or the selected data did not decode to an
		// image.
		return image;
	}
	
	/**
	 * android.util.Base64 is only available from API level 8, the level this annotation names.
	 */
	@TargetApi(Build.VERSION_CODES.FROYO)
	public static Bitmap decodeBase64Image(String base64Image){
		byte[] bitmapData = null;
		try{
			// Base64.DEFAULT accepts standard Base64 with padding and line breaks.
			bitmapData = Base64.decode(base64Image, Base64.DEFAULT);
		} catch (Exception e){
			e.printStackTrace();
		}
        // A fresh Options object per call keeps one decode's settings from carrying into another.
        Options decodeOptions = new Options();
        // Purgeable tells older Android versions they may drop the pixel memory under pressure and
        // decode it again later; newer versions ignore this flag.
        decodeOptions.inPurgeable=true;
		// The whole decoded array is passed as the image, from offset 0 to its full length.
		return BitmapFactory.decodeByteArray(bitmapData, 0, bitmapData.length,decodeOptions);
	}
}
