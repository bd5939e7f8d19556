/*
 * Declares an empty class with no properties, so its instances carry no data.
 */
package com.example.core.network.prismic.models

class SocialMediaIcon
