// Stand-in for emmo.app.common.util.ImageLoaderUtil from the maker's own library
// (emmo.app.common), which no registry serves: hands images on to Universal-Image-Loader, which
// ELApplication sets up.
package emmo.app.common.util;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ImageLoaderUtil {

    /** Shows the image at uri (http://, file://, ...) in imageView. */
    public static void display(String uri, ImageView imageView, DisplayImageOptions options) {
        ImageLoader.getInstance().displayImage(uri, imageView, options);
    }

    /** Shows the local file at path in imageView. */
    public static void displayFromSDCard(String path, ImageView imageView, DisplayImageOptions options) {
        ImageLoader.getInstance().displayImage("file://" + path, imageView, options);
    }
}
