/*
 * Glide module configuration that turns off scanning the manifest for modules.
 */
package cn.daltenex.pos.common;

import com.bumptech.glide.module.AppGlideModule;

public class MyAppGlideModule extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
