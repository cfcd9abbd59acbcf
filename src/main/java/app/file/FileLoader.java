/*
 * Glide decoder that wraps any File unchanged in a FileResource, ignoring the requested width,
 * height and options.
 */
package app.file;

import android.support.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.file.FileResource;

import java.io.File;

//提供本地文件的加载处理
public class FileLoader implements ResourceDecoder<File, File> {

    @Override
    public Resource<File> decode(@NonNull File model, int width, int height, @NonNull Options options) {
        return new FileResource(model);
    }

    @Override
    public boolean handles(@NonNull File model, @NonNull Options options) {
        // Returning true here means this decoder accepts every File it is offered.
        return true;
    }
}
