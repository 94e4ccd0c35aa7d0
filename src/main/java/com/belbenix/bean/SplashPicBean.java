package com.belbenix.bean;

/**
 * A splash picture: like a banner, an image with a link and its type.
 */
public class SplashPicBean extends BannerBean {
}
