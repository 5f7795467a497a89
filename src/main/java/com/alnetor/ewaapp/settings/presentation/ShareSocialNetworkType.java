/*
 * Holds social network page URLs as String constants; SOURCE retention drops the annotation after
 * compilation, but the constants remain usable as ordinary fields.
 */
package com.alnetor.ewaapp.settings.presentation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ShareSocialNetworkType {
    String FACEBOOK = "https://facebook.example/sampleapp";
    String WEIBO = "https://weibo.example/sampleapp";
    String TWITTER = "https://twitter.example/sampleapp";
    String YOUTUBE = "https://youtube.example/channel/sampleapp";
    String INSTAGRAM = "https://instagram.example/sampleapp";

}
