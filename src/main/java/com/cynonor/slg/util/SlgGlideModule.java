package com.cynonor.slg.util;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Lets Glide's annotation processor generate GlideRequests / GlideRequest in this package.
 */
@GlideModule
public final class SlgGlideModule extends AppGlideModule {
}
