package com.alnetor.share

/**
 * Content shared through Facebook.
 */
abstract class FacebookShareableContent : ShareableContent()
