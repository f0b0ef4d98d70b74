// Stand-in for emmo.app.common.ELApplication from the maker's own library (emmo.app.common), which
// no registry serves: the app's Application base. It sets up Universal-Image-Loader, which
// ImageLoaderUtil hands on to. It leaves F and MMKV alone (STApplication sets those up after
// super.onCreate()).
package emmo.app.common;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class ELApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }
}
