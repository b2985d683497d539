package net.dravivan.cloud.sdk.image;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.os.Build;
import android.util.Base64;

import net.dravivan.cloud.sdk.assets.PngResource00;
import net.dravivan.cloud.sdk.assets.PngResource26;
import net.dravivan.cloud.sdk.assets.PngResource27;
import net.dravivan.cloud.sdk.assets.EncodedPayloadOne;
import net.dravivan.cloud.sdk.assets.EncodedPayloadTwo;
import net.dravivan.cloud.sdk.assets.EncodedImageOne;
import net.dravivan.cloud.sdk.assets.EncodedImageTwo;
import net.dravivan.cloud.sdk.assets.PngResourceOne;
import net.dravivan.cloud.sdk.assets.EncodedAssets;
import net.dravivan.cloud.sdk.assets.PngResourceTwo;
import net.dravivan.cloud.sdk.assets.ConstantHolder;
import net.dravivan.cloud.sdk.assets.PngResourceThree;
import net.dravivan.cloud.sdk.assets.CloudIconData;
import net.dravivan.cloud.sdk.assets.ResourceHolder;
import net.dravivan.cloud.sdk.assets.EncodedResource;
import net.dravivan.cloud.sdk.assets.EncodedImage;
import net.dravivan.cloud.sdk.assets.PngImage;
import net.dravivan.cloud.sdk.assets.EncodedImage2;
import net.dravivan.cloud.sdk.assets.EncodedImage3;
import net.dravivan.cloud.sdk.assets.EmbeddedImage;
import net.dravivan.cloud.sdk.assets.CloudBannerData;
import net.dravivan.cloud.sdk.assets.PngImages;
import net.dravivan.cloud.sdk.assets.PngIcon;
import net.dravivan.cloud.sdk.assets.ImageData;
import net.dravivan.cloud.sdk.assets.EncodedImage4;
import net.dravivan.cloud.sdk.assets.ImageResource;
import net.dravivan.cloud.sdk.assets.ImageData2;
import net.dravivan.cloud.sdk.assets.ImageDataOne;
import net.dravivan.cloud.sdk.assets.ImageDataTwo;
import net.dravivan.cloud.sdk.assets.EmbeddedPngImage;
import net.dravivan.cloud.sdk.assets.ImageDataThree;
import net.dravivan.cloud.sdk.assets.PngImageOne;
import net.dravivan.cloud.sdk.assets.PngImageTwo;
import net.dravivan.cloud.sdk.assets.EncodedBlobOne;
import net.dravivan.cloud.sdk.assets.EncodedBlobTwo;
import net.dravivan.cloud.sdk.assets.ResourceHolder2;
import net.dravivan.cloud.sdk.assets.EncodedBlobThree;
import net.dravivan.cloud.sdk.assets.PlaceholderPngData;
import net.dravivan.cloud.sdk.assets.ThumbnailPngData;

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
			base64Text=new EncodedResource().encodedData;
			image = decodeBase64Image(base64Text);
			break;
		case 2:
			base64Text=new EncodedImage().encodedImage;
			image = decodeBase64Image(base64Text);
            break;
		case 3:
			base64Text=new PngImage().pngBase64;
			image = decodeBase64Image(base64Text);
			break;
		case 4:
			base64Text=new EncodedImage2().imageBase64;
			image = decodeBase64Image(base64Text);
			break;
		case 5:
			base64Text=new EncodedImage3().encodedData;
			image = decodeBase64Image(base64Text);
			break;
		case 6:
			base64Text=new EmbeddedImage().payload;
			image = decodeBase64Image(base64Text);
			break;
		case 7:
			base64Text=new CloudBannerData().encodedPng;
			image = decodeBase64Image(base64Text);
			break;
		case 8:
			base64Text=new PngImages().base64Png;
			image = decodeBase64Image(base64Text);
			break;
		case 9:
			base64Text=new PngIcon().pngBase64;
			image = decodeBase64Image(base64Text);
			break;
		case 10:
			base64Text=new ImageData().encodedImage;
			image = decodeBase64Image(base64Text);
			break;
		case 11:
			base64Text=new EncodedImage4().imageData;
			image = decodeBase64Image(base64Text);
			break;
		case 12:
			base64Text=new ImageResource().imageData;
			image = decodeBase64Image(base64Text);
			break;
		case 13:
			base64Text=new ImageData2().pngBase64;
			image = decodeBase64Image(base64Text);
			break;
		case 14:
			base64Text=new ImageDataOne().imageData;
			image = decodeBase64Image(base64Text);
			break;
		case 15:
			base64Text=new ImageDataTwo().imageData;
			image = decodeBase64Image(base64Text);
			break;
		case 16:
			base64Text=new EmbeddedPngImage().pngBase64;
			image = decodeBase64Image(base64Text);
			break;
		case 17:
			base64Text=new ImageDataThree().imageData;
			image = decodeBase64Image(base64Text);
			break;
		case 18:
			base64Text=new PngImageOne().imageData;
			image = decodeBase64Image(base64Text);
			break;
		case 19:
			base64Text=new PngImageTwo().imageData;
			image = decodeBase64Image(base64Text);
			break;
		case 20:
			base64Text=new EncodedBlobOne().encodedData;
			image = decodeBase64Image(base64Text);
			break;
		case 21:
			base64Text=new EncodedBlobTwo().encodedData;
			image = decodeBase64Image(base64Text);
			break;
		case 22:
			base64Text=new ResourceHolder2().encodedPayload;
			image = decodeBase64Image(base64Text);
			break;
		case 23:
			base64Text=new EncodedBlobThree().encodedData;
			image = decodeBase64Image(base64Text);
			break;
		case 24:
			base64Text=new PlaceholderPngData().pngBase64;
			image = decodeBase64Image(base64Text);
			break;
		case 25:
			base64Text=new ThumbnailPngData().pngBase64;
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
			base64Text=new EncodedPayloadOne().encodedData;
			image = decodeBase64Image(base64Text);
			break;
		case 29:
			base64Text=new EncodedPayloadTwo().encodedData;
			image = decodeBase64Image(base64Text);
			break;
		case 30:
			base64Text=new EncodedImageOne().pngData;
			image = decodeBase64Image(base64Text);
			break;
		case 31:
			base64Text=new EncodedImageTwo().pngData;
			image = decodeBase64Image(base64Text);
			break;
		case 32:
			base64Text=new PngResourceOne().base64Png;
			image = decodeBase64Image(base64Text);
			break;
		case 33:
			base64Text=new EncodedAssets().encodedData;
			image = decodeBase64Image(base64Text);
			break;
		case 34:
			base64Text=new PngResourceTwo().base64Png;
			image = decodeBase64Image(base64Text);
			break;
		case 35:
			base64Text=new ConstantHolder().encodedData;
			image = decodeBase64Image(base64Text);
			break;
		case 36:
			base64Text=new PngResourceThree().base64Png;
			image = decodeBase64Image(base64Text);
			break;
		case 37:
			base64Text=new CloudIconData().encodedPng;
			image = decodeBase64Image(base64Text);
			break;
		case 38:
			base64Text=new ResourceHolder().data;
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
