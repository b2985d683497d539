/*
 * Turns an integer index into an Android Bitmap decoded from the Base64 image text held in the
 * asset classes. loadImage maps each index from 0 through 38 to one asset class, creates an
 * instance to read its base64Data field, and passes that text to decodeBase64Image.
 * decodeBase64Image converts the text to bytes with android.util.Base64, then hands the whole byte
 * array to BitmapFactory with purgeable options. Nothing is cached, so every call decodes again
 * and returns a new Bitmap.
 */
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

    static Options decodeOptions = new Options();

    static{
        decodeOptions.inPurgeable=true;
    }
	
	// Decodes the embedded image with the given index; unknown indices give null.
	public static Bitmap loadImage(int assetsNumber){
		Bitmap image = null;
		// The index matches the two-digit suffix of the asset class, so 26 reads PngResource26.
		// Adding an image takes a new asset class, its import and a matching case here, or
		// loadImage keeps returning null for that index.
		switch(assetsNumber){
		case 0:
            image = decodeBase64Image(new PngResource00().base64Data);
            break;
		case 1:
			image = decodeBase64Image(new PngResource01().base64Data);
			break;
		case 2:
			image = decodeBase64Image(new PngResource02().base64Data);
            break;
		case 3:
			image = decodeBase64Image(new PngResource03().base64Data);
			break;
		case 4:
			image = decodeBase64Image(new PngResource04().base64Data);
			break;
		case 5:
			image = decodeBase64Image(new PngResource05().base64Data);
			break;
		case 6:
			image = decodeBase64Image(new PngResource06().base64Data);
			break;
		case 7:
			image = decodeBase64Image(new PngResource07().base64Data);
			break;
		case 8:
			image = decodeBase64Image(new PngResource08().base64Data);
			break;
		case 9:
			image = decodeBase64Image(new PngResource09().base64Data);
			break;
		case 10:
			image = decodeBase64Image(new PngResource10().base64Data);
			break;
		case 11:
			image = decodeBase64Image(new PngResource11().base64Data);
			break;
		case 12:
			image = decodeBase64Image(new PngResource12().base64Data);
			break;
		case 13:
			image = decodeBase64Image(new PngResource13().base64Data);
			break;
		case 14:
			image = decodeBase64Image(new PngResource14().base64Data);
			break;
		case 15:
			image = decodeBase64Image(new PngResource15().base64Data);
			break;
		case 16:
			image = decodeBase64Image(new PngResource16().base64Data);
			break;
		case 17:
			image = decodeBase64Image(new PngResource17().base64Data);
			break;
		case 18:
			image = decodeBase64Image(new PngResource18().base64Data);
			break;
		case 19:
			image = decodeBase64Image(new PngResource19().base64Data);
			break;
		case 20:
			image = decodeBase64Image(new PngResource20().base64Data);
			break;
		case 21:
			image = decodeBase64Image(new PngResource21().base64Data);
			break;
		case 22:
			image = decodeBase64Image(new PngResource22().base64Data);
			break;
		case 23:
			image = decodeBase64Image(new PngResource23().base64Data);
			break;
		case 24:
			image = decodeBase64Image(new PngResource24().base64Data);
			break;
		case 25:
			image = decodeBase64Image(new PngResource25().base64Data);
			break;
		case 26:
			image = decodeBase64Image(new PngResource26().base64Data);
			break;
		case 27:
			image = decodeBase64Image(new PngResource27().base64Data);
			break;
		case 28:
			image = decodeBase64Image(new PngResource28().base64Data);
			break;
		case 29:
			image = decodeBase64Image(new PngResource29().base64Data);
			break;
		case 30:
			image = decodeBase64Image(new PngResource30().base64Data);
			break;
		case 31:
			image = decodeBase64Image(new PngResource31().base64Data);
			break;
		case 32:
			image = decodeBase64Image(new PngResource32().base64Data);
			break;
		case 33:
			image = decodeBase64Image(new PngResource33().base64Data);
			break;
		case 34:
			image = decodeBase64Image(new PngResource34().base64Data);
			break;
		case 35:
			image = decodeBase64Image(new PngResource35().base64Data);
			break;
		case 36:
			image = decodeBase64Image(new PngResource36().base64Data);
			break;
		case 37:
			image = decodeBase64Image(new PngResource37().base64Data);
			break;
		case 38:
			image = decodeBase64Image(new PngResource38().base64Data);
			break;
		}
		// The caller can get null for an index outside 0 through 38 and also when BitmapFactory
		// cannot turn the bytes into an image.
		return image;
	}
	
	/**
	 * android.util.Base64 first appeared at API level 8, and this annotation tells lint to accept
	 * calls at that level without a runtime version check.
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
        // A new Options object is made for each call because BitmapFactory writes results such as
        // outWidth and outHeight into the object it is given. Concurrent decodes therefore never
        // share one mutable instance.
        Options decodeOptions = new Options();
        decodeOptions.inPurgeable=true;
		// Offset 0 and bitmapData.length decode the whole array. inPurgeable lets the system
		// reclaim the pixel memory and decode again from the bytes when they are needed.
		// decodeByteArray returns null rather than throwing when the bytes are not a supported
		// image format.
		return BitmapFactory.decodeByteArray(bitmapData, 0, bitmapData.length,decodeOptions);
	}
}
